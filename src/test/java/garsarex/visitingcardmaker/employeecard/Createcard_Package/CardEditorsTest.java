/*
 * Drives both card editors under Robolectric with native graphics, through their views, touch
 * events, dialogs and the results of the activities they start. start gives every test a fresh
 * editor in its manifest orientation, with chosen permissions and no leftover state. The helpers
 * find views by text, tap, drag, answer pick and crop requests, and compare colours by sampling a
 * drawable's centre pixel. The tests cover the icon strips, templates, the alpha bar, rotation,
 * the colour picker, pictures from the gallery and camera, the text dialog and its fitting, saving
 * on both storage paths, locking, and the back dialogs.
 */
package garsarex.visitingcardmaker.employeecard.Createcard_Package;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import app.textedit.BackPressDialog;
import app.textedit.BackPressExitDialog;
import app.textedit.TextEditDialog;
import garsarex.visitingcardmaker.employeecard.LandscapeCardsTest;
import garsarex.visitingcardmaker.employeecard.StickerView_lib_Package.StickerView_mbh;
import sticker.DrawableSticker;
import sticker.Sticker;
import sticker.TextBitmapRenderer;
import tranlinapps.visitingcardmaker.employeecard.R;

/** The jobs of both card editors, driven through their views and activity results. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardEditorsTest {

    /**
     * The order matters: the save test starts EDITORS[saves - 1], so landscape saves first and
     * portrait second.
     */
    static final Class[] EDITORS = {CreateCard_Landscape.class, CreateCard_potrait.class};
    static final String[] ALL = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /** A fresh editor, turned as its manifest entry asks: no permissions but the given ones, no first-tap flags, no dialogs. */
    static Activity start(Class<? extends Activity> c, String... granted) {
        // The manifest's screenOrientation picks the "+land" or "+port" qualifier, so each editor
        // inflates the resources of the orientation it runs in.
        Application app = RuntimeEnvironment.getApplication();
        try {
            int orientation = app.getPackageManager().getActivityInfo(new ComponentName(app, c), 0).screenOrientation;
            RuntimeEnvironment.setQualifiers(orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ? "+land" : "+port");
        } catch (PackageManager.NameNotFoundException e) {
            throw new AssertionError(e);
        }
        // Clearing these preferences makes every start a first run. The showcase overlay therefore
        // appears on the first Image or Text tap.
        for (String prefs : new String[]{"MyPrefsFile1", "MyPrefsFile2", "PrefShowCaseView"}) {
            app.getSharedPreferences(prefs, 0).edit().clear().commit();
        }
        // Granting after denying lets the given permissions win over ALL.
        shadowOf(app).denyPermissions(ALL);
        shadowOf(app).grantPermissions(granted);
        // This resets the dialog record, so getLatestDialog and getShownDialogs see only this
        // editor's dialogs.
        ShadowDialog.reset();
        Activity a = Robolectric.buildActivity(c).setup().get();
        idle();
        // Each call pops one queued start, so the loop empties both queues. Later reads then see
        // only the starts a test causes.
        while (shadowOf(a).getNextStartedActivity() != null || shadowOf(a).getNextStartedActivityForResult() != null) {
        }
        return a;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Searches depth first and returns the first TextView whose text equals the given text, or
     * null when none matches.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) {
                    return f;
                }
            }
        }
        return null;
    }

    static void click(Activity a, String text) {
        // performClick returns true only when a click listener ran, so this also proves the view
        // has a handler.
        assertTrue(find(a.getWindow().getDecorView(), text).performClick());
        idle();
    }

    /**
     * The up follows the down after 50 ms at the same point, well under the long-press timeout, so
     * gesture detectors read it as a single tap.
     */
    static void tap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    /**
     * A single move jumps straight to the end point, so handlers see the whole displacement in one
     * event.
     */
    static void drag(View v, float x0, float y0, float x1, float y1) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x1, y1, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x1, y1, 0));
        idle();
    }

    /**
     * Taps the item's centre in the RecyclerView's own coordinates. The item must be laid out, or
     * findViewByPosition returns null.
     */
    static void tapItem(RecyclerView rv, int pos) {
        View item = rv.getLayoutManager().findViewByPosition(pos);
        tap(rv, (item.getLeft() + item.getRight()) / 2f, (item.getTop() + item.getBottom()) / 2f);
    }

    static StickerView_mbh stickers(Activity a) {
        return a.findViewById(R.id.sticker_view);
    }

    /**
     * mappedCenter gives the sticker's centre in the view's coordinates, which is where the tap
     * lands.
     */
    static void tapSticker(Activity a, Sticker s) {
        float[] c = s.mappedCenter();
        tap(stickers(a), c[0], c[1]);
    }

    /**
     * Presses the positive button of the newest dialog, which must be an AlertDialog such as the
     * colour picker.
     */
    static void ok() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Equal but for the JPEG's rounding. */
    static void assertColor(int expected, int actual) {
        // Compares the four 8-bit channels, shifting by 0, 8, 16 and 24, each within 3. For
        // example, green 255 against 253 differs by 2 and passes.
        for (int shift = 0; shift < 32; shift += 8) {
            assertEquals(expected >>> shift & 255, actual >>> shift & 255, 3);
        }
    }

    /**
     * Draws the drawable into a 20 by 20 bitmap and reads the centre pixel, so colour and bitmap
     * drawables compare alike.
     */
    static int pixel(Drawable d) {
        Bitmap b = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
        d.setBounds(0, 0, 20, 20);
        d.draw(new Canvas(b));
        return b.getPixel(10, 10);
    }

    /** Answers the editor's gallery/camera request with a picture of the given colour. */
    static void pick(Activity a, int request, int color) throws Exception {
        // The next start for a result must carry the expected request code. The answer is a 60 by
        // 40 PNG of one colour, returned as the result data's file Uri.
        ShadowActivity.IntentForResult sent = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(request, sent.requestCode);
        Bitmap b = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        File f = new File(a.getCacheDir(), "pick" + request + ".png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(sent.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        idle();
    }

    /** Runs the crop screen the editor started and hands its result back. */
    static void crop(Activity a) {
        ShadowActivity.IntentForResult sent = shadowOf(a).getNextStartedActivityForResult();
        // 203 is the request code of the crop screen. Its result code and intent go back to the
        // editor unchanged.
        assertEquals(203, sent.requestCode);
        CropImageActivity c = Robolectric.buildActivity(CropImageActivity.class, sent.intent).setup().get();
        ViewGroup root = c.findViewById(android.R.id.content);
        // title, preview, crop button
        assertTrue(((ViewGroup) root.getChildAt(0)).getChildAt(2).performClick());
        shadowOf(a).receiveResult(sent.intent, shadowOf(c).getResultCode(), shadowOf(c).getResultIntent());
        idle();
    }

    /**
     * Tapping the strip's first item adds an icon sticker, which becomes the current one.
     */
    static Sticker addIcon(Activity a) {
        tapItem(a.findViewById(R.id.recyclerviewicon), 0);
        return stickers(a).getCurrentSticker();
    }

    @Test
    public void iconCategoriesFillTheStripAndATapAddsTheIcon() {
        for (Class<? extends Activity> c : EDITORS) {
            Activity a = start(c);
            RecyclerView strip = a.findViewById(R.id.recyclerviewicon);
            // The default strip holds 34 icons, the call category 16 and the social category 47.
            // The shape category, checked only in landscape, holds 21.
            assertEquals(34, strip.getAdapter().getItemCount());
            assertTrue(a.findViewById(R.id.imgcall).performClick());
            idle();
            assertEquals(16, strip.getAdapter().getItemCount());
            assertEquals("Call Icons", ((TextView) a.findViewById(R.id.whichrecy)).getText().toString());
            assertTrue(a.findViewById(R.id.imgsocial).performClick());
            idle();
            assertEquals(47, strip.getAdapter().getItemCount());
            Sticker s = addIcon(a);
            assertTrue(s instanceof DrawableSticker);
            // The first social icon must draw like the raw resource it comes from.
            assertEquals(pixel(a.getDrawable(R.raw.ic_facebook)), pixel(s.getDrawable()));
        }
        Activity a = start(CreateCard_Landscape.class);
        assertTrue(a.findViewById(R.id.imgshape).performClick());
        idle();
        assertEquals(21, ((RecyclerView) a.findViewById(R.id.recyclerviewicon)).getAdapter().getItemCount());
    }

    @Test
    public void tappingATemplateOrPreviewPutsItOnTheCard() {
        Activity a = start(CreateCard_Landscape.class);
        // Position 1 of the landscape templates gives cc2, and position 2 of the portrait previews
        // gives cp3. Any earlier sticker-view colour is cleared to transparent.
        tapItem(a.findViewById(R.id.recyclerview), 1);
        assertEquals(pixel(a.getDrawable(R.drawable.cc2)), pixel(((ImageView) a.findViewById(R.id.imgbg)).getBackground()));
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) stickers(a).getBackground()).getColor());
        Activity p = start(CreateCard_potrait.class);
        tapItem(p.findViewById(R.id.recyclerview), 2);
        assertEquals(pixel(p.getDrawable(R.drawable.cp3)), pixel(((ImageView) p.findViewById(R.id.imgbg)).getBackground()));
    }

    @Test
    public void tappingAStickerShowsTheSeekBarThatSetsItsOwnAlpha() {
        for (Class<? extends Activity> c : EDITORS) {
            Activity a = start(c);
            Sticker first = addIcon(a);
            float[] m = first.mappedCenter();
            // Moves the first sticker's centre to the view's origin, so a tap at either sticker's
            // centre picks one sticker.
            drag(stickers(a), m[0], m[1], 0, 0);
            Sticker second = addIcon(a);
            View panel = a.findViewById(R.id.lytpgandclr);
            SeekBar bar = a.findViewById(R.id.seekBar);
            // The alpha panel stays hidden until a sticker is tapped.
            assertNotEquals(View.VISIBLE, panel.getVisibility());
            tapSticker(a, first);
            assertEquals(View.VISIBLE, panel.getVisibility());
            // Checks that the bar is laid out at a usable width and not collapsed.
            assertTrue(bar.getWidth() > 100);
            assertEquals(255, bar.getProgress());
            bar.setProgress(100);
            // The bar's value is stored on the sticker, applied to its drawable's alpha, and shown
            // as text.
            assertEquals(100, first.progress);
            assertEquals(100, first.getDrawable().getAlpha());
            assertEquals("100", ((TextView) a.findViewById(R.id.seekbartext)).getText().toString());
            tapSticker(a, second);
            // Selecting the second sticker moves the bar to that sticker's own 255, while the
            // first keeps 100.
            assertEquals(255, bar.getProgress());
            assertEquals(100, first.progress);
        }
    }

    /**
     * Phone-sized qualifiers, combined with the "+land" set in start.
     */
    @Test
    @Config(qualifiers = "w411dp-h731dp")
    public void landscapeEditorShowsTheWholeCardOnAPhoneAndHidesTheAlphaBar() {
        Activity a = start(CreateCard_Landscape.class);
        Rect shown = new Rect();
        // The visible rectangle equals the full size only when no part of the sticker view is
        // clipped off screen.
        assertTrue(stickers(a).getGlobalVisibleRect(shown));
        assertEquals(stickers(a).getWidth(), shown.width());
        assertEquals(stickers(a).getHeight(), shown.height());
        tapSticker(a, addIcon(a));
        assertEquals(View.VISIBLE, a.findViewById(R.id.lytpgandclr).getVisibility());
        click(a, "Hide alpha");
        assertEquals(View.INVISIBLE, a.findViewById(R.id.lytpgandclr).getVisibility());
    }

    @Test
    public void rotatingAStickerHidesTheGuideLinesOnTheLift() {
        for (Class<? extends Activity> c : EDITORS) {
            Activity a = start(c);
            Sticker s = addIcon(a);
            StickerView_mbh view = stickers(a);
            // One draw is needed before dragging, because the handles take their positions only
            // when drawn.
            view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
            // The left-bottom handle turned a quarter round the centre.
            float[] p = s.mappedCorners(), m = s.mappedCenter();
            // Corners index 4 and 5 hold the left-bottom point. With centre (100, 100) and corner
            // (80, 120), the target becomes (120, 120).
            float x = m[0] + (p[5] - m[1]);
            drag(view, p[4], p[5], x, m[1] - (p[4] - m[0]));
            // Only x is compared after the drag, within half a pixel.
            assertEquals(x, s.mappedCorners()[4], 0.5);
            // The guide lines must be hidden once the finger lifts.
            assertEquals(View.INVISIBLE, a.findViewById(R.id.backlines).getVisibility());
        }
    }

    @Test
    public void tintAndBackgroundColourComeFromThePicker() {
        for (Class<? extends Activity> c : EDITORS) {
            Activity a = start(c);
            Sticker icon = addIcon(a);
            click(a, "Tint");
            ok();
            Sticker tinted = stickers(a).getCurrentSticker();
            // The tint replaces the current sticker with a new object, drawn black.
            assertNotEquals(icon, tinted);
            assertEquals(Color.BLACK, pixel(tinted.getDrawable()));
            // The picker's OK gives black here. The sticker view keeps a white background until
            // Colour is used.
            assertEquals(Color.WHITE, ((ColorDrawable) stickers(a).getBackground()).getColor());
            click(a, "Colour");
            ok();
            assertEquals(Color.BLACK, ((ColorDrawable) stickers(a).getBackground()).getColor());
        }
    }

    @Test
    public void backgroundFromGalleryIsCroppedAndFromCameraAfterItsPermission() throws Exception {
        for (Class<? extends Activity> c : EDITORS) {
            Activity a = start(c, Manifest.permission.READ_EXTERNAL_STORAGE);
            ImageView bg = a.findViewById(R.id.imgbg);
            // A gallery pick, request 13, goes through the crop screen. It sets the image's
            // background and leaves no drawable.
            click(a, "Gallery");
            pick(a, 13, Color.GREEN);
            crop(a);
            assertColor(Color.GREEN, pixel(bg.getBackground()));
            assertNull(bg.getDrawable());
            click(a, "Camera");
            // Without the camera permission, Camera first asks with request code 100.
            assertEquals(100, shadowOf(a).getLastRequestedPermission().requestCode);
            shadowOf(a).getNextStartedActivityForResult();
            // The grant result 0 is PackageManager.PERMISSION_GRANTED, after which the capture
            // intent is started.
            a.onRequestPermissionsResult(100, new String[]{Manifest.permission.CAMERA}, new int[]{0});
            assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(a).peekNextStartedActivity().getAction());
            pick(a, 1888, Color.BLUE);
            // A camera picture, request 1888, is set as the drawable and the background is
            // cleared. This is the reverse of the gallery path.
            assertEquals(Color.TRANSPARENT, pixel(bg.getBackground()));
            assertColor(Color.BLUE, pixel(bg.getDrawable()));
        }
    }

    @Test
    public void cameraThumbnailBecomesTheBackgroundAndAnEmptyResultKeepsIt() {
        for (Class<? extends Activity> c : EDITORS) {
            Activity a = start(c);
            Bitmap thumb = Bitmap.createBitmap(16, 12, Bitmap.Config.ARGB_8888);
            thumb.eraseColor(Color.RED);
            ImageView bg = a.findViewById(R.id.imgbg);
            // The thumbnail comes from the "data" extra. A null result intent leaves the earlier
            // picture in place.
            shadowOf(a).callOnActivityResult(1888, Activity.RESULT_OK, new Intent().putExtra("data", thumb));
            assertColor(Color.RED, pixel(bg.getDrawable()));
            shadowOf(a).callOnActivityResult(1888, Activity.RESULT_OK, null);
            assertColor(Color.RED, pixel(bg.getDrawable()));
        }
    }

    @Test
    public void cardIconIsPickedThenCroppedOvalInPortrait() throws Exception {
        for (Class<? extends Activity> c : EDITORS) {
            Activity a = start(c);
            ImageView icon = a.findViewById(R.id.img_cardicon);
            click(a, "Icon");
            pick(a, 15, Color.RED);
            // The icon view is shown right after the pick, before cropping.
            assertEquals(View.VISIBLE, icon.getVisibility());
            crop(a);
            Bitmap b = ((BitmapDrawable) icon.getDrawable()).getBitmap();
            assertColor(Color.RED, b.getPixel(b.getWidth() / 2, b.getHeight() / 2));
            // The corner pixel tells the crop shapes apart: transparent for the portrait oval,
            // filled for the landscape rectangle.
            assertColor(c == CreateCard_potrait.class ? Color.TRANSPARENT : Color.RED, b.getPixel(0, 0));
        }
    }

    static View overlay(Activity a) {
        ViewGroup decor = (ViewGroup) a.getWindow().getDecorView();
        // The last child of the decor view is where the tests look for an a8.a.
        return decor.getChildAt(decor.getChildCount() - 1);
    }

    @Test
    public void imageStickerAfterTheShowcaseOfTheFirstTap() throws Exception {
        for (Class<? extends Activity> c : EDITORS) {
            Activity a = start(c);
            click(a, "Image");
            // The first Image tap shows the overlay and starts nothing. Clicking the overlay lets
            // the second tap start the request 14 pick.
            assertTrue(overlay(a) instanceof a8.a);
            assertNull(shadowOf(a).peekNextStartedActivity());
            overlay(a).performClick();
            click(a, "Image");
            assertFalse(overlay(a) instanceof a8.a);
            pick(a, 14, Color.YELLOW);
            crop(a);
            Sticker s = stickers(a).getCurrentSticker();
            assertTrue(s instanceof DrawableSticker);
            assertColor(Color.YELLOW, pixel(s.getDrawable()));
        }
    }

    static TextEditDialog openText(Activity a) {
        click(a, "Text");
        return (TextEditDialog) ShadowDialog.getLatestDialog();
    }

    static TextBitmapRenderer addText(Activity a, TextEditDialog d, String text) {
        ((EditText) d.findViewById(R.id.editTextname)).setText(text);
        d.findViewById(R.id.btnadd).performClick();
        idle();
        // Adding must close the dialog and leave the new text sticker current.
        assertFalse(d.isShowing());
        return (TextBitmapRenderer) stickers(a).getCurrentSticker();
    }

    @Test
    public void textStickerThroughTheTextDialog() {
        for (Class<? extends Activity> c : EDITORS) {
            Activity a = start(c);
            click(a, "Text");
            assertTrue(overlay(a) instanceof a8.a);
            overlay(a).performClick();
            TextEditDialog d = openText(a);
            EditText input = d.findViewById(R.id.editTextname);
            d.findViewById(R.id.btnadd).performClick();
            // An empty add sets this error, keeps the dialog open and adds no sticker.
            assertEquals("enter text", input.getError().toString());
            assertTrue(d.isShowing());
            assertNull(stickers(a).getCurrentSticker());
            d.findViewById(R.id.imgitalic).performClick();
            // Right alignment is expected as ALIGN_OPPOSITE.
            d.findViewById(R.id.imgalinright).performClick();
            ((SeekBar) d.findViewById(R.id.seekBarline)).setProgress(128);
            d.findViewById(R.id.imgcolor).performClick();
            ok();
            TextBitmapRenderer t = addText(a, d, "Hello");
            assertEquals("Hello", t.text);
            assertEquals(Layout.Alignment.ALIGN_OPPOSITE, t.alignment);
            assertTrue(t.paint.getTypeface().isItalic());
            // A line bar value of 128 becomes both the progress and the alpha 0x80 over black RGB,
            // giving 0x80000000.
            assertEquals(0x80000000, t.paint.getColor());
            assertEquals(128, t.progress);
            // Short text keeps a size above the minimum.
            assertTrue(t.paint.getTextSize() > t.minTextSize);
            click(a, "Tint");
            ok();
            // Tint sets the paint to opaque black, replacing the alpha 0x80 as well.
            assertEquals(Color.BLACK, t.paint.getColor());

            d = openText(a);
            d.findViewById(R.id.imgfont).performClick();
            idle();
            RecyclerView fonts = d.findViewById(R.id.recyclerView);
            assertEquals(View.VISIBLE, fonts.getVisibility());
            assertEquals(19, fonts.getAdapter().getItemCount());
            tapItem(fonts, 1);
            d.findViewById(R.id.imgalinleft).performClick();
            t = addText(a, d, "Font");
            assertEquals(Layout.Alignment.ALIGN_NORMAL, t.alignment);
            assertEquals("f", d.style);
            // Tapping font position 1 records style "f" and index 1 on the dialog.
            assertEquals(1, d.fontIndex);
            assertNotEquals(Typeface.DEFAULT, t.paint.getTypeface());
        }
    }

    @Test
    public void textFittingShrinksLongTextDownToTheMinimumAndCutsIt() {
        Activity a = start(CreateCard_Landscape.class);
        // Marks the first Text tap as done, so openText finds the dialog without an overlay in
        // between.
        a.getSharedPreferences("MyPrefsFile1", 0).edit().putBoolean("my_first_time1", false).apply();
        String longText = "A card text far too long to fit the text box even at the smallest size. ";
        TextBitmapRenderer t = addText(a, openText(a), longText + longText + longText + longText);
        // Text that still fails to fit at the minimum size is cut, ends with an ellipsis, and its
        // layout fits inside bounds.
        assertEquals(t.minTextSize, t.paint.getTextSize(), 0.01);
        assertTrue(t.text.endsWith("\u2026"));
        assertTrue(t.layout.getHeight() <= t.bounds.height());
    }

    @Test
    public void saveWritesAJpegWithoutStoragePermissionAndConfirmsOnce() throws Exception {
        for (int saves = 1; saves <= 2; saves++) {
            Activity a = start(EDITORS[saves - 1]);
            addIcon(a);
            click(a, "Save");
            // On this path, saving asks for no permission, and shows exactly one confirmation
            // dialog.
            assertNull(shadowOf(a).getLastRequestedPermission());
            assertEquals(1, ShadowDialog.getShownDialogs().size());
            Dialog done = ShadowDialog.getLatestDialog();
            assertEquals("Image_.jpg", shadowOf(a.getContentResolver()).getInsertStatements().get(0).getContentValues().get(MediaStore.MediaColumns.DISPLAY_NAME));
            // The saves insert rows 1 and 2 into the same content resolver, so each is read back
            // by that number.
            try (InputStream in = a.getContentResolver().openInputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + saves))) {
                BitmapFactory.Options o = new BitmapFactory.Options();
                Bitmap jpeg = BitmapFactory.decodeStream(in, null, o);
                assertEquals("image/jpeg", o.outMimeType);
                // The JPEG is as wide as the sticker view. A pixel near the left edge, away from
                // the icon, is expected white.
                assertEquals(stickers(a).getWidth(), jpeg.getWidth());
                assertColor(Color.WHITE, jpeg.getPixel(2, jpeg.getHeight() / 2));
            }
            done.findViewById(R.id.btnDialog).performClick();
            assertFalse(done.isShowing());
        }
        for (Class<? extends Activity> c : EDITORS) {
            Activity a = start(c);
            // After this, the JPEG write throws. A toast starting "image not saved" must appear,
            // and no dialog may stay open.
            LandscapeCardsTest.failNextMediaWrite(a);
            ShadowToast.reset();
            click(a, "Save"); // the JPEG write throws
            assertTrue(ShadowToast.getTextOfLatestToast().startsWith("image not saved"));
            assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        }
    }

    @Test
    public void belowApi29SaveAsksForStorageThenWritesOneFileEachOrNoDialogOnFailure() throws Exception {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static field shared by later tests, so it is restored in finally.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            File dir = new File(Environment.getExternalStorageDirectory(), "employee_idcard cards");
            for (Class<? extends Activity> c : EDITORS) {
                Activity a = start(c);
                click(a, "Save");
                // Storage was denied in start, so the first Save asks with request code 44 and
                // writes nothing.
                assertEquals(44, shadowOf(a).getLastRequestedPermission().requestCode);
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
                // A plain file in the folder's place makes the write fail.
                assertTrue(dir.createNewFile());
                click(a, "Save");
                // A failed write shows no dialog.
                assertNull(ShadowDialog.getLatestDialog());
                assertTrue(dir.delete());
                click(a, "Save");
                click(a, "Save");
                // Two saves after the folder is removed must show two dialogs and leave two
                // separate files.
                assertEquals(2, ShadowDialog.getShownDialogs().size());
                File[] saved = dir.listFiles();
                assertEquals(2, saved.length);
                for (File f : saved) {
                    assertTrue(f.delete());
                }
                assertTrue(dir.delete());
            }
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }

    @Test
    public void portraitLinkLocksAndUnlocksTheCard() {
        Activity a = start(CreateCard_potrait.class);
        click(a, "Lock");
        // Each Lock click toggles locked.
        assertTrue(stickers(a).locked);
        click(a, "Lock");
        assertFalse(stickers(a).locked);
    }

    @Test
    public void backOpensTheExitDialogThatStaysOrLeaves() {
        for (Class<? extends Activity> c : EDITORS) {
            Activity a = start(c);
            a.onBackPressed();
            Dialog d = ShadowDialog.getLatestDialog();
            assertTrue(d instanceof BackPressExitDialog || d instanceof BackPressDialog);
            // Landscape uses BackPressExitDialog and portrait BackPressDialog. button3 keeps the
            // editor open and button4 finishes it.
            assertEquals(c == CreateCard_Landscape.class, d instanceof BackPressExitDialog);
            d.findViewById(R.id.button3).performClick();
            assertFalse(d.isShowing());
            assertFalse(a.isFinishing());
            if (c == CreateCard_Landscape.class) {
                // Landscape is left through its btnback button, portrait through the back press.
                a.findViewById(R.id.btnback).performClick();
            } else {
                a.onBackPressed();
            }
            ShadowDialog.getLatestDialog().findViewById(R.id.button4).performClick();
            assertTrue(a.isFinishing());
        }
    }
}
