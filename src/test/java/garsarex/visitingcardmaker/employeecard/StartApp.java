/*
 * Follows the app screen by screen from its launch intent until a screen starts nothing further.
 * Each activity found is built from the intent that started it, gets three seconds of delayed
 * work, and then yields the next intent with a component.
 */
package garsarex.visitingcardmaker.employeecard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (README): runs the app from the manifest's launcher, prints each activity it
 * reaches and saves a picture of each screen under target/screens/. It checks nothing.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        System.out.println("application: " + RuntimeEnvironment.getApplication().getClass().getName());
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The screen number starts at 1 and prefixes the picture names, so screen 2 of type X is
        // saved as target/screens/2-X.png.
        for (int screen = 1; intent != null; screen++) {
            // The class is loaded from the intent's component name and must be an Activity, or
            // asSubclass throws.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            System.out.println("activity: " + type.getName());
            save(activity.getWindow().getDecorView(), new File("target/screens/" + screen + "-" + type.getSimpleName() + ".png"));
            // Three seconds lets delayed starts, such as the splash's move to home, happen before
            // the next intent is read.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            // The next screen of the app; the system's permission prompt is passed over.
            do {
                intent = shadowOf(activity).getNextStartedActivity();
            } while (intent != null && intent.getComponent() == null);
        }
    }

    /**
     * The view must already be laid out with a non-zero size, because createBitmap refuses zero
     * width or height; the path is relative to the working directory.
     */
    private static void save(View view, File file) throws Exception {
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  picture: " + file);
    }
}
