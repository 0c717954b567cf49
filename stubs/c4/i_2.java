// Stand-in for the Google Mobile Ads SDK: AdView. No network: a load answers "loaded" on the main
// thread and the view shows a plain "Ad" box.
package c4;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class i_2 extends TextView {
    private c_2 listener;
    private final u_2 videoController = new u_2();

    public i_2(Context context) {
        super(context);
        setText("Ad");
        setGravity(Gravity.CENTER);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
        setPadding(0, 24, 0, 24);
    }

    /** setAdListener. */
    public void a(c_2 listener) {
        this.listener = listener;
    }

    /** loadAd. */
    public void b(f_2 request) {
        // This always reports loaded, unlike the real AdView, which can report a load failure.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.A();
            }
        });
    }

    /** getVideoController. */
    public u_2 c() {
        return videoController;
    }
}
