/*
 * Exposes the SQLite table "bgimgcardtb" through a content provider. A UriMatcher maps the path
 * "history" to code 100 for the whole table and "history/#" to code 101 for one row by id. Each
 * operation switches on that code and throws for any other URI. onCreate must run first, because
 * every method opens the database through the dbHelper it creates. Insert and delete send change
 * notifications for the URI, and query registers each cursor for those notifications, so observers
 * of a cursor hear about writes.
 */
package garsarex.visitingcardmaker.employeecard.History_Package;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.util.Log;

import historydata.HistoryContract;
import historydata.HistoryDbHelper;

public class HistoryProvider extends ContentProvider {
    public static final String logTag = HistoryContract.HistoryEntry.class.getSimpleName();
    /**
     * With NO_MATCH as the root code, the bare authority and any unregistered path match as -1, so
     * they fall through to the throwing branches.
     */
    public static final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    public HistoryDbHelper dbHelper;

    // 100 matches the whole table, 101 a single row by id
    static {
        uriMatcher.addURI("example.history.bussinesscard", "history", 100);
        uriMatcher.addURI("example.history.bussinesscard", "history/#", 101);
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        // Only the table URI is accepted; a row URI such as .../history/5 matches 101 and reaches
        // the exception at the end.
        if (uriMatcher.match(uri) == 100) {
            // The row must carry a non-null "name" value; without one the insert is refused with
            // an exception before the database is opened.
            if (contentValues.getAsString("name") != null) {
                SQLiteDatabase writableDatabase = this.dbHelper.getWritableDatabase();
                long insert = writableDatabase.insert("bgimgcardtb", null, contentValues);
                // SQLiteDatabase.insert returns -1 on failure; the caller then gets null instead
                // of a row URI, and no change is announced.
                if (insert == -1) {
                    Log.e(logTag, "Failed to insert row for " + uri);
                    return null;
                }
                getContext().getContentResolver().notifyChange(uri, null);
                // The new row id is appended to the table URI; id 7 gives .../history/7.
                return ContentUris.withAppendedId(uri, insert);
            }
            throw new IllegalArgumentException("time requires ");
        }
        throw new IllegalArgumentException("Insertion is not supported for " + uri);
    }

    @Override
    public int delete(Uri uri, String str, String[] strArr) {
        int delete;
        SQLiteDatabase writableDatabase = this.dbHelper.getWritableDatabase();
        int match = uriMatcher.match(uri);
        if (match == 100) {
            delete = writableDatabase.delete("bgimgcardtb", str, strArr);
        } else if (match != 101) {
            throw new IllegalArgumentException("Deletion is not supported for " + uri);
        } else {
            // parseId reads the last path segment, so .../history/12 deletes where _id = 12; the
            // caller's selection and arguments are ignored for row URIs.
            delete = writableDatabase.delete("bgimgcardtb", "_id=?", new String[]{String.valueOf(ContentUris.parseId(uri))});
        }
        // Observers are notified only when at least one row was removed.
        if (delete != 0) {
            getContext().getContentResolver().notifyChange(uri, null);
        }
        return delete;
    }

    @Override
    public String getType(Uri uri) {
        int match = uriMatcher.match(uri);
        if (match == 100) {
            return "vnd.android.cursor.dir/example.history.bussinesscard/history";
        }
        if (match == 101) {
            return "vnd.android.cursor.item/example.history.bussinesscard/history";
        }
        throw new IllegalStateException("Unknown URI " + uri + " with match " + match);
    }

    @Override
    public boolean onCreate() {
        this.dbHelper = new HistoryDbHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] strArr, String str, String[] strArr2, String str2) {
        Cursor cursor;
        SQLiteDatabase readableDatabase = this.dbHelper.getReadableDatabase();
        int match = uriMatcher.match(uri);
        if (match == 100) {
            cursor = readableDatabase.query("bgimgcardtb", strArr, str, strArr2, null, null, str2);
        } else if (match == 101) {
            // For a row URI the caller's selection and arguments are replaced by the id filter,
            // while the projection and sort order still apply.
            cursor = readableDatabase.query("bgimgcardtb", strArr, "_id=?", new String[]{String.valueOf(ContentUris.parseId(uri))}, null, null, str2);
        } else {
            throw new IllegalArgumentException("Cannot query unknown URI " + uri);
        }
        // The cursor watches this URI, so a later notifyChange on it tells loaders holding the
        // cursor to reload.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues contentValues, String str, String[] strArr) {
        return 0;
    }
}
