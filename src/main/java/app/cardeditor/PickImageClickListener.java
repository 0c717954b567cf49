/*
 * Handles a logo tap for EditCardFragment3: it sets pickerMode to 1, then either requests the
 * write-storage permission with request code 23 or passes an image-content intent to z0 with
 * request code 43.
 */
package app.cardeditor;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PickImageClickListener implements View.OnClickListener {
    public final EditCardFragment3 fragment;
    public PickImageClickListener(EditCardFragment3 fragment3) {

        fragment = fragment3;
    }
    @Override
    public void onClick(View v) {
        fragment.showAd();
        // pickerMode is set before the permission check, so it is 1 on both paths.
        fragment.pickerMode = 1;
        if(ContextCompat.checkSelfPermission(fragment.o0(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
        {
            // ask for storage access first; the picker is opened only once it is granted
            ActivityCompat.requestPermissions(fragment.o0(),new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 23);

        }
        else {
            // On the granted path showAd runs a second time in the same click.
            fragment.showAd();
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            fragment.z0(intent,43,null);
        }
    }
}
