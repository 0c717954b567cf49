/*
 * Flips ten preview cards of CardBackgroundActivity between front and back artwork as a countdown
 * ticks. Each onTick reads the activity's isActive flag, sets all ten card images and all ten
 * labels to one face, and inverts the flag, so successive ticks alternate faces. The flag lives on
 * the activity, so any other code that changes it also changes which face the next tick shows.
 */
package app.cardeditor;

import android.content.res.Resources;
import android.os.CountDownTimer;
import android.widget.TextView;

import garsarex.visitingcardmaker.employeecard.CardBackgroundActivity;

import util.UiHelper;
import tranlinapps.visitingcardmaker.employeecard.R;

public class FlipCardTimer extends CountDownTimer {
    /**
     * The activity whose isActive flag, cardImage1 to cardImage10 and label1 to label10 each tick
     * rewrites.
     */
    public final CardBackgroundActivity activity;

    /**
     * j is the total running time and j2 the tick interval, both in milliseconds, as
     * CountDownTimer takes them; e.g. 30000 and 3000 flip the cards about ten times.
     */
    public FlipCardTimer(CardBackgroundActivity cardBackgroundActivity, long j, long j2) {
        super(j, j2);
        this.activity = cardBackgroundActivity;
    }

    /**
     * Empty, so when the timer runs out the cards stay on whichever face the last tick set.
     */
    @Override
    public void onFinish() {
    }

    @Override
    public void onTick(long j) {
        // i carries the string id for the face just chosen, so labels 2 to 10 get the same string
        // id as label1.
        int i;
        // isActive true means this tick shows fronts; the flag is cleared first so the following
        // tick takes the back branch.
        if (this.activity.isActive) {
            this.activity.isActive = false;
            this.activity.cardImage1.setImageResource(R.drawable.autof1);
            this.activity.cardImage2.setImageResource(R.drawable.autof2);
            this.activity.cardImage3.setImageResource(R.drawable.autof3);
            this.activity.cardImage4.setImageResource(R.drawable.cardfourfront);
            this.activity.cardImage5.setImageResource(R.drawable.cardfivefront);
            this.activity.cardImage6.setImageResource(R.drawable.cardsixfront);
            this.activity.cardImage7.setImageResource(R.drawable.cardsevenfront);
            this.activity.cardImage8.setImageResource(R.drawable.cardeightfront);
            this.activity.cardImage9.setImageResource(R.drawable.cardninefront);
            this.activity.cardImage10.setImageResource(R.drawable.cardtenfront);
            // label1 is set straight from resources; the other nine labels go through
            // UiHelper.setStringText with the same id.
            TextView textView = this.activity.label1;
            Resources resources = this.activity.getResources();
            i = R.string.front;
            textView.setText(resources.getString(R.string.front));
            CardBackgroundActivity cardBackgroundActivity2 = this.activity;
            UiHelper.setStringText(cardBackgroundActivity2, i, cardBackgroundActivity2.label2);
            CardBackgroundActivity cardBackgroundActivity3 = this.activity;
            UiHelper.setStringText(cardBackgroundActivity3, i, cardBackgroundActivity3.label3);
            CardBackgroundActivity cardBackgroundActivity4 = this.activity;
            UiHelper.setStringText(cardBackgroundActivity4, i, cardBackgroundActivity4.label4);
            CardBackgroundActivity cardBackgroundActivity5 = this.activity;
            UiHelper.setStringText(cardBackgroundActivity5, i, cardBackgroundActivity5.label5);
            CardBackgroundActivity cardBackgroundActivity6 = this.activity;
            UiHelper.setStringText(cardBackgroundActivity6, i, cardBackgroundActivity6.label6);
            CardBackgroundActivity cardBackgroundActivity7 = this.activity;
            UiHelper.setStringText(cardBackgroundActivity7, i, cardBackgroundActivity7.label7);
            CardBackgroundActivity cardBackgroundActivity8 = this.activity;
            UiHelper.setStringText(cardBackgroundActivity8, i, cardBackgroundActivity8.label8);
            CardBackgroundActivity cardBackgroundActivity9 = this.activity;
            UiHelper.setStringText(cardBackgroundActivity9, i, cardBackgroundActivity9.label9);
            CardBackgroundActivity cardBackgroundActivity10 = this.activity;
            UiHelper.setStringText(cardBackgroundActivity10, i, cardBackgroundActivity10.label10);
            // This return keeps the front branch from running on into the back branch below.
            return;
        }
        // Reached when isActive is false: it is set to true so the next tick shows fronts again,
        // then the back artwork is applied.
        this.activity.isActive = true;
        this.activity.cardImage1.setImageResource(R.drawable.autob1);
        this.activity.cardImage2.setImageResource(R.drawable.autob2);
        this.activity.cardImage3.setImageResource(R.drawable.autob3);
        this.activity.cardImage4.setImageResource(R.drawable.cardthirdback);
        this.activity.cardImage5.setImageResource(R.drawable.cardfiveback);
        this.activity.cardImage6.setImageResource(R.drawable.cardsixback);
        this.activity.cardImage7.setImageResource(R.drawable.cardsevennback);
        this.activity.cardImage8.setImageResource(R.drawable.cardeightback);
        this.activity.cardImage9.setImageResource(R.drawable.cardnineback);
        this.activity.cardImage10.setImageResource(R.drawable.cardtenfrontt);
        // Same label pattern as the front branch, using R.string.back.
        TextView textView2 = this.activity.label1;
        Resources resources2 = this.activity.getResources();
        i = R.string.back;
        textView2.setText(resources2.getString(R.string.back));
        CardBackgroundActivity cardBackgroundActivity12 = this.activity;
        UiHelper.setStringText(cardBackgroundActivity12, i, cardBackgroundActivity12.label2);
        CardBackgroundActivity cardBackgroundActivity13 = this.activity;
        UiHelper.setStringText(cardBackgroundActivity13, i, cardBackgroundActivity13.label3);
        CardBackgroundActivity cardBackgroundActivity14 = this.activity;
        UiHelper.setStringText(cardBackgroundActivity14, i, cardBackgroundActivity14.label4);
        CardBackgroundActivity cardBackgroundActivity15 = this.activity;
        UiHelper.setStringText(cardBackgroundActivity15, i, cardBackgroundActivity15.label5);
        CardBackgroundActivity cardBackgroundActivity16 = this.activity;
        UiHelper.setStringText(cardBackgroundActivity16, i, cardBackgroundActivity16.label6);
        CardBackgroundActivity cardBackgroundActivity17 = this.activity;
        UiHelper.setStringText(cardBackgroundActivity17, i, cardBackgroundActivity17.label7);
        CardBackgroundActivity cardBackgroundActivity18 = this.activity;
        UiHelper.setStringText(cardBackgroundActivity18, i, cardBackgroundActivity18.label8);
        CardBackgroundActivity cardBackgroundActivity19 = this.activity;
        UiHelper.setStringText(cardBackgroundActivity19, i, cardBackgroundActivity19.label9);
        CardBackgroundActivity cardBackgroundActivity20 = this.activity;
        UiHelper.setStringText(cardBackgroundActivity20, i, cardBackgroundActivity20.label10);
    }
}
