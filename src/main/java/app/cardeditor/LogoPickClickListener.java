/*
 * Starts an image picker under request code 1 for CardFragment and at once reloads logoEdit from
 * the fragment's imageUri. Since the pick result arrives later, this shows the image held at the
 * time of the tap.
 */
package app.cardeditor;

import android.content.Intent;
import android.view.View;

public class LogoPickClickListener implements View.OnClickListener {

    public final CardFragment fragment;

    public LogoPickClickListener(CardFragment fragment) {
        this.fragment = fragment;


    }

    @Override
    public void onClick(View v) {


        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.setType("image/*");
        fragment.startActivityForResult(i, 1, null);
        fragment.logoEdit.setImageDrawable(null);
        fragment.logoEdit.setImageURI(fragment.imageUri);


    }


}
