/*
 * Shows the rows of the history content provider in a list. onCreate attaches an adapter that has
 * no cursor yet and starts loader 0. The loader framework then calls onCreateLoader to build a
 * query on the history content URI. It passes the finished cursor to onLoadFinished, which swaps
 * it into the adapter.
 */
package garsarex.visitingcardmaker.employeecard.History_Package;

import android.app.LoaderManager;
import android.content.CursorLoader;
import android.content.Loader;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import historydata.HistoryAdapter;
import historydata.HistoryContract;

import tranlinapps.visitingcardmaker.employeecard.R;

public class HistoryActivity extends AppCompatActivity implements LoaderManager.LoaderCallbacks {
    public HistoryAdapter cursorAdapter;

    public void swapCursor(Cursor cursor) {
        cursorAdapter.swapCursor(cursor);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_history);
        ListView listView = (ListView) findViewById(R.id.list);
        // The adapter starts with a null cursor, so the list stays empty until the first load
        // finishes.
        this.cursorAdapter = new HistoryAdapter(this, null);
        listView.setAdapter(cursorAdapter);
        // Loader id 0 names this loader; initLoader reuses an existing loader with that id, such
        // as one kept across a rotation, and redelivers its last cursor.
        getLoaderManager().initLoader(0, null, this);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
                HistoryActivity.this.cursorAdapter.getItemId(i);
                Toast.makeText(HistoryActivity.this, "sadasd", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        // Null selection, arguments and sort order ask for every row in the provider's default
        // order; the three projected columns must exist in the table.
        return new CursorLoader(this, HistoryContract.HistoryEntry.CONTENT_URI, new String[]{"_id", "name", "photo"}, null, null, null);
    }

    @Override
    public void onLoadFinished(Loader loader, Object obj) {
        // The cast is needed because the raw LoaderCallbacks interface hands over the result as
        // Object.
        swapCursor((Cursor) obj);
    }

    @Override
    public void onLoaderReset(Loader loader) {
        // Detaching the cursor here keeps the adapter from reading a cursor the loader is about to
        // close.
        this.cursorAdapter.swapCursor(null);
    }
}
