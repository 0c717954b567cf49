/*
 * Copies the texts typed into a PortraitCardEditFragment edit dialog onto that fragment's card
 * views, then closes the dialog.
 */
package app.cardeditor;

import android.app.Dialog;
import android.view.View;

public class CopyToCardThirdListener implements View.OnClickListener {


    public final PortraitCardEditFragment editorFragment;
    public final Dialog dialog;

    public CopyToCardThirdListener(PortraitCardEditFragment editorFragment, Dialog dialog) {
        this.editorFragment = editorFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        editorFragment.showAd();
        // No slogan is read, so seven values are copied, from company name through email.
        String companyName = editorFragment.dialogCompanyNameEdit.getText().toString();
        String yourName = editorFragment.dialogYourNameEdit.getText().toString();
        String designation = editorFragment.dialogDesignationEdit.getText().toString();
        String idNumber = editorFragment.dialogIdNumberEdit.getText().toString();
        String dob = editorFragment.dialogDobEdit.getText().toString();
        String phone = editorFragment.dialogPhoneEdit.getText().toString();
        String email = editorFragment.dialogEmailEdit.getText().toString();


        // The dialog's your-name text goes to nameTextView, and each other value goes to the view
        // of the same field.
        editorFragment.companyNameTextView.setText(companyName);
        editorFragment.nameTextView.setText(yourName);
        editorFragment.designationTextView.setText(designation);
        editorFragment.idNumberTextView.setText(idNumber);
        editorFragment.dobTextView.setText(dob);
        editorFragment.phoneTextView.setText(phone);
        editorFragment.emailTextView.setText(email);

        // The dialog is dismissed only after every card view is updated.
        dialog.dismiss();
    }
}
