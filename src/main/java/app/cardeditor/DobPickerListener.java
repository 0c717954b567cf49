/*
 * Shows a date picker for a CardEditorFragment, starting at today, and writes the picked date into
 * its dobInput field through UiHelper.
 */
package app.cardeditor;

import android.app.DatePickerDialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.DatePicker;
import android.widget.EditText;

import java.util.Calendar;

import util.UiHelper;

public class DobPickerListener implements OnClickListener {

    public final CardEditorFragment fragment;

    public DobPickerListener(CardEditorFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Launch Date Picker Dialog
        Calendar c = Calendar.getInstance();
        // spareInt3, spareInt2 and spareInt1 take year, zero-based month and day, and are read
        // back in that order as the picker's initial date.
        this.fragment.spareInt3 = c.get(Calendar.YEAR);
        this.fragment.spareInt2 = c.get(Calendar.MONTH);
        this.fragment.spareInt1 = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dpd = new DatePickerDialog(fragment.requireActivity(),
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // Display Selected date in textbox
                        EditText dobInput = fragment.dobInput;
                        // dobInput is read when the date is set, so the fragment's current input
                        // gets the text; unlike DatePickerListener, no ad is shown on this click.
                        UiHelper.setDateText(monthOfYear, 1,
                                UiHelper.builderOf(dayOfMonth, "-"), "-", year, dobInput);

                    }
                }, this.fragment.spareInt3, this.fragment.spareInt2, this.fragment.spareInt1);
        dpd.show();
    }
}
