package app.cardeditor;

import android.view.View;

/**
 * Closes the save-confirmation dialog; the fragment passed to the constructor is not kept.
 */
public class DismissDialogListener3  implements View.OnClickListener{
    public final i.h_2 dialog;
    public DismissDialogListener3(CardFiveFragment cardFiveFragment, i.h_2 mCustomAlertDialogView) {
        dialog = mCustomAlertDialogView;

    }@Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
