/*
 * Replaces the device's download manager in tests. enqueue records the request through the base
 * shadow, marks it running and starts a thread that fetches the URL into the destination path. The
 * thread then stores a reason per id, sets the final status and sends the download-complete
 * broadcast to the app's package. query builds its rows from the recorded requests and those
 * reasons, so a read prompted by the broadcast sees the final state.
 */
package de.torvatec.connected.lib.remote_software_update;

import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;

import de.torvatec.connected.lib.AppStart;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDownloadManager;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The device's download service for the update's tests (Robolectric's download manager only keeps the
 * requests): each request's address is loaded, on a thread of its own, into its destination file; the
 * download then ends successful (or failed, with the HTTP status as its reason), queries answer the columns
 * the app reads, and the download-complete broadcast tells the app of it. A test class names it among its
 * shadows.
 */
@Implements(DownloadManager.class)
public class DeviceDownloads extends ShadowDownloadManager {
    /**
     * Reason per download id, with 0 meaning success; it is concurrent because download threads
     * write it while query reads on the main thread.
     */
    private static final Map<Long, Integer> REASONS = new ConcurrentHashMap<>();

    @Implementation
    @Override
    protected long enqueue(DownloadManager.Request request) {
        long id = super.enqueue(request);
        ShadowRequest download = shadowOf(request);
        download.setStatus(DownloadManager.STATUS_RUNNING);
        // Cleared on enqueue so a reused id does not show an earlier result while running; query
        // reports 0 until the thread stores a new reason.
        REASONS.remove(id);
        new Thread(() -> {
            int reason = 0;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(download.getUri().toString()).openConnection();
                // Any status other than 200 becomes the reason: a 404 ends as FAILED with reason
                // 404, while 200 gives reason 0 and the body is copied.
                reason = connection.getResponseCode() == 200 ? 0 : connection.getResponseCode();
                if (reason == 0) {
                    File file = new File(download.getDestination().getPath());
                    // Missing parent folders are created, and REPLACE_EXISTING overwrites a file
                    // left by an earlier download.
                    file.getParentFile().mkdirs();
                    try (InputStream in = connection.getInputStream()) {
                        Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            } catch (Exception e) {
                // Any exception, whether from the URL, the connection or the copy, ends the
                // download with reason ERROR_UNKNOWN.
                reason = DownloadManager.ERROR_UNKNOWN;
            }
            // The reason is stored before the status changes and the broadcast goes out, so a
            // query prompted by the broadcast finds both.
            REASONS.put(id, reason);
            download.setStatus(reason == 0 ? DownloadManager.STATUS_SUCCESSFUL : DownloadManager.STATUS_FAILED);
            AppStart.app().sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
                    .setPackage(AppStart.app().getPackageName()).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        }, "download-" + id).start();
        return id;
    }

    @Implementation
    @Override
    protected Cursor query(DownloadManager.Query query) {
        MatrixCursor cursor = new MatrixCursor(new String[] {DownloadManager.COLUMN_ID, DownloadManager.COLUMN_STATUS,
            DownloadManager.COLUMN_REASON, DownloadManager.COLUMN_LOCAL_URI, DownloadManager.COLUMN_TITLE, DownloadManager.COLUMN_DESCRIPTION});
        // Only the ids named in the query are answered, and an id with no recorded request gets no
        // row.
        for (long id : Shadow.<ShadowQuery>extract(query).getIds()) {
            DownloadManager.Request request = getRequest(id);
            if (request != null) {
                ShadowRequest download = shadowOf(request);
                cursor.addRow(new Object[] {id, download.getStatus(), REASONS.getOrDefault(id, 0),
                    download.getDestination().toString(), download.getTitle(), download.getDescription()});
            }
        }
        return cursor;
    }
}
