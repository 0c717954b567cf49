/*
 * Keeps the stickers in a list whose order is the drawing order, with the last on top. Hit testing
 * walks the list in reverse, so the sticker drawn on top is picked first. ACTION_DOWN picks a
 * handle or a sticker, saves its matrix, centre, distance and angle, and sets the mode.
 * ACTION_MOVE rebuilds the matrix from that saved copy, and ACTION_UP reports to the listener.
 * zoomCurrentSticker and rotateCurrentSticker read the values saved at down, so they only make
 * sense during a gesture. Handle positions are set only in dispatchDraw, so handle hits use where
 * the handles were last drawn.
 */
package garsarex.visitingcardmaker.employeecard.StickerView_lib_Package;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import sticker.Sticker;
import sticker.StickerIcon;

/**
 * The card canvas. Its children (background image, card icon, guide lines) are drawn first and the
 * stickers over them, so a capture of the view holds both. While not locked the selected sticker
 * gets a border and the handle icons at its corners, and touches move, scale and rotate it.
 */
public class StickerView_mbh extends FrameLayout {

    /**
     * Each callback is made synchronously from this view's methods, and only while
     * onStickerOperationListener is set.
     */
    public interface OnStickerOperationListener {
        void onStickerAdded(Sticker sticker);

        void onStickerClicked(Sticker sticker);

        void onStickerDeleted(Sticker sticker);

        void onStickerDragFinished(Sticker sticker);

        void onStickerTouchedDown(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);
    }

    /** Position flags for addSticker; 24 is RIGHT | BOTTOM. */
    public static final int CENTER = 1, RIGHT = 8, BOTTOM = 16;
    /**
     * NONE after an up or an empty touch, DRAG when a sticker body is touched, ICON when a handle
     * is touched.
     */
    private static final int NONE = 0, DRAG = 1, ICON = 2;
    /**
     * Two clicks on the same sticker whose ups are less than 200 ms apart count as a double tap.
     */
    private static final long DOUBLE_TAP_TIME = 200;

    /**
     * When set, the border and handles are hidden, and touches go to FrameLayout's default
     * handling.
     */
    public boolean locked;
    /**
     * Applies only to drags. Handle gestures can still push a sticker past the edges.
     */
    public boolean constrained;
    public OnStickerOperationListener onStickerOperationListener;

    /**
     * Draw order: the last added sticker is drawn on top and found first by findSticker.
     */
    private final List<Sticker> stickers = new ArrayList<>();
    private final List<StickerIcon> icons = new ArrayList<>();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Every move restarts from this copy, so rounding does not build up across move events.
     */
    private final Matrix downMatrix = new Matrix();
    /**
     * Used both as the handle's draw radius and as its touch radius: 14 dp, which is 28 px at
     * density 2.
     */
    private final float iconRadius;
    /**
     * The finger must pass this distance before a touch on a sticker counts as a drag instead of a
     * click.
     */
    private final int touchSlop;
    private Sticker currentSticker, lastClicked;
    private StickerIcon currentIcon;
    private int mode = NONE;
    private boolean moved;
    /**
     * pivotX and pivotY are the sticker's centre at down. oldDistance and oldRotation are the
     * finger's distance and angle from that centre, used as the bases for zoom and rotate.
     */
    private float downX, downY, pivotX, pivotY, oldDistance, oldRotation;
    private long lastClickTime;

    public StickerView_mbh(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        iconRadius = 14 * density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        borderPaint.setColor(Color.GRAY);
        borderPaint.setStrokeWidth(2 * density);
    }

    public Sticker getCurrentSticker() {
        return currentSticker;
    }

    public void setIcons(List<StickerIcon> list) {
        icons.clear();
        // The entries are copied, so later changes to the caller's list do not affect the view.
        icons.addAll(list);
        invalidate();
    }

    /** Places the sticker by the position flags, shrunk to about half the view if larger. */
    public StickerView_mbh addSticker(final Sticker sticker, final int position) {
        // Before layout, the width and height are 0, which would give a scale of 0. post defers
        // placement to a later turn on the UI thread.
        if (!isLaidOut()) {
            post(new Runnable() {
                @Override
                public void run() {
                    placeSticker(sticker, position);
                }
            });
        } else {
            placeSticker(sticker, position);
        }
        return this;
    }

