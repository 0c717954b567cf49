/*
 * Opens a date picker for CardFragment2 starting at today's date and writes the chosen date into
 * its dobInput as day-month-year.
 */
package app.cardeditor;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;

public class DobPickerClickListener implements View.OnClickListener {
    public final CardFragment2 fragment;
    public DobPickerClickListener(CardFragment2 cardFragment) {
        fragment = cardFragment;
    }
    @Override
    public void onClick(View v) {
        final Calendar calendar = Calendar.getInstance();
        // Year, month and day are kept in the fragment's savedHeight, savedWidth and
        // pendingRequestCode fields, and those same fields give the picker its starting date.
        fragment.savedHeight = calendar.get(Calendar.YEAR);
        fragment.savedWidth = calendar.get(Calendar.MONTH);
        fragment.pendingRequestCode = calendar.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(fragment.o0(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Month is zero-based, so one is added before it is written, with no zero padding.
                fragment.dobInput.setText(dayOfMonth + "-" + (month + 1) + "-" + year);

            }
        }, fragment.savedHeight, fragment.savedWidth, fragment.pendingRequestCode);
        datePickerDialog.show();

    }
}
