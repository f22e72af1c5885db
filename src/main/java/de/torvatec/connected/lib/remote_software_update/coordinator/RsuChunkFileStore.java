/*
 * Moves downloaded chunk files into per-VIN sub folders of an internal folder, finds them again by
 * path or by bare file name, and deletes them per update. The internal and download folders are
 * fixed at construction. All file work goes through RsuFileUtils except the deletes of single
 * files. Each method is lazy: nothing touches the disk until the returned Single or Completable is
 * subscribed.
 */
package de.torvatec.connected.lib.remote_software_update.coordinator;

import de.torvatec.connected.lib.remote_software_update.model.RsuChunkFile;
import de.torvatec.connected.lib.remote_software_update.model.RsuChunkInfo;
import de.torvatec.connected.lib.remote_software_update.model.RsuRequest;
import io.reactivex.Completable;
import io.reactivex.Single;
import java.io.File;

/**
 * Files of downloaded update chunks: the download manager leaves each chunk in a public download
 * folder; it is moved into the app's own folder, one sub folder per VIN, where the upload to the
 * vehicle reads it.
 */
public final class RsuChunkFileStore implements RsuFileRepository {
    private final File internalFolder;
    private final File publicDownloadFolder;
    private final RsuFileUtils fileUtils;

    public RsuChunkFileStore(File appDataFolder, String rsuAppFolderName, String rsuPublicDownloadFolderName,
            File externalDownloadDirectory, RsuFileUtils fileUtils) {
        // The constructor only builds the two File objects; it creates no folder itself.
        this.internalFolder = new File(appDataFolder, rsuAppFolderName);
        this.publicDownloadFolder = new File(externalDownloadDirectory, rsuPublicDownloadFolderName);
        this.fileUtils = fileUtils;
    }

    /**
     * Copies the downloaded chunk into the VIN's folder under the chunk's file name, removes the
     * downloaded copy and emits the path of the stored file.
     */
    @Override
    public Single<String> saveDownloadInfo(RsuChunkFile rsuChunkFile) {
        return Single.fromCallable(() -> {
            File vinFolder = fileUtils.createSubFolder(internalFolder, rsuChunkFile.getVin());
            String path = fileUtils.saveFile(vinFolder, rsuChunkFile.getRsuChunkInfo().getFileName(), rsuChunkFile.getFile());
            // The downloaded copy is removed only after the save returned. If delete fails, the
            // copy is scheduled for removal at JVM exit and the stored path is still emitted.
            if (!rsuChunkFile.getFile().delete()) {
                rsuChunkFile.getFile().deleteOnExit();
            }
            return path;
        });
    }

    /**
     * A stored path is taken as it is; any other name is looked up among the stored chunks by its
     * file name, so the vehicle can ask for a chunk by its URL.
     */
    @Override
    public Single<File> getFile(String path) {
        return Single.fromCallable(() -> {
            if (fileUtils.pathExists(path)) {
                return fileUtils.resolveAbsolutePath(path);
            }
            // Takes the text after the last slash: "dl/v1/chunk_3.bin" gives "chunk_3.bin". A name
            // without a slash is used whole, since lastIndexOf gives -1 and the substring starts
            // at 0.
            String name = path.substring(path.lastIndexOf('/') + 1);
            if (internalFolder.isDirectory()) {
                // The first listed regular file with exactly this name is returned; the listing
                // order decides between duplicates.
                for (File file : fileUtils.listFiles(internalFolder, true, name)) {
                    if (file.isFile() && file.getName().equals(name)) {
                        return file;
                    }
                }
            }
            // Also reached when the internal folder does not exist yet.
            throw new RsuChunkNotFoundException("No RSU chunk file for " + path);
        });
    }

    /**
     * Removes the VIN's stored chunks and any chunk of the update still lying in the download
     * folder.
     */
    @Override
    public Completable deleteUpdate(RsuRequest update) {
        return Completable.fromAction(() -> {
            File vinFolder = new File(internalFolder, update.getVin());
            // RsuFileUtils.deleteRecursively deletes the folder with all its files and reports success.
            if (vinFolder.exists() && !fileUtils.deleteRecursively(vinFolder)) {
                throw new RsuChunkDeletionException("Could not delete " + vinFolder);
            }
            for (RsuChunkInfo chunk : update.getDataChunks()) {
                // Download copies are matched by the chunk file name only.
                File downloaded = new File(publicDownloadFolder, chunk.getFileName());
                if (downloaded.exists() && !downloaded.delete()) {
                    throw new RsuChunkDeletionException("Could not delete " + downloaded);
                }
            }
        });
    }
}
