package app.cardeditor;

import android.view.View;

/**
 * Click handler that closes the save-confirmation dialog; the fragment is not stored.
 */
public class CloseDialogListener implements View.OnClickListener {

    public final i.h_2 dialog;

    public CloseDialogListener(CardFragment3 fragment,i.h_2 dialog){

        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
