/*
 * Home screen: hides the title bar, tints the status bar on newer devices, sets up banner and
 * native ads through static helpers on SplashLaunchActivity, and wires four tiles. The tiles open
 * two background-based card screens and two custom card editors, one of each for landscape and one
 * for portrait. No tile starts its screen directly. Each builds an Intent and gives it to
 * SplashLaunchActivity.showInterstitialAd, which owns the launch. The four layout fields are
 * filled in onCreate just before their listeners are attached.
 */
package garsarex.visitingcardmaker.employeecard.MainHome_Package;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import garsarex.visitingcardmaker.employeecard.CardBackgroundActivity;
import garsarex.visitingcardmaker.employeecard.CardBackgroundActivityPortrait;
import garsarex.visitingcardmaker.employeecard.Createcard_Package.CreateCard_Landscape;
import garsarex.visitingcardmaker.employeecard.Createcard_Package.CreateCard_potrait;
import garsarex.visitingcardmaker.employeecard.MyOneApplication;
import garsarex.visitingcardmaker.employeecard.SplashLaunchActivity;

import tranlinapps.visitingcardmaker.employeecard.R;

public class MainHome extends AppCompatActivity {
    public LinearLayout autoCardDesignLayout;
    public LinearLayout autoCardDesignPortraitLayout;
    public LinearLayout customCardDesignLayout;
    public LinearLayout customBusinessCardPortraitLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView; calling it after the content is
        // set throws an AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main_home_start);
        // setStatusBarColor exists only from API 21, so older devices skip the tint and keep the
        // theme's status bar.
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            // setStatusBarColor has no effect unless this flag is set.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }
        // prepareAds runs before any of the banner or native ad calls below, all with this
        // activity as context.
        SplashLaunchActivity.prepareAds(this);
        // The three views are the containers and image the banner helper fills; each cast must
        // match the view type declared in the layout, or it throws ClassCastException.
        SplashLaunchActivity.showBannerAd(this, (RelativeLayout) findViewById(R.id.btm10), (RelativeLayout) findViewById(R.id.ads2), (ImageView) findViewById(R.id.bannerads));
        ShimmerFrameLayout shimmerFrameLayout = (ShimmerFrameLayout) findViewById(R.id.shimmer_300);
        FrameLayout frameLayout = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        ImageView imageView = (ImageView) findViewById(R.id.banner_image);
        CardView cardView = (CardView) findViewById(R.id.qurekanative);
        RelativeLayout relativeLayout = (RelativeLayout) findViewById(R.id.nativeAds);
        RelativeLayout relativeLayout2 = (RelativeLayout) findViewById(R.id.sNativeAds);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.nativemopub);
        FrameLayout frameLayout2 = (FrameLayout) findViewById(R.id.max_native_ad_layout);
        // The card is hidden and takes up no layout space.
        cardView.setVisibility(View.GONE);
        // Any exception from reading the balance or showing the native ad, including a null
        // balance, is only printed, so the home screen still finishes setting up.
        try {
            // The native ad is requested only when the balance is exactly 0; a balance of 5, for
            // example, skips it.
            if (MyOneApplication.getUserBalance().intValue() == 0) {
                SplashLaunchActivity.showNativeAd(this, frameLayout, imageView);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These lookups must succeed before the listeners below are attached; a missing id leaves
        // the field null and the setOnClickListener call throws.
        this.autoCardDesignLayout = (LinearLayout) findViewById(R.id.autocarddesign);
        this.autoCardDesignPortraitLayout = (LinearLayout) findViewById(R.id.autocarddesignPortrait);
        this.customCardDesignLayout = (LinearLayout) findViewById(R.id.custom_card_design);
        this.customBusinessCardPortraitLayout = (LinearLayout) findViewById(R.id.custom_businesscard_portrait);
        this.autoCardDesignLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Every entry goes through SplashLaunchActivity.showInterstitialAd rather than
                // startActivity, so the launch goes through that shared path.
                SplashLaunchActivity.showInterstitialAd(MainHome.this, new Intent(MainHome.this, CardBackgroundActivity.class));
            }
        });
        this.autoCardDesignPortraitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Opens the portrait variant of the background-based card screen.
                SplashLaunchActivity.showInterstitialAd(MainHome.this, new Intent(MainHome.this, CardBackgroundActivityPortrait.class));
            }
        });
        this.customCardDesignLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Opens the landscape custom card editor.
                SplashLaunchActivity.showInterstitialAd(MainHome.this, new Intent(MainHome.this, CreateCard_Landscape.class));
            }
        });
        this.customBusinessCardPortraitLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Opens the portrait custom card editor.
                SplashLaunchActivity.showInterstitialAd(MainHome.this, new Intent(MainHome.this, CreateCard_potrait.class));
            }
        });
    }
}
