/*
 * Click handler that selects the normal style: it hides the font list, sets style code "n", and
 * accents the normal icon; the add button treats "n" like any unrecognized code and uses the
 * default normal typeface.
 */
package app.textedit;

import android.view.View;

import tranlinapps.visitingcardmaker.employeecard.R;
import util.UiHelper;

public class NormalStyleClickListener implements View.OnClickListener {

    public final TextEditDialog dialog;

    public NormalStyleClickListener(TextEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.fontList.setVisibility(View.GONE);
        dialog.style = "n";
        UiHelper.setIconColor(dialog, R.color.colorAccent, dialog.normalButton);
        UiHelper.setIconColor(dialog, R.color.colorwhite, dialog.italicButton);
        UiHelper.setIconColor(dialog, R.color.colorwhite, dialog.boldButton);
        UiHelper.setIconColor(dialog, R.color.colorwhite, dialog.fontButton);
    }
}
