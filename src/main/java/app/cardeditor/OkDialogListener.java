package app.cardeditor;

import android.view.View;

import i.h_2;

/**
 * Closes the save confirmation dialog. The fragment argument is accepted but not kept.
 */
public class OkDialogListener implements View.OnClickListener {

    public final h_2 dialog;

    public OkDialogListener(EditCardFragment3 fragment, h_2 alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
