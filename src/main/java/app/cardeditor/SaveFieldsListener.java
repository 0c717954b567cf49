/*
 * Copies the seven inputs of an EditCardFragment's edit dialog into the matching card texts, then
 * closes the dialog.
 */
package app.cardeditor;

import android.app.Dialog;
import android.view.View;

public class SaveFieldsListener implements View.OnClickListener {
    public final EditCardFragment cardEditor;
    public final Dialog dialog;

    public SaveFieldsListener(EditCardFragment cardEditor, Dialog dialog) {
        this.cardEditor = cardEditor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        cardEditor.showAd();
        // All seven values are read before any card text is written; dialogNameInput feeds
        // companyNameText while dialogYourNameInput feeds nameText.
        String company = cardEditor.dialogNameInput.getText().toString();
        String name = cardEditor.dialogYourNameInput.getText().toString();
        String designation = cardEditor.dialogDesignationInput.getText().toString();
        String idNumber = cardEditor.dialogIdNumberInput.getText().toString();
        String dob = cardEditor.dialogDobInput.getText().toString();
        String phone = cardEditor.dialogPhoneInput.getText().toString();
        String email = cardEditor.dialogEmailInput.getText().toString();
        cardEditor.companyNameText.setText(company);
        cardEditor.nameText.setText(name);
        cardEditor.designationText.setText(designation);
        cardEditor.idNumberText.setText(idNumber);
        cardEditor.dobText.setText(dob);
        cardEditor.phoneText.setText(phone);
        cardEditor.emailText.setText(email);
        // Dismissing last keeps the dialog open until every text has been copied.
        dialog.dismiss();
    }
}
