package app.cardeditor;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Logo tap inside the edit panel: it starts the same gallery-and-crop flow as the card logo.
 */
public class DialogLogoPickListener implements View.OnClickListener {
    public final LandscapeCardEditFragment owner;

    @Override
    public void onClick(View v) {
        owner.showAd();
        // 1 tells the result handler to update both the panel logo and the card logo.
        owner.pickTarget = 1;
        //check whether our app has permission to external storage
        int result = ContextCompat.checkSelfPermission(owner.o0(), Manifest.permission.WRITE_EXTERNAL_STORAGE);

        //if our app does not have permission, we should request permission
        if (result != PackageManager.PERMISSION_GRANTED) {
            // When permission is missing this only makes the request; no picker opens until the
            // next tap.
            ActivityCompat.requestPermissions(owner.o0(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 23);
        } else //if our app already has permission to use external storage we continue on with our logic
        {
            //start selecting an ready image on your device by using the photo viewer
            owner.showAd();

            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*"); //only get the image files
            //the picked image comes back to the fragment's result handler
            owner.z0(intent, 43, null);
        }
    }

    public DialogLogoPickListener(LandscapeCardEditFragment owner) {
        this.owner = owner;
    }
}
