package app.cardeditor;

import android.view.View;

import i.h_2;

/**
 * Closes the save-confirmation dialog; the fragment argument is accepted but not kept.
 */
public class DismissDialogListener6 implements View.OnClickListener {
    public final h_2 dialog;

    public DismissDialogListener6(LogoPickerFragment fragment, h_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
