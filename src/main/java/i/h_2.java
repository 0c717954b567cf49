package i;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

/**
 * appcompat's AlertDialog under the short names the card screens call: c getButton,
 * e setButton, f setView; the builder {@link a} has a create and b setView.
 */
public class h_2 extends AlertDialog {

    public h_2(Context context) {
        super(context);
    }

    public Button c(int whichButton) {
        return getButton(whichButton);
    }

    public void e(int whichButton, CharSequence text, DialogInterface.OnClickListener listener) {
        setButton(whichButton, text, listener);
    }

    public void f(View view) {
        setView(view);
    }

    public static class a {
        private final Context context;
        private View view;

        public a(Context context) {
            this.context = context;
        }

        public a b(View view) {
            this.view = view;
            return this;
        }

        public h_2 a() {
            h_2 dialog = new h_2(context);
            if (view != null) {
                dialog.setView(view);
            }
            return dialog;
        }
    }
}
