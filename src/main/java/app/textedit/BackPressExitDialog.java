/*
 * Two-button confirmation inflated from lybackpress2: button3 dismisses the dialog and button4
 * finishes the hosting activity.
 */
package app.textedit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import tranlinapps.visitingcardmaker.employeecard.R;

public class BackPressExitDialog extends Dialog {


    public Button okButton, exitButton;
    /**
     * Must be an Activity, because the exit handler casts it to finish the screen; any other
     * Context type throws ClassCastException on that click.
     */
    public Context context;
    public BackPressExitDialog(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lybackpress2);
        okButton=(Button)findViewById(R.id.button3);
        exitButton=(Button)findViewById(R.id.button4);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the dialog closes; the activity stays.
                dismiss();

            }
        });

        exitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) context).finish();

            }
        });


    }
}
