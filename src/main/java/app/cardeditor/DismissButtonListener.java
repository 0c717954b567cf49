/*
 * Dismisses the AlertDialog given at construction when clicked; the CardTemplateEightFragment
 * argument is not kept.
 */
package app.cardeditor;

import android.view.View;
import android.view.View.OnClickListener;

import androidx.appcompat.app.AlertDialog;

public class DismissButtonListener implements OnClickListener {

    public final AlertDialog dialog;

    public DismissButtonListener(CardTemplateEightFragment formFragment, AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
