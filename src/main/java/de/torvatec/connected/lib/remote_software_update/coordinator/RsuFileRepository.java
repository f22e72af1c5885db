/*
 * Declares file storage for update chunks: saving a downloaded chunk's info to get a path,
 * resolving a path to a File, and deleting a whole update.
 */
package de.torvatec.connected.lib.remote_software_update.coordinator;

import io.reactivex.Completable;
import io.reactivex.Single;

import de.torvatec.connected.lib.remote_software_update.model.RsuChunkFile;
import de.torvatec.connected.lib.remote_software_update.model.RsuRequest;

import java.io.File;

public interface RsuFileRepository {
    Single<String> saveDownloadInfo(RsuChunkFile rsuChunkFile);

    Single<File> getFile(String path);

    Completable deleteUpdate(RsuRequest update);
}
