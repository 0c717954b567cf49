/*
 * Starts an image pick for CardEditorFragment7: it shows the interstitial and sets
 * owner.logoTarget to 1. Without WRITE_EXTERNAL_STORAGE it requests that permission with code 23
 * and returns. Otherwise it shows the interstitial again and launches a GET_CONTENT image picker
 * through z0 with code 43.
 */
package app.cardeditor;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PickBackImageListener implements View.OnClickListener {
    public final CardEditorFragment7 owner;

    public PickBackImageListener(CardEditorFragment7 cardEditorFragment7) {
        this.owner = cardEditorFragment7;
    }

    @Override
    public void onClick(View view) {
        this.owner.showInterstitialAd();
        // Set before the permission check, so it stays 1 even when the tap only requests
        // permission.
        this.owner.logoTarget = 1;
        if (ContextCompat.checkSelfPermission(this.owner.o0(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this.owner.o0(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 23);
            return;
        }
        this.owner.showInterstitialAd();
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("image/*");
        this.owner.z0(intent, 43, null);
    }
}
