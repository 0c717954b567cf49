/*
 * Copies the eight text fields of an edit panel dialog onto the matching card TextViews of a
 * CardFragment3, then dismisses that dialog. Every field is read before any view is written, and
 * showAd runs first.
 */
package app.cardeditor;

import android.app.Dialog;
import android.view.View;

// Save Listener that copies the dialog fields onto the card
public class DialogSaveListener implements View.OnClickListener {
    /**
     * Supplies both the input EditTexts and the card TextViews; they must already be assigned when
     * onClick runs, or getText throws a NullPointerException.
     */
    public final CardFragment3 editor;
    /**
     * Closed only after all eight texts are copied.
     */
    public final Dialog dialog;



    @Override
    public void onClick(View v) {
        editor.showAd();

        // Make EditText text string to save variable
        String companyName = editor.nameEditText.getText().toString();
        String slogan = editor.sloganEditText.getText().toString();
        String yourName = editor.yourNameEditText.getText().toString();
        String designation = editor.designationEditText.getText().toString();
        String idNumber = editor.idNumberEditText.getText().toString();
        String dob = editor.dobEditText.getText().toString();
        String phone = editor.phoneEditText.getText().toString();
        String mail = editor.mailEditText.getText().toString();



        //set edittext as company name
        editor.companyNameTextView.setText(companyName);
        // Plain Strings are set, so any spans in the inputs are dropped.
        editor.sloganTextView.setText(slogan);
        editor.yourNameTextView.setText(yourName);
        editor.designationTextView.setText(designation);
        editor.idNumberTextView.setText(idNumber);
        editor.dobTextView.setText(dob);
        editor.phoneTextView.setText(phone);
        editor.mailTextView.setText(mail);

        //dismiss the dialog
        dialog.dismiss();

    }

    /**
     * Constructor
     */
    public DialogSaveListener(CardFragment3 editor, Dialog dialog) {
        this.editor = editor;
        this.dialog = dialog;
    }
}
