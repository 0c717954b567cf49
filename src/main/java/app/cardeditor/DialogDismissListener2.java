/*
 * Click listener that only dismisses the dialog it was built with; the activity passed to the
 * constructor is not stored.
 */
package app.cardeditor;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

import garsarex.visitingcardmaker.employeecard.SplashLaunchActivity;

public class DialogDismissListener2 implements OnClickListener {

    public final Dialog dialog;

    public DialogDismissListener2(SplashLaunchActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
