/*
 * Click listener that dismisses the AlertDialog given to it; the CardEditorFragment7 argument is
 * accepted but not stored.
 */
package app.cardeditor;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class DialogDismissListener implements View.OnClickListener {

        public final AlertDialog dialog;

        public DialogDismissListener(CardEditorFragment7 fragment, AlertDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            dialog.dismiss();
        }
    }
