/*
 * Drives the card thumbnail grid and the card dashboard under Robolectric with native graphics.
 * The dashboard is opened with card numbers 1 to 10, and each number must show a given fragment.
 * Tests walk every card through the edit dialog, the date picker, the logo picker and the save
 * flow, checking the saved JPEG faces in MediaStore, or the files in the external folder when
 * SDK_INT is forced to 28. The helpers open, click, shown and pick work together through the
 * dashboard field: open sets it, and later calls act on the most recently opened dashboard. Tests
 * that change SDK_INT put it back to 35 in a finally block.
 */
package garsarex.visitingcardmaker.employeecard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.cardeditor.CardEditorFragment;
import app.cardeditor.CardEditorFragment6;
import app.cardeditor.CardFiveFragment;
import app.cardeditor.CardFragment;
import app.cardeditor.CardFragment2;
import app.cardeditor.CardFragment3;
import app.cardeditor.CardTemplateEightFragment;
import app.cardeditor.CardTemplateThreeFragment;
import app.cardeditor.CardTwoFragment;
import app.cardeditor.LogoPickerFragment;
import tranlinapps.visitingcardmaker.employeecard.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LandscapeCardsTest {
    /**
     * CARDS[n - 1] is the fragment class expected for the "one" extra n, e.g. "3" gives index 2,
     * CardTemplateThreeFragment.
     */
    static final Class<?>[] CARDS = {CardFragment3.class, CardTwoFragment.class, CardTemplateThreeFragment.class,
            CardEditorFragment6.class, CardFiveFragment.class, CardFragment2.class, CardEditorFragment.class,
            CardTemplateEightFragment.class, CardFragment.class, LogoPickerFragment.class};
    /**
     * Paired with FIELDS by index: text typed into INPUTS[i] in the edit dialog must appear in
     * FIELDS[i] on the card after saving.
     */
    static final int[] INPUTS = {R.id.dialog_name, R.id.dialog_slogan, R.id.dialog_your_name,
            R.id.dialog_designation_name, R.id.dialog_idnumber, R.id.dialog_tphone, R.id.dialog_mailxyzedit};
    static final int[] FIELDS = {R.id.company_name, R.id.slogan, R.id.yourname, R.id.designation, R.id.idnumber,
            R.id.phone, R.id.xyzmail};

    /**
     * Set by open and read by pick, saveFails and read, so those helpers act on the most recently
     * opened dashboard.
     */
    private Activity dashboard;

    private Fragment open(String n) {
        // Each call builds a fresh dashboard with the card number as the "one" extra. Idling the
        // looper lets the fragment transaction commit before fragment_container is looked up.
        dashboard = Robolectric.buildActivity(CardDashboard.class, new Intent().putExtra("one", n)).setup().get();
        ShadowLooper.idleMainLooper();
        return ((CardDashboard) dashboard).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    private static void click(View root, int id) {
        root.findViewById(id).performClick();
        // Advances two seconds of looper time so that work posted with a delay after the click,
        // such as the grid's deferred launch, has run before the caller checks.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
    }

    private static Dialog shown(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Searches newest first and returns the latest showing dialog that contains the view; it
        // returns null when there is none, which saveFails uses to assert that no success dialog
        // appeared.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).findViewById(id) != null) return dialogs.get(i);
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Feeds the result of the picker the fragment started last. */
    private void pick(int result, Uri uri) {
        // Consumes the next started-for-result intent, so each click that opens a picker needs
        // exactly one pick. The request must be an image GET_CONTENT, and the result is delivered
        // with the uri as data even when it is null.
        Intent started = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, started.getAction());
        assertEquals("image/*", started.getType());
        shadowOf(dashboard).receiveResult(started, result, new Intent().setData(uri));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void thumbnailOpensTheDashboardWithThatCard() {
        SplashLaunchActivity.progressDialog = null; // an earlier test's ad ended with its looper, its dialog up
        Activity grid = Robolectric.buildActivity(CardBackgroundActivity.class).setup().get();
        grid.findViewById(R.id.card3).performClick();
        // The click does not start the dashboard at once; only after the two-second idle below
        // does the intent appear.
        assertNull(shadowOf(grid).getNextStartedActivity());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent next = shadowOf(grid).getNextStartedActivity();
        assertEquals(CardDashboard.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("one"));
        assertTrue(open("3") instanceof CardTemplateThreeFragment);
    }

    @Test
    public void timerTickFlipsFacesAndLabels() {
        CardBackgroundActivity grid = Robolectric.buildActivity(CardBackgroundActivity.class).setup().get();
        // The flag, the first face drawable and label10 are captured before the timer runs; after
        // two seconds the flag has flipped, both of the others have changed, and label10 matches
        // label1.
        boolean side = grid.isActive;
        Object face = grid.cardImage1.getDrawable();
        String label = grid.label10.getText().toString();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(!side, grid.isActive);
        assertFalse(face == grid.cardImage1.getDrawable());
        assertFalse(label.equals(grid.label10.getText().toString()));
        assertEquals(grid.label1.getText(), grid.label10.getText());
    }

    @Test
    public void everyCardTakesTheDialogFieldsAndSavesBothFaces() throws Exception {
        for (int n = 1; n <= 10; n++) {
            Fragment card = open("" + n);
            assertEquals(CARDS[n - 1], card.getClass());
            View root = card.requireView();
            click(root, R.id.btn_edit);
            Dialog edit = shown(R.id.dialog_save);
            // Input i on card n gets "n-i", e.g. "4-2" for card 4, input 2, so the check below
            // tells which input reached which card field.
            for (int i = 0; i < INPUTS.length; i++) ((EditText) edit.findViewById(INPUTS[i])).setText(n + "-" + i);
            click(edit.getWindow().getDecorView(), R.id.dialog_dob);
            DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
            // The month argument is zero-based, so 2 is March; the card must then show "5-3-2001",
            // in day-month-year order with a one-based month and no padding.
            date.updateDate(2001, 2, 5);
            // button1 is the dialog's positive button.
            click(date.getWindow().getDecorView(), android.R.id.button1);
            click(edit.getWindow().getDecorView(), R.id.dialog_save);
            assertFalse(edit.isShowing());
            for (int i = 0; i < FIELDS.length; i++) assertEquals("card " + n, n + "-" + i, text(root, FIELDS[i]));
            assertEquals("card " + n, "5-3-2001", text(root, R.id.dob));

            click(root, R.id.btn_save);
            for (int k = 1; k <= 2; k++) {
                // Reads the two faces stored under MediaStore image ids 1 and 2.
                byte[] jpeg = read(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + k));
                // 0xD9 is the last byte of the JPEG end-of-image marker FF D9, so each face stream
                // was written to the end.
                assertEquals("card " + n, (byte) 0xD9, jpeg[jpeg.length - 1]);
                Bitmap face = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
                // Face 1 must be as wide as view1 and face 2 as wide as view2.
                assertEquals(root.findViewById(k == 1 ? R.id.view1 : R.id.view2).getWidth(), face.getWidth());
            }
            // A successful save shows a dialog with btnDialog, and clicking that button must
            // dismiss it.
            Dialog done = shown(R.id.btnDialog);
            click(done.getWindow().getDecorView(), R.id.btnDialog);
            assertFalse(done.isShowing());
        }
    }

    @Test
    public void pickedLogoShowsAndACancelledPickLeavesIt() throws Exception {
        for (int n = 1; n <= 10; n++) {
            View root = open("" + n).requireView();
            ImageView logo = root.findViewById(R.id.logo_top);
            Drawable before = logo.getDrawable();
            assertNotNull(before);
            click(root, R.id.logo_top);
            // A cancelled pick must leave the very same Drawable instance on the logo.
            pick(Activity.RESULT_CANCELED, null);
            assertSame("card " + n, before, logo.getDrawable());
            // Creates a MediaStore entry holding an 8x8 PNG, so that the successful pick has real
            // image data to decode.
            Uri uri = dashboard.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
            try (OutputStream out = dashboard.getContentResolver().openOutputStream(uri)) {
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            click(root, R.id.logo_top);
            pick(Activity.RESULT_OK, uri);
            Drawable picked = logo.getDrawable();
            assertNotNull(picked);
            assertNotSame(before, picked);
            click(root, R.id.btn_edit);
            // The edit dialog has its own logo button that starts the same picker, and cancelling
            // from there must also keep the picked logo.
            click(shown(R.id.dialog_save).getWindow().getDecorView(), R.id.dialog_logo);
            pick(Activity.RESULT_CANCELED, null);
            assertSame("card " + n, picked, logo.getDrawable());
        }
    }

    @Test
    public void reopenedEditDialogKeepsTheCardTexts() {
        for (int n = 1; n <= 10; n++) {
            View root = open("" + n).requireView();
            // One slot per field plus a final slot for the date-of-birth text.
            String[] before = new String[FIELDS.length + 1];
            for (int i = 0; i < FIELDS.length; i++) before[i] = text(root, FIELDS[i]);
            before[FIELDS.length] = text(root, R.id.dob);
            click(root, R.id.btn_edit);
            // Saving the edit dialog without typing anything must leave every card text and the
            // date as they were.
            click(shown(R.id.dialog_save).getWindow().getDecorView(), R.id.dialog_save);
            for (int i = 0; i < FIELDS.length; i++) assertEquals("card " + n, before[i], text(root, FIELDS[i]));
            assertEquals("card " + n, before[FIELDS.length], text(root, R.id.dob));
        }
    }

    @Test
    public void preQSaveWritesTwoFilesPerTap() {
        // Forcing SDK_INT to 28 takes the path that writes files under the external storage folder
        // instead of MediaStore; the finally block restores 35 so later tests see the usual level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            File dir = new File(Environment.getExternalStorageDirectory(), "employee_idcard cards");
            for (int n = 1; n <= 10; n++) {
                View root = open("" + n).requireView();
                // The folder persists across loop rounds, so the count is taken first. Each tap
                // must add two files, and a second tap gives had + 4, so repeated saves do not
                // overwrite each other.
                int had = dir.exists() ? dir.list().length : 0;
                click(root, R.id.btn_save);
                assertEquals("card " + n, had + 2, dir.list().length);
                click(root, R.id.btn_save);
                assertEquals("card " + n, had + 4, dir.list().length);
            }
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }

    @Test
    public void failedSaveShowsTheToastAndNoDialog() throws Exception {
        // Covers three failures in turn: a media stream whose writes throw, a media provider that
        // answers inserts with null, and, on the pre-Q path, a plain file sitting where the folder
        // should be.
        for (int n = 1; n <= 10; n++) saveFails(n, true);
        refuseMediaInserts();
        for (int n = 1; n <= 10; n++) saveFails(n, false);
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            // createNewFile puts an ordinary file at the folder's path, so the save cannot use
            // that path as a folder.
            assertTrue(new File(Environment.getExternalStorageDirectory(), "employee_idcard cards").createNewFile());
            for (int n = 1; n <= 10; n++) saveFails(n, false);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
    }

    /** The media provider answers every insert with null, so each save fails. */
    static void refuseMediaInserts() {
        // Registered under the "media" authority, this provider takes over MediaStore calls
        // through the shadowed resolver for the rest of the test.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
            public String getType(Uri u) { return null; }
            public Uri insert(Uri u, ContentValues v) { return null; }
            public int delete(Uri u, String s, String[] a) { return 0; }
            public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
    }

    /** The next media insert gets a stream whose writes throw, as on a full disk. */
    public static void failNextMediaWrite(Activity a) {
        // Inserts a throwaway row to learn the current id, then registers the throwing stream for
        // id + 1, the id that the next insert is expected to get; e.g. with a throwaway id of 5,
        // the card's own insert gets 6 and its writes fail.
        long id = ContentUris.parseId(a.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues()));
        shadowOf(a.getContentResolver()).registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id + 1),
                new OutputStream() {
                    public void write(int b) throws IOException { throw new IOException("disk full"); }
                });
    }

    private void saveFails(int n, boolean diskFull) {
        // Cleared so that the latest toast checked below comes from this save.
        ShadowToast.reset();
        View root = open("" + n).requireView();
        if (diskFull) failNextMediaWrite(dashboard);
        click(root, R.id.btn_save);
        // Each failing save must show a toast starting with "image not saved" and no success
        // dialog.
        assertTrue("card " + n, ShadowToast.getTextOfLatestToast().startsWith("image not saved"));
        assertNull("card " + n, shown(R.id.btnDialog));
    }

    @Test
    public void recreatedDashboardKeepsOneCard() {
        ActivityController<CardDashboard> c = Robolectric.buildActivity(CardDashboard.class, new Intent().putExtra("one", "2")).setup();
        // Recreation destroys and rebuilds the activity; exactly one fragment must remain
        // afterwards, not a restored one plus a newly added copy.
        c.recreate();
        assertEquals(1, c.get().getSupportFragmentManager().getFragments().size());
    }

    private byte[] read(Uri uri) throws Exception {
        // Collects the whole stream into a byte array; the resolver stream is closed by
        // try-with-resources.
        try (InputStream in = dashboard.getContentResolver().openInputStream(uri)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }
}
