/*
 * Download operations keyed by the long id that enqueue returns, so callers can use a download
 * manager through this interface.
 */
package de.torvatec.connected.lib.common;

import android.app.DownloadManager;

import java.io.File;

public interface DownloadQueue {
   long enqueue(DownloadManager.Request request);

   Integer getStatus(long id);

   String getTitle(long id);

   String getDescription(long id);

   Integer getReason(long id);

   File getLocalFile(long id);

   int remove(long... ids);
}
