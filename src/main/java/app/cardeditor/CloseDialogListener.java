/*
 * Dismisses, on any click, the AlertDialog it was built with; the fragment argument is not kept.
 */
package app.cardeditor;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public class CloseDialogListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public CloseDialogListener(CardFragment3 fragment,AlertDialog dialog){

        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
