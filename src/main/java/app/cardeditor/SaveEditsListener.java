/*
 * Copies the eight edit fields of the CardFiveFragment's dialog onto the matching card text views,
 * then closes the dialog.
 */
package app.cardeditor;

import android.app.Dialog;
import android.view.View;

public class SaveEditsListener implements View.OnClickListener {

    public final CardFiveFragment fragment;
    public final Dialog dialog;

    public SaveEditsListener(CardFiveFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        fragment.showAd();
        // Texts are copied as entered, with no trimming or checks, so an emptied field empties its
        // card text.
        String companyNameText = fragment.nameEdit.getText().toString();
        String companySloganText = fragment.sloganEdit.getText().toString();
        String yourNameText = fragment.yourNameEdit.getText().toString();
        String designationNameText = fragment.designationEdit.getText().toString();
        String idNumberText = fragment.idNumberEdit.getText().toString();
        String dobNumberText = fragment.dobEdit.getText().toString();
        String phoneNumberText = fragment.phoneEdit.getText().toString();
        String mailText = fragment.mailEdit.getText().toString();

        fragment.companyNameText.setText(companyNameText);
        fragment.sloganText.setText(companySloganText);
        fragment.yourNameText.setText(yourNameText);
        fragment.designationText.setText(designationNameText);
        fragment.idNumberText.setText(idNumberText);
        fragment.dobText.setText(dobNumberText);
        fragment.phoneText.setText(phoneNumberText);
        fragment.mailText.setText(mailText);

        // Dismissal comes last, after every card view has been updated.
        dialog.dismiss();
    }
}
