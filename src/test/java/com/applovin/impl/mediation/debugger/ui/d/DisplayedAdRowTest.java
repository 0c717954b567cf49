/*
 * Builds the row from an entry and the Robolectric application context, then checks what it
 * exposes. d must join the first two strings with " - ", and e must begin with "Displayed ". a()
 * and b() must match the disclosure-arrow drawable id and the disclosure-button colour resolved
 * through the context.
 */
package com.applovin.impl.mediation.debugger.ui.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.applovin.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DisplayedAdRowTest {
    @Test
    public void rowShowsTheAdInfo() {
        Context context = RuntimeEnvironment.getApplication();
        c_2 row = new com.applovin.impl.a.a.b.a.a.a(
                new com.applovin.impl.a.a.a.a("Banner", "AdMob", 1_700_000_000_000L), context);
        // Only a prefix of e is checked, so the rest of that text is free to vary.
        assertEquals("Banner - AdMob", row.d.toString());
        assertTrue(row.e.toString().startsWith("Displayed "));
        assertEquals(R.drawable.applovin_ic_disclosure_arrow, row.a());
        assertEquals(context.getColor(R.color.applovin_sdk_disclosureButtonColor), row.b());
    }
}
