/*
 * Fills a list from a cursor over history rows: newView inflates history_item for each new row
 * view, and bindView puts the row's "name" column into it. The layout's root must be a TextView,
 * and the cursor must carry "name" plus the "_id" column that CursorAdapter requires.
 */
package historydata;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.TextView;

import tranlinapps.visitingcardmaker.employeecard.R;

/**
 * Shows the name of each history row.
 */
public class HistoryAdapter extends CursorAdapter {
    public HistoryAdapter(Context context, Cursor cursor) {
        super(context, cursor, 0);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.history_item, parent, false);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ((TextView) view).setText(cursor.getString(cursor.getColumnIndexOrThrow("name")));
    }
}
