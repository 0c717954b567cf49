package app.cardeditor;

import android.view.View;
import android.view.View.OnClickListener;

import alerts.AlertDialogHelper;

/**
 * Closes the save-confirmation dialog. The fragment argument is ignored.
 */
public class DismissButtonListener implements OnClickListener {

    public final AlertDialogHelper dialog;

    public DismissButtonListener(CardTemplateEightFragment formFragment, AlertDialogHelper dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
