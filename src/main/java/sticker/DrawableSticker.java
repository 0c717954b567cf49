package sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * A picture or icon sticker, as large as the drawable's intrinsic size. The drawable is mutated so
 * its alpha does not reach other drawables loaded from the same resource.
 */
public class DrawableSticker extends Sticker {
    private final Drawable drawable;

    public DrawableSticker(Drawable drawable) {
        // Every later alpha and bounds change goes to this mutated copy.
        this.drawable = drawable.mutate();
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public int getWidth() {
        // A drawable with no intrinsic size reports -1, which gives an empty sticker.
        return drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable.getIntrinsicHeight();
    }

    @Override
    public void applyProgress(int alpha) {
        // The alpha ranges from 0 to 255.
        drawable.setAlpha(alpha);
    }

    @Override
    public String describe() {
        return "Image sticker " + getWidth() + " x " + getHeight();
    }

    @Override
    protected void drawContent(Canvas canvas) {
        // The bounds are set again on every draw because a caller may have changed them through
        // getDrawable.
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
    }
}
