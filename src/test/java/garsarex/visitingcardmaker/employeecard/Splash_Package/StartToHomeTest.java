/*
 * Tests how the app gets from the splash screen to the home screen and on to the four card
 * screens. They check the splash's storage permission request, both with and without the rationale
 * dialog. They check its three-second delay before home opens, and that a splash left early opens
 * nothing. For home, they check that each tile, even when tapped twice quickly, starts its screen
 * exactly once after a short delay.
 */
package garsarex.visitingcardmaker.employeecard.Splash_Package;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import garsarex.visitingcardmaker.employeecard.CardBackgroundActivity;
import garsarex.visitingcardmaker.employeecard.CardBackgroundActivityPortrait;
import garsarex.visitingcardmaker.employeecard.Createcard_Package.CreateCard_Landscape;
import garsarex.visitingcardmaker.employeecard.Createcard_Package.CreateCard_potrait;
import garsarex.visitingcardmaker.employeecard.MainHome_Package.MainHome;
import garsarex.visitingcardmaker.employeecard.MyOneApplication;
import garsarex.visitingcardmaker.employeecard.SplashLaunchActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import tranlinapps.visitingcardmaker.employeecard.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartToHomeTest {
    /**
     * assertArrayEquals checks the requested permissions in this exact order and count.
     */
    private static final String[] STORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};

    @Test
    public void splashAsksForStorageAndOpensHomeAfterThreeSeconds() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyOneApplication);
        Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(200, request.requestCode);
        assertArrayEquals(STORAGE, request.requestedPermissions);
        // Robolectric records the permission request as a started activity; reading it here clears
        // it so the null check below sees only later starts.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(splash).getNextStartedActivity().getAction());
        // At 2900 ms nothing has started; 100 ms more makes 3000 ms and brings MainHome, with the
        // splash finishing.
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        assertNull(shadowOf(splash).getNextStartedActivity());
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(MainHome.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // A splash left before its three seconds opens nothing.
        ActivityController<Splash_Screen> left = Robolectric.buildActivity(Splash_Screen.class).setup();
        // Drains this splash's permission start, so only a later start of home could show after
        // destroy.
        shadowOf(left.get()).getNextStartedActivity();
        left.pause().stop().destroy();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }

    @Test
    public void rationaleDialogYesAsksAgain() {
        // With a rationale wanted for both permissions, the splash shows its dialog rather than
        // asking at once.
        for (String permission : STORAGE) {
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        Splash_Screen splash = Robolectric.buildActivity(Splash_Screen.class).setup().get();
        assertNull(shadowOf(splash).getLastRequestedPermission());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The positive button must request both storage permissions, in the same order.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        assertArrayEquals(STORAGE, shadowOf(splash).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void eachTileOpensItsScreenOnceAfterTheAd() {
        SplashLaunchActivity.progressDialog = null; // an earlier test's ad ended with its looper, its dialog up
        MainHome home = Robolectric.buildActivity(MainHome.class).setup().get();
        int[] tiles = {R.id.autocarddesign, R.id.autocarddesignPortrait, R.id.custom_card_design, R.id.custom_businesscard_portrait};
        Class<?>[] screens = {CardBackgroundActivity.class, CardBackgroundActivityPortrait.class, CreateCard_Landscape.class, CreateCard_potrait.class};
        for (int i = 0; i < tiles.length; i++) {
            // A quick double tap.
            home.findViewById(tiles[i]).performClick();
            home.findViewById(tiles[i]).performClick();
            assertNull(shadowOf(home).getNextStartedActivity());
            // After two seconds of delayed work no dialog is left showing and the screen has
            // started.
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
            Intent next = shadowOf(home).getNextStartedActivity();
            // A second start would mean the double tap opened the screen twice.
            assertNull(shadowOf(home).getNextStartedActivity());
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            // Builds the started screen from its own intent to prove it comes up and is shown.
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), next).setup().get();
            assertTrue(screen.getWindow().getDecorView().isShown());
        }
    }
}
