/*
 * Opens a date picker for a CardEditFragment and writes the chosen date into its dobInput field.
 * Today's year, month and day are first stored on the fragment and then read back as the picker's
 * starting values.
 */
package app.cardeditor;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;

import util.UiHelper;

public class DobClickListener2 implements View.OnClickListener {
    public final CardEditFragment fragment;

    public DobClickListener2(CardEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showInterstitialAd();
        final Calendar c = Calendar.getInstance();

        fragment.extraIntC = c.get(Calendar.YEAR);
        fragment.extraIntB = c.get(Calendar.MONTH);
        fragment.extraIntA = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(fragment.o0(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {

                // monthOfYear is zero-based, as the Calendar seed was, so March arrives as 2; it
                // is passed to UiHelper.setDateText along with 1, the dash-joined day and the
                // year.
                UiHelper.setDateText(monthOfYear, 1, UiHelper.builderOf(dayOfMonth, "-"), "-", year, fragment.dobInput);

            }
        }, fragment.extraIntC, fragment.extraIntB, fragment.extraIntA);
        datePickerDialog.show();
    }
}
