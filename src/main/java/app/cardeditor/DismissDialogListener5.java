package app.cardeditor;

import android.view.View;

import i.h_2;

/**
 * Closes the given dialog when clicked; the fragment argument is accepted but not kept.
 */
public class DismissDialogListener5 implements View.OnClickListener {
    public final h_2 dialog;

    public DismissDialogListener5(CardEditPanelFragment fragment, h_2 dialog) {
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
