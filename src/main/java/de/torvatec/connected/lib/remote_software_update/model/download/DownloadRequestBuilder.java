/*
 * Builds Android DownloadManager requests that fetch one update chunk from its URL into a per-vin
 * folder under the public Downloads directory, as the DownloadRequestFactory implementation.
 */
package de.torvatec.connected.lib.remote_software_update.model.download;

import android.app.DownloadManager;
import android.net.Uri;
import android.os.Environment;

import de.torvatec.connected.lib.ConnectedApp;
import de.torvatec.connected.lib.remote_software_update.model.RsuChunkInfo;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class DownloadRequestBuilder implements DownloadRequestFactory {
    private final String downloadFolderName;

    public DownloadRequestBuilder(String rsuPublicDownloadFolderName) {
        Intrinsics.checkParameterIsNotNull(rsuPublicDownloadFolderName, "rsuPublicDownloadFolderName");
        this.downloadFolderName = rsuPublicDownloadFolderName;
    }

    @Override
    public DownloadManager.Request createRequest(String vin, RsuChunkInfo chunk, boolean isMetered) {
        Intrinsics.checkParameterIsNotNull(vin, "vin");
        Intrinsics.checkParameterIsNotNull(chunk, "chunk");
        // Debug builds show the download in the downloads UI and pick a different
        // notification-visibility code than other builds; isMetered true forbids metered networks
        // and false allows them; the target is <Downloads>/<folder>/<vin>/<fileName>, e.g. folder
        // rsu, vin V1 and chunk c1.bin give <Downloads>/rsu/V1/c1.bin.
        DownloadManager.Request request = (new DownloadManager.Request(Uri.parse(chunk.getUrl())))
                .setVisibleInDownloadsUi(ConnectedApp.Companion
                        .getInstance().isDebug())
                .setNotificationVisibility(ConnectedApp.Companion
                        .getInstance().isDebug() ? 0 : 2)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, this.downloadFolderName + File.separator + vin
                        + File.separator + chunk.getFileName()).setAllowedOverMetered(!isMetered)
                .setTitle((CharSequence) vin)
                .setDescription((CharSequence) chunk.getFileName());
        Intrinsics.checkExpressionValueIsNotNull(request, "DownloadManager.Request(\u2026scription(chunk.fileName)");
        return request;
    }
}
