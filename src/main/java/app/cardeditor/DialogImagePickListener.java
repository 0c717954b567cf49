package app.cardeditor;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Logo pick from CardEditPanelFragment's edit panel: the crop goes to both logos (pickTarget 1).
 */
public class DialogImagePickListener implements View.OnClickListener {
    public final CardEditPanelFragment fragment;

    public DialogImagePickListener(CardEditPanelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showAd();
        fragment.pickTarget = 1;
        // Without the permission only the request is made (code 23); the picker opens on a later tap.
        if (ContextCompat.checkSelfPermission(fragment.o0(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(fragment.o0(), new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 23);
        } else {
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            fragment.z0(intent, 43, null);
        }
    }
}
