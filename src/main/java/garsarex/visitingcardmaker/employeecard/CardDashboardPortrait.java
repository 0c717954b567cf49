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
import cardeditor.LandscapeCardEditFragment;
import cardeditor.CardEditPanelFragment;
import app.cardeditor.PortraitCardEditFragment;
import app.cardeditor.CardEditorFragment7;

import tranlinapps.visitingcardmaker.employeecard.R;

import fragment.FragmentManager;
import fragment.BackStackRecord;
import fragment.Fragment;

/**
 * Portrait counterpart of CardDashboard. It reads the same "one" extra with values "1" to "10",
 * but each value maps to a different set of fragments. Unlike CardDashboard, it never sets the
 * status bar colour.
 */
public class CardDashboardPortrait extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_dashboard_portrait);


        // This must follow setContentView, because the banner call looks up btm10, ads2 and
        // bannerads in this activity's layout.
        SplashLaunchActivity.prepareActivity(CardDashboardPortrait.this);
        SplashLaunchActivity.showBannerAd(CardDashboardPortrait.this,findViewById(R.id.btm10),findViewById(R.id.ads2),findViewById(R.id.bannerads));

        Intent intent = getIntent();
        // A missing "one" extra gives null here, and switching on it throws NullPointerException.
        // An unlisted value adds no fragment and leaves the container blank.
        switch (intent.getStringExtra("one")) {

            case "1":
                FragmentManager fragmentManager=getSupportFragmentManager();
                Fragment fragment1;
                // The guard checks the fixed string "myFragmentTag" in every case. Keep it
                // identical across cases if it changes.
                if(fragmentManager.I("myFragmentTag") == null) {
                    BackStackRecord transaction = new BackStackRecord(
                            fragmentManager);

                    fragment1 = new PortraitCardEditFragment();
                    transaction.b(R.id.fragment_container, fragment1);
                    transaction.f();
                }
                break;
            case "2":
                FragmentManager fragmentManager2=getSupportFragmentManager();
                Fragment fragment2;
                if(fragmentManager2.I("myFragmentTag") == null) {
                    BackStackRecord transaction = new BackStackRecord(
                            fragmentManager2);

                    fragment2 = new CardEditPanelFragment();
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

                    fragment3 = new EditCardFragment2();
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

                    fragment4 = new EditCardFragment();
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

                    // Case "5" loads LandscapeCardEditFragment even though this activity is the
                    // portrait one. The class is chosen only by this switch, whatever its name
                    // suggests.
                    fragment5 = new LandscapeCardEditFragment();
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

                    fragment6 = new CardEditFragment();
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

                    fragment7 = new CardEditorFragment2();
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

                    fragment8 = new CardEditorFragment3();
                    transaction.b(R.id.fragment_container, fragment8);
                    transaction.f();
                }
                break;
            case "9":
                FragmentManager fragmentManager9=getSupportFragmentManager();
                Fragment fragment9;
                if(fragmentManager9.I("myFragmentTag") == null) {
                    BackStackRecord transaction = new BackStackRecord(
                            fragmentManager9);
                    // The numbered classes do not follow their case numbers: case "9" uses
                    // EditCardFragment3 and case "10" uses CardEditorFragment7.
                    fragment9 = new EditCardFragment3();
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
                    fragment10 = new CardEditorFragment7();
                    transaction.b(R.id.fragment_container, fragment10);
                    transaction.f();
                }
                break;
        }
    }
}
