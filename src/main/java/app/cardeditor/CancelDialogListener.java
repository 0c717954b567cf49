package app.cardeditor;

import android.view.View;

import i.h_2;

/**
 * Closes the given dialog on click. The fragment argument is accepted but not kept.
 */
public class CancelDialogListener implements View.OnClickListener {

    public final h_2 dialog;

    public CancelDialogListener(CardFragment2 fragment, final h_2 alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
