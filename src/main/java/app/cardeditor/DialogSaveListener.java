package app.cardeditor;

import android.app.Dialog;
import android.view.View;

// Save Listener that copies the dialog fields onto the card
public class DialogSaveListener implements View.OnClickListener {
    public final CardFragment3 editor;
    public final Dialog dialog;



    @Override
    public void onClick(View v) {
        editor.showAd();

        // Make EditText text string to save variable
        String companyName = editor.nameInput.getText().toString();
        String slogan = editor.sloganInput.getText().toString();
        String yourName = editor.yourNameInput.getText().toString();
        String designation = editor.designationInput.getText().toString();
        String idNumber = editor.idNumberInput.getText().toString();
        String dob = editor.dobInput.getText().toString();
        String phone = editor.phoneInput.getText().toString();
        String mail = editor.mailInput.getText().toString();



        //set edittext as company name
        editor.companyNameView.setText(companyName);
        editor.sloganView.setText(slogan);
        editor.yourNameView.setText(yourName);
        editor.designationView.setText(designation);
        editor.idNumberView.setText(idNumber);
        editor.dobView.setText(dob);
        editor.phoneView.setText(phone);
        editor.mailView.setText(mail);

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
