/*
 * Confirmation dialog built from the lybackpress layout with two buttons: one closes only the
 * dialog, the other finishes the hosting activity.
 */
package app.textedit;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import tranlinapps.visitingcardmaker.employeecard.R;

public class BackPressDialog extends Dialog {


    public Button okButton, exitButton;
    /**
     * Kept so the exit button can finish it; the cast to Activity means this dialog must be
     * created with an Activity context.
     */
    public Context context;
    public BackPressDialog(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lybackpress);
        okButton=(Button)findViewById(R.id.button3);
        exitButton=(Button)findViewById(R.id.button4);

        okButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Leaves the activity running; only the dialog closes.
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
