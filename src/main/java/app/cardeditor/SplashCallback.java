/*
 * Implements c_2 with a constructor and an a method whose bodies are empty.
 */
package app.cardeditor;

import android.app.Activity;

import g4.b_2;
import g4.c_2;

public class SplashCallback implements c_2 {

    public SplashCallback(Activity activity) {

    }

    @Override
    public void a(b_2 result) {

    }
}
