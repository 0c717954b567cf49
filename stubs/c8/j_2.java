// Stand-in for FancyShowCaseView's focused-view wrapper (not served): the view the showcase marks.
package c8;

import android.view.View;

public class j_2 {

    public final View view;

    public j_2(View view) {
        this.view = view;
    }
}
