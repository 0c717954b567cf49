/*
 * Opens an AmbilWarna color picker seeded with the dialog's initialColor; OK stores the chosen
 * color in selectedColor for the add button to apply, and cancel changes nothing.
 */
package app.textedit;

import android.view.View;

import yuku.ambilwarna.AmbilWarnaDialog;

public class ColorButtonClickListener implements View.OnClickListener {

    public final TextEditDialog dialog;

    public ColorButtonClickListener(TextEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        AmbilWarnaDialog colorPickerDialog = new AmbilWarnaDialog(dialog.context, dialog.initialColor, false, new AmbilWarnaDialog.OnAmbilWarnaListener() {
            @Override
            public void onOk(AmbilWarnaDialog colorPickerDialog, int color) {
                // initialColor is not updated, so each reopen starts from the same color.
                dialog.selectedColor = color;
            }

            @Override
            public void onCancel(AmbilWarnaDialog colorPickerDialog) {
            }
        });
        colorPickerDialog.show();
    }
}
