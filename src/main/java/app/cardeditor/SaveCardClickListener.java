/*
 * Copies the seven values of CardEditorFragment2's edit form onto the matching card views and
 * closes the form, after showing an interstitial ad. The fragment supplies both the form fields
 * and the card views, and the dialog is the form that is dismissed once the card is updated.
 */
package app.cardeditor;

import android.app.Dialog;
import android.view.View;

public class SaveCardClickListener implements View.OnClickListener {

    public final CardEditorFragment2 editor;
    public final Dialog dialog;

    public SaveCardClickListener(CardEditorFragment2 editor, Dialog dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {

        editor.showInterstitialAd();

        String name = editor.dialogNameField.getText().toString();
        String yourName = editor.dialogYourNameField.getText().toString();
        String desgString = editor.dialogDesignationField.getText().toString();
        String idString = editor.dialogIdNumberField.getText().toString();
        String dobText = editor.dialogDobField.getText().toString();
        String mobText = editor.dialogPhoneField.getText().toString();
        String mailText = editor.dialogMailField.getText().toString();

        // All values are read before any card view is written, and each form field fills one view,
        // e.g. dialogNameField fills companyText.
        editor.companyText.setText(name);
        editor.nameText.setText(yourName);
        editor.designationText.setText(desgString);
        editor.idNumberText.setText(idString);
        editor.dobText.setText(dobText);
        editor.phoneText.setText(mobText);
        editor.mailText.setText(mailText);

        dialog.dismiss();

    }

}
