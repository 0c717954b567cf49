/*
 * Opens a date picker starting at today's date and writes the chosen date into the
 * CardTwoFragment's dobEdit field as day-month-year.
 */
package app.cardeditor;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;

public class DatePickerListener3 implements View.OnClickListener {

    public final CardTwoFragment fragment;

    public DatePickerListener3(CardTwoFragment fragment) {
        this.fragment=fragment;
    }


    @Override
    public void onClick(View v) {
        Calendar calendar = Calendar.getInstance();
        // Today's date goes into the fragment's year, month and day on each click and seeds the
        // picker.
        fragment.year = calendar.get(Calendar.YEAR);
        fragment.month = calendar.get(Calendar.MONTH);
        fragment.day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(fragment.o0(), new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                // Calendar months run from 0, hence month+1; parts are not zero-padded, so day 7
                // of month index 0 begins "7-1-".
                fragment.dobEdit.setText(day+"-"+(month+1)+"-"+year);
            }
        },fragment.year,fragment.month,fragment.day);

        datePickerDialog.show();
    }

}
