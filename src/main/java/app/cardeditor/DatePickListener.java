/*
 * Opens a date picker for a CardTemplateEightFragment, seeded with today's date, and writes the
 * picked date into that fragment's dobInput.
 */
package app.cardeditor;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;

import java.util.Calendar;

public class DatePickListener implements View.OnClickListener {
    public final CardTemplateEightFragment card;

    public DatePickListener(CardTemplateEightFragment card) {
        this.card = card;
    }

    @Override
    public void onClick(View view) {
        // Today's date is stored on the fragment first because the dialog reads its start values
        // back from those fields.
        Calendar calendar = Calendar.getInstance();
        CardTemplateEightFragment fragment = card;
        fragment.dobYear = calendar.get(Calendar.YEAR);
        fragment.dobMonth = calendar.get(Calendar.MONTH);
        fragment.dobDay = calendar.get(Calendar.DAY_OF_MONTH);
        new DatePickerDialog(card.o0(), new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
                EditText editText = card.dobInput;
                // The month arrives zero-based, hence the +1; parts are not zero-padded, so day 5
                // with month index 2 becomes 5-3- followed by the year.
                editText.setText(i3 + "-" + (i2 + 1) + "-" + i);
            }
        }, card.dobYear, card.dobMonth, card.dobDay).show();
    }
}
