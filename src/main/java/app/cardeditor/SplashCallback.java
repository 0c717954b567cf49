package app.cardeditor;

import garsarex.visitingcardmaker.employeecard.SplashLaunchActivity;
import ads.AdCallback;
import ads.AdResult;

/**
 * Ad callback that ignores both the activity passed in and every result.
 */
public class SplashCallback implements AdCallback {

    public SplashCallback(SplashLaunchActivity splashLaunchActivity) {

    }

    @Override
    public void onResult(AdResult result) {

    }
}
