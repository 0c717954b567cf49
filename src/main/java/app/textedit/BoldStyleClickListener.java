/*
 * Click handler that selects bold: it hides the font list, sets style code "b", which the add
 * button maps to the default bold typeface, and accents only the bold icon among the four style
 * buttons.
 */
package app.textedit;

import android.view.View;

import tranlinapps.visitingcardmaker.employeecard.R;
import util.UiHelper;

public class BoldStyleClickListener implements View.OnClickListener {

    public final TextEditDialog dialog;

    public BoldStyleClickListener(TextEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.fontList.setVisibility(View.GONE);
        dialog.style = "b";
        UiHelper.setIconColor(dialog, R.color.colorwhite, dialog.normalButton);
        UiHelper.setIconColor(dialog, R.color.colorwhite, dialog.italicButton);
        UiHelper.setIconColor(dialog, R.color.colorAccent, dialog.boldButton);
        UiHelper.setIconColor(dialog, R.color.colorwhite, dialog.fontButton);
    }
}
