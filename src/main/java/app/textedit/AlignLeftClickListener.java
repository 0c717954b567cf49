/*
 * Click handler that sets the dialog's alignment code to "l", which the add button later maps to
 * Layout.Alignment.ALIGN_NORMAL, and accents the left button while whitening center and right.
 */
package app.textedit;

import android.view.View;

import tranlinapps.visitingcardmaker.employeecard.R;
import util.UiHelper;

public class AlignLeftClickListener implements View.OnClickListener {
    public final TextEditDialog dialog;

    public AlignLeftClickListener(TextEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.alignment = "l";
        UiHelper.setIconColor(dialog, R.color.colorAccent, dialog.alignLeftButton);
        UiHelper.setIconColor(dialog, R.color.colorwhite, dialog.alignCenterButton);
        UiHelper.setIconColor(dialog, R.color.colorwhite, dialog.alignRightButton);
    }
}
