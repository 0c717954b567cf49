/*
 * Shows one card editing screen inside fragment_container, chosen by the string extra "one". It
 * uses activity_card_dashboard_portrait and a different set of ten fragment classes from
 * CardDashboard. Banner ads are set up through the same SplashLaunchActivity helpers, but the
 * status bar is left untouched. Each case adds its fragment under the tag "myFragmentTag" only
 * when no fragment with that tag is attached yet, so recreation reuses the restored fragment;
 * unmatched values add nothing.
 */
package garsarex.visitingcardmaker.employeecard;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.cardeditor.EditCardFragment;
import app.cardeditor.CardEditorFragment2;
import app.cardeditor.CardEditorFragment3;
import app.cardeditor.EditCardFragment2;
import app.cardeditor.EditCardFragment3;
import app.cardeditor.CardEditFragment;
import app.cardeditor.LandscapeCardEditFragment;
import app.cardeditor.CardEditPanelFragment;
import app.cardeditor.PortraitCardEditFragment;
import app.cardeditor.CardEditorFragment7;

import tranlinapps.visitingcardmaker.employeecard.R;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

public class CardDashboardPortrait extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_dashboard_portrait);


        // The ad helpers get views by the same ids as CardDashboard (btm10, ads2, bannerads), so
        // this layout must declare all three; a missing id passes null.
        SplashLaunchActivity.prepareAds(this);
        SplashLaunchActivity.showBannerAd(CardDashboardPortrait.this,findViewById(R.id.btm10),findViewById(R.id.ads2),findViewById(R.id.bannerads));

        Intent intent = getIntent();
        // A missing "one" extra makes getStringExtra return null, and the switch then throws
        // NullPointerException before any fragment is added.
        switch (intent.getStringExtra("one")) {

            // Case "1" shows PortraitCardEditFragment. The numbers here pick from a separate
            // table, so the same extra value gives a different fragment than in CardDashboard.
            case "1":
                FragmentManager fragmentManager=getSupportFragmentManager();
                Fragment fragment1;
                // This check makes a second onCreate, for example after rotation, keep the
                // fragment the FragmentManager restored instead of adding a duplicate.
                if(fragmentManager.findFragmentByTag("myFragmentTag") == null) {
                    FragmentTransaction transaction =
                            fragmentManager.beginTransaction();

                    fragment1 = new PortraitCardEditFragment();
                    // This tag is what the guard above searches for; changing it in one place but
                    // not the other would let duplicates pile up on recreation.
                    transaction.add(R.id.fragment_container, fragment1, "myFragmentTag");
                    // commit only schedules the transaction; the fragment attaches later on the
                    // main thread.
                    transaction.commit();
                }
                break;
            case "2":
                FragmentManager fragmentManager2=getSupportFragmentManager();
                Fragment fragment2;
                if(fragmentManager2.findFragmentByTag("myFragmentTag") == null) {
                    FragmentTransaction transaction =
                            fragmentManager2.beginTransaction();

                    // "2" shows CardEditPanelFragment.
                    fragment2 = new CardEditPanelFragment();
                    transaction.add(R.id.fragment_container, fragment2, "myFragmentTag");
                    transaction.commit();
                }
                break;
            case "3":
                FragmentManager fragmentManager3=getSupportFragmentManager();
                Fragment fragment3;
                if(fragmentManager3.findFragmentByTag("myFragmentTag") == null) {
                    FragmentTransaction transaction =
                            fragmentManager3.beginTransaction();

                    // "3" shows EditCardFragment2.
                    fragment3 = new EditCardFragment2();
                    transaction.add(R.id.fragment_container, fragment3, "myFragmentTag");
                    transaction.commit();
                }
                break;
            case "4":
                FragmentManager fragmentManager4=getSupportFragmentManager();
                Fragment fragment4;
                if(fragmentManager4.findFragmentByTag("myFragmentTag") == null) {
                    FragmentTransaction transaction =
                            fragmentManager4.beginTransaction();

                    // "4" shows EditCardFragment.
                    fragment4 = new EditCardFragment();
                    transaction.add(R.id.fragment_container, fragment4, "myFragmentTag");
                    transaction.commit();
                }
                break;
            case "5":
                FragmentManager fragmentManager5=getSupportFragmentManager();
                Fragment fragment5;
                if(fragmentManager5.findFragmentByTag("myFragmentTag") == null) {
                    FragmentTransaction transaction =
                            fragmentManager5.beginTransaction();

                    // "5" shows LandscapeCardEditFragment.
                    fragment5 = new LandscapeCardEditFragment();
                    transaction.add(R.id.fragment_container, fragment5, "myFragmentTag");
                    transaction.commit();
                }
                break;
            case "6":
                FragmentManager fragmentManager6=getSupportFragmentManager();
                Fragment fragment6;
                if(fragmentManager6.findFragmentByTag("myFragmentTag") == null) {
                    FragmentTransaction transaction =
                            fragmentManager6.beginTransaction();

                    // "6" shows CardEditFragment.
                    fragment6 = new CardEditFragment();
                    transaction.add(R.id.fragment_container, fragment6, "myFragmentTag");
                    transaction.commit();
                }
                break;
            case "7":
                FragmentManager fragmentManager7=getSupportFragmentManager();
                Fragment fragment7;
                if(fragmentManager7.findFragmentByTag("myFragmentTag") == null) {
                    FragmentTransaction transaction =
                            fragmentManager7.beginTransaction();

                    // "7" shows CardEditorFragment2.
                    fragment7 = new CardEditorFragment2();
                    transaction.add(R.id.fragment_container, fragment7, "myFragmentTag");
                    transaction.commit();
                }
                break;
            case "8":
                FragmentManager fragmentManager8=getSupportFragmentManager();
                Fragment fragment8;
                if(fragmentManager8.findFragmentByTag("myFragmentTag") == null) {
                    FragmentTransaction transaction =
                            fragmentManager8.beginTransaction();

                    // "8" shows CardEditorFragment3.
                    fragment8 = new CardEditorFragment3();
                    transaction.add(R.id.fragment_container, fragment8, "myFragmentTag");
                    transaction.commit();
                }
                break;
            case "9":
                FragmentManager fragmentManager9=getSupportFragmentManager();
                Fragment fragment9;
                if(fragmentManager9.findFragmentByTag("myFragmentTag") == null) {
                    FragmentTransaction transaction =
                            fragmentManager9.beginTransaction();
                    // "9" shows EditCardFragment3.
                    fragment9 = new EditCardFragment3();
                    transaction.add(R.id.fragment_container, fragment9, "myFragmentTag");
                    transaction.commit();
                }
                break;
            case "10":
                FragmentManager fragmentManager10=getSupportFragmentManager();
                Fragment fragment10;
                if(fragmentManager10.findFragmentByTag("myFragmentTag") == null) {
                    FragmentTransaction transaction =
                            fragmentManager10.beginTransaction();
                    // "10" shows CardEditorFragment7; the switch compares whole strings, so it
                    // never falls into case "1".
                    fragment10 = new CardEditorFragment7();
                    transaction.add(R.id.fragment_container, fragment10, "myFragmentTag");
                    transaction.commit();
                }
                // With no default branch, any other value leaves the container empty, and only the
                // ad views have been set up.
                break;
        }
    }
}
