// Stand-in for the AppLovin SDK: the mediation debugger's list row (title d, subtitle e).
package com.applovin.impl.mediation.debugger.ui.d;

import android.text.SpannedString;

public class c_2 {
    protected final b_2 type;
    protected SpannedString d;
    protected SpannedString e;

    protected c_2(b_2 type) {
        this.type = type;
    }

    /** Icon resource; none by default. */
    public int a() {
        return g();
    }

    /** Icon colour; none by default. */
    public int b() {
        return 0;
    }

    /** Whether the row opens something. */
    public boolean c() {
        return false;
    }

    /** The row's icon when it opens nothing: none. */
    public int g() {
        return 0;
    }

    public enum b_2 {
        DETAIL
    }
}
