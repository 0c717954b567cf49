/*
 * Copies seven edit-dialog inputs of EditCardFragment2 onto its card labels when save is tapped,
 * then dismisses the dialog; no slogan field is read or written.
 */
package app.cardeditor;

import android.app.Dialog;
import android.view.View;

public class TwoFormSaveListener implements View.OnClickListener {
    public final EditCardFragment2 fragment;
    public final Dialog dialog;
    public TwoFormSaveListener(EditCardFragment2 editCardFragment2, Dialog dialog2) {
        fragment = editCardFragment2;
        dialog = dialog2;
    }
    @Override
    public void onClick(View v) {
        // showAd runs before the inputs are read.
        fragment.showAd();
        String companyName = fragment.dialogCompanyName.getText().toString();
        String yourName = fragment.dialogYourName.getText().toString();
        String designation = fragment.dialogDesignation.getText().toString();
        String idNumber = fragment.dialogIdNumber.getText().toString();
        String dob = fragment.dialogDob.getText().toString();
        String phone = fragment.dialogPhone.getText().toString();
        String email = fragment.dialogEmail.getText().toString();

        // Values go over unchecked, so an empty input clears the matching label.
        fragment.companyNameLabel.setText(companyName);
        fragment.yourNameLabel.setText(yourName);
        fragment.designationLabel.setText(designation);
        fragment.idNumberLabel.setText(idNumber);
        fragment.dobLabel.setText(dob);
        fragment.phoneLabel.setText(phone);
        fragment.emailLabel.setText(email);

        // Dismissal comes after all seven labels are set.
        dialog.dismiss();
    }
}
