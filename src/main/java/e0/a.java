package e0;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** ActivityCompat's requestPermissions under the short name the editors call. */
public class a {

    public static void d(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
