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
import cardeditor.LogoPickerFragment;

import tranlinapps.visitingcardmaker.employeecard.R;

import fragment.FragmentManager;
import fragment.BackStackRecord;
import fragment.Fragment;

/**
 * Hosts one of ten card screens in R.id.fragment_container, chosen by the "one" string extra of
 * the launching Intent.
 */
public class CardDashboard extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_dashboard);
        // The status bar colour calls exist only from Lollipop (API 21), so older devices keep the
        // theme's status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // The background flag must be set and translucency cleared, or setStatusBarColor has
            // no visible effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.blue));
        }


        // This runs after setContentView because showBannerAd is handed views looked up from this
        // layout; before that, findViewById would return null.
        SplashLaunchActivity.prepareActivity(CardDashboard.this);
        SplashLaunchActivity.showBannerAd(CardDashboard.this,findViewById(R.id.btm10),findViewById(R.id.ads2),findViewById(R.id.bannerads));

        // The extra must be present. A switch on a null String throws NullPointerException, so an
        // Intent without "one" crashes onCreate.
        Intent intent = getIntent();
        // Values are matched as exact strings "1" to "10". Any other value matches no case, so the
        // container stays empty and no error is raised.
        switch (intent.getStringExtra("one")) {

            case "1":
                FragmentManager fragmentManager=getSupportFragmentManager();
                Fragment fragment1;
                if(fragmentManager.I("myFragmentTag") == null) {
                    BackStackRecord transaction = new BackStackRecord(
                            fragmentManager);

                    fragment1 = new CardFragment3();
                    transaction.b(R.id.fragment_container, fragment1);
                    // Each case builds its own transaction, so only the single matching screen is
                    // ever added per onCreate.
                    transaction.f();
                }
                break;
            case "2":
                FragmentManager fragmentManager2=getSupportFragmentManager();
                Fragment fragment2;
                if(fragmentManager2.I("myFragmentTag") == null) {
                    BackStackRecord transaction = new BackStackRecord(
                            fragmentManager2);

                    fragment2 = new CardTwoFragment();
                    transaction.b(R.id.fragment_container, fragment2);
                    transaction.f();
                }
                break;
            case "3":
                FragmentManager fragmentManager3=getSupportFragmentManager();
                Fragment fragment3;
                if(fragmentManager3.I("myFragmentTag") == null) {
                    BackStackRecord transaction = new BackStackRecord(
                            fragmentManager3);

                    fragment3 = new CardTemplateThreeFragment();
                    transaction.b(R.id.fragment_container, fragment3);
                    transaction.f();
                }
                break;
            case "4":
                FragmentManager fragmentManager4=getSupportFragmentManager();
                Fragment fragment4;
                if(fragmentManager4.I("myFragmentTag") == null) {
                    BackStackRecord transaction = new BackStackRecord(
                            fragmentManager4);

                    fragment4 = new CardEditorFragment6();
                    transaction.b(R.id.fragment_container, fragment4);
                    transaction.f();
                }
                break;
            case "5":
                FragmentManager fragmentManager5=getSupportFragmentManager();
                Fragment fragment5;
                if(fragmentManager5.I("myFragmentTag") == null) {
                    BackStackRecord transaction = new BackStackRecord(
                            fragmentManager5);

                    fragment5 = new CardFiveFragment();
                    transaction.b(R.id.fragment_container, fragment5);
                    transaction.f();
                }
                break;
            case "6":
                FragmentManager fragmentManager6=getSupportFragmentManager();
                Fragment fragment6;
                if(fragmentManager6.I("myFragmentTag") == null) {
                    BackStackRecord transaction = new BackStackRecord(
                            fragmentManager6);

                    fragment6 = new CardFragment2();
                    transaction.b(R.id.fragment_container, fragment6);
                    transaction.f();
                }
                break;
            case "7":
                FragmentManager fragmentManager7=getSupportFragmentManager();
                Fragment fragment7;
                if(fragmentManager7.I("myFragmentTag") == null) {
                    BackStackRecord transaction = new BackStackRecord(
                            fragmentManager7);

                    fragment7 = new CardEditorFragment();
                    transaction.b(R.id.fragment_container, fragment7);
                    transaction.f();
                }
                break;
            case "8":
                FragmentManager fragmentManager8=getSupportFragmentManager();
                Fragment fragment8;
                if(fragmentManager8.I("myFragmentTag") == null) {
                    BackStackRecord transaction = new BackStackRecord(
                            fragmentManager8);

                    fragment8 = new CardTemplateEightFragment();
                    transaction.b(R.id.fragment_container, fragment8);
                    transaction.f();
                }
                break;
            // Case "9" loads CardFragment and case "1" loads CardFragment3. The digit in a case
            // label does not match the number in a class name, so callers must use the mapping in
            // this switch.
            case "9":
                FragmentManager fragmentManager9=getSupportFragmentManager();
                Fragment fragment9;
                if(fragmentManager9.I("myFragmentTag") == null) {
                    BackStackRecord transaction = new BackStackRecord(
                            fragmentManager9);
                    fragment9 = new CardFragment();
                    transaction.b(R.id.fragment_container, fragment9);
                    transaction.f();
                }
                break;
            case "10":
                FragmentManager fragmentManager10=getSupportFragmentManager();
                Fragment fragment10;
                if(fragmentManager10.I("myFragmentTag") == null) {
                    BackStackRecord transaction = new BackStackRecord(
                            fragmentManager10);
                    // Case "10" is the only one that loads a class from the cardeditor package
                    // rather than app.cardeditor.
                    fragment10 = new LogoPickerFragment();
                    transaction.b(R.id.fragment_container, fragment10);
                    transaction.f();
                }
                break;
        }


    }
}
