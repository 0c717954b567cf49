/*
 * Copies the texts typed into a CardEditPanelFragment edit dialog onto that fragment's card views,
 * then closes the dialog.
 */
package app.cardeditor;

import android.app.Dialog;
import android.view.View;

public class CopyToCardListener implements View.OnClickListener {


    public final CardEditPanelFragment editorFragment;
    public final Dialog dialog;

    public CopyToCardListener(CardEditPanelFragment editorFragment, Dialog dialog) {
        this.editorFragment = editorFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        editorFragment.showAd();
        // No slogan is read, so seven values are copied: company name, your name, designation, id
        // number, date of birth, phone and mail.
        String name = editorFragment.dialogNameField.getText().toString();
        String yourName = editorFragment.dialogYourNameField.getText().toString();
        String designation = editorFragment.dialogDesignationField.getText().toString();
        String idNumber = editorFragment.dialogIdNumberField.getText().toString();
        String dob = editorFragment.dialogDobField.getText().toString();
        String phone = editorFragment.dialogPhoneField.getText().toString();
        String mail = editorFragment.dialogMailField.getText().toString();

        // The dialog's company name goes to companyNameText, and its your-name text goes to
        // nameText.
        editorFragment.companyNameText.setText(name);
        editorFragment.nameText.setText(yourName);
        editorFragment.designationText.setText(designation);
        editorFragment.idNumberText.setText(idNumber);
        editorFragment.dobText.setText(dob);
        editorFragment.phoneText.setText(phone);
        editorFragment.mailText.setText(mail);

        // Dismissing last means the card already shows the new texts when the dialog closes.
        dialog.dismiss();
    }
}
