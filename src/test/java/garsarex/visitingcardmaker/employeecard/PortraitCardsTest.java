/*
 * Robolectric tests that open the portrait card dashboard once for each card number from 1 to 10
 * and drive it the way a user would. They check which editor fragment the dashboard shows, that
 * text typed into dialogs reaches the card, that logos picked through the cropper reach the card,
 * and that saving writes a JPEG or a file or fails with a toast. Each pass first calls open(n),
 * which sets the shared activity and card fields that every later helper reads. pickAndCrop and
 * saveBefore29 therefore work only after open.
 */
package garsarex.visitingcardmaker.employeecard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.io.OutputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.cardeditor.*;
import tranlinapps.visitingcardmaker.employeecard.R;

/**
 * Native graphics make bitmaps hold real pixels, so the colour checks, the JPEG size checks and
 * PNG compression act on real drawn data.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PortraitCardsTest {
    /**
     * Holds the editor fragment expected for each card number, indexed by n - 1, so card 3 expects
     * EditCardFragment2; its ten entries match the 1..10 loops.
     */
    private static final Class<?>[] CARDS = {PortraitCardEditFragment.class, CardEditPanelFragment.class,
            EditCardFragment2.class, EditCardFragment.class, LandscapeCardEditFragment.class, CardEditFragment.class,
            CardEditorFragment2.class, CardEditorFragment3.class, EditCardFragment3.class, CardEditorFragment7.class};
    /**
     * Lists the card's text views; position i pairs with FIELDS[i] in the edit dialog.
     */
    private static final int[] TEXTS = {R.id.company_name, R.id.yourname, R.id.designation, R.id.idnumber,
            R.id.dob, R.id.phone, R.id.xyzmail};
    /**
     * Edit dialog inputs in the same order as TEXTS; 0 marks the date of birth slot, which is
     * filled through the date picker, not typed, so the loops skip it.
     */
    private static final int[] FIELDS = {R.id.dialog_name, R.id.dialog_your_name, R.id.dialog_designation_name,
            R.id.dialog_idnumber, 0, R.id.dialog_tphone, R.id.dialog_mailxyzedit};

    /**
     * Set by open and replaced on each call; the helpers and assertions act on whichever dashboard
     * was opened last.
     */
    private AppCompatActivity activity;
    private View card;

    /**
     * Builds the dashboard for card n through create, start and resume, asserts that
     * fragment_container holds CARDS[n - 1], and keeps that fragment's root view as card.
     */
    private void open(int n) {
        // The card number travels as a String extra, so n = 3 becomes "3", as the grid's intent
        // carries it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardDashboardPortrait.class).putExtra("one", "" + n);
        activity = Robolectric.buildActivity(CardDashboardPortrait.class, intent).setup().get();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        assertEquals(CARDS[n - 1], fragment.getClass());
        card = fragment.requireView();
    }

    /**
     * Without this storage permission a logo tap only requests the permission and opens no picker,
     * as withoutPermissionTheLogoTapOnlyAsksForIt checks.
     */
    private void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Callers use it right after a tap, so it only finds the right dialog when that tap has shown
     * one.
     */
    private static Dialog latest() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Searches depth-first, checking the view itself before its children in order, and returns the
     * first match of the type or null; it reaches the unnamed EditText and Button inside dialog
     * and cropper windows.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        // A view that is not a ViewGroup fails the loop test at once, so leaves end the recursion.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Stores a 40 x 40 single-colour PNG in MediaStore and returns its uri; because every pixel
     * has one colour, any crop of it still has that colour at its centre.
     */
    private static Uri image(int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        Uri uri = RuntimeEnvironment.getApplication().getContentResolver()
                .insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        // Closing the stream before returning makes sure the whole PNG is written before the
        // picker answer reads it.
        try (OutputStream out = RuntimeEnvironment.getApplication().getContentResolver().openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return uri;
    }

    /** Taps the view, answers the picker with the source image and crops it; returns the crop result code. */
    private int pickAndCrop(View tap, Uri source) {
        tap.performClick();
        IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // Only the low 16 bits are compared, because a start made through a fragment can carry the
        // fragment's index in the upper bits of the request code.
        assertEquals(43, pick.requestCode & 0xffff);
        // Answering the pick with the source uri should make the dashboard start the cropper at
        // once, which the next lines expect.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(source));
        IntentForResult crop = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(203, crop.requestCode & 0xffff);
        // Runs the cropper with the dashboard's own intent, so it reads the source uri and options
        // the dashboard put there.
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop.intent).setup().get();
        // Taps the first Button found in the cropper's window, which ends the crop and leaves a
        // result on the cropper.
        find(cropper.getWindow().getDecorView(), Button.class).performClick();
        // RESULT_OK on success, or 204 when the source can't be read, as cropErrorShowsAToast
        // expects.
        int code = shadowOf(cropper).getResultCode();
        // Handing the result back under the crop intent gives the dashboard the same request code
        // it used to start the crop.
        shadowOf(activity).receiveResult(crop.intent, code, shadowOf(cropper).getResultIntent());
        return code;
    }

    /**
     * Needs a BitmapDrawable, or the cast throws; for a 40 x 40 bitmap it reads pixel (20, 20).
     */
    private static int centre(ImageView view) {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void thumbnailOpensTheDashboardWithThatCard() {
        SplashLaunchActivity.progressDialog = null; // an earlier test's ad ended with its looper, its dialog up
        Activity grid = Robolectric.buildActivity(CardBackgroundActivityPortrait.class).setup().get();
        int[] thumbs = {R.id.card1, R.id.card2, R.id.card3, R.id.card4, R.id.card5, R.id.card6, R.id.card7,
                R.id.card8, R.id.card9, R.id.card10};
        // For thumbnail n the grid starts the dashboard with "one" set to n only after two seconds
        // of delayed main-looper work; open(n) then checks the fragment that number selects.
        for (int n = 1; n <= 10; n++) {
            grid.findViewById(thumbs[n - 1]).performClick();
            ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
            Intent next = shadowOf(grid).getNextStartedActivity();
            assertEquals(CardDashboardPortrait.class.getName(), next.getComponent().getClassName());
            assertEquals("" + n, next.getStringExtra("one"));
            open(n);
        }
    }

    @Test
    public void recreatedDashboardKeepsOneCard() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CardDashboardPortrait.class).putExtra("one", "3");
        ActivityController<CardDashboardPortrait> controller = Robolectric.buildActivity(CardDashboardPortrait.class, intent).setup();
        // After recreation the dashboard must still hold a single fragment, so the restored one is
        // not joined by a second.
        controller.recreate();
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void textEditReachesTheCard() {
        for (int n = 1; n <= 10; n++) {
            open(n);
            // Each text gets a value with its own id in it, so a dialog that wrote into the wrong
            // view would fail the check.
            for (int id : TEXTS) {
                TextView text = card.findViewById(id);
                text.performClick();
                AlertDialog dialog = (AlertDialog) latest();
                find(dialog.getWindow().getDecorView(), EditText.class).setText("new " + id);
                dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                // Runs posted main-thread work so the card's text is updated before it is read.
                ShadowLooper.idleMainLooper();
                assertEquals("card " + n, "new " + id, text.getText().toString());
            }
        }
    }

    @Test
    public void editDialogFieldsReachTheCard() {
        for (int n = 1; n <= 10; n++) {
            open(n);
            card.findViewById(R.id.btn_edit).performClick();
            Dialog edit = latest();
            for (int i = 0; i < FIELDS.length; i++) {
                // Slot i gets "field i"; the 0 slot is skipped because the date comes from the
                // picker below.
                if (FIELDS[i] != 0) ((EditText) edit.findViewById(FIELDS[i])).setText("field " + i);
            }
            edit.findViewById(R.id.dialog_dob).performClick();
            DatePickerDialog picker = (DatePickerDialog) latest();
            // DatePicker months count from zero, so month 2 is March and the field shows
            // day-month-year "5-3-2001".
            picker.updateDate(2001, 2, 5);
            picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals("5-3-2001", ((EditText) edit.findViewById(R.id.dialog_dob)).getText().toString());
            // Save must close the dialog and copy every field onto the card in one step.
            edit.findViewById(R.id.dialog_save).performClick();
            assertFalse(edit.isShowing());
            for (int i = 0; i < TEXTS.length; i++) {
                // The date of birth slot expects the picked date; every other slot expects the
                // text typed into it.
                String expected = FIELDS[i] == 0 ? "5-3-2001" : "field " + i;
                assertEquals("card " + n, expected, ((TextView) card.findViewById(TEXTS[i])).getText().toString());
            }
        }
    }

    @Test
    public void logoPickGoesThroughTheCropIntoTheLogos() throws Exception {
        grant();
        Uri red = image(Color.RED), blue = image(Color.BLUE);
        for (int n = 1; n <= 10; n++) {
            open(n);
            ImageView logo = card.findViewById(R.id.logo_top);
            // A red image through the card's own logo must make its centre pixel red.
            assertEquals(Activity.RESULT_OK, pickAndCrop(logo, red));
            assertEquals("card " + n, Color.RED, centre(logo));
            card.findViewById(R.id.btn_edit).performClick();
            ImageView dialogLogo = latest().findViewById(R.id.dialog_logo);
            // Blue picked through the edit dialog's logo must show in the dialog and also replace
            // the red on the card.
            assertEquals(Activity.RESULT_OK, pickAndCrop(dialogLogo, blue));
            assertEquals("card " + n, Color.BLUE, centre(dialogLogo));
            assertEquals("card " + n, Color.BLUE, centre(logo));
        }
    }

    @Test
    public void saveWritesTheJpegAndShowsTheDialog() throws Exception {
        for (int n = 1; n <= 10; n++) {
            open(n);
            View view1 = card.findViewById(R.id.view1);
            // The saved JPEG is then read back from MediaStore under id n.
            shadowOf(activity.getContentResolver()).setNextDatabaseIdForInserts(n); // the insert answers id n
            card.findViewById(R.id.btn_save).performClick();
            Uri saved = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, n);
            Bitmap jpeg = BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(saved));
            assertNotNull("card " + n, jpeg);
            // Width and height equal to view1's show that the saved picture is view1 drawn at its
            // own size.
            assertEquals(view1.getWidth(), jpeg.getWidth());
            assertEquals(view1.getHeight(), jpeg.getHeight());
            Dialog dialog = latest();
            assertTrue(dialog.isShowing());
            dialog.findViewById(R.id.btnDialog).performClick();
            // After the button, three seconds of delayed work run; by then no dialog shown so far
            // may still be showing.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            assertTrue("card " + n, ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        }
    }

    /** Taps save as on Android 9, where the card is written as a file. */
    private void saveBefore29() {
        // Pretends to run on API 28 so the file path is taken; finally puts back 35 even if the
        // click throws, so later code never keeps the 28.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            card.findViewById(R.id.btn_save).performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }

    /**
     * Looks for a dialog that is still showing and holds btnDialog, which only the saved dialog
     * has.
     */
    private static boolean savedDialogShown() {
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing() && d.findViewById(R.id.btnDialog) != null);
    }

    @Test
    public void saveBefore29WritesOneFilePerTap() {
        // The API 28 path needs mounted external storage before it can write.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Files from all cards gather in this one folder and are never removed, so the count keeps
        // growing.
        File dir = new File(Environment.getExternalStorageDirectory(), "employee_idcard cards");
        for (int n = 1; n <= 10; n++) {
            open(n);
            saveBefore29();
            // One millisecond of clock moves between the two taps, and the second tap must still
            // give a separate file.
            ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS);
            saveBefore29();
            // Each card adds two files, so after card n the folder holds 2n, for example 6 after
            // card 3.
            assertEquals("card " + n, 2 * n, dir.list().length);
        }
    }

    @Test
    public void failedSaveShowsTheToastAndNoSavedDialog() throws Exception {
        for (int n = 1; n <= 10; n++) {
            open(n);
            LandscapeCardsTest.failNextMediaWrite(activity);
            // Cleared before the tap so the toast checked next is this card's.
            ShadowToast.reset();
            card.findViewById(R.id.btn_save).performClick(); // the JPEG write throws
            assertTrue("card " + n, ShadowToast.getTextOfLatestToast().startsWith("image not saved"));
            assertFalse("card " + n, savedDialogShown());
        }
        // From here MediaStore inserts answer null, so the API 29 and later save has no uri to
        // write to.
        LandscapeCardsTest.refuseMediaInserts();
        // A plain file created at the folder's path blocks the API 28 path from making the folder;
        // createNewFile returns true only if nothing was there yet.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "employee_idcard cards").createNewFile());
        for (int n = 1; n <= 10; n++) {
            open(n);
            card.findViewById(R.id.btn_save).performClick(); // the insert answers null
            assertFalse("card " + n, savedDialogShown());
            ShadowToast.reset();
            // Mounted storage lets the API 28 save reach the folder step, where it meets the plain
            // file.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            saveBefore29(); // a plain file stands where the folder goes
            assertTrue("card " + n, ShadowToast.getTextOfLatestToast().startsWith("image not saved"));
            // With unmounted storage no saved dialog may appear; no toast is checked on this path.
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
            saveBefore29();
            assertFalse("card " + n, savedDialogShown());
        }
    }

    @Test
    public void withoutPermissionTheLogoTapOnlyAsksForIt() {
        for (int n = 1; n <= 10; n++) {
            open(n);
            card.findViewById(R.id.logo_top).performClick();
            // Robolectric records the permission request as a started activity, so code 23 appears
            // twice: once as the request and once as the start.
            assertEquals(23, shadowOf(activity).getLastRequestedPermission().requestCode);
            assertEquals(23, shadowOf(activity).getNextStartedActivityForResult().requestCode);
            // No picker was started after the request, so the tap did nothing more than ask.
            assertNull(shadowOf(activity).getNextStartedActivityForResult());
        }
    }

    @Test
    public void cropErrorShowsAToast() {
        grant();
        // This uri points at media row 999, which no insert made, so the cropper can't read it and
        // returns 204.
        Uri missing = Uri.parse("content://media/external/images/media/999");
        for (int n = 1; n <= 10; n++) {
            open(n);
            ImageView logo = card.findViewById(R.id.logo_top);
            assertEquals(204, pickAndCrop(logo, missing));
            assertNotNull("card " + n, ShadowToast.getTextOfLatestToast());
            ShadowToast.reset();
        }
    }
}
