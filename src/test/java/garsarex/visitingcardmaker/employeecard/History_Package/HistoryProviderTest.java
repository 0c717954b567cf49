/*
 * Exercises the history content provider through the application's ContentResolver under
 * Robolectric, adding rows that carry a name and a photo, then reading and deleting them by
 * collection and by item URI. Other checks cover the MIME type given for each URI kind, the
 * rejection of bad inserts and unknown paths, and that HistoryActivity lists the stored names. The
 * insert and count helpers are shared by the tests, and each test starts from an empty table.
 */
package garsarex.visitingcardmaker.employeecard.History_Package;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.widget.ListView;
import android.widget.TextView;

import historydata.HistoryContract;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import tranlinapps.visitingcardmaker.employeecard.R;

@RunWith(RobolectricTestRunner.class)
public class HistoryProviderTest {
    /**
     * Collection URI; an item URI is this URI with a numeric row id appended.
     */
    private static final Uri HISTORY = HistoryContract.HistoryEntry.CONTENT_URI;

    private final ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

    /**
     * Derives the photo from the name, e.g. "Bob" gives "Bob.jpg", and returns the URI that the
     * provider hands back for the new row.
     */
    private Uri insert(String name) {
        ContentValues values = new ContentValues();
        values.put("name", name);
        values.put("photo", name + ".jpg");
        return resolver.insert(HISTORY, values);
    }

    private int count(Uri uri) {
        // Works for the collection URI and for an item URI, so the result is 0 or 1 for an item;
        // try-with-resources closes the cursor.
        try (Cursor cursor = resolver.query(uri, new String[]{"_id", "name", "photo"}, null, null, null)) {
            return cursor.getCount();
        }
    }

    @Test
    public void insertQueryAndDeleteThroughTheResolver() {
        Uri first = insert("first card");
        Uri second = insert("second card");
        // The returned URI must be the collection URI plus the new row id, for example HISTORY +
        // "/1".
        assertEquals(HISTORY + "/" + ContentUris.parseId(first), first.toString());
        assertEquals(2, count(HISTORY));
        try (Cursor cursor = resolver.query(second, null, null, null, null)) {
            cursor.moveToFirst();
            assertEquals("second card", cursor.getString(cursor.getColumnIndexOrThrow("name")));
            assertEquals("second card.jpg", cursor.getString(cursor.getColumnIndexOrThrow("photo")));
        }
        // Deleting by item URI removes only that row, so the item then counts 0 while the
        // collection still holds the second card.
        assertEquals(1, resolver.delete(first, null, null));
        assertEquals(0, count(first));
        assertEquals(1, count(HISTORY));
        insert("third card");
        // A collection delete with no selection removes every remaining row, here the second and
        // third cards, hence 2.
        assertEquals(2, resolver.delete(HISTORY, null, null));
        assertEquals(0, count(HISTORY));
    }

    @Test
    public void typesOfBothPaths() {
        assertEquals("vnd.android.cursor.dir/example.history.bussinesscard/history", resolver.getType(HISTORY));
        assertEquals("vnd.android.cursor.item/example.history.bussinesscard/history",
                resolver.getType(ContentUris.withAppendedId(HISTORY, 3)));
    }

    @Test
    public void refusesRowsWithoutNameAndUnknownUris() {
        ContentValues noName = new ContentValues();
        noName.put("photo", "x.jpg");
        assertThrows(IllegalArgumentException.class, () -> resolver.insert(HISTORY, noName));
        // An insert aimed at an item URI is refused just like a row without a name.
        assertThrows(IllegalArgumentException.class, () -> resolver.insert(ContentUris.withAppendedId(HISTORY, 1), new ContentValues()));
        Uri unknown = Uri.parse("content://example.history.bussinesscard/other");
        assertThrows(IllegalArgumentException.class, () -> resolver.query(unknown, null, null, null, null));
        assertThrows(IllegalArgumentException.class, () -> resolver.delete(unknown, null, null));
        // None of the refused calls left a row behind.
        assertEquals(0, count(HISTORY));
    }

    @Test
    public void historyActivityListsTheNames() throws Exception {
        insert("Alice");
        insert("Bob");
        ActivityController<HistoryActivity> controller = Robolectric.buildActivity(HistoryActivity.class).setup();
        ListView list = controller.get().findViewById(R.id.list);
        // Polls at most 100 times, 20 ms apart (about 2 s), idling the main looper each round so
        // rows loaded off the main thread reach the adapter; it stops as soon as both names are
        // there.
        for (int i = 0; i < 100 && list.getAdapter().getCount() < 2; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // A fixed measure and layout give the list a real size before its adapter builds views.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        assertEquals(2, list.getAdapter().getCount());
        // The rows come back in insert order, Alice then Bob.
        assertEquals("Alice", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
        assertEquals("Bob", ((TextView) list.getAdapter().getView(1, null, list)).getText().toString());
    }
}
