/*
 * Starts an image pick with request code 1, then clears logoInput and sets it from owner.imageUri.
 * The clear makes setImageURI reload even when the URI is unchanged.
 */
package app.cardeditor;

import android.content.Intent;
import android.view.View;

public class PickImageClickListener2 implements View.OnClickListener {
    public final LogoPickerFragment owner;

    public PickImageClickListener2(LogoPickerFragment fragment) {
        owner = fragment;
    }

    @Override
    public void onClick(View v) {
        owner.z0(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), 1, null);
        owner.logoInput.setImageDrawable(null);
        owner.logoInput.setImageURI(owner.imageUri);
    }
}
