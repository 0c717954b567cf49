/*
 * Starts the request-code-1 image pick for CardEditorFragment6's edit dialog and meanwhile shows
 * the last picked logo in the dialog.
 */
package app.cardeditor;

import android.content.Intent;
import android.view.View;

public class LogoPickClickListener3 implements View.OnClickListener {
    public final CardEditorFragment6 cardFragment;

    public LogoPickClickListener3(CardEditorFragment6 fragment) {
        this.cardFragment = fragment;
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        cardFragment.startActivityForResult(intent, 1, null);
        // The new pick arrives later through onActivityResult; these lines show the previous
        // imageUri, or clear the view while it is null.
        cardFragment.dialogLogoView.setImageDrawable(null);
        cardFragment.dialogLogoView.setImageURI(cardFragment.imageUri);}
}
