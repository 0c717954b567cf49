/*
 * Copies the eight texts from the edit dialog of CardTemplateEightFragment onto the matching card
 * views, then closes the dialog. All inputs are read into local strings before any view is
 * written. The logo is not touched.
 */
package app.cardeditor;

import android.app.Dialog;
import android.view.View;

public class SaveListener implements View.OnClickListener {

    public final Dialog dialog;
    public final CardTemplateEightFragment fragment;

    public SaveListener(CardTemplateEightFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The ad is requested before the copy, and the dialog stays open until all eight views
        // have been set.
        fragment.showAd();
        String nameText = this.fragment.nameInput.getText().toString();
        String sloganText = this.fragment.sloganInput.getText().toString();
        String yourNameText = this.fragment.yourNameInput.getText().toString();
        String dsnText = this.fragment.designationInput.getText().toString();
        String idNumberText = this.fragment.idNumberInput.getText().toString();
        String dobText = this.fragment.dobInput.getText().toString();
        String phoneText = this.fragment.phoneInput.getText().toString();
        String emailText = this.fragment.emailInput.getText().toString();

        this.fragment.companyNameView.setText(nameText);
        this.fragment.sloganView.setText(sloganText);
        this.fragment.yourNameView.setText(yourNameText);
        this.fragment.designationView.setText(dsnText);
        this.fragment.idNumberView.setText(idNumberText);
        this.fragment.dobView.setText(dobText);
        this.fragment.phoneView.setText(phoneText);
        this.fragment.emailView.setText(emailText);
        // Dismissing last makes sure the dialog inputs are read before the dialog goes away.
        dialog.dismiss(); //to hide or dismiss the dialog box
    }
}
