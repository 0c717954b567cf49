/*
 * Passes an image-only ACTION_GET_CONTENT intent with request code 1 to the CardTwoFragment's z0,
 * then refreshes the fragment's dialog logo.
 */
package app.cardeditor;

import android.content.Intent;
import android.view.View;

import java.util.Objects;

public class PickImageListener2 implements View.OnClickListener {
    public final CardTwoFragment fragment;

    public PickImageListener2(CardTwoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Objects.requireNonNull(fragment);
        Intent imagePickIntent = new Intent(Intent.ACTION_GET_CONTENT);
        imagePickIntent.setType("image/*");
        fragment.z0(imagePickIntent, 1, null);
        // The logo is set from imageUri as it stands at click time; this click's pick result is
        // not read here.
        fragment.dialogLogo.setImageDrawable(null);
        fragment.dialogLogo.setImageURI(fragment.imageUri);
    }

}
