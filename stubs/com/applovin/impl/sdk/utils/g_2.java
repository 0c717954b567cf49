// Stand-in for the AppLovin SDK: its resource helper, only the colour lookup.
package com.applovin.impl.sdk.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class g_2 {
    public static int a(int colorRes, Context context) {
        return ContextCompat.getColor(context, colorRes);
    }
}
