/*
 * Builds a detail-style list row for one ad: the constructor fills the inherited title and
 * subtitle fields from the ad info, and the overrides supply the accent color and trailing icon.
 */
package com.applovin.impl.a.a.b.a.a;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;

import com.applovin.impl.mediation.debugger.ui.d.c_2;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.impl.sdk.utils.g_2;
import com.applovin.sdk.R;

public class a extends c_2
{
    private final Context o;
    private final com.applovin.impl.a.a.a.a a_4;
    
    public a(final com.applovin.impl.a.a.a.a adInfo, final Context context) {
        super(c_2.b_2.DETAIL);
        this.a_4 = adInfo;
        this.o = context;
        // Both helpers read a_4, so it must be assigned before these calls.
        this.d = this.q();
        this.e = this.r();
    }
    
    private SpannedString q() {
        final SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        // The title joins the ad info's a() and b() values with " - ".
        spannableStringBuilder.append(this.a_4.a());
        spannableStringBuilder.append(" - ");
        spannableStringBuilder.append(this.a_4.b());
        return new SpannedString(spannableStringBuilder);
    }
    
    private SpannedString r() {
        // Passes the d() value and true to Utils.getPrettyDate.
        return new SpannedString("Displayed " + Utils.getPrettyDate(this.a_4.d(), true));
    }
    
    @Override
    public int b() {
        // Resolving the color needs the context kept in o.
        return g_2.a(R.color.applovin_sdk_disclosureButtonColor, this.o);
    }
    
    @Override
    public int a() {
        // Show the disclosure arrow when the item can be opened
        int resId;
        if (this.c()) {
            resId = R.drawable.applovin_ic_disclosure_arrow;
        }
        else {
            resId = super.g();
        }
        return resId;
    }
    
    @Override
    public boolean c() {
        // Returning true makes a() pick the arrow drawable unless a subclass overrides this.
        return true;
    }
}
