/*
 * Opens a content picker for images with request code 1 on CardTemplateThreeFragment, then redraws
 * logoInput from the fragment's selectedImageUri.
 */
package app.cardeditor;

import android.content.Intent;
import android.view.View;

public class ImagePickListener implements View.OnClickListener {

    public final CardTemplateThreeFragment fragment;

    public ImagePickListener(CardTemplateThreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("image/*");
        fragment.startActivityForResult(intent, 1, null);
        // The picker returns later, so these lines show whatever selectedImageUri holds at click
        // time; clearing the drawable forces ImageView to load it again.
        fragment.logoInput.setImageDrawable(null);
        fragment.logoInput.setImageURI(fragment.selectedImageUri);
    }
}
