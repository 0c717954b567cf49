package app.cardeditor;

import android.view.View;
import i.h_2;

/**
 * Closes the given dialog on click; the fragment argument is not kept.
 */
public class DialogDismissListener implements View.OnClickListener {

        public final h_2 dialog;

        public DialogDismissListener(CardEditorFragment7 fragment, h_2 dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            dialog.dismiss();
        }
    }
