package app.cardeditor;

import android.view.View;

import i.h_2;

/**
 * Closes the given dialog when clicked; the fragment argument is accepted but not kept.
 */
public class DismissDialogListener implements View.OnClickListener {
    public final h_2 dialog;

    public DismissDialogListener(CardEditorFragment cardEditorFragment, h_2 alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
