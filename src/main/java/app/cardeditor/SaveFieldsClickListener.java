/*
 * Copies the seven inputs of EditCardFragment3's edit dialog into the card's text views and closes
 * the dialog, after calling fragment.showAd(). dialogNameInput feeds companyNameText, while
 * dialogYourNameInput feeds nameText.
 */
package app.cardeditor;

import android.app.Dialog;
import android.view.View;

public class SaveFieldsClickListener implements View.OnClickListener {
    public final EditCardFragment3 fragment;
    public final Dialog dialog;

    public SaveFieldsClickListener(EditCardFragment3 fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        fragment.showAd();
        // All values are read before any card view is set; an empty input clears the matching card
        // text.
        String nameValue = fragment.dialogNameInput.getText().toString();
        String yourNameValue = fragment.dialogYourNameInput.getText().toString();
        String designationValue = fragment.dialogDesignationInput.getText().toString();
        String idNumberValue = fragment.dialogIdNumberInput.getText().toString();
        String dobValue = fragment.dialogDobInput.getText().toString();
        String phoneValue = fragment.dialogPhoneInput.getText().toString();
        String emailValue = fragment.dialogEmailInput.getText().toString();

        fragment.companyNameText.setText(nameValue);
        fragment.nameText.setText(yourNameValue);
        fragment.designationText.setText(designationValue);
        fragment.idNumberText.setText(idNumberValue);
        fragment.dobText.setText(dobValue);
        fragment.phoneText.setText(phoneValue);
        fragment.emailText.setText(emailValue);

        // Dismissal comes after the copy, so the card already shows the new text when the dialog
        // closes.
        dialog.dismiss();
    }
}
