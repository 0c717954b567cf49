/*
 * Copies the edit dialog's eight input fields of a CardEditorFragment6 onto its card text views,
 * then closes the dialog. Each click first requests an interstitial, reads every input into a
 * string, and only then sets the matching text views, so the card shows exactly what was typed,
 * empty fields included.
 */
package app.cardeditor;

import android.app.Dialog;
import android.view.View;

public class DialogSaveClickListener implements View.OnClickListener {

        public final CardEditorFragment6 fragment;
        public final Dialog dialog;

        public DialogSaveClickListener(CardEditorFragment6 fragment, Dialog dialog) {

            this.fragment = fragment;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            fragment.showInterstitialAd();
            String name = fragment.nameEdit.getText().toString();
            String slogan = fragment.sloganEdit.getText().toString();
            String yourName = fragment.yourNameEdit.getText().toString();
            String designation = fragment.designationEdit.getText().toString();
            String idNumber = fragment.idNumberEdit.getText().toString();
            String dob = fragment.dobEdit.getText().toString();
            String phone = fragment.phoneEdit.getText().toString();
            String email = fragment.emailEdit.getText().toString();

            fragment.companyNameText.setText(name);
            fragment.sloganText.setText(slogan);
            fragment.yourNameText.setText(yourName);
            fragment.designationText.setText(designation);
            fragment.idNumberText.setText(idNumber);
            fragment.dobText.setText(dob);
            fragment.phoneText.setText(phone);
            fragment.emailText.setText(email);

            // Dismissed last, once every card view holds its new text.
            dialog.dismiss();

        }

    }
