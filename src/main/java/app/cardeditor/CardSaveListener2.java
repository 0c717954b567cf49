/*
 * Copies the eight values typed into a CardTwoFragment's edit dialog onto the card's text views
 * when save is tapped, then closes that dialog. The fragment and dialog are fixed at construction,
 * and the fragment's edit and text views must already be bound before the first click.
 */
package app.cardeditor;

import android.app.Dialog;
import android.view.View;

public class CardSaveListener2 implements View.OnClickListener {
    public final CardTwoFragment fragment;
    public final Dialog dialog;

    public CardSaveListener2(CardTwoFragment fragment, Dialog dialog) {
        this.fragment=fragment;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        fragment.showAd();
        // nameEdit feeds companyNameText, while yourNameEdit feeds yourNameText; an empty input
        // still overwrites its card line with empty text.
        String nameText = fragment.nameEdit.getText().toString();
        String sloganText = fragment.sloganEdit.getText().toString();
        String yourNameText = fragment.yourNameEdit.getText().toString();
        String designationText = fragment.designationEdit.getText().toString();
        String idnumberText = fragment.idNumberEdit.getText().toString();
        String dobText = fragment.dobEdit.getText().toString();
        String phoneText = fragment.phoneEdit.getText().toString();
        String mailText = fragment.mailEdit.getText().toString();

        fragment.companyNameText.setText(nameText);
        fragment.sloganText.setText(sloganText);
        fragment.yourNameText.setText(yourNameText);
        fragment.designationText.setText(designationText);
        fragment.idNumberText.setText(idnumberText);
        fragment.dobText.setText(dobText);
        fragment.phoneText.setText(phoneText);
        fragment.mailText.setText(mailText);

        // The dialog is dismissed only after all eight views hold the new text.
        dialog.dismiss();
    }
}
