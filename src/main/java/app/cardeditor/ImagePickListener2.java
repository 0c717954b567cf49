/*
 * Passes an image GET_CONTENT intent to the owner's z0 with request code 1, then redraws the
 * owner's dialogLogo from owner.imageUri.
 */
package app.cardeditor;

import android.content.Intent;
import android.view.View;

public class ImagePickListener2 implements View.OnClickListener {
    public final CardFragment2 owner;

    public ImagePickListener2(CardFragment2 fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        owner.z0(intent, 1, null);
        // The Uri used is whatever owner.imageUri holds when the click runs.
        owner.dialogLogo.setImageDrawable(null);
        owner.dialogLogo.setImageURI(owner.imageUri);
    }
}
