package app.cardeditor;

import android.view.View;

import alert.AlertDialogHelper;

/**
 * Closes the given dialog on click; the fragment argument is not kept.
 */
public class DismissListener2 implements View.OnClickListener {
    public final AlertDialogHelper dialog;

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

    public DismissListener2(CardEditorFragment2 fragment, AlertDialogHelper alertDialogLandscape) {
        this.dialog = alertDialogLandscape;

    }

}
