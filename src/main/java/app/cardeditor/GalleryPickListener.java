/*
 * Opens the system image picker for an EditCardFragment once WRITE_EXTERNAL_STORAGE is granted,
 * and otherwise asks for that permission.
 */
package app.cardeditor;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.View.OnClickListener;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class GalleryPickListener implements OnClickListener {

    public final EditCardFragment fragment;

    public GalleryPickListener(EditCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        fragment.showAd();
        // pickTarget is set to 1 before the permission check, so it is set even when only the
        // permission request runs.
        fragment.pickTarget = 1;
        if (ContextCompat.checkSelfPermission(fragment.requireActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // Request code 23 goes to the activity's permission callback; the picker is not opened
            // on this path.
            ActivityCompat.requestPermissions(fragment.requireActivity(),
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 23);
        } else {
            fragment.showAd();
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            // The result comes back to the fragment's onActivityResult with request code 43;
            // showAd has run twice on this path.
            fragment.startActivityForResult(intent, 43, null);
        }


    }
}
