/*
 * Launches a GET_CONTENT image picker through the owner's z0 with code 1, then clears dialogLogo
 * and sets it to owner.selectedImageUri as that field stands at click time, before this pick's
 * result returns.
 */
package app.cardeditor;

import android.content.Intent;
import android.view.View;

import java.util.Objects;

import y0.m_2;

public class PickImageListener implements View.OnClickListener {
    public final CardEditorFragment owner;

    public PickImageListener(CardEditorFragment cardEditorFragment) {
        this.owner = cardEditorFragment;
    }

    @Override
    public void onClick(View view) {
        m_2 fragment = this.owner;
        // Throws NullPointerException here if the listener was built with a null fragment.
        Objects.requireNonNull(fragment);
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("image/*");
        fragment.z0(intent, 1, null);
        this.owner.dialogLogo.setImageDrawable(null);
        this.owner.dialogLogo.setImageURI(this.owner.selectedImageUri);
    }
}
