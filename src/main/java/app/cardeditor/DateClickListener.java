/*
 * Opens a date picker for a CardEditorFragment3 form, starting at today's date, and writes the
 * chosen date into the form's dialogDobEdit as day-month-year.
 */
package app.cardeditor;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import java.util.Calendar;

public class DateClickListener implements View.OnClickListener {
    public final CardEditorFragment3 ownerForm;

    public DateClickListener(CardEditorFragment3 ownerForm) {
        this.ownerForm = ownerForm;
    }

    @Override
    public void onClick(View view) {
        ownerForm.showAd();
        Calendar cal = Calendar.getInstance();
        // Today's date is stored on the form and then used as the picker's starting point.
        ownerForm.year = cal.get(Calendar.YEAR);
        ownerForm.month = cal.get(Calendar.MONTH);
        ownerForm.dayOfMonth = cal.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog dp = new DatePickerDialog(ownerForm.o0(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        EditText dobEdit = ownerForm.dialogDobEdit;
                        // Picker months count from 0, so 1 is added, and no zero padding is
                        // applied; day 5 in month index 2 becomes 5-3 followed by the year.
                        dobEdit.setText(dayOfMonth + "-" + (monthOfYear + 1) + "-" + year);
                    }
                }
                , ownerForm.year, ownerForm.month, ownerForm.dayOfMonth);
        dp.show();
    }
}
