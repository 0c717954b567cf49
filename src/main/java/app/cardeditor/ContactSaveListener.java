/*
 * Save-button listener for the edit dialog of a CardEditorFragment7: it copies seven dialog inputs
 * onto the card's text views and then dismisses the dialog.
 */
package app.cardeditor;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

public class ContactSaveListener implements OnClickListener {


    public final CardEditorFragment7 formFragment;
    public final Dialog dialog;

    public ContactSaveListener(CardEditorFragment7 formFragment, Dialog dialog) {
        this.formFragment = formFragment;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View view) {
        // The interstitial call runs before any text is read, once per save tap.
        formFragment.showInterstitialAd();
        // No slogan is read here; the name input goes to companyText and the your-name input to
        // nameText.
        String name = formFragment.dialogName.getText().toString();
        String yourname = formFragment.dialogYourName.getText().toString();
        String designation = formFragment.dialogDesignation.getText().toString();
        String idnumber = formFragment.dialogIdNumber.getText().toString();
        String dob = formFragment.dialogDob.getText().toString();
        String phone = formFragment.dialogPhone.getText().toString();
        String mail = formFragment.dialogEmail.getText().toString();

        formFragment.companyText.setText(name);
        formFragment.nameText.setText(yourname);
        formFragment.designationText.setText(designation);
        formFragment.idNumberText.setText(idnumber);
        formFragment.dobText.setText(dob);
        formFragment.phoneText.setText(phone);
        formFragment.emailText.setText(mail);

        // Dismissal comes last, so the dialog stays open if any read or write above throws.
        dialog.dismiss();
    }
}
