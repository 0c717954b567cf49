package sticker;

import android.view.MotionEvent;

import garsarex.visitingcardmaker.employeecard.StickerView_lib_Package.StickerView_mbh;

/** Mirrors the selected sticker horizontally when the finger leaves its handle. */
public class FlipIconEvent implements StickerIconEvent {
    @Override
    public void onActionUp(StickerView_mbh view, MotionEvent event) {
        // Acts on the lift, so one gesture flips the sticker once rather than on every move.
        view.flipCurrentSticker();
    }
}
