package app.cardeditor;

import android.view.View;

import i.h_2;

/**
 * Closes the save confirmation dialog. The fragment argument is accepted but not kept.
 */
public class DismissClickListener3 implements View.OnClickListener {
    public final h_2 dialog;

    public DismissClickListener3(LandscapeCardEditFragment landscapeCardEditFragment, h_2 dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
