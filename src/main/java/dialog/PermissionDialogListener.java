package dialog;

import android.content.DialogInterface;

import garsarex.visitingcardmaker.employeecard.Splash_Package.Splash_Screen;

/**
 * Yes button of the splash screen's storage rationale dialog: asks for the permissions again.
 */
public class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final Splash_Screen activity;

    public PermissionDialogListener(Splash_Screen splashScreen) {
        this.activity = splashScreen;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        this.activity.requestStoragePermissions();
    }
}
