/*
 * Opens a date picker preset to today for an EditCardFragment and writes the chosen date into the
 * fragment's dialogDobInput field through UiHelper.
 */
package app.cardeditor;

import android.app.DatePickerDialog;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.DatePicker;
import android.widget.EditText;

import java.util.Calendar;

import util.UiHelper;

public class DatePickerListener implements OnClickListener {

    public final EditCardFragment fragment;

    public DatePickerListener(EditCardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        fragment.showAd();
        // Launch Date Picker Dialog
        Calendar c = Calendar.getInstance();
        // Today's date is stored on the fragment first and then read back as the picker's initial
        // values; Calendar.MONTH is zero-based, January being 0, as DatePickerDialog expects.
        this.fragment.selectedYear = c.get(Calendar.YEAR);
        this.fragment.selectedMonth = c.get(Calendar.MONTH);
        this.fragment.selectedDay = c.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dpd = new DatePickerDialog(fragment.requireActivity(),
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        // Display Selected date in textbox
                        EditText dialogDobInput = fragment.dialogDobInput;
                        // The field is read when a date is set, not when the picker opens, so the
                        // text goes to whichever input the fragment holds at that moment.
                        UiHelper.setDateText(monthOfYear, 1,
                                UiHelper.builderOf(dayOfMonth, "-"), "-", year, dialogDobInput);

                    }
                }, this.fragment.selectedYear, this.fragment.selectedMonth, this.fragment.selectedDay);
        dpd.show();
    }
}
