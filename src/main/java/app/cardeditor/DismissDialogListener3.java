/*
 * Click listener that dismisses the AlertDialog passed in when it was built.
 */
package app.cardeditor;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class DismissDialogListener3  implements View.OnClickListener{
    public final AlertDialog dialog;
    public DismissDialogListener3(CardFiveFragment cardFiveFragment, AlertDialog dialog) {
        this.dialog = dialog;

    }@Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
