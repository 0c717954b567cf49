/*
 * Copies the eight edit-dialog inputs of CardFragment2 onto the card's matching views when save is
 * tapped, then dismisses the dialog.
 */
package app.cardeditor;

import android.app.Dialog;
import android.view.View;

public class FiveFormSaveListener implements View.OnClickListener {
    public final CardFragment2 fragment;
    public final Dialog dialog;
    public FiveFormSaveListener(CardFragment2 cardFragment, Dialog mEditDialog) {
        fragment = cardFragment;
        dialog = mEditDialog;
    }
    @Override
    public void onClick(View v) {
        // The fragment's showInterstitialAd runs before any text is copied.
        fragment.showInterstitialAd();
        String name = fragment.nameInput.getText().toString();
        String slogan = fragment.sloganInput.getText().toString();
        String yourName = fragment.yourNameInput.getText().toString();
        String designation=fragment.designationInput.getText().toString();
        String idNumber=fragment.idNumberInput.getText().toString();
        // dobInput is the same field DobPickerClickListener writes, so a picked date is copied
        // like typed text.
        String dob=fragment.dobInput.getText().toString();
        String phone=fragment.phoneInput.getText().toString();
        String mail=fragment.mailInput.getText().toString();

        // Strings are copied without checks; an empty input blanks its card view.
        fragment.companyNameView.setText(name);
        fragment.sloganView.setText(slogan);
        fragment.yourNameView.setText(yourName);
        fragment.designationView.setText(designation);
        fragment.idNumberView.setText(idNumber);
        fragment.dobView.setText(dob);
        fragment.phoneView.setText(phone);
        fragment.mailView.setText(mail);

        dialog.dismiss();
    }
}
