/*
 * Opens a date picker for EditCardFragment3, starting at today's date, and writes the chosen date
 * into the fragment's dialogDobInput as day-month-year.
 */
package app.cardeditor;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;

public class DatePickerClickListener2 implements View.OnClickListener {
    public final EditCardFragment3 fragment;
    public DatePickerClickListener2(EditCardFragment3 employeePortraitFrag) {
        fragment = employeePortraitFrag;
    }
    @Override
    public void onClick(View v) {
        fragment.showAd();
        final Calendar calendar = Calendar.getInstance();
        // Today's date is stored in the fragment's year, month and day fields, then passed as the
        // picker's initial selection.
        fragment.year=calendar.get(Calendar.YEAR);
        fragment.month=calendar.get(Calendar.MONTH);
        fragment.day=calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog=new DatePickerDialog(fragment.o0(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // month is zero-based, so month index 11 is written as 12.
                fragment.dialogDobInput.setText(dayOfMonth+"-"+(month+1)+"-"+year);

            }
        },fragment.year, fragment.month, fragment.day);
        datePickerDialog.show();

    }
}
