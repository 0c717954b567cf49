package app.textedit;

import android.view.View;

import colorpicker.ColorPickerDialog;

/**
 * Opens a color picker and stores the chosen color in the dialog; cancelling leaves the previous
 * selectedColor.
 */
public class ColorButtonClickListener implements View.OnClickListener {

    public final TextEditDialog dialog;

    public ColorButtonClickListener(TextEditDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // initialColor is only the picker's starting color; the value used for the text is
        // selectedColor.
        ColorPickerDialog colorPickerDialog = new ColorPickerDialog(dialog.context, dialog.initialColor, false, new ColorPickerDialog.ColorPickerListener() {
            @Override
            public void onColorSelected(ColorPickerDialog colorPickerDialog, int color) {
                dialog.selectedColor = color;
            }

            @Override
            public void onCancel(ColorPickerDialog colorPickerDialog) {
            }
        });
        colorPickerDialog.dialog.show();
    }
}
