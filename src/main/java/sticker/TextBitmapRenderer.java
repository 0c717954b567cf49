/*
 * Holds a text sticker's state, which the text dialog writes directly. Its size is fixed by
 * bounds, which start at 200 by 50 dp in pixels. drawContent first paints a transparent
 * ColorDrawable and then the prebuilt StaticLayout, shifted so it sits vertically centred. Nothing
 * of the text is drawn until layout is set.
 */
package sticker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.TypedValue;

/**
 * A text sticker. TextEditDialog sets text, paint, sizes and alignment, fits the text into bounds
 * and builds layout; the layout is drawn centred vertically in bounds.
 */
public class TextBitmapRenderer extends Sticker {
    public Context context;
    public String text;
    public TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    public float textSize, minTextSize;
    public float spacing = 1.0f;
    public Layout.Alignment alignment = Layout.Alignment.ALIGN_CENTER;
    public Rect bounds;
    public StaticLayout layout;
    private final Drawable drawable = new ColorDrawable(Color.TRANSPARENT);

    public TextBitmapRenderer(Context context) {
        this.context = context;
        // With density 3, bounds becomes 600 by 150 pixels; the cast drops any fraction.
        float density = context.getResources().getDisplayMetrics().density;
        bounds = new Rect(0, 0, (int) (200 * density), (int) (50 * density));
        drawable.setBounds(bounds);
    }

    public float toPixels(float sp) {
        // Converts scaled pixels with the display metrics, so the result also follows the user's
        // font scale.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /** Height of the text laid out at this width and size; leaves paint at that size. */
    public int measureHeight(CharSequence source, int width, float textSize) {
        // This changes the shared paint, so the caller must set the final size again after trying
        // sizes. The layout uses ALIGN_NORMAL, because alignment does not change the height.
        paint.setTextSize(textSize);
        return new StaticLayout(source, paint, width, Layout.Alignment.ALIGN_NORMAL, spacing, 0.0F, true).getHeight();
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public int getWidth() {
        return bounds.width();
    }

    @Override
    public int getHeight() {
        return bounds.height();
    }

    @Override
    public void applyProgress(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public String describe() {
        return "Text sticker: " + text;
    }

    @Override
    protected void drawContent(Canvas canvas) {
        // The ColorDrawable is bounded to bounds in the constructor and stays transparent, so the
        // text alone shows.
        drawable.draw(canvas);
        if (layout != null) {
            // The offset is half the spare height. For example, bounds height 150 and layout
            // height 90 give 30. Sticker.draw saves and restores the canvas around this call, so
            // the translation does not leak.
            canvas.translate(bounds.left, bounds.top + (bounds.height() - layout.getHeight()) / 2f);
            layout.draw(canvas);
        }
    }
}
