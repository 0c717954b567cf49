// Stand-in for the Google Mobile Ads SDK: AppOpenAd (the app also shows it as its interstitial).
// No network: a load answers with an ad on the main thread; showing calls "showed", then "dismissed".
package d4;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import c4.f_2;
import c4.m_2;
import c4.o_2;

public class a {
    private m_2 callback;

    /** load(context, adUnitId, request, orientation, loadCallback). */
    public static void a(Context context, String adUnitId, f_2 request, int orientation, a_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.b(new a()));
    }

    /** setFullScreenContentCallback. */
    public void b(m_2 callback) {
        this.callback = callback;
    }

    /** show(activity). */
    public void c(Activity activity) {
        e();
    }

    /** show() over whatever is on screen. */
    public void e() {
        // This dismisses at once; a real ad stays until the user closes it.
        callback.c();
        new Handler(Looper.getMainLooper()).post(callback::a);
    }

    /** AppOpenAdLoadCallback. */
    public abstract static class a_2 {
        /** Loaded. */
        public void b(a ad) {
        }

        /** Failed to load. */
        public void a(o_2 loadAdError) {
        }
    }
}
