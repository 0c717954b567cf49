/*
 * Runs at process start: it hands this and a callback that ignores its result to q_2.m, creates an
 * AppOpenManager, then stores the "my" preferences and an editor in static fields.
 */
package garsarex.visitingcardmaker.employeecard;

import android.app.Application;
import android.content.SharedPreferences;

import c4.q_2;

import g4.b_2;
import g4.c_2;

public class MyOneApplication extends Application {
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;
    @Override
    public void onCreate() {
        super.onCreate();
        q_2.m(this, new c_2() {
            @Override
            public void a(b_2 adResult) {
            }
        });
        new AppOpenManager(this);
        preferences = getSharedPreferences("my", 0);
        editor = preferences.edit();
    }

    /**
     * Returns 0 when user_balance was never stored.
     */
    public static Integer getUserBalance() {
        return preferences.getInt("user_balance", 0);
    }

}
