/*
 * Opens a DatePickerDialog that starts on today's date and sends the chosen date to
 * UiHelper.setDateText with the fragment's dobEdit. Today's year, month and day are first stored
 * on the fragment, and the picker is built from those fields.
 */
package app.cardeditor;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;

import util.UiHelper;

public class DatePickerClickListener3 implements View.OnClickListener {
    public final CardFiveFragment fragment;

    public DatePickerClickListener3(CardFiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based (January is 0), which matches the month argument
        // DatePickerDialog expects.
        fragment.year = calendar.get(Calendar.YEAR);
        fragment.month = calendar.get(Calendar.MONTH);
        fragment.day = calendar.get(Calendar.DATE);
        // on below line we are creating a new date picker dialog.
        DatePickerDialog datePickerDialog = new DatePickerDialog(fragment.o0(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int monthOfYear, int dayOfMonth) {
                        UiHelper.setDateText(monthOfYear, 1, UiHelper.builderOf(dayOfMonth, "-"), "-", year, fragment.dobEdit);
                    }
                }, fragment.year, fragment.month, fragment.day);
        datePickerDialog.show();
    }
}
