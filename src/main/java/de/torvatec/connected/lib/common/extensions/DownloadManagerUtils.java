/*
 * Reads single columns of one DownloadManager entry by its id. Every getter goes through column,
 * which runs a fresh query filtered to that id, reads the first row and closes the cursor. So each
 * getter call is a separate query, and two getters on a running download can see different states.
 * Status and reason are read as text and parsed back into numbers.
 */
package de.torvatec.connected.lib.common.extensions;

import android.app.DownloadManager;
import android.database.Cursor;
import android.net.Uri;

import java.io.File;

/**
 * Reads the columns of one download of the system's DownloadManager; each getter returns null
 * when the download is unknown.
 */
public final class DownloadManagerUtils {

    private DownloadManagerUtils() {
    }

    public static Integer getStatus(DownloadManager downloadManager, long id) {
        String status = column(downloadManager, id, DownloadManager.COLUMN_STATUS);
        // COLUMN_STATUS holds an integer; getString gives its decimal text, which is parsed back
        // here.
        return status == null ? null : Integer.valueOf(status);
    }

    public static Integer getReason(DownloadManager downloadManager, long id) {
        String reason = column(downloadManager, id, DownloadManager.COLUMN_REASON);
        return reason == null ? null : Integer.valueOf(reason);
    }

    public static String getLocalUri(DownloadManager downloadManager, long id) {
        return column(downloadManager, id, DownloadManager.COLUMN_LOCAL_URI);
    }

    public static String getTitle(DownloadManager downloadManager, long id) {
        return column(downloadManager, id, DownloadManager.COLUMN_TITLE);
    }

    public static String getDescription(DownloadManager downloadManager, long id) {
        return column(downloadManager, id, DownloadManager.COLUMN_DESCRIPTION);
    }

    /** The downloaded file, from its local file URI. */
    public static File getLocalFile(DownloadManager downloadManager, long id) {
        String localUri = getLocalUri(downloadManager, id);
        if (localUri == null) {
            return null;
        }
        String path = Uri.parse(localUri).getPath();
        return path == null ? null : new File(path);
    }

    private static String column(DownloadManager downloadManager, long id, String column) {
        // Filtering by id matches at most one download.
        Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(id));
        if (cursor == null) {
            return null;
        }
        try {
            int index = cursor.getColumnIndex(column);
            // The index is negative for an unknown column name, and moveToFirst is false when no
            // download has this id; either case gives null.
            return index >= 0 && cursor.moveToFirst() ? cursor.getString(index) : null;
        } finally {
            // The cursor is closed on every path, including when getString throws.
            cursor.close();
        }
    }
}
