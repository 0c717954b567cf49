/*
 * A tap first calls the fragment's showAd, then stores today's year, month and day in the
 * fragment's three spare counters and opens a DatePickerDialog seeded from them. The callback runs
 * later, when the user confirms a date, and hands the parts to UiHelper.setDateText with
 * dialogDobField as the target.
 */
package app.cardeditor;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;

import util.UiHelper;

/**
 * Opens a date picker on today's date and writes the chosen date into the panel's date-of-birth field.
 */
public class DatePickClickListener implements View.OnClickListener {
    public final CardEditPanelFragment fragment;

    public DatePickClickListener(CardEditPanelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showAd();
        Calendar calendar = Calendar.getInstance();
        fragment.spareCounterOne = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, which is also the form DatePickerDialog expects, so the
        // value is passed through unchanged.
        fragment.spareCounterTwo = calendar.get(Calendar.MONTH);
        fragment.spareCounterThree = calendar.get(Calendar.DAY_OF_MONTH);
        new DatePickerDialog(fragment.o0(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                UiHelper.setDateText(month, 1, UiHelper.builderOf(dayOfMonth, "-"), "-", year, fragment.dialogDobField);
            }
        }, fragment.spareCounterOne, fragment.spareCounterTwo, fragment.spareCounterThree).show();
    }
}
