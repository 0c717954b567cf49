// Stand-in for the Google Mobile Ads SDK: MobileAds. Nothing to set up without a network.
package c4;

import android.content.Context;

import g4.b_2;
import g4.c_2;

public class q_2 {
    /** initialize: reports completion to the listener at once. */
    public static void m(Context context, c_2 listener) {
        // The listener runs at once on the calling thread; MobileAds reports only after
        // initialization finishes.
        listener.a(new b_2());
    }
}
