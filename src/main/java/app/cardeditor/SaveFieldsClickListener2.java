/*
 * Reads the seven EditTexts of the fragment's latest edit dialog and writes each one to the
 * matching card TextView, after calling the fragment's showAd. The dialog passed at construction
 * is dismissed last. The fragment's dialog fields must already point at an opened edit dialog
 * before a click, because they are read directly.
 */
package app.cardeditor;

import android.app.Dialog;
import android.view.View;

/**
 * Copies all fields of LandscapeCardEditFragment's edit dialog onto the card and closes the
 * dialog. Empty inputs clear the matching card text.
 */
public class SaveFieldsClickListener2 implements View.OnClickListener {
    public final LandscapeCardEditFragment fragment;
    public final Dialog dialog;

    public SaveFieldsClickListener2(LandscapeCardEditFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        fragment.showAd();
        String name = fragment.dialogNameEdit.getText().toString();
        String yourName = fragment.dialogYourNameEdit.getText().toString();
        String designation = fragment.dialogDesignationEdit.getText().toString();
        String idNumber = fragment.dialogIdNumberEdit.getText().toString();
        String dob = fragment.dialogDobEdit.getText().toString();
        String phone = fragment.dialogPhoneEdit.getText().toString();
        String mail = fragment.dialogMailEdit.getText().toString();

        // toString produced plain Strings, so any spans in the inputs are dropped on the card.
        fragment.companyNameText.setText(name);
        fragment.yourNameText.setText(yourName);
        fragment.designationText.setText(designation);
        fragment.idNumberText.setText(idNumber);
        fragment.dobText.setText(dob);
        fragment.phoneText.setText(phone);
        fragment.mailText.setText(mail);

        dialog.dismiss();
    }
}
