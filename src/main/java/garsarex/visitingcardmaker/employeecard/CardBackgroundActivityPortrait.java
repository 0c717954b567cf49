/*
 * Portrait counterpart of CardBackgroundActivity: ten image slots with captions. Each tap builds
 * an Intent for CardDashboardPortrait whose extra "one" holds the position as "1" to "10", and
 * hands it to SplashLaunchActivity.showInterstitialAd instead of starting it directly. onCreate
 * runs in a fixed order: inflate the portrait layout, call prepareAds, pass three views from that
 * layout to showBannerAd, bind twenty views, attach listeners, then fill images and captions.
 * Images and captions are each assigned twice, and only the second assignment stays, so the slots
 * end up showing cp1 to cp10 with the R.string.front caption. There is no status bar tint and no
 * timer here.
 */
package garsarex.visitingcardmaker.employeecard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import util.UiHelper;

import tranlinapps.visitingcardmaker.employeecard.R;

public class CardBackgroundActivityPortrait extends AppCompatActivity {
    /**
     * Slot n pairs cardImagen with labeln, found through ids cardn and txtn. Each id has to exist
     * in activity_card_background_portrait, since the lookups below are used without null checks.
     */
    public ImageView cardImage1, cardImage2, cardImage3, cardImage4, cardImage5, cardImage6, cardImage7, cardImage8, cardImage9, cardImage10;
    public TextView label1,label2, label3, label4, label5, label6, label7, label8, label9, label10;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_background_portrait);

        // prepareAds runs before showBannerAd, and both come after setContentView because the
        // banner call receives views looked up in this layout.
        SplashLaunchActivity.prepareAds(this);
        RelativeLayout mLayout=findViewById(R.id.btm10);
        RelativeLayout rlt=findViewById(R.id.ads2);
        ImageView imgAds=findViewById(R.id.bannerads);
        SplashLaunchActivity.showBannerAd(this, mLayout, rlt, imgAds);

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
        // Every listener targets CardDashboardPortrait and puts a String under the key "one".
        // Tapping the seventh slot, for example, produces an Intent whose "one" extra is "7".
        cardImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String one = "1";
                Intent intent=new Intent(CardBackgroundActivityPortrait.this, CardDashboardPortrait.class);
                intent.putExtra("one",one);
                // startActivity is not called here. Opening CardDashboardPortrait depends on
                // showInterstitialAd, which receives this activity and the Intent.
                SplashLaunchActivity.showInterstitialAd(CardBackgroundActivityPortrait.this, intent);
            }
        });

        // Listeners are bound to the view objects, not to their images, so each keeps its position
        // after the drawables are replaced further down.
        cardImage2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                String two = "2";
                Intent intent1=new Intent(CardBackgroundActivityPortrait.this, CardDashboardPortrait.class);
                intent1.putExtra("one",two);
                SplashLaunchActivity.showInterstitialAd(CardBackgroundActivityPortrait.this, intent1);
            }
        });

        cardImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String three = "3";
                Intent intent1=new Intent(CardBackgroundActivityPortrait.this, CardDashboardPortrait.class);
                intent1.putExtra("one",three);
                SplashLaunchActivity.showInterstitialAd(CardBackgroundActivityPortrait.this, intent1);
            }
        });

        cardImage4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String four = "4";
                Intent intent1=new Intent(CardBackgroundActivityPortrait.this, CardDashboardPortrait.class);
                intent1.putExtra("one",four);
                SplashLaunchActivity.showInterstitialAd(CardBackgroundActivityPortrait.this, intent1);
            }
        });

        cardImage5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String five = "5";
                Intent intent1=new Intent(CardBackgroundActivityPortrait.this, CardDashboardPortrait.class);
                intent1.putExtra("one",five);
                SplashLaunchActivity.showInterstitialAd(CardBackgroundActivityPortrait.this, intent1);
            }
        });

        cardImage6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String six = "6";
                Intent intent1=new Intent(CardBackgroundActivityPortrait.this, CardDashboardPortrait.class);
                intent1.putExtra("one", six);
                SplashLaunchActivity.showInterstitialAd(CardBackgroundActivityPortrait.this, intent1);
            }
        });

        cardImage7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String seven = "7";
                Intent intent1=new Intent(CardBackgroundActivityPortrait.this, CardDashboardPortrait.class);
                intent1.putExtra("one", seven);
                SplashLaunchActivity.showInterstitialAd(CardBackgroundActivityPortrait.this, intent1);
            }
        });

        cardImage8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String eight = "8";
                Intent intent1=new Intent(CardBackgroundActivityPortrait.this, CardDashboardPortrait.class);
                intent1.putExtra("one", eight);
                SplashLaunchActivity.showInterstitialAd(CardBackgroundActivityPortrait.this, intent1);
            }
        });

        cardImage9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String nine = "9";
                Intent intent1=new Intent(CardBackgroundActivityPortrait.this, CardDashboardPortrait.class);
                intent1.putExtra("one", nine);
                SplashLaunchActivity.showInterstitialAd(CardBackgroundActivityPortrait.this, intent1);
            }
        });

        cardImage10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // As in the other nine listeners, the number is sent as text; this one is the
                // two-character string "10".
                String ten = "10";
                Intent intent1=new Intent(CardBackgroundActivityPortrait.this, CardDashboardPortrait.class);
                intent1.putExtra("one",ten);
                SplashLaunchActivity.showInterstitialAd(CardBackgroundActivityPortrait.this, intent1);
            }
        });

        // This first set of drawables is replaced by the cp1 to cp10 set below before onCreate
        // returns, and nothing is drawn until after onCreate, so these images never appear.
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

        // These captions are likewise overwritten with R.string.front below, so changing only
        // these lines has no visible effect.
        UiHelper.setStringText(this, R.string.back, label1);
        UiHelper.setStringText(this, R.string.back, label2);
        UiHelper.setStringText(this, R.string.back, label3);
        UiHelper.setStringText(this, R.string.back, label4);
        UiHelper.setStringText(this, R.string.back, label5);
        UiHelper.setStringText(this, R.string.back, label6);
        UiHelper.setStringText(this, R.string.back, label7);
        UiHelper.setStringText(this, R.string.back, label8);
        UiHelper.setStringText(this, R.string.back, label9);
        UiHelper.setStringText(this, R.string.back, label10);

        // These are the images that stay: slot n shows cpn.
        cardImage1.setImageResource(R.drawable.cp1);
        cardImage2.setImageResource(R.drawable.cp2);
        cardImage3.setImageResource(R.drawable.cp3);
        cardImage4.setImageResource(R.drawable.cp4);
        cardImage5.setImageResource(R.drawable.cp5);
        cardImage6.setImageResource(R.drawable.cp6);
        cardImage7.setImageResource(R.drawable.cp7);
        cardImage8.setImageResource(R.drawable.cp8);
        cardImage9.setImageResource(R.drawable.cp9);
        cardImage10.setImageResource(R.drawable.cp10);

        // These are the captions that stay: every label shows R.string.front, the same text for
        // all ten slots.
        UiHelper.setStringText(this, R.string.front, label1);
        UiHelper.setStringText(this, R.string.front, label2);
        UiHelper.setStringText(this, R.string.front, label3);
        UiHelper.setStringText(this, R.string.front, label4);
        UiHelper.setStringText(this, R.string.front, label5);
        UiHelper.setStringText(this, R.string.front, label6);
        UiHelper.setStringText(this, R.string.front, label7);
        UiHelper.setStringText(this, R.string.front, label8);
        UiHelper.setStringText(this, R.string.front, label9);
        UiHelper.setStringText(this, R.string.front, label10);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
