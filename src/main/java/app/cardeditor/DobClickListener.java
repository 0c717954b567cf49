/*
 * Opens a DatePickerDialog starting at today's date and writes the picked date into the owner's
 * dialogDob view.
 */
package app.cardeditor;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;

import util.UiHelper;

public class DobClickListener implements View.OnClickListener {
    public final EditCardFragment2 owner;

    public DobClickListener(EditCardFragment2 fragment) {
        this.owner = fragment;
    }

    @Override
    public void onClick(View v) {
        owner.showAd();
        final Calendar calendar = Calendar.getInstance();
        // Today's date is stored on the owner in extraFlagC, B and A, then read back as the
        // picker's initial year, month and day.
        owner.extraFlagC = (calendar.get(Calendar.YEAR));
        // Calendar.MONTH is zero-based, as DatePickerDialog expects, so in March 2 is stored and
        // passed on unchanged.
        owner.extraFlagB = (calendar.get(Calendar.MONTH));
        owner.extraFlagA = (calendar.get(Calendar.DAY_OF_MONTH));

        DatePickerDialog datePickerDialog = new DatePickerDialog(owner.o0(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        // writes day-(month + 1)-year into the date field
                        UiHelper.setDateText(month, 1, UiHelper.builderOf(day, "-"), "-", year, owner.dialogDob);
                    }
                }, owner.extraFlagC, owner.extraFlagB, owner.extraFlagA);
        datePickerDialog.show();
    }
}
