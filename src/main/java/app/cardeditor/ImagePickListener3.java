/*
 * Starts a gallery pick for any image type with request code 1, then shows the fragment's imageUri
 * in dialogLogoView.
 */
package app.cardeditor;

import android.content.Intent;
import android.view.View;

public class ImagePickListener3 implements View.OnClickListener {
    public final CardFragment3 fragment;

    public ImagePickListener3(CardFragment3 fragment) {
        this.fragment = fragment;
    }
    @Override
    public void onClick(View v) {
        fragment.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"),
                1, null);
        // Clearing the drawable makes the next setImageURI reload, because ImageView skips a URI
        // equal to its current one.
        fragment.dialogLogoView.setImageDrawable(null);
        fragment.dialogLogoView.setImageURI(fragment.imageUri);
    }
}
