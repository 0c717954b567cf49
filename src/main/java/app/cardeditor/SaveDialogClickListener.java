/*
 * Copies the eight values of CardTemplateThreeFragment's edit form, including a slogan, onto that
 * fragment's card views and then dismisses the form dialog, after calling the fragment's showAd.
 * Each value is read as a String at tap time, so the card keeps it after the form is closed.
 */
package app.cardeditor;

import android.app.Dialog;
import android.view.View;

public class SaveDialogClickListener implements View.OnClickListener {

    public final CardTemplateThreeFragment editor;
    public final Dialog dialog;

    public SaveDialogClickListener(CardTemplateThreeFragment editor, Dialog dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }


    @Override
    public void onClick(View v) {
        editor.showAd();

        String name = editor. nameInput.getText().toString();
        String slogan = editor. sloganInput.getText().toString();
        String email = editor. emailInput.getText().toString();
        String designation = editor.designationInput.getText().toString();
        String idNumber = editor. idNumberInput.getText().toString();
        String dobText = editor. dobInput.getText().toString();
        String numberString = editor. phoneInput.getText().toString();
        String yourNameString = editor.yourNameInput.getText().toString();

        // Inputs and views pair one to one, e.g. nameInput fills companyNameView and yourNameInput
        // fills yourNameView.
        editor.companyNameView.setText(name);
        editor.sloganView.setText(slogan);
        editor.emailView.setText(email);
        editor.designationView.setText(designation);
        editor.idNumberView.setText(idNumber);
        editor.dobView.setText(dobText);
        editor.phoneView.setText(numberString);
        editor.yourNameView.setText(yourNameString);


        dialog.dismiss();

    }

}
