/*
 * Dismisses the AlertDialog given to its constructor on click; EditCardFragment3 attaches it to
 * its save confirmation's OK button.
 */
package app.cardeditor;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class OkDialogListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public OkDialogListener(EditCardFragment3 fragment, AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
