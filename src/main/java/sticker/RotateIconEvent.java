package sticker;

import android.view.MotionEvent;

import garsarex.visitingcardmaker.employeecard.StickerView_lib_Package.StickerView_mbh;

/**
 * Rotates the selected sticker with the finger's angle around its centre; the lift ends the
 * gesture as the scale handle's does.
 */
public class RotateIconEvent extends ScaleIconEvent {
    @Override
    public void onActionMove(StickerView_mbh view, MotionEvent event) {
        // This replaces scaling while the finger moves. onActionUp is inherited, so the lift still
        // reports the zoom as finished.
        view.rotateCurrentSticker(event);
    }
}
