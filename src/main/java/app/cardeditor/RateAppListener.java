/*
 * Closes a dialog, then opens the Google Play details page for the activity's own package name
 * through an ACTION_VIEW intent.
 */
package app.cardeditor;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import garsarex.visitingcardmaker.employeecard.SplashLaunchActivity;

public class RateAppListener implements View.OnClickListener {
    public final SplashLaunchActivity activity;
    public final Dialog dialog;

    public RateAppListener(SplashLaunchActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The dialog is dismissed before the new activity starts, so it is not left open behind
        // the store page.
        dialog.dismiss();
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
    }
}
