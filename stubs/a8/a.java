// Stand-in for FancyShowCaseView (not served): a full-window overlay on the activity that dims it,
// rings the focused view and shows the title; a tap dismisses it. Shown once per id.
package a8;

import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import c8.n_2;

public class a extends FrameLayout {

    private final Activity activity;
    private final n_2 properties;
    private final c8.a androidProperties;
    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);

    public a(Activity activity, n_2 properties, c8.a androidProperties, Object marker) {
        super(activity);
        this.activity = activity;
        this.properties = properties;
        this.androidProperties = androidProperties;
        ring.setStyle(Paint.Style.STROKE);
        ring.setColor(Color.WHITE);
        ring.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        setWillNotDraw(false);
    }

    /** Shows the overlay unless it was shown before under the same id. */
    public void d() {
        SharedPreferences prefs = activity.getSharedPreferences("PrefShowCaseView", Activity.MODE_PRIVATE);
        if (properties.b != null) {
            if (prefs.getBoolean(properties.b, false)) {
                return;
            }
            prefs.edit().putBoolean(properties.b, true).apply();
        }
        TextView title = new TextView(activity);
        title.setText(androidProperties.a_4 != null ? androidProperties.a_4 : properties.a_4);
        title.setTextColor(Color.WHITE);
        title.setTextSize(20);
        title.setGravity(Gravity.CENTER);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        final ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                decor.removeView(a.this);
            }
        });
        decor.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Unlike FancyShowCaseView, which animates in and clears a see-through hole around the
        // focused view, this stub only dims the whole overlay and draws a white ring over it.
        canvas.drawColor(0xB0000000);
        if (properties.K != null) {
            View focused = properties.K.view;
            int[] at = new int[2];
            int[] own = new int[2];
            focused.getLocationInWindow(at);
            getLocationInWindow(own);
            float cx = at[0] - own[0] + focused.getWidth() / 2f;
            float cy = at[1] - own[1] + focused.getHeight() / 2f;
            float radius = Math.max(focused.getWidth(), focused.getHeight()) / 2f + ring.getStrokeWidth() * 2;
            canvas.drawCircle(cx, cy, radius, ring);
        }
    }
}
