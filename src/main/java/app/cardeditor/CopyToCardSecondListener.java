/*
 * Copies the texts typed into a LogoPickerFragment edit dialog onto that fragment's card views,
 * then closes the dialog.
 */
package app.cardeditor;

import android.app.Dialog;
import android.view.View;

public class CopyToCardSecondListener implements View.OnClickListener {


    public final LogoPickerFragment editorFragment;
    public final Dialog dialog;

    public CopyToCardSecondListener(LogoPickerFragment editorFragment, Dialog dialog) {
        this.editorFragment = editorFragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        editorFragment.showAd();

        // Eight values are copied, slogan included, and each is read with toString, so the card
        // gets a plain copy of the current input.
        String name = editorFragment.nameInput.getText().toString();
        String slogan = editorFragment.sloganInput.getText().toString();
        String yourName = editorFragment.yourNameInput.getText().toString();
        String designation = editorFragment.designationInput.getText().toString();
        String idNumber = editorFragment.idNumberInput.getText().toString();
        String dob = editorFragment.dobInput.getText().toString();
        String phone = editorFragment.phoneInput.getText().toString();
        String mail = editorFragment.mailInput.getText().toString();


        // Each value goes to the card view of the matching name; for example, yourNameInput goes
        // to yourNameView.
        editorFragment.companyNameView.setText(name);
        editorFragment.sloganView.setText(slogan);
        editorFragment.yourNameView.setText(yourName);
        editorFragment.designationView.setText(designation);
        editorFragment.idNumberView.setText(idNumber);
        editorFragment.dobView.setText(dob);
        editorFragment.phoneView.setText(phone);
        editorFragment.mailView.setText(mail);

        // Dismissing last means the card already shows the new texts when the dialog closes.
        dialog.dismiss();
    }
}
