package garsarex.visitingcardmaker.employeecard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class SplashLaunchActivityTest {
    private final Activity activity = Robolectric.buildActivity(SplashLaunchActivity.class).setup().get();

    @Test
    public void interstitialStartsTheIntentOnceTheAdIsDone() {
        Intent next = new Intent(activity, SplashLaunchActivity.class);
        SplashLaunchActivity.showInterstitialAd(activity, next);
        assertNull(shadowOf(activity).getNextStartedActivity());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(SplashLaunchActivity.progressDialog.isShowing());
        assertEquals(next, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void interstitialWithoutIntentOnlyShowsTheAd() {
        SplashLaunchActivity.showInterstitialAd(activity, null);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
