/*
 * Handles a logo tap for a CardEditorFragment3 owner in the same order as the card-logo tap in
 * EditCardFragment2: set the target flag, check the storage permission, then either request it
 * with code 23 or open an image picker with code 43.
 */
package app.cardeditor;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Logo click handler for the edit dialog. It sets PICK to 1 so that the cropped image goes
 * to both logos.
 */
public class LogoPickListener implements View.OnClickListener {
    public final CardEditorFragment3 owner;

    @Override
    public void onClick(View view) {
        this.owner.showAd();
        CardEditorFragment3 fragment = this.owner;
        // Set before the permission check, so it stays 1 even when the tap only requests
        // permission.
        fragment.PICK = 1;
        if (ContextCompat.checkSelfPermission(fragment.o0(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this.owner.o0(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 23);
        } else {
            CardEditorFragment3 host = this.owner;
            // When permission is held, showAd runs a second time, having already run at the start
            // of onClick.
            host.showAd();
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.setType("image/*");
            host.z0(intent, 43, null);
        }
    }

    public LogoPickListener(CardEditorFragment3 fragment) {
        this.owner = fragment;
    }
}
