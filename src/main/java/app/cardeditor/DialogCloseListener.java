package app.cardeditor;

import android.view.View;

import alert.AlertDialogHelper;

/**
 * Closes the success dialog; the fragment argument is not kept.
 */
public class DialogCloseListener implements View.OnClickListener {
    public final AlertDialogHelper dialog;

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

    public DialogCloseListener(CardFragment fragment, AlertDialogHelper landscape) {
        this.dialog = landscape;

    }

}
