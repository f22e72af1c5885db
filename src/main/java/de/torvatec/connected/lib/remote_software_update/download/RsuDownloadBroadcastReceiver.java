package de.torvatec.connected.lib.remote_software_update.download;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Receives messages from Android's {@link android.app.DownloadManager} when downloads are completed.
 */
public final class RsuDownloadBroadcastReceiver extends BroadcastReceiver {

  private final Logger logger = LoggerFactory.getLogger("rsu");

  public RsuDownloadManager rsuDownloadManager;

  @Override
  public void onReceive(Context context, Intent intent) {
    // The system sends this with the completed download's id. -1 marks a missing extra, so any
    // negative id is rejected before injection.
    long id = intent.getLongExtra("extra_download_id", -1L);

    if (id < 0L) {
      logger.error("DOWNLOAD_COMPLETE intent does not contain the downloadId");
      return;
    }

    // Injection has to come before the call below, because the field stays null until the
    // component fills it.
    injectIfNeeded();
    rsuDownloadManager.onDownloadComplete(id);
  }

  private void injectIfNeeded() {
    // The null check makes injection happen once per receiver instance.
    if (rsuDownloadManager == null) {
      // The receiver is created by the system, so its members are injected lazily.
      AppComponentHolder.getInstance().getAppComponent().inject(this);
    }
  }
}
