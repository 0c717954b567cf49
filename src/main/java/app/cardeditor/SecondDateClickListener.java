/*
 * Opens a date picker for a PortraitCardEditFragment's dialog date-of-birth field and writes the
 * chosen date there through UiHelper.setDateText.
 */
package app.cardeditor;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import java.util.Calendar;

import util.UiHelper;

public class SecondDateClickListener implements View.OnClickListener {

    public final PortraitCardEditFragment cardFragment;

    public SecondDateClickListener(PortraitCardEditFragment fragment) {
        this.cardFragment = fragment;
    }

    @Override
    public void onClick(View v) {
        cardFragment.showAd();
        Calendar calendar = Calendar.getInstance();
        // Today's date is stored in the fragment on every click, so the picker always opens on
        // today, not on the earlier choice.
        cardFragment.year = calendar.get(Calendar.YEAR);
        cardFragment.month = calendar.get(Calendar.MONTH);
        cardFragment.dayOfMonth = calendar.get(Calendar.DATE);

        new DatePickerDialog(cardFragment.requireActivity(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // The date goes into dialogDobEdit, and month arrives zero-based, as
                // Calendar.MONTH does.
                EditText editText = cardFragment.dialogDobEdit;
                UiHelper.setDateText(month, 1, UiHelper.builderOf(dayOfMonth, "-"), "-", year, editText);
            }
        }, cardFragment.year, cardFragment.month, cardFragment.dayOfMonth).show();


    }
}
