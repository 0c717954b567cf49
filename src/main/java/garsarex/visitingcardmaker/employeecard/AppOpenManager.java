/*
 * Keeps one object delivered through loadCallback, together with the time it arrived. On each
 * process ON_START it either passes the current activity to that object's c method or asks for a
 * new one. The constructor subscribes to the per-activity callbacks, which only record the current
 * activity, and to the process lifecycle, which drives onStart. isAdAvailable treats the stored
 * object as usable for four hours, and requests are made only while
 * MyOneApplication.getUserBalance() returns 0.
 */
package garsarex.visitingcardmaker.employeecard;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import app.cardeditor.AppOpenAdCallback;

import c4.f_2;
import c4.o_2;

import d4.a;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Static, so every instance shares it. This class reads it in onStart but never writes it;
     * while it is true, onStart skips showing and calls loadAd instead.
     */
    public static boolean isShowingAd = false;
    public d4.a appOpenAd = null;
    /**
     * Epoch milliseconds when appOpenAd was set. The initial 0 makes the age test fail, so nothing
     * counts as available before the first b callback.
     */
    public long loadTime = 0;
    /**
     * Set on activity start and resume and cleared when any activity is destroyed, even one that
     * is not current, so onStart can pass null to c.
     */
    public Activity currentActivity;
    public final MyOneApplication application;

    /**
     * Each instance registers itself with the application and the process lifecycle, so a second
     * instance would add a second set of callbacks and a second ON_START handler.
     */
    public AppOpenManager(MyOneApplication myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    /**
     * Request an ad
     */
    public void loadAd() {
        // Do not load ad if there is an unused ad.
        if (isAdAvailable()) {
            return;
        }

        // A new callback is built for each request and replaces any earlier one in loadCallback.
        // Its b stores the result and stamps loadTime; a ignores the failure and leaves appOpenAd
        // as it was.
        loadCallback =
                new d4.a.a_2() {
                    /**
                     * Called when an app open ad has loaded.
                     *
                     * @param ad the loaded app open ad.
                     */
                    @Override
                    public void b(d4.a ad) {
                        appOpenAd = ad;
                        loadTime = (new Date()).getTime();
                    }

                    /**
                     * Called when an app open ad has failed to load.
                     *
                     * @param loadAdError the error.
                     */
                    @Override
                    public void a(o_2 loadAdError) {
                    }
                };
        f_2 request = new f_2(new f_2.a());
        // With a nonzero balance no request is made, so appOpenAd stays null or expires and
        // onStart keeps taking the else branch.
        if(MyOneApplication.getUserBalance() == 0) {
            d4.a.a(
                    application,
                    "ca-app-pub-0000000000000000/0000000000",
                    request,
                    1,
                    loadCallback);
        }
    }


    public a.a_2 loadCallback;

    // A loaded ad counts as usable for four hours.
    public boolean isAdAvailable() {
        // Four hours is 1000 * 60 * 60 * 4 = 14,400,000 ms, which fits in an int. A result stored
        // at t fails this test from t + 14,400,000 on.
        boolean wasLoadTimeLessThanNHoursAgo =
                (new Date()).getTime() - this.loadTime < (1000 * 60 * 60 * 4);
        return appOpenAd != null && wasLoadTimeLessThanNHoursAgo;
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // ProcessLifecycleOwner sends ON_START when the app as a whole comes to the foreground,
        // not for each activity.
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");
            AppOpenAdCallback callback = new AppOpenAdCallback(this);
            // b receives a callback bound to this manager before c receives the current activity.
            appOpenAd.b(callback);
            appOpenAd.c(currentActivity);
        }
        else {
            Log.d("AppOpenManager", "Can not show ad.");
            // Both refusal cases end here. Because loadAd returns early while an object is usable,
            // a request is issued only when none is stored or the stored one has expired.
            loadAd();
        }
        Log.d("AppOpenManager", "onStart");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }
}
