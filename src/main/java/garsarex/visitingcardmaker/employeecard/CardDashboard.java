/*
 * Shows one card screen inside the fragment_container view, picked by the string extra "one" of
 * the launching intent. On Lollipop and later it first paints the status bar blue, then passes
 * this activity and three layout views to the static ad helpers on SplashLaunchActivity. Each of
 * the ten cases adds its fragment under the shared tag "myFragmentTag", but only when the
 * FragmentManager holds no fragment with that tag yet. A fragment restored after recreation is
 * therefore kept, not covered by a second copy, and any other value leaves the container empty.
 */
package garsarex.visitingcardmaker.employeecard;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import app.cardeditor.CardEditorFragment;
import app.cardeditor.CardTwoFragment;
import app.cardeditor.CardFragment;
import app.cardeditor.CardFragment2;
import app.cardeditor.CardEditorFragment6;
import app.cardeditor.CardFragment3;
import app.cardeditor.CardFiveFragment;
import app.cardeditor.CardTemplateEightFragment;
import app.cardeditor.CardTemplateThreeFragment;
import app.cardeditor.LogoPickerFragment;

import tranlinapps.visitingcardmaker.employeecard.R;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;

public class CardDashboard extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_dashboard);
        // setStatusBarColor exists only from API 21, and the color shows only while the window
        // draws system bar backgrounds and the status bar is not translucent, hence the two flag
        // changes before it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.blue));
        }


        // These run after setContentView because the three views are looked up in
        // activity_card_dashboard; before that, findViewById would return null for each.
        SplashLaunchActivity.prepareAds(this);
        SplashLaunchActivity.showBannerAd(CardDashboard.this,findViewById(R.id.btm10),findViewById(R.id.ads2),findViewById(R.id.bannerads));

        Intent intent = getIntent();
        // The extra must be present, because switching on a null String throws
        // NullPointerException. The match is exact, so values such as "01" or " 1" fall through
        // every case and show nothing.
        switch (intent.getStringExtra("one")) {

            // Case "1" shows CardFragment3. The case labels do not follow the numbers in the class
            // names, so check this table before changing a mapping.
            case "1":
                FragmentManager fragmentManager=getSupportFragmentManager();
                Fragment fragment1;
                // After a configuration change the FragmentManager restores the tagged fragment
                // itself, so this check finds it and skips adding another on top.
                if(fragmentManager.findFragmentByTag("myFragmentTag") == null) {
                    FragmentTransaction transaction = fragmentManager.beginTransaction();

                    fragment1 = new CardFragment3();
                    // add places the fragment over whatever the container already holds; the tag
                    // check only covers fragments added under this same tag.
                    transaction.add(R.id.fragment_container, fragment1, "myFragmentTag");
                    // commit schedules the transaction rather than running it at once, and the
                    // fragment attaches later on the main thread.
                    transaction.commit();
                }
                break;
            case "2":
                FragmentManager fragmentManager2=getSupportFragmentManager();
                Fragment fragment2;
                if(fragmentManager2.findFragmentByTag("myFragmentTag") == null) {
                    FragmentTransaction transaction = fragmentManager2.beginTransaction();

                    // Case "2" shows CardTwoFragment, with the same tag guard as the other cases.
                    fragment2 = new CardTwoFragment();
                    transaction.add(R.id.fragment_container, fragment2, "myFragmentTag");
                    transaction.commit();
                }
                break;
            case "3":
                FragmentManager fragmentManager3=getSupportFragmentManager();
                Fragment fragment3;
                if(fragmentManager3.findFragmentByTag("myFragmentTag") == null) {
                    FragmentTransaction transaction = fragmentManager3.beginTransaction();

                    // "3" maps to CardTemplateThreeFragment.
                    fragment3 = new CardTemplateThreeFragment();
                    transaction.add(R.id.fragment_container, fragment3, "myFragmentTag");
                    transaction.commit();
                }
                break;
            case "4":
                FragmentManager fragmentManager4=getSupportFragmentManager();
                Fragment fragment4;
                if(fragmentManager4.findFragmentByTag("myFragmentTag") == null) {
                    FragmentTransaction transaction = fragmentManager4.beginTransaction();

                    // "4" maps to CardEditorFragment6, not to a class numbered 4.
                    fragment4 = new CardEditorFragment6();
                    transaction.add(R.id.fragment_container, fragment4, "myFragmentTag");
                    transaction.commit();
                }
                break;
            case "5":
                FragmentManager fragmentManager5=getSupportFragmentManager();
                Fragment fragment5;
                if(fragmentManager5.findFragmentByTag("myFragmentTag") == null) {
                    FragmentTransaction transaction = fragmentManager5.beginTransaction();

                    // "5" maps to CardFiveFragment.
                    fragment5 = new CardFiveFragment();
                    transaction.add(R.id.fragment_container, fragment5, "myFragmentTag");
                    transaction.commit();
                }
                break;
            case "6":
                FragmentManager fragmentManager6=getSupportFragmentManager();
                Fragment fragment6;
                if(fragmentManager6.findFragmentByTag("myFragmentTag") == null) {
                    FragmentTransaction transaction = fragmentManager6.beginTransaction();

                    // "6" maps to CardFragment2.
                    fragment6 = new CardFragment2();
                    transaction.add(R.id.fragment_container, fragment6, "myFragmentTag");
                    transaction.commit();
                }
                break;
            case "7":
                FragmentManager fragmentManager7=getSupportFragmentManager();
                Fragment fragment7;
                if(fragmentManager7.findFragmentByTag("myFragmentTag") == null) {
                    FragmentTransaction transaction = fragmentManager7.beginTransaction();

                    // "7" maps to CardEditorFragment.
                    fragment7 = new CardEditorFragment();
                    transaction.add(R.id.fragment_container, fragment7, "myFragmentTag");
                    transaction.commit();
                }
                break;
            case "8":
                FragmentManager fragmentManager8=getSupportFragmentManager();
                Fragment fragment8;
                if(fragmentManager8.findFragmentByTag("myFragmentTag") == null) {
                    FragmentTransaction transaction = fragmentManager8.beginTransaction();

                    // "8" maps to CardTemplateEightFragment.
                    fragment8 = new CardTemplateEightFragment();
                    transaction.add(R.id.fragment_container, fragment8, "myFragmentTag");
                    transaction.commit();
                }
                break;
            case "9":
                FragmentManager fragmentManager9=getSupportFragmentManager();
                Fragment fragment9;
                if(fragmentManager9.findFragmentByTag("myFragmentTag") == null) {
                    FragmentTransaction transaction = fragmentManager9.beginTransaction();
                    // "9" maps to CardFragment.
                    fragment9 = new CardFragment();
                    transaction.add(R.id.fragment_container, fragment9, "myFragmentTag");
                    transaction.commit();
                }
                break;
            case "10":
                FragmentManager fragmentManager10=getSupportFragmentManager();
                Fragment fragment10;
                if(fragmentManager10.findFragmentByTag("myFragmentTag") == null) {
                    FragmentTransaction transaction = fragmentManager10.beginTransaction();
                    // "10" shows LogoPickerFragment; the switch compares whole strings, so "10"
                    // never matches case "1".
                    fragment10 = new LogoPickerFragment();
                    transaction.add(R.id.fragment_container, fragment10, "myFragmentTag");
                    transaction.commit();
                }
                // With no default branch, an unknown value leaves fragment_container empty, though
                // the banner ad setup above has already run.
                break;
        }


    }
}
