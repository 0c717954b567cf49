/*
 * Static helpers shared by every screen, so their state lives in the static progressDialog and
 * interstitialAd fields. The banner and interstitial helpers first check
 * MyOneApplication.getUserBalance(). showInterstitialAd chains a loading dialog, an asynchronous
 * load, a SplashDismissTimer and the optional next activity, and each callback on the load
 * listener, and on the callback set on the loaded ad, ends by starting next.
 */
package garsarex.visitingcardmaker.employeecard;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.cardeditor.HideImageAdListener;
import app.cardeditor.NoOpCallback;
import app.cardeditor.SplashCallback;
import app.cardeditor.SplashDismissTimer;

import c4.f_2;
import c4.i_2;
import c4.m_2;
import c4.o_2;
import c4.q_2;

/**
 * Ad helpers every screen calls. Ads are requested only while the user balance is 0.
 */
public class SplashLaunchActivity extends AppCompatActivity {
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    /**
     * There is one loading dialog across all screens, and the isShowing check in
     * showInterstitialAd relies on this field keeping the latest one.
     */
    public static ProgressDialog progressDialog;
    /**
     * Replaced on every successful load, so it holds the most recent interstitial.
     */
    public static d4.a interstitialAd;

    public static void prepareAds(Activity activity) {
        q_2.m(activity, new SplashCallback(activity));
    }

    // The ad goes into ads2 and hides the placeholder image once loaded; without ads the bar goes.
    public static void showBannerAd(Context context, RelativeLayout btm10, RelativeLayout ads2, ImageView bannerads) {
        // Any non-zero balance, including a negative one, hides the whole bottom bar and skips the
        // request.
        if (MyOneApplication.getUserBalance() != 0) {
            btm10.setVisibility(View.GONE);
            return;
        }
        // The listener is set before the view is added and the load starts, so a quick load still
        // reaches it.
        i_2 adView = new i_2(context);
        adView.a(new HideImageAdListener(bannerads));
        ads2.addView(adView);
        adView.b(new f_2(new f_2.a()));
    }

    // Shows a loading dialog, then the ad (SplashDismissTimer); next is started once the ad is done.
    // A call while the dialog shows is dropped: the timer closes only the latest dialog.
    public static void showInterstitialAd(Context context, Intent next) {
        // A non-zero balance goes straight to next and shows no dialog.
        if (MyOneApplication.getUserBalance() != 0) {
            startNext(context, next);
            return;
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            return;
        }
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading ad...");
        // Not cancelable, so back cannot close it while the ad loads. Only the failure callback or
        // the timer closes it.
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The load is asynchronous: the method returns while the dialog shows, and context and
        // next are captured by the callbacks.
        d4.a.a(context, AD_UNIT_ID, new f_2(new f_2.a()), 1, new d4.a.a_2() {
            @Override
            public void b(d4.a ad) {
                interstitialAd = ad;
                ad.b(new m_2() {
                    @Override
                    public void a() {
                        startNext(context, next);
                    }

                    @Override
                    public void b(c4.a adError) {
                        startNext(context, next);
                    }
                });
                new SplashDismissTimer(1000, 1000).start();
            }

            @Override
            public void a(o_2 loadAdError) {
                // On a failed load, the dialog is closed here and next starts at once, so a failed
                // ad never holds up navigation.
                progressDialog.dismiss();
                startNext(context, next);
            }
        });
    }

    private static void startNext(Context context, Intent next) {
        // A null next means the current screen stays, as with showAd.
        if (next != null) {
            context.startActivity(next);
        }
    }

    public static void showNativeAd(Activity activity, FrameLayout frameLayout, ImageView imageView) {
        i_2 adView = new i_2(activity);
        adView.c().a(new NoOpCallback());
        adView.a(new HideImageAdListener(imageView));
        // Existing views are removed first, so repeated calls leave a single ad view in the frame.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
        adView.b(new f_2(new f_2.a()));
    }
}
