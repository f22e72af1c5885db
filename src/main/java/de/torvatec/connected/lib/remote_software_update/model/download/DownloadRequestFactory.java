/*
 * Creates one DownloadManager request per update chunk for a vin, honouring a metered-network
 * flag.
 */
package de.torvatec.connected.lib.remote_software_update.model.download;

import android.app.DownloadManager;

import de.torvatec.connected.lib.remote_software_update.model.RsuChunkInfo;

public interface DownloadRequestFactory {
    DownloadManager.Request createRequest(String vin, RsuChunkInfo chunk, boolean isMetered);
}
