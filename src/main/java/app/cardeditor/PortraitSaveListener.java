/*
 * Moves the seven values typed into a CardEditFragment's edit dialog onto the card's text views
 * when save is tapped, then closes the dialog passed at construction. The interstitial is
 * requested before anything is copied, and the fragment's input and view fields must be bound
 * before the click.
 */
package app.cardeditor;

import android.app.Dialog;
import android.view.View;

public class PortraitSaveListener implements View.OnClickListener {
    public final CardEditFragment fragment;
    public final Dialog dialog;

    public PortraitSaveListener(CardEditFragment fragment, Dialog dialog) {
        this.fragment=fragment;
        this.dialog=dialog;
    }

    @Override
    public void onClick(View v) {
        fragment.showInterstitialAd();
        // nameInput becomes the company line and nameOnCardInput the person's name; an empty input
        // clears its card line.
        String nameText = fragment.nameInput.getText().toString();
        String yourNameText = fragment.nameOnCardInput.getText().toString();
        String designationText = fragment.designationInput.getText().toString();
        String idnumberText = fragment.idNumberInput.getText().toString();
        String dobText = fragment.dobInput.getText().toString();
        String phoneText = fragment.phoneInput.getText().toString();
        String mailText = fragment.emailInput.getText().toString();

        fragment.companyView.setText(nameText);
        fragment.nameView.setText(yourNameText);
        fragment.designationView.setText(designationText);
        fragment.idNumberView.setText(idnumberText);
        fragment.dobView.setText(dobText);
        fragment.phoneView.setText(phoneText);
        fragment.emailView.setText(mailText);

        dialog.dismiss();

    }
}
