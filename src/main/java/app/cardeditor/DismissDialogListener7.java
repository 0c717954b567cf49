/*
 * Closes the AlertDialog it was built with when tapped, as the save-confirmation button in
 * CardEditorFragment6 does.
 */
package app.cardeditor;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class DismissDialogListener7 implements View.OnClickListener {


    public final AlertDialog dialog;

    public DismissDialogListener7(CardEditorFragment6 fragment, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
