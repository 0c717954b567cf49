/*
 * Closes the given AlertDialog when a view is clicked; the fragment argument is not kept.
 */
package app.cardeditor;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class DismissListener implements View.OnClickListener {
    public final AlertDialog dialog;

    public DismissListener(CardTemplateThreeFragment fragment, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
