/*
 * Click handler that dismisses the AlertDialog it was built with; EditCardFragment attaches it to
 * its save confirmation dialog's button.
 */
package app.cardeditor;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class DismissPositiveDialogListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissPositiveDialogListener(EditCardFragment editCardFragment, AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
