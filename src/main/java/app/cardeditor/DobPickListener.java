/*
 * Shows a DatePickerDialog when the date of birth field of a CardFragment3 is tapped, and formats
 * the picked day, month and year through UiHelper with dashes. The clock is read again on every
 * tap, so an earlier pick does not become the next starting value.
 */
package app.cardeditor;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;

import util.UiHelper;

/**
 * Same flow as DobClickListener2 for CardFragment3, without the ad. It seeds the picker with today
 * and writes the picked date into dobEditText.
 */
public class DobPickListener implements View.OnClickListener {
    public final CardFragment3 fragment;

    public DobPickListener(CardFragment3 fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onClick(View v) {
        final Calendar c = Calendar.getInstance();

        // The seed is kept in the fragment's year, month and day fields, which the dialog
        // constructor below reads back; MONTH is zero-based, the form DatePickerDialog expects.
        fragment.year = c.get(Calendar.YEAR);
        fragment.month = c.get(Calendar.MONTH);
        fragment.day = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(fragment.o0(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {


                UiHelper.setDateText(monthOfYear, 1, UiHelper.builderOf(dayOfMonth, "-"), "-", year, fragment.dobEditText);

            }
        }, fragment.year, fragment.month, fragment.day);

        datePickerDialog.show();

    }
}
