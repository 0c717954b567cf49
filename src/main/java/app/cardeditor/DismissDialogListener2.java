/*
 * Closes the AlertDialog passed at construction when the view it is attached to is clicked.
 */
package app.cardeditor;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class DismissDialogListener2 implements View.OnClickListener {

    public final AlertDialog dialog;

    public DismissDialogListener2(EditCardFragment2 fragment, AlertDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
