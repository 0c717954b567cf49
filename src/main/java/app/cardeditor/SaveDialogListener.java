/*
 * Copies the eight fields of a CardFragment's edit dialog onto the card's matching text views when
 * the button is tapped, then closes the dialog.
 */
package app.cardeditor;

import android.app.Dialog;
import android.view.View;

public class SaveDialogListener implements View.OnClickListener {
    public final CardFragment owner;
    public final Dialog dialog;

    public SaveDialogListener(CardFragment fragment, Dialog dialog) {
        this.owner = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.owner.showAd();
        // All eight values are read before any view is written. Each is a plain String copy, so
        // any styling spans in the fields are dropped.
        String name = this.owner.nameEdit.getText().toString();
        String slogan = this.owner.sloganEdit.getText().toString();
        String yourname = this.owner.yourNameEdit.getText().toString();
        String designation = this.owner.designationEdit.getText().toString();
        String idnumber = this.owner.idNumberEdit.getText().toString();
        String dob = this.owner.dobEdit.getText().toString();
        String phone = this.owner.phoneEdit.getText().toString();
        String email = this.owner.emailEdit.getText().toString();
        this.owner.companyText.setText(name);
        this.owner.sloganText.setText(slogan);
        this.owner.yourNameText.setText(yourname);
        this.owner.designationText.setText(designation);
        this.owner.idNumberText.setText(idnumber);
        this.owner.dobText.setText(dob);
        this.owner.phoneText.setText(phone);
        this.owner.emailText.setText(email);
        // The dialog is dismissed only after every text view has been set.
        this.dialog.dismiss();
    }
}
