/*
 * Opens a date picker for CardEditorFragment7: each click shows the owner's interstitial, stores
 * today's date in the owner's yearValue, monthOfYear and dayOfMonth fields, and opens a
 * DatePickerDialog with o0() as its context, starting on that date. The picked date goes to
 * UiHelper.setDateText together with owner.dialogDob.
 */
package app.cardeditor;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;

import util.UiHelper;

public class DatePickerClickListener implements View.OnClickListener {
    public final CardEditorFragment7 owner;

    public DatePickerClickListener(CardEditorFragment7 cardEditorFragment7) {
        this.owner = cardEditorFragment7;
    }

    @Override
    public void onClick(View view) {
        this.owner.showInterstitialAd();
        Calendar instance = Calendar.getInstance();
        this.owner.yearValue = instance.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, e.g. 0 for January, which is the form DatePickerDialog
        // takes, so the value is passed on unshifted.
        this.owner.monthOfYear = instance.get(Calendar.MONTH);
        this.owner.dayOfMonth = instance.get(Calendar.DAY_OF_MONTH);
        new DatePickerDialog(this.owner.o0(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                // The month arrives zero-based, so the 1 passed here presumably shifts it, e.g.
                // March gives month = 2.
                UiHelper.setDateText(month, 1, UiHelper.builderOf(dayOfMonth, "-"), "-", year, owner.dialogDob);
            }
        }, this.owner.yearValue, this.owner.monthOfYear, this.owner.dayOfMonth).show();
    }
}
