/*
 * Click handler that selects italic: it hides the font list, sets style code "i", later mapped to
 * the default italic typeface, and accents the italic icon while normal, bold and font revert to
 * white.
 */
package app.textedit;

import android.view.View;

import tranlinapps.visitingcardmaker.employeecard.R;
import util.UiHelper;

public class ItalicStyleClickListener implements View.OnClickListener {

    public final TextEditDialog dialog;

    public ItalicStyleClickListener(TextEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.fontList.setVisibility(View.GONE);
        dialog.style = "i";
        UiHelper.setIconColor(dialog, R.color.colorwhite, dialog.normalButton);
        UiHelper.setIconColor(dialog, R.color.colorAccent, dialog.italicButton);
        UiHelper.setIconColor(dialog, R.color.colorwhite, dialog.boldButton);
        UiHelper.setIconColor(dialog, R.color.colorwhite, dialog.fontButton);
    }
}
