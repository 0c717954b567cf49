package sticker;

import android.view.MotionEvent;

import garsarex.visitingcardmaker.employeecard.StickerView_lib_Package.StickerView_mbh;

/**
 * What a handle icon does with the touch that started on it.
 */
public interface StickerIconEvent {
    void onActionDown(StickerView_mbh view, MotionEvent event);

    void onActionMove(StickerView_mbh view, MotionEvent event);

    void onActionUp(StickerView_mbh view, MotionEvent event);
}
