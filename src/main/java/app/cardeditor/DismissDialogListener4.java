/*
 * Dismisses the AlertDialog passed to its constructor when the view it listens on is clicked; the
 * CardEditFragment argument is not kept.
 */
package app.cardeditor;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class DismissDialogListener4 implements View.OnClickListener {

    public final AlertDialog dialog;

    public DismissDialogListener4(CardEditFragment fragment, AlertDialog dialog) {

        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
