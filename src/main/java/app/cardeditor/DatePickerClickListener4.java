/*
 * Opens a date picker preset to today's date and writes the chosen date into the landscape
 * fragment's dialog date field, formatted through UiHelper.
 */
package app.cardeditor;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import java.util.Calendar;

import util.UiHelper;

public class DatePickerClickListener4 implements View.OnClickListener {
    public final LandscapeCardEditFragment fragment;

    public DatePickerClickListener4(LandscapeCardEditFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        // Shows the fragment's interstitial ad before the picker opens.
        fragment.showAd();
        Calendar calendar = Calendar.getInstance();
        // Today's date overwrites the fragment's dob fields on every click, and onDateSet never
        // updates them.
        fragment.dobYear = calendar.get(Calendar.YEAR);
        fragment.dobMonth = calendar.get(Calendar.MONTH);
        fragment.dobDay = calendar.get(Calendar.DAY_OF_MONTH);

        // The picker starts from the dob fields just set, so it always opens on today, not on a
        // date picked earlier.
        DatePickerDialog datePickerDialog = new DatePickerDialog(fragment.o0(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                EditText editText = fragment.dialogDobEdit;
                // writes the date as day-month-year, month shifted from 0-based
                UiHelper.setDateText(month, 1, UiHelper.builderOf(day, "-"), "-", year, editText);

            }
        }, fragment.dobYear, fragment.dobMonth, fragment.dobDay);
        datePickerDialog.show();
    }
}
