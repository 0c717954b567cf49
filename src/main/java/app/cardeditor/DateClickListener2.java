/*
 * Opens a date picker for a LogoPickerFragment's date-of-birth input and writes the chosen date
 * into dobInput through UiHelper.setDateText.
 */
package app.cardeditor;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import java.util.Calendar;

import util.UiHelper;

public class DateClickListener2 implements View.OnClickListener {

    public final LogoPickerFragment cardFragment;

    public DateClickListener2(LogoPickerFragment fragment) {
        this.cardFragment = fragment;
    }

    @Override
    public void onClick(View v) {

        Calendar calendar = Calendar.getInstance();
        // Today's date is stored in the fragment on every click, so the picker always opens on
        // today, not on the date picked before.
        cardFragment.dobYear = calendar.get(Calendar.YEAR);
        cardFragment.dobMonth = calendar.get(Calendar.MONTH);
        cardFragment.dobDay = calendar.get(Calendar.DATE);

        new DatePickerDialog(cardFragment.requireActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                EditText editText = cardFragment.dobInput;
                // month arrives zero-based (January is 0), matching the Calendar.MONTH value used
                // to open the picker.
                UiHelper.setDateText(month, 1, UiHelper.builderOf(dayOfMonth, "-"), "-", year, editText);
            }
        }, cardFragment.dobYear, cardFragment.dobMonth, cardFragment.dobDay).show();

    }
}
