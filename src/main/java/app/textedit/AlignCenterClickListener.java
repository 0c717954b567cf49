/*
 * Click handler for the center-alignment button: it records alignment code "c" on the shared
 * TextEditDialog and accents that button while the left and right ones revert to white.
 */
package app.textedit;

import android.view.View;

import tranlinapps.visitingcardmaker.employeecard.R;
import util.UiHelper;

public class AlignCenterClickListener implements View.OnClickListener {
    public final TextEditDialog dialog;

    public AlignCenterClickListener(TextEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.alignment = "c";
        UiHelper.setIconColor(dialog, R.color.colorwhite, dialog.alignLeftButton);
        UiHelper.setIconColor(dialog, R.color.colorAccent, dialog.alignCenterButton);
        UiHelper.setIconColor(dialog, R.color.colorwhite, dialog.alignRightButton);
    }
}
