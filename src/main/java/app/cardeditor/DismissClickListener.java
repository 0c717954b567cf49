package app.cardeditor;

import android.view.View;

import i.h_2;

public class DismissClickListener implements View.OnClickListener {
    public final h_2 dialog;

    /**
     * The fragment argument is not stored; only the dialog is kept, to be dismissed.
     */
    public DismissClickListener(CardEditorFragment3 fragment, h_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
