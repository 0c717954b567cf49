package app.cardeditor;

import android.view.View;

import i.h_2;

/**
 * Only closes the dialog it was given.
 */
public class DismissClickListener2 implements View.OnClickListener {
    public final h_2 dialog;

    public DismissClickListener2(CardTwoFragment fragment, h_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
