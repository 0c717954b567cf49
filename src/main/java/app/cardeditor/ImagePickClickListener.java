/*
 * Starts an image pick for a PortraitCardEditFragment once storage write permission is granted,
 * and asks for that permission first when it is missing.
 */
package app.cardeditor;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class ImagePickClickListener implements View.OnClickListener {

    public final PortraitCardEditFragment cardFragment;

    public ImagePickClickListener(PortraitCardEditFragment fragment) {
        this.cardFragment = fragment;
    }


    @Override
    public void onClick(View v) {
        cardFragment.showAd();
        // pickTarget is set before the permission check, so the fragment records the pick target
        // even when only the permission request runs.
        cardFragment.pickTarget = 1;
        int permissionCheck = ContextCompat.checkSelfPermission(cardFragment.requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
            // Request code 23 only asks for permission; no picker is launched on this click.
            ActivityCompat.requestPermissions(cardFragment.requireActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 23);
        } else {
            cardFragment.showAd();
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            // Request code 43 returns the pick to the fragment's onActivityResult.
            cardFragment.startActivityForResult(intent, 43, null);
        }

    }

}
