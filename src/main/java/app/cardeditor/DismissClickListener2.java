/*
 * Closes the given AlertDialog on click; only the dialog is stored, and the CardTwoFragment
 * argument goes unused.
 */
package app.cardeditor;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class DismissClickListener2 implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissClickListener2(CardTwoFragment fragment, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
