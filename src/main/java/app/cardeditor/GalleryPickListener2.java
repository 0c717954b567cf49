/*
 * Builds an image-content intent, passes it to the fragment's z0 with request code 1, then reloads
 * the fragment's logoInput from selectedImageUri.
 */
package app.cardeditor;

import android.content.Intent;
import android.view.View;

public class GalleryPickListener2 implements View.OnClickListener {
    public final CardTemplateEightFragment card;

    public GalleryPickListener2(CardTemplateEightFragment card) {
        this.card = card;
    }

    @Override
    public void onClick(View view) {
        CardTemplateEightFragment fragment = card;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        fragment.z0(intent, 1, null);
        // logoInput is set from selectedImageUri as it stands at tap time; clearing the drawable
        // first forces setImageURI to load again.
        card.logoInput.setImageDrawable(null);
        card.logoInput.setImageURI(card.selectedImageUri);
    }
}
