/*
 * Copies the seven inputs of the owner's edit dialog onto the matching card text views, then
 * dismisses that dialog.
 */
package app.cardeditor;

import android.app.Dialog;
import android.view.View;

public class SaveDialogListener2 implements View.OnClickListener {

    public final CardEditorFragment3 owner;
    public final Dialog dialog;

    public SaveDialogListener2(CardEditorFragment3 fragment, Dialog dialog) {
        owner = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        owner.showAd();

        final String dialogName = owner.dialogNameEdit.getText().toString();
        final String dialogYourName = owner.dialogYourNameEdit.getText().toString();
        final String dialogDesignation = owner.dialogDesignationEdit.getText().toString();
        final String dialogIdNumber = owner.dialogIdNumberEdit.getText().toString();
        final String dialogDob = owner.dialogDobEdit.getText().toString();
        final String dialogTelephone = owner.dialogPhoneEdit.getText().toString();
        final String dialogEmail = owner.dialogEmailEdit.getText().toString();

        // The text from dialogNameEdit goes to company_name and dialogYourNameEdit to yourname;
        // the rest map by name, for example dialogPhoneEdit to phone.
        owner.company_name.setText(dialogName);
        owner.yourname.setText(dialogYourName);
        owner.designation.setText(dialogDesignation);
        owner.idnumber.setText(dialogIdNumber);
        owner.dob.setText(dialogDob);
        owner.phone.setText(dialogTelephone);
        owner.xyzmail.setText(dialogEmail);

        // Dismiss comes last, after all seven values have been read and written; empty inputs
        // still overwrite the card with empty text.
        dialog.dismiss();
    }
}
