/*
 * Asks for an image for the CardEditFragment, marking imageTarget as 1 first. With
 * WRITE_EXTERNAL_STORAGE granted, it passes an image-only ACTION_GET_CONTENT intent with request
 * code 43 to the fragment's z0. Without that permission, it requests it with code 23 and starts no
 * pick in this click.
 */
package app.cardeditor;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PickImagePermissionListener2 implements View.OnClickListener {
    public final CardEditFragment fragment;

    public PickImagePermissionListener2(CardEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showInterstitialAd();
        // Set before the permission check, so imageTarget is 1 on both paths.
        fragment.imageTarget = 1;
        if (ContextCompat.checkSelfPermission(fragment.o0(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            // Permission not granted, request it
            ActivityCompat.requestPermissions(fragment.o0(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 23);
        } else {
            // Permission already granted, proceed with the desired action
            fragment.showInterstitialAd();
            Intent imagePickIntent = new Intent(Intent.ACTION_GET_CONTENT);
            imagePickIntent.setType("image/*");
            fragment.z0(imagePickIntent, 43, null);
        }
    }

}
