/*
 * Adapts an Android DownloadManager to the DownloadQueue interface so download code can run
 * against that interface. Enqueue and remove call the wrapped manager directly. The status, title,
 * description, reason and local-file lookups each pass the manager and the download id to the
 * matching DownloadManagerUtils helper.
 */
package de.torvatec.connected.lib.common;

import android.app.DownloadManager;

import de.torvatec.connected.lib.common.extensions.DownloadManagerUtils;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.Arrays;

public final class DownloadManagerWrapper implements DownloadQueue {
   private final DownloadManager downloadManager;

   @Override
   public long enqueue(DownloadManager.Request request) {
      // A null request throws here, before the manager is called; the returned id is the key that
      // every other method of this class takes.
      Intrinsics.checkParameterIsNotNull(request, "request");
      return this.downloadManager.enqueue(request);
   }

   @Override
   public Integer getStatus(long id) {
      // Integer rather than int, so callers must handle a null result from the helper.
      return DownloadManagerUtils.getStatus(this.downloadManager, id);
   }

   @Override
   public String getTitle(long id) {
      return DownloadManagerUtils.getTitle(this.downloadManager, id);
   }

   @Override
   public String getDescription(long id) {
      return DownloadManagerUtils.getDescription(this.downloadManager, id);
   }

   @Override
   public Integer getReason(long id) {
      return DownloadManagerUtils.getReason(this.downloadManager, id);
   }

   @Override
   public File getLocalFile(long id) {
      return DownloadManagerUtils.getLocalFile(this.downloadManager, id);
   }

   @Override
   public int remove(long... ids) {
      Intrinsics.checkParameterIsNotNull(ids, "ids");
      // The manager gets a same-length copy of the varargs array, not the caller's array; the
      // result is the count the manager reports as removed.
      return this.downloadManager.remove(Arrays.copyOf(ids, ids.length));
   }

   public DownloadManagerWrapper(DownloadManager downloadManager) {
      // A null manager fails at construction instead of on the first call.
      Intrinsics.checkParameterIsNotNull(downloadManager, "downloadManager");
      this.downloadManager = downloadManager;
   }
}
