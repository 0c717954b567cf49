package sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;

/**
 * One item on the sticker view. matrix places it on the view; flipped mirrors it horizontally
 * around its own centre. progress is the last alpha given through the seek bar.
 */
public abstract class Sticker {
    public Matrix matrix = new Matrix();
    public boolean flipped;
    /**
     * 255 is fully opaque, the top of the applyProgress range.
     */
    public int progress = 255;

    public abstract Drawable getDrawable();

    public abstract int getWidth();

    public abstract int getHeight();

    /** Sets the alpha (0 to 255) the sticker is drawn with. */
    public abstract void applyProgress(int alpha);

    public abstract String describe();

    protected abstract void drawContent(Canvas canvas);

    public void draw(Canvas canvas) {
        // save and restore keep this sticker's matrix and flip from reaching whatever is drawn
        // next.
        canvas.save();
        canvas.concat(matrix);
        if (flipped) {
            // Applied after the matrix, so the mirror is in the sticker's own coordinates: with
            // width 100, x 10 lands on 90.
            canvas.scale(-1f, 1f, getWidth() / 2f, getHeight() / 2f);
        }
        drawContent(canvas);
        canvas.restore();
    }

    /** Corners on the view: left-top, right-top, left-bottom, right-bottom, as x, y pairs. */
    public float[] mappedCorners() {
        // Order matches the StickerIcon corner numbers 0 to 3.
        float[] points = {0, 0, getWidth(), 0, 0, getHeight(), getWidth(), getHeight()};
        matrix.mapPoints(points);
        return points;
    }

    public float[] mappedCenter() {
        float[] point = {getWidth() / 2f, getHeight() / 2f};
        matrix.mapPoints(point);
        return point;
    }

    public boolean contains(float x, float y) {
        // A matrix with zero scale cannot be inverted; such a sticker is never hit.
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        // The edges count as inside. The flip leaves the box unchanged, so it needs no handling
        // here.
        return point[0] >= 0 && point[0] <= getWidth() && point[1] >= 0 && point[1] <= getHeight();
    }
}
