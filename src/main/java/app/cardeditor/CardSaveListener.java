/*
 * Copies the text of eight edit-dialog inputs of a CardEditorFragment onto the matching card text
 * views, then closes the dialog, as the click handler of that dialog's save button.
 */
package app.cardeditor;

import android.app.Dialog;
import android.view.View;
import android.view.View.OnClickListener;

public class CardSaveListener implements OnClickListener {

	public final CardEditorFragment formFragment;
	public final Dialog dialog;

	public CardSaveListener(CardEditorFragment formFragment, Dialog dialog) {
		this.formFragment = formFragment;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View view) {
		// The ad call comes first, so it runs on every save tap even if a read below throws.
		formFragment.showAd();
		// Each input field must already be set on the fragment; a null one throws
		// NullPointerException here and the dialog stays open.
		String companyname = formFragment.nameInput.getText().toString();
		String slogan = formFragment.sloganInput.getText().toString();
		String yourname = formFragment.yourNameInput.getText().toString();
		String designation = formFragment.designationInput.getText().toString();
		String idnumber = formFragment.idNumberInput.getText().toString();
		String dob = formFragment.dobInput.getText().toString();
		String phone = formFragment.phoneInput.getText().toString();
		String mail = formFragment.emailInput.getText().toString();

		formFragment.companyNameText.setText(companyname);
		formFragment.sloganText.setText(slogan);
		formFragment.yourNameText.setText(yourname);
		formFragment.designationText.setText(designation);
		formFragment.idNumberText.setText(idnumber);
		formFragment.dobText.setText(dob);
		formFragment.phoneText.setText(phone);
		formFragment.emailText.setText(mail);
		dialog.dismiss();
	}
}
