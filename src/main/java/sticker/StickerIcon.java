package sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

/**
 * A handle drawn at one corner of the selected sticker: 0 left-top, 1 right-top, 2 left-bottom,
 * 3 right-bottom. x and y are its centre, set each time it is drawn.
 */
public class StickerIcon {
    public Drawable drawable;
    public int corner;
    public StickerIconEvent iconEvent;
    public float x, y;

    public StickerIcon(Drawable drawable, int corner) {
        this.drawable = drawable;
        this.corner = corner;
    }

    public void draw(Canvas canvas, float radius) {
        // A square of side 2 × radius around x and y, truncated to whole pixels.
        drawable.setBounds((int) (x - radius), (int) (y - radius), (int) (x + radius), (int) (y + radius));
        drawable.draw(canvas);
    }

    public boolean contains(float px, float py, float radius) {
        // The hit area is a circle compared in squares, so no square root is taken. With radius
        // 30, a point 20 across and 20 down gives 800 ≤ 900 and hits.
        return (px - x) * (px - x) + (py - y) * (py - y) <= radius * radius;
    }
}
