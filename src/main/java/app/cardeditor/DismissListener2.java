/*
 * Dismisses the AlertDialog passed to the constructor when clicked; it is built with a
 * CardEditorFragment2.
 */
package app.cardeditor;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class DismissListener2 implements View.OnClickListener {
    public final AlertDialog dialog;

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

    public DismissListener2(CardEditorFragment2 fragment, AlertDialog dialog) {
        this.dialog = dialog;

    }

}
