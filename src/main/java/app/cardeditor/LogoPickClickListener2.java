/*
 * Requests an image of any type with request code 1 through the fragment's z0, then resets
 * dialogLogo to the fragment's current imageUri, clearing the drawable first so a repeated Uri
 * still redraws.
 */
package app.cardeditor;

import android.content.Intent;
import android.view.View;

public class LogoPickClickListener2 implements View.OnClickListener {
    public final CardFiveFragment fragment;

    public LogoPickClickListener2(CardFiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.z0(
                new Intent(Intent.ACTION_GET_CONTENT)
                        .setType("image/*"),
                1,
                null);
        fragment.dialogLogo.setImageDrawable(null);
        fragment.dialogLogo.setImageURI(fragment.imageUri);
    }
}
