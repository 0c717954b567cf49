/*
 * Click handler that sets alignment code "r", mapped to Layout.Alignment.ALIGN_OPPOSITE when the
 * text is added, and moves the accent highlight to the right button, whitening the left and center
 * ones.
 */
package app.textedit;

import android.view.View;

import tranlinapps.visitingcardmaker.employeecard.R;
import util.UiHelper;

public class AlignRightClickListener implements View.OnClickListener {
    public final TextEditDialog dialog;

    public AlignRightClickListener(TextEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.alignment = "r";
        UiHelper.setIconColor(dialog, R.color.colorwhite, dialog.alignLeftButton);
        UiHelper.setIconColor(dialog, R.color.colorwhite, dialog.alignCenterButton);
        UiHelper.setIconColor(dialog, R.color.colorAccent, dialog.alignRightButton);
    }
}
