/*
 * Tests the sticker view through real MotionEvents. They cover selecting and tapping stickers,
 * dragging them, the corner handles that flip, scale, rotate and delete, and the locked mode.
 * Every test gets a new instance, so each one starts with an empty view that is already laid out
 * at 400 x 300. Each sticker event the view reports is added by name to events in the order it was
 * called, and assertions compare that list.
 */
package garsarex.visitingcardmaker.employeecard.StickerView_lib_Package;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import sticker.DeleteIconEvent;
import sticker.DrawableSticker;
import sticker.FlipIconEvent;
import sticker.RotateIconEvent;
import sticker.ScaleIconEvent;
import sticker.Sticker;
import sticker.StickerIcon;
import sticker.StickerIconEvent;

/** The sticker view's rules, through MotionEvents on a 400 x 300 view with 100 x 60 stickers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerViewRulesTest {

    /**
     * Receives listener method names in call order, for exact-sequence assertions.
     */
    final List<String> events = new ArrayList<>();
    final StickerView_mbh view = new StickerView_mbh(RuntimeEnvironment.getApplication(), null);
    /**
     * Each touch raises this by 20 ms, keeping taps close enough in time to count as double taps.
     */
    long time;

    {
        // Measuring and laying out before any test gives the view its 400 x 300 bounds, which
        // constraints and placement use.
        view.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 400, 300);
        // A dynamic proxy stands in for the listener; it records every call and returns null,
        // which the void callbacks ignore.
        view.onStickerOperationListener = (StickerView_mbh.OnStickerOperationListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{StickerView_mbh.OnStickerOperationListener.class}, (proxy, method, args) -> {
                    events.add(method.getName());
                    return null;
                });
        // Corners 0 to 3 hold delete, flip, rotate and scale; the taps below find them at
        // top-left, top-right, bottom-left and bottom-right.
        view.setIcons(Arrays.asList(icon(0, new DeleteIconEvent()), icon(1, new FlipIconEvent()), icon(2, new RotateIconEvent()), icon(3, new ScaleIconEvent())));
    }

    static StickerIcon icon(int corner, StickerIconEvent event) {
        StickerIcon icon = new StickerIcon(new ColorDrawable(Color.BLUE), corner);
        icon.iconEvent = event;
        return icon;
    }

    /** A sticker at the centre (150..250, 120..180) or, with 24 as the editors place it, at (225..325, 180..240). */
    Sticker add(int position) {
        // A red 100 x 60 drawable gives the sticker its size and a colour the pixel checks can
        // find.
        GradientDrawable d = new GradientDrawable();
        d.setColor(Color.RED);
        d.setSize(100, 60);
        Sticker s = new DrawableSticker(d);
        view.addSticker(s, position);
        return s;
    }

    boolean touch(int action, float x, float y) {
        // Passes the old time as down time and the time 20 ms later as event time; the result is
        // whether the view handled the event.
        return view.dispatchTouchEvent(MotionEvent.obtain(time, time += 20, action, x, y, 0));
    }

    boolean drag(float x0, float y0, float x1, float y1) {
        // Only the down's result is returned, since the down decides whether the view takes the
        // gesture.
        boolean handled = touch(MotionEvent.ACTION_DOWN, x0, y0);
        touch(MotionEvent.ACTION_MOVE, x1, y1);
        touch(MotionEvent.ACTION_UP, x1, y1);
        return handled;
    }

    Bitmap draw() {
        Bitmap b = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(b));
        return b;
    }

    @Test
    public void tapSelectsTheTopStickerAndReportsClicksAndDoubleTaps() {
        // Adding selects the newest sticker, so second is current until a tap.
        Sticker first = add(1), second = add(24);
        assertEquals(Arrays.asList("onStickerAdded", "onStickerAdded"), events);
        assertSame(second, view.getCurrentSticker());
        // (200, 150) lies inside the first sticker only, since the second starts at x 225.
        drag(200, 150, 200, 150);
        assertSame(first, view.getCurrentSticker());
        drag(200, 150, 200, 150);
        // The second tap, 40 ms after the first's up, is also reported as a double tap.
        assertEquals(Arrays.asList("onStickerTouchedDown", "onStickerClicked", "onStickerTouchedDown", "onStickerClicked", "onStickerDoubleTapped"), events.subList(2, 7));
        // A tap on empty space is not handled and clears the selection.
        assertFalse(drag(10, 290, 10, 290));
        assertNull(view.getCurrentSticker());
    }

    @Test
    public void dragMovesTheStickerInsideTheViewOnlyWhenConstrained() {
        Sticker s = add(1);
        view.constrained = true;
        // With constraints a 500 px drag to the right stops with the right edge at the view's
        // width 400 and the top still at 120.
        drag(200, 150, 700, 150);
        assertEquals(400, s.mappedCorners()[2], 0.01);
        assertEquals(120, s.mappedCorners()[3], 0.01);
        assertTrue(events.contains("onStickerDragFinished"));
        view.constrained = false;
        // Without constraints the same 500 px to the left takes the left edge from 300 to -200,
        // outside the view.
        drag(350, 150, -150, 150);
        assertEquals(-200, s.mappedCorners()[0], 0.01);
    }

    @Test
    public void handlesFlipScaleRotateAndDeleteTheSelectedSticker() {
        Sticker s = add(1);
        draw();
        // A tap on the top-right corner at (250, 120) hits the flip handle.
        drag(250, 120, 250, 120);
        assertTrue(s.flipped);
        // The centre sits at (200, 150); the drag takes the scale handle from about 58 px to about
        // 117 px away from it, doubling the width from 100 to 200 about a fixed centre.
        drag(250, 180, 300, 210);
        float[] c = s.mappedCorners();
        assertEquals(200, c[2] - c[0], 0.5);
        assertEquals(200, s.mappedCenter()[0], 0.01);
        assertTrue(events.containsAll(Arrays.asList("onStickerFlipped", "onStickerZoomFinished")));
        draw();
        events.clear();
        // Turns the bottom-left corner 90 degrees about the centre; after scaling, (100, 210) goes
        // to (260, 250), leaving the top edge upright, so c[0] equals c[2].
        drag(c[4], c[5], 200 + (c[5] - 150), 150 - (c[4] - 200));
        c = s.mappedCorners();
        assertEquals(c[0], c[2], 0.5);
        // The rotate ends as the scale does: the editors hide their guide lines on it.
        assertEquals(Arrays.asList("onStickerTouchedDown", "onStickerZoomFinished"), events);
        draw();
        // Tapping the turned top-left corner hits the delete handle; afterwards the centre holds
        // no sticker.
        drag(c[0], c[1], c[0], c[1]);
        assertNull(view.getCurrentSticker());
        assertTrue(events.contains("onStickerDeleted"));
        assertFalse(drag(200, 150, 200, 150));
    }

    @Test
    public void lockedViewIgnoresTouchesAndDrawsNoHandles() {
        add(1);
        // Pixel (260, 110) lies just past the top-right corner, where the blue flip handle is
        // drawn.
        assertEquals(Color.BLUE, draw().getPixel(260, 110));
        view.locked = true;
        Bitmap locked = draw();
        // Locked, the handle is not drawn there, while the red sticker at (200, 150) still is.
        assertNotEquals(Color.BLUE, locked.getPixel(260, 110));
        assertEquals(Color.RED, locked.getPixel(200, 150));
        events.clear();
        // A locked view takes no touch at all and reports no event.
        assertFalse(drag(200, 150, 300, 200));
        assertTrue(events.isEmpty());
    }
}
