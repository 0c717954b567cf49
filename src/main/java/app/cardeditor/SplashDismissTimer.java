/*
 * When the countdown ends, closes SplashLaunchActivity's shared progressDialog if it is showing,
 * then calls e() on its shared interstitialAd.
 */
package app.cardeditor;

import android.os.CountDownTimer;

import garsarex.visitingcardmaker.employeecard.SplashLaunchActivity;

public class SplashDismissTimer extends CountDownTimer {
    public SplashDismissTimer(long j, long j2) {
        super(j, j2);
    }

    @Override
    public void onFinish() {
        if (SplashLaunchActivity.progressDialog.isShowing()) {
            SplashLaunchActivity.progressDialog.dismiss();
        }
        // Exceptions from e() are printed and swallowed.
        try {
            SplashLaunchActivity.interstitialAd.e();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTick(long j) {
    }
}
