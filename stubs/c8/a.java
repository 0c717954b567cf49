// Stand-in for FancyShowCaseView's AndroidProperties (not served); a_4 the spanned title.
package c8;

import android.text.Spanned;

public class a {

    public Spanned a_4;

    /** Kotlin's defaults constructor: bit 0 of the mask set means the spanned title takes its default (none). */
    public a(Spanned spannedTitle, Object enterAnimation, Object exitAnimation, Object animationListener,
             Object dismissListener, int mask) {
        if ((mask & 1) == 0) {
            a_4 = spannedTitle;
        }
    }
}
