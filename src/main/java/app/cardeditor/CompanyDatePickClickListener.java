/*
 * Opens a date picker for CardEditorFragment2's form after showing an interstitial ad, starting on
 * today's date. The chosen date is written into that fragment's dialogDobField through
 * UiHelper.setDateText.
 */
package app.cardeditor;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;

import java.util.Calendar;

import util.UiHelper;

public class CompanyDatePickClickListener implements View.OnClickListener {
    public final CardEditorFragment2 fragment;

    public CompanyDatePickClickListener(CardEditorFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {

        fragment.showInterstitialAd();

        Calendar calendar = Calendar.getInstance();
        // Today's year, month and day are stored on the fragment and then passed to the picker as
        // its starting date; Calendar.MONTH is zero-based, so March is 2.
        fragment.unusedCounterC = calendar.get(Calendar.YEAR);
        fragment.unusedCounterB = calendar.get(Calendar.MONTH);
        fragment.unusedCounterA = calendar.get(Calendar.DAY_OF_MONTH);


        DatePickerDialog datePickerDialog = new DatePickerDialog(
                fragment.o0(),
                new DatePickerDialog.OnDateSetListener() {


                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        UiHelper.setDateText(month, 1, UiHelper.builderOf(dayOfMonth, "-"), "-", year, fragment.dialogDobField);
                    }
                }, fragment.unusedCounterC, fragment.unusedCounterB, fragment.unusedCounterA);
        datePickerDialog.show();
    }
}
