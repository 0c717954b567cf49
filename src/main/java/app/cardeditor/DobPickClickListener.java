/*
 * Opens a date picker for CardFragment that starts on today's date, with no ad shown first. When a
 * date is set, it is written into the fragment's dobEdit through UiHelper.setDateText.
 */
package app.cardeditor;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;

import util.UiHelper;

public class DobPickClickListener implements View.OnClickListener {
    public final CardFragment fragment;

    public DobPickClickListener(CardFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        Calendar calendar = Calendar.getInstance();
        fragment.year = calendar.get(Calendar.YEAR);
        fragment.month = calendar.get(Calendar.MONTH);
        fragment.dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog datePickerDialog = new DatePickerDialog(
                fragment.o0(),
                new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // The picker reports the month zero-based, e.g. 0 for January, and
                        // setDateText receives it together with 1, the day followed by "-",
                        // another "-" and the year.
                        UiHelper.setDateText(month, 1, UiHelper.builderOf(dayOfMonth, "-"), "-", year, fragment.dobEdit);
                    }
                }, fragment.year, fragment.month, fragment.dayOfMonth);
        datePickerDialog.show();
    }
}
