/*
 * Closes the given alert dialog on click; the fragment passed to the constructor is not kept.
 */
package app.cardeditor;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class DismissDialogListener5 implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissDialogListener5(CardEditPanelFragment fragment, AlertDialog dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
