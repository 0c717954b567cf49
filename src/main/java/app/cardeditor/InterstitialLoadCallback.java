/*
 * Callback with two outcomes: a logs the given c4.o_2 as an error line, and b hands the received
 * d4.a an object with empty c and a methods, then calls its c with the stored activity.
 */
package app.cardeditor;

import android.util.Log;

import garsarex.visitingcardmaker.employeecard.SplashLaunchActivity;

import util.UiHelper;

public class InterstitialLoadCallback extends d4.a.a_2 {
    public final SplashLaunchActivity activity;

    public InterstitialLoadCallback(SplashLaunchActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void a(c4.o_2 i) {
        Log.e("AdmobBeta", UiHelper.newBuilder("Error- ").append(i.toString()).toString());
    }

    @Override
    public void b(d4.a interstitialAd) {
        interstitialAd.b(new c4.m_2() {

            @Override
            public void c() {

            }

            @Override
            public void a() {

            }
        });
        interstitialAd.c(activity);
    }
}
