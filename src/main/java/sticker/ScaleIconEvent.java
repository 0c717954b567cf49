/*
 * Handles the scale handle's gesture. Each move asks the view to zoom the current sticker from the
 * event. On the lift, the operation listener, if set, hears that zooming finished, but only while
 * a sticker is still selected. RotateIconEvent inherits this lift.
 */
package sticker;

import android.view.MotionEvent;

import garsarex.visitingcardmaker.employeecard.StickerView_lib_Package.StickerView_mbh;

/** Scales the selected sticker with the finger's distance from its centre. */
public class ScaleIconEvent implements StickerIconEvent {
    @Override
    public void onActionMove(StickerView_mbh view, MotionEvent event) {
        view.zoomCurrentSticker(event);
    }

    @Override
    public void onActionUp(StickerView_mbh view, MotionEvent event) {
        if (view.onStickerOperationListener != null && view.getCurrentSticker() != null) {
            view.onStickerOperationListener.onStickerZoomFinished(view.getCurrentSticker());
        }
    }
}
