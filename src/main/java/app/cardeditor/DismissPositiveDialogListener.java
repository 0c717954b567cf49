package app.cardeditor;

import android.view.View;

import i.h_2;

/**
 * Closes the save confirmation dialog; the fragment argument is not stored.
 */
public class DismissPositiveDialogListener implements View.OnClickListener {
    public final h_2 dialog;

    public DismissPositiveDialogListener(EditCardFragment editCardFragment, h_2 alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
