package app.cardeditor;

import android.view.View;

import alert.AlertDialogHelper;

/**
 * Closes the save-confirmation dialog; the fragment argument is accepted but not kept.
 */
public class DismissDialogListener7 implements View.OnClickListener {


    public final AlertDialogHelper dialog;

    public DismissDialogListener7(CardEditorFragment6 cardEditorFragment4, AlertDialogHelper dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
