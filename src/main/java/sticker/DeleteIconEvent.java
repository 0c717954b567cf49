package sticker;

import android.view.MotionEvent;

import garsarex.visitingcardmaker.employeecard.StickerView_lib_Package.StickerView_mbh;

/** Removes the selected sticker when the finger leaves its handle. */
public class DeleteIconEvent implements StickerIconEvent {
    @Override
    public void onActionUp(StickerView_mbh view, MotionEvent event) {
        // Acts on the lift only; a touch that moves over the handle does nothing.
        view.removeCurrentSticker();
    }
}
