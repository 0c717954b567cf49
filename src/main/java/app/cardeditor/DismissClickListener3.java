/*
 * Closes the AlertDialog passed at construction when the view it listens to is tapped, such as the
 * OK button of the dialog shown after a card is saved.
 */
package app.cardeditor;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class DismissClickListener3 implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissClickListener3(LandscapeCardEditFragment landscapeCardEditFragment, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
