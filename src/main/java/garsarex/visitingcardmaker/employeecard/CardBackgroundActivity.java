/*
 * Shows ten card designs, each with a caption, and keeps a repeating timer running while the
 * screen is alive. Each tap becomes an Intent for CardDashboard whose extra "one" carries the
 * tapped position as the strings "1" to "10". onCreate runs in order: it inflates the layout,
 * tints the status bar, calls SplashLaunchActivity.prepareAds and then showBannerAd, binds the
 * views, wires the listeners, assigns drawables and captions, and last starts FlipCardTimer with
 * this activity. Navigation goes through SplashLaunchActivity.showInterstitialAd, which receives
 * each Intent. onDestroy cancels the timer so it stops ticking for a destroyed screen.
 */
package garsarex.visitingcardmaker.employeecard;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.cardeditor.FlipCardTimer;

import util.UiHelper;

import tranlinapps.visitingcardmaker.employeecard.R;

public class CardBackgroundActivity extends AppCompatActivity {

    /**
     * Ten image slots and ten captions paired by index, card1..card10 with txt1..txt10. They are
     * public, so objects given this activity, such as FlipCardTimer, can reach them.
     */
    public ImageView cardImage1, cardImage2, cardImage3, cardImage4, cardImage5, cardImage6, cardImage7, cardImage8, cardImage9, cardImage10;
    public TextView label1,label2, label3, label4, label5, label6, label7, label8, label9, label10;
    public boolean isActive = true;
    /**
     * Kept in a field only so onDestroy can cancel it.
     */
    public CountDownTimer countDownTimer;

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_background);
        // setStatusBarColor exists only from API 21. FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS has to be
        // set and FLAG_TRANSLUCENT_STATUS cleared for the colour to show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.blue));
        }

        // Both ad calls come after setContentView, because the banner call receives three views
        // looked up by id in this layout, and findViewById would return null before inflation.
        SplashLaunchActivity.prepareAds(this);
        RelativeLayout mLayout=findViewById(R.id.btm10);
        RelativeLayout rlt=findViewById(R.id.ads2);
        ImageView imgAds=findViewById(R.id.bannerads);
        SplashLaunchActivity.showBannerAd(this, mLayout, rlt, imgAds);

        // Each of these ids has to exist in activity_card_background, because the results are used
        // below without null checks.
        cardImage1 = findViewById(R.id.card1);
        cardImage2 = findViewById(R.id.card2);
        cardImage3 = findViewById(R.id.card3);
        cardImage4 = findViewById(R.id.card4);
        cardImage5 = findViewById(R.id.card5);
        cardImage6 = findViewById(R.id.card6);
        cardImage7 = findViewById(R.id.card7);
        cardImage8 = findViewById(R.id.card8);
        cardImage9 = findViewById(R.id.card9);
        cardImage10 = findViewById(R.id.card10);

        label1 = findViewById(R.id.txt1);
        label2 = findViewById(R.id.txt2);
        label3 = findViewById(R.id.txt3);
        label4 = findViewById(R.id.txt4);
        label5 = findViewById(R.id.txt5);
        label6 = findViewById(R.id.txt6);
        label7 = findViewById(R.id.txt7);
        label8 = findViewById(R.id.txt8);
        label9 = findViewById(R.id.txt9);
        label10 = findViewById(R.id.txt10);

        // The ten listeners differ only in the value stored under the key "one". CardDashboard
        // therefore gets a String, not an int, under the same key for every card. Tapping the
        // fourth card, for example, builds an Intent whose "one" extra is "4".
        cardImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String one = "1";
                Intent intent = new Intent(CardBackgroundActivity.this, CardDashboard.class);
                intent.putExtra("one", one);
                // startActivity is never called in this class. Whether and when CardDashboard
                // opens is left to showInterstitialAd, which gets this activity and the prepared
                // Intent.
                SplashLaunchActivity.showInterstitialAd(CardBackgroundActivity.this, intent);
            }
        });

        cardImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String two = "2";
                Intent intent = new Intent(CardBackgroundActivity.this, CardDashboard.class);
                intent.putExtra("one", two);
                SplashLaunchActivity.showInterstitialAd(CardBackgroundActivity.this, intent);
            }
        });

        cardImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String three = "3";
                Intent intent = new Intent(CardBackgroundActivity.this, CardDashboard.class);
                intent.putExtra("one", three);
                SplashLaunchActivity.showInterstitialAd(CardBackgroundActivity.this, intent);
            }
        });

        cardImage4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String four = "4";
                Intent intent = new Intent(CardBackgroundActivity.this, CardDashboard.class);
                intent.putExtra("one", four);
                SplashLaunchActivity.showInterstitialAd(CardBackgroundActivity.this, intent);
            }
        });

        cardImage5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String five = "5";
                Intent intent = new Intent(CardBackgroundActivity.this, CardDashboard.class);
                intent.putExtra("one", five);
                SplashLaunchActivity.showInterstitialAd(CardBackgroundActivity.this, intent);
            }
        });

        cardImage6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String six = "6";
                Intent intent = new Intent(CardBackgroundActivity.this, CardDashboard.class);
                intent.putExtra("one", six);
                SplashLaunchActivity.showInterstitialAd(CardBackgroundActivity.this, intent);
            }
        });

        cardImage7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String seven = "7";
                Intent intent = new Intent(CardBackgroundActivity.this, CardDashboard.class);
                intent.putExtra("one", seven);
                SplashLaunchActivity.showInterstitialAd(CardBackgroundActivity.this, intent);
            }
        });

        cardImage8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String eight = "8";
                Intent intent = new Intent(CardBackgroundActivity.this, CardDashboard.class);
                intent.putExtra("one", eight);
                SplashLaunchActivity.showInterstitialAd(CardBackgroundActivity.this, intent);
            }
        });

        cardImage9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String nine = "9";
                Intent intent = new Intent(CardBackgroundActivity.this, CardDashboard.class);
                intent.putExtra("one", nine);
                SplashLaunchActivity.showInterstitialAd(CardBackgroundActivity.this, intent);
            }
        });

        cardImage10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tenth value is the two-character string "10"; Integer.parseInt on it gives
                // 10.
                String ten = "10";
                Intent intent = new Intent(CardBackgroundActivity.this, CardDashboard.class);
                intent.putExtra("one", ten);
                SplashLaunchActivity.showInterstitialAd(CardBackgroundActivity.this, intent);
            }
        });


        // Front artwork for each slot. The tenth slot uses the drawable named cardtenfrontt.
        cardImage1.setImageResource(R.drawable.first);
        cardImage2.setImageResource(R.drawable.cardtwofront);
        cardImage3.setImageResource(R.drawable.cardthirdfront);
        cardImage4.setImageResource(R.drawable.cardfourfront);
        cardImage5.setImageResource(R.drawable.cardfivefront);
        cardImage6.setImageResource(R.drawable.cardsixfront);
        cardImage7.setImageResource(R.drawable.cardsevenfront);
        cardImage8.setImageResource(R.drawable.cardeightfront);
        cardImage9.setImageResource(R.drawable.cardninefront);
        cardImage10.setImageResource(R.drawable.cardtenfrontt);
        // All ten captions get R.string.back. The first nine go through UiHelper, and the tenth is
        // set directly via getResources().
        UiHelper.setStringText(this,R.string.back, label1);
        UiHelper.setStringText(this, R.string.back, label2);
        UiHelper.setStringText(this,R.string.back, label3);
        UiHelper.setStringText(this,R.string.back, label4);
        UiHelper.setStringText(this,R.string.back, label5);
        UiHelper.setStringText(this,R.string.back, label6);
        UiHelper.setStringText(this,R.string.back, label7);
        UiHelper.setStringText(this,R.string.back, label8);
        UiHelper.setStringText(this,R.string.back, label9);
        label10.setText(getResources().getString(R.string.back));

        // With Long.MAX_VALUE as the total, the countdown never finishes in practice, so onTick
        // fires every 2000 ms (30 times a minute) until the timer is cancelled.
        countDownTimer = new FlipCardTimer(this, Long.MAX_VALUE, 2000);
        countDownTimer.start();
    }

    @Override
    public void onDestroy() {
        // The null check covers a destroy that happens before onCreate reached the timer. Because
        // the total never runs out, ticks would keep arriving for a destroyed activity unless
        // cancelled here.
        if (countDownTimer != null)
            countDownTimer.cancel();
        super.onDestroy();
    }
}
