/*
 * Exercises AppOpenManager under Robolectric through the process lifecycle and direct onStart
 * calls. Each test finds the manager the application registered, runs pending main-looper work,
 * then clears its ad and the static showing flag. The tests check that a start loads an ad, that a
 * later start shows it and the dismissal loads a new one, that a nonzero stored balance loads
 * nothing, and that an ad older than four hours is replaced instead of shown.
 */
package garsarex.visitingcardmaker.employeecard;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AppOpenManagerTest {
    /**
     * This is the authority of the manifest provider that starts ProcessLifecycleOwner.
     */
    private static final String PROCESS_LIFECYCLE =
            "tranlinapps.visitingcardmaker.employeecard.lifecycle-process";
    private final Application app = RuntimeEnvironment.getApplication();
    private AppOpenManager manager;

    @Before
    public void findManager() {
        // The one MyOneApplication made. The process lifecycle and the showing flag outlive each
        // test's application: when an earlier test left it started, the manager loaded while made.
        List<?> callbacks = ReflectionHelpers.getField(app, "mActivityLifecycleCallbacks");
        for (Object c : callbacks) {
            if (c instanceof AppOpenManager) manager = (AppOpenManager) c;
        }
        ShadowLooper.idleMainLooper();
        // Both are reset because loading may already have happened while the manager was made, and
        // the static flag is shared by every manager.
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
    }

    @After
    public void stopObserving() {
        // Each test's manager stays registered with the process-wide lifecycle otherwise, and
        // would react to the events of later tests.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(manager);
    }

    @Test
    public void foregroundLoadsThenShowsAndReloadsOnDismiss() {
        // Robolectric makes manifest providers on first use; this one starts ProcessLifecycleOwner.
        app.getContentResolver().acquireContentProviderClient(PROCESS_LIFECYCLE).close();
        // A resumed activity moves the started process lifecycle forward. Idling then runs the
        // work this posts, so an ad is in place before the assertion.
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        ShadowLooper.idleMainLooper();
        d4.a ad = manager.appOpenAd;
        assertNotNull(ad);
        // Called as the lifecycle calls it, so managers left observing by other tests cannot show
        // first and take the shared flag.
        manager.onStart();
        // Showing sets the flag at once. Running the looper lets the ad finish, which clears the
        // flag and loads a different ad.
        assertTrue(AppOpenManager.isShowingAd);
        ShadowLooper.idleMainLooper();
        assertFalse(AppOpenManager.isShowingAd);
        assertNotNull(manager.appOpenAd);
        assertNotSame(ad, manager.appOpenAd);
        // The screen is stopped and the looper run a second ahead, so the process lifecycle's
        // delayed stop runs and later tests start from a stopped process.
        screen.pause().stop();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    @Test
    public void balanceOtherThanZeroLoadsNothing() {
        // The balance is stored under "user_balance" in the "my" preferences. Any value but 0 is
        // expected to stop loading.
        app.getSharedPreferences("my", 0).edit().putInt("user_balance", 5).commit();
        manager.onStart();
        ShadowLooper.idleMainLooper();
        assertNull(manager.appOpenAd);
    }

    @Test
    public void adOlderThanFourHoursIsNotShown() {
        manager.onStart();
        ShadowLooper.idleMainLooper();
        d4.a ad = manager.appOpenAd;
        // Four hours is 14,400,000 ms; one more millisecond puts the load time just past that age.
        manager.loadTime -= 4 * 60 * 60 * 1000 + 1;
        manager.onStart();
        // The expired ad is not shown, and after idling a new ad has replaced it.
        assertFalse(AppOpenManager.isShowingAd);
        ShadowLooper.idleMainLooper();
        assertNotSame(ad, manager.appOpenAd);
    }
}