    private void placeSticker(Sticker sticker, int position) {
        // Shrinks the sticker to fit half the view, never enlarging it. With a 1000 by 600 view
        // and an 800 by 400 sticker, the ratios are 0.625 and 0.75, so the scale is 0.625. A
        // sticker that fits already keeps a scale of 1.
        float scale = Math.min(1f, Math.min(getWidth() / 2f / sticker.getWidth(), getHeight() / 2f / sticker.getHeight()));
        float freeX = getWidth() - sticker.getWidth() * scale;
        float freeY = getHeight() - sticker.getHeight() * scale;
        // freeX is the room left beside the scaled sticker. Continuing the example, the 500 px
        // scaled width leaves 500, so x is 250, or 375 with RIGHT; y is 175, or 262.5 with BOTTOM.
        float x = (position & RIGHT) != 0 ? freeX * 3 / 4 : freeX / 2;
        float y = (position & BOTTOM) != 0 ? freeY * 3 / 4 : freeY / 2;
        // Scaling about the origin first, then translating, puts the scaled top-left corner
        // exactly at x, y.
        sticker.matrix.setScale(scale, scale);
        sticker.matrix.postTranslate(x, y);
        stickers.add(sticker);
        // The new sticker becomes the selected one, so it gets the border and handles.
        currentSticker = sticker;
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerAdded(sticker);
        }
        invalidate();
    }

    /** Puts the sticker in the current one's place, with its matrix, flip and alpha. */
    public boolean replace(Sticker sticker) {
        if (currentSticker == null) {
            return false;
        }
        sticker.matrix.set(currentSticker.matrix);
        sticker.flipped = currentSticker.flipped;
        sticker.progress = currentSticker.progress;
        sticker.applyProgress(sticker.progress);
        // currentSticker must still be in the list. set keeps the old sticker's slot, so the
        // drawing order is unchanged.
        stickers.set(stickers.indexOf(currentSticker), sticker);
        currentSticker = sticker;
        invalidate();
        return true;
    }

    public void removeCurrentSticker() {
        if (currentSticker == null) {
            return;
        }
        // Kept in a local so the listener receives the removed sticker after currentSticker has
        // been cleared.
        Sticker removed = currentSticker;
        stickers.remove(removed);
        currentSticker = null;
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerDeleted(removed);
        }
        invalidate();
    }

    public void flipCurrentSticker() {
        if (currentSticker == null) {
            return;
        }
        currentSticker.flipped = !currentSticker.flipped;
        if (onStickerOperationListener != null) {
            onStickerOperationListener.onStickerFlipped(currentSticker);
        }
        invalidate();
    }

    /** Scales from the matrix at touch down by the finger's distance from the sticker's centre. */
    public void zoomCurrentSticker(MotionEvent event) {
        // An oldDistance of 0 means the down landed exactly on the centre. Returning avoids a
        // division by zero.
        if (currentSticker == null || oldDistance == 0) {
            return;
        }
        // A finger that started 50 px from the centre and is now 100 px away gives a scale of 2.
        float scale = distance(pivotX, pivotY, event.getX(), event.getY()) / oldDistance;
        currentSticker.matrix.set(downMatrix);
        currentSticker.matrix.postScale(scale, scale, pivotX, pivotY);
        invalidate();
    }

    /** Rotates from the matrix at touch down by the finger's angle around the sticker's centre. */
    public void rotateCurrentSticker(MotionEvent event) {
        if (currentSticker == null) {
            return;
        }
        currentSticker.matrix.set(downMatrix);
        // Because screen y grows downward, a finger going from 0° to 90° around the centre turns
        // the sticker 90° clockwise. Angles lie in -180..180, and a jump across that seam shifts
        // the difference by 360, which is the same rotation.
        currentSticker.matrix.postRotate(angle(pivotX, pivotY, event.getX(), event.getY()) - oldRotation, pivotX, pivotY);
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first and the stickers over them.
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            sticker.draw(canvas);
        }
        if (locked || currentSticker == null) {
            return;
        }
        // The edges run from corner 0 to 1 to 3 to 2 and back, so corners 0 and 3 are opposite
        // each other.
        float[] p = currentSticker.mappedCorners();
        canvas.drawLine(p[0], p[1], p[2], p[3], borderPaint);
        canvas.drawLine(p[2], p[3], p[6], p[7], borderPaint);
        canvas.drawLine(p[6], p[7], p[4], p[5], borderPaint);
        canvas.drawLine(p[4], p[5], p[0], p[1], borderPaint);
        for (StickerIcon icon : icons) {
            // icon.corner picks the pair: corner 3 reads p[6] and p[7]. Handles move only here,
            // when drawn.
            icon.x = p[icon.corner * 2];
            icon.y = p[icon.corner * 2 + 1];
            icon.draw(canvas, iconRadius);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // A down on a handle or a sticker is taken from the children, so the gesture comes to
        // onTouchEvent. Other downs stay with the children.
        if (!locked && event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return findIcon(event.getX(), event.getY()) != null || findSticker(event.getX(), event.getY()) != null;
        }
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onTouchEvent(event);
        }
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                moved = false;
                currentIcon = findIcon(x, y);
                // On a handle, the selection stays. Otherwise the touched sticker, or null,
                // becomes current, so a tap on empty space deselects.
                if (currentIcon == null) {
                    currentSticker = findSticker(x, y);
                }
                invalidate();
                if (currentSticker == null) {
                    mode = NONE;
                    // Returning false means this view gets no more events of this gesture.
                    return false;
                }
                mode = currentIcon != null ? ICON : DRAG;
                downMatrix.set(currentSticker.matrix);
                float[] center = currentSticker.mappedCenter();
                pivotX = center[0];
                pivotY = center[1];
                oldDistance = distance(pivotX, pivotY, x, y);
                oldRotation = angle(pivotX, pivotY, x, y);
                if (onStickerOperationListener != null) {
                    onStickerOperationListener.onStickerTouchedDown(currentSticker);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mode == ICON) {
                    if (currentIcon.iconEvent != null) {
                        currentIcon.iconEvent.onActionMove(this, event);
                    }
                } else if (mode == DRAG && (moved || Math.abs(x - downX) > touchSlop || Math.abs(y - downY) > touchSlop)) {
                    moved = true;
                    currentSticker.matrix.set(downMatrix);
                    currentSticker.matrix.postTranslate(x - downX, y - downY);
                    if (constrained) {
                        // Applied after the translation, so the clamp corrects this move's result.
                        keepInside(currentSticker);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                // The click is reported before any double tap. Without a listener, lastClicked and
                // lastClickTime are not updated.
                if (mode == ICON && currentIcon.iconEvent != null) {
                    currentIcon.iconEvent.onActionUp(this, event);
                } else if (mode == DRAG && onStickerOperationListener != null) {
                    if (moved) {
                        onStickerOperationListener.onStickerDragFinished(currentSticker);
                    } else {
                        onStickerOperationListener.onStickerClicked(currentSticker);
                        long now = SystemClock.uptimeMillis();
                        // Ups at 1000 and 1150 ms give 150, which is under 200, so a double tap is
                        // reported. A third up at 1300 ms gives another double tap, because the
                        // time is updated on every click.
                        if (lastClicked == currentSticker && now - lastClickTime < DOUBLE_TAP_TIME) {
                            onStickerOperationListener.onStickerDoubleTapped(currentSticker);
                        }
                        lastClicked = currentSticker;
                        lastClickTime = now;
                    }
                }
                mode = NONE;
                currentIcon = null;
                invalidate();
                return true;
            // Other actions are consumed with no change.
            default:
                return true;
        }
    }

    private Sticker findSticker(float x, float y) {
        // Walks from the top of the drawing order down.
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    /** The handle of the selected sticker under the finger; handles are placed when drawn. */
    private StickerIcon findIcon(float x, float y) {
        // Handles are drawn only for a selected sticker, so without one there is nothing to hit.
        if (currentSticker == null) {
            return null;
        }
        for (StickerIcon icon : icons) {
            if (icon.contains(x, y, iconRadius)) {
                return icon;
            }
        }
        return null;
    }

    /** Moves the sticker back inside the view, by the part of its bounds that is outside. */
    private void keepInside(Sticker sticker) {
        // mapRect gives the axis-aligned bounds of the transformed sticker. For a rotated sticker
        // this box is larger than the sticker itself, so its corners may stop short of the edge.
        RectF rect = new RectF(0, 0, sticker.getWidth(), sticker.getHeight());
        sticker.matrix.mapRect(rect);
        // A left overflow is corrected before a right one, so a sticker wider than the view lines
        // up with the left edge. With a view 1000 wide and bounds from 950 to 1100, dx is -100.
        float dx = rect.left < 0 ? -rect.left : rect.right > getWidth() ? getWidth() - rect.right : 0;
        float dy = rect.top < 0 ? -rect.top : rect.bottom > getHeight() ? getHeight() - rect.bottom : 0;
        sticker.matrix.postTranslate(dx, dy);
    }

    private static float distance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x2 - x1, y2 - y1);
    }

    private static float angle(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y2 - y1, x2 - x1));
    }
}
