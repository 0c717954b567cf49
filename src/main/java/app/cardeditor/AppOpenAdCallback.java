/*
 * Keeps AppOpenManager's shared ad state in step: c() sets the static isShowingAd flag, a() drops
 * the held ad, clears that flag and calls loadAd, and b() ignores its argument.
 */
package app.cardeditor;

import c4.a;
import c4.m_2;
import garsarex.visitingcardmaker.employeecard.AppOpenManager;

public class AppOpenAdCallback extends m_2 {
    public final AppOpenManager appOpenManager;
    public AppOpenAdCallback(AppOpenManager appOpenManager){
        this.appOpenManager = appOpenManager;

    }

        @Override
        public void a() {
            // Set the ad reference to null.
            appOpenManager.appOpenAd = null;
            AppOpenManager.isShowingAd = false;
            appOpenManager.loadAd();

        }



        @Override
        public void b(a adError) {
        }

        @Override
        public void c() {

            AppOpenManager.isShowingAd = true;

        }
    }
