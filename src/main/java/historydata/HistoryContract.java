package historydata;

import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Names of the history table served by HistoryProvider.
 */
public final class HistoryContract {
    public static final class HistoryEntry implements BaseColumns {
        /**
         * Resolves only through a provider registered under this authority.
         */
        public static final Uri CONTENT_URI = Uri.parse("content://example.history.bussinesscard/history");
    }
}
