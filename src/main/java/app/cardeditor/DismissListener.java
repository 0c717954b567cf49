package app.cardeditor;

import android.view.View;

import i.h_2;

/**
 * Closes the given dialog; the fragment argument is accepted but not kept.
 */
public class DismissListener implements View.OnClickListener {
    public final h_2 dialog;

    public DismissListener(CardFragment fragment, h_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
