package sticker;

import android.view.MotionEvent;

import garsarex.visitingcardmaker.employeecard.StickerView_lib_Package.StickerView_mbh;

/**
 * What a handle icon does with the touch that started on it.
 */
public interface StickerIconEvent {
    /**
     * The defaults do nothing, so a handle reacts only to the phases it overrides.
     */
    default void onActionMove(StickerView_mbh view, MotionEvent event) {
    }

    default void onActionUp(StickerView_mbh view, MotionEvent event) {
    }
}
