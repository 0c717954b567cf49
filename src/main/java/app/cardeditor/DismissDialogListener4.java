package app.cardeditor;

import android.view.View;

/**
 * Click handler that only dismisses the given dialog; the fragment argument is not kept.
 */
public class DismissDialogListener4 implements View.OnClickListener {

    public final i.h_2 dialog;

    public DismissDialogListener4(CardEditFragment fragment, i.h_2 dialog) {

        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
