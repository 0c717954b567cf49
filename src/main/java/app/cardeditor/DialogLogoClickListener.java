/*
 * Passes an image GET_CONTENT intent to the owner's z0 with request code 43; without
 * WRITE_EXTERNAL_STORAGE it only requests that permission with code 23.
 */
package app.cardeditor;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class DialogLogoClickListener implements View.OnClickListener {

    public final EditCardFragment2 owner;

    public DialogLogoClickListener(EditCardFragment2 fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View v) {
        owner.showAd();
        // Set before the permission check, so pickTarget is 1 on both branches.
        owner.pickTarget = 1;
        if (ContextCompat.checkSelfPermission(owner.o0(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(owner.o0(), new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 23);
        } else {
            // With permission held, showAd runs a second time on this click.
            owner.showAd();
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            owner.z0(intent, 43, null);
        }
    }
}
