/*
 * Dismisses the AlertDialog passed to the constructor when the view it is set on is clicked.
 */
package app.cardeditor;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class DialogCloseListener implements View.OnClickListener {
    public final AlertDialog dialog;

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

    public DialogCloseListener(CardFragment fragment, AlertDialog dialog) {
        this.dialog = dialog;

    }

}
