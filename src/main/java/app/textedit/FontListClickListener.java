/*
 * Click handler for the font button: it shows the horizontal font list and accents the font icon,
 * but leaves the style code alone; style becomes "f" only when a font in that list is tapped.
 */
package app.textedit;

import android.view.View;

import tranlinapps.visitingcardmaker.employeecard.R;
import util.UiHelper;

public class FontListClickListener implements View.OnClickListener {

    public final TextEditDialog dialog;

    public FontListClickListener(TextEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.fontList.setVisibility(View.VISIBLE);
        UiHelper.setIconColor(dialog, R.color.colorwhite, dialog.normalButton);
        UiHelper.setIconColor(dialog, R.color.colorwhite, dialog.italicButton);
        UiHelper.setIconColor(dialog, R.color.colorwhite, dialog.boldButton);
        UiHelper.setIconColor(dialog, R.color.colorAccent, dialog.fontButton);
    }
}
