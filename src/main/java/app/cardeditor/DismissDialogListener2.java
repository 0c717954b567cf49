package app.cardeditor;

import android.view.View;

/**
 * Click listener that closes the given dialog; the fragment argument is accepted but not kept.
 */
public class DismissDialogListener2 implements View.OnClickListener {

    public final i.h_2 dialog;

    public DismissDialogListener2(EditCardFragment2 view, i.h_2 dialog) {
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
