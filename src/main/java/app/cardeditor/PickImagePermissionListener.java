/*
 * Starts an image pick for CardEditorFragment2 after checking the storage write permission. Each
 * click shows an interstitial and sets pickTarget to 1. If the permission is missing, it is
 * requested with code 23 and this click opens no picker. Otherwise a content picker for images
 * starts with request code 43.
 */
package app.cardeditor;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PickImagePermissionListener implements View.OnClickListener  {

    public final CardEditorFragment2 fragment;

    public PickImagePermissionListener(CardEditorFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showInterstitialAd();
        // pickTarget is set before the branch, so it is in place on either path.
        fragment.pickTarget = 1;

        if (ContextCompat.checkSelfPermission(fragment.getHostActivity(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            // Request permission
            ActivityCompat.requestPermissions(fragment.getHostActivity(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 23);
        } else {
            // Permission already granted, proceed with image picking
            fragment.showInterstitialAd();
            Intent intent = new Intent("android.intent.action.GET_CONTENT");
            intent.setType("image/*");
            fragment.startActivityForResult(intent, 43, null);
        }
    }
}
