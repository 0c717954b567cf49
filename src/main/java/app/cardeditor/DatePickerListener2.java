/*
 * Handles a click on the date-of-birth input of CardTemplateThreeFragment by opening a date picker
 * on today's date. It first stores today's year, month and day in the fragment's dob fields, then
 * uses those fields as the picker's start date. When the user picks a date, the day, zero-based
 * month and year go to UiHelper.setDateText, aimed at the fragment's dobInput.
 */
package app.cardeditor;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;

import util.UiHelper;

public class DatePickerListener2 implements View.OnClickListener{

    public final CardTemplateThreeFragment fragment;

    public DatePickerListener2(CardTemplateThreeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // To show current date in the datepicker
        Calendar c = Calendar.getInstance();
        // These fragment fields are overwritten on every click, so the picker never starts on an
        // earlier choice.
        this.fragment.dobYear = c.get(Calendar.YEAR);
        this.fragment.dobMonth = c.get(Calendar.MONTH);
        this.fragment.dobDay = c.get(Calendar.DAY_OF_MONTH);
        // date picker dialog
        DatePickerDialog picker = new DatePickerDialog(this.fragment.getHostActivity(),
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year,
                                          int monthOfYear, int dayOfMonth) {
                        UiHelper.setDateText(monthOfYear, 1,
                                UiHelper.builderOf(dayOfMonth, "-"), "-", year, fragment.dobInput);

                    }
                }, fragment.dobYear, fragment.dobMonth, fragment.dobDay);
        picker.show();
    }
}
