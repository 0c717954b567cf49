package app.cardeditor;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;

import util.UiHelper;

/**
 * Date-of-birth picker for CardEditorFragment6, not the fragment in this file; the picked date
 * goes into that fragment's dobEdit.
 */
public class DobPickerClickListener2 implements View.OnClickListener {

    public final CardEditorFragment6 fragment;

    public DobPickerClickListener2(CardEditorFragment6 fragment6) {
        fragment = fragment6;
    }

    public void onClick(View v) {
        // on below line we are getting
        // our day, month and year.
        Calendar calendar = Calendar.getInstance();
        // The picker opens on today's date, which is also written into the fragment's fields.
        fragment.yearValue = calendar.get(Calendar.YEAR);
        fragment.monthOfYear = calendar.get(Calendar.MONTH);
        fragment.dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        // on below line we are creating a variable for date picker dialog.
        DatePickerDialog datePickerDialog = new DatePickerDialog(
                // on below line we are passing context.
                fragment.o0(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // on below line we are setting date to our edit text.
                        UiHelper.setDateText(monthOfYear, 1, UiHelper.builderOf(dayOfMonth, "-"), "-", year, fragment.dobEdit);

                    }
                },
                // on below line we are passing year,
                // month and day for selected date in our date picker.
                fragment.yearValue, fragment.monthOfYear, fragment.dayOfMonth);
        // at last we are calling show to
        // display our date picker dialog.
        datePickerDialog.show();
    }
}
