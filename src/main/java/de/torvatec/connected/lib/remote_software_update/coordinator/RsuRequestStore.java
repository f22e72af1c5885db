/*
 * Each save serializes the whole RsuRequest with Gson into the VIN's file, and each read parses it
 * back, so no request is held in memory between calls. Writes go through a temporary file and a
 * rename. Reading a missing file gives null, which the public methods turn into an
 * RsuFailureException or skip. Methods that read or write lock on this store, so a chunk merge
 * cannot interleave with another save.
 */
package de.torvatec.connected.lib.remote_software_update.coordinator;

import com.google.gson.Gson;
import de.torvatec.connected.lib.remote_software_update.model.RsuChunkInfo;
import de.torvatec.connected.lib.remote_software_update.model.RsuRequest;
import de.torvatec.connected.lib.remote_software_update.model.failure.RsuFailureException;
import io.reactivex.Completable;
import io.reactivex.Single;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one update request per vehicle as a JSON file named after the VIN, in a folder of the
 * app's internal storage.
 */
public final class RsuRequestStore implements RsuRepository {
    /**
     * Only files ending in this suffix count as stored requests, which keeps the .tmp files made
     * by write out of listings.
     */
    private static final String SUFFIX = ".json";

    private final File folder;
    private final Gson gson = new Gson();

    public RsuRequestStore(File internalAppFolder, String rsuInternalAppFolderName) {
        this.folder = new File(internalAppFolder, rsuInternalAppFolderName);
    }

    @Override
    public Completable saveUpdate(RsuRequest update) {
        // Lazy: the file is written when the Completable is subscribed, and it replaces any stored
        // request of the VIN.
        return Completable.fromAction(() -> write(update));
    }

    /**
     * Errors with RsuFailureException when no request is stored for the VIN.
     */
    @Override
    public Single<RsuRequest> getUpdateByVin(String vin) {
        return Single.defer(() -> {
            // Any exception from read is caught by defer and emitted as the Single's error.
            RsuRequest request = read(fileOf(vin));
            return request != null ? Single.just(request)
                    : Single.<RsuRequest>error(new RsuFailureException("No RsuRequest stored for vin " + vin));
        });
    }

    @Override
    public synchronized List<RsuRequest> loadCachedUpdates() throws FileNotFoundException {
        // listFiles gives null when the folder is missing or is not a directory; that case is
        // reported as FileNotFoundException. Files come in no defined order.
        File[] files = folder.listFiles((dir, name) -> name.endsWith(SUFFIX));
        if (files == null) {
            throw new FileNotFoundException("No RSU folder " + folder);
        }
        List<RsuRequest> requests = new ArrayList<>();
        for (File file : files) {
            try {
                RsuRequest request = read(file);
                if (request != null) {
                    requests.add(request);
                }
            } catch (IOException e) {
                // One unreadable file fails the whole listing rather than being skipped.
                throw new IllegalStateException("Cannot read " + file, e);
            }
        }
        return requests;
    }

    @Override
    public Single<List<RsuRequest>> getAllUpdates() {
        return Single.fromCallable(() -> {
            try {
                return loadCachedUpdates();
            } catch (FileNotFoundException e) {
                // A missing folder just means nothing is stored yet.
                return new ArrayList<RsuRequest>();
            }
        });
    }

    /**
     * Puts the given chunks in the place of the stored chunks they equal (same URL, hash and size)
     * and stores the request; chunks the request does not hold are ignored.
     */
    @Override
    public Single<RsuRequest> saveChunksUpdate(RsuChunksUpdate chunksUpdate) {
        return Single.defer(() -> {
            synchronized (this) {
                // Read, merge and write happen under one lock, so two concurrent merges for one
                // VIN cannot lose each other's chunks.
                RsuRequest request = read(fileOf(chunksUpdate.getVin()));
                if (request == null) {
                    return Single.<RsuRequest>error(new RsuFailureException("No RsuRequest stored for vin " + chunksUpdate.getVin()));
                }
                List<RsuChunkInfo> chunks = new ArrayList<>(request.getDataChunks());
                for (RsuChunkInfo update : chunksUpdate.getChunkInfos()) {
                    // indexOf uses RsuChunkInfo.equals and replaces the first equal chunk: stored
                    // [A, B] with an update [B2] equal to B gives [A, B2].
                    int index = chunks.indexOf(update);
                    if (index >= 0) {
                        chunks.set(index, update);
                    }
                }
                request.setDataChunks(chunks);
                write(request);
                return Single.just(request);
            }
        });
    }

    /** Deletes the stored request of the VIN; nothing happens when none is stored. */
    public Completable deleteUpdate(String vin) {
        return Completable.fromAction(() -> {
            synchronized (this) {
                Files.deleteIfExists(fileOf(vin).toPath());
            }
        });
    }

    private File fileOf(String vin) {
        return new File(folder, vin + SUFFIX);
    }

    private synchronized void write(RsuRequest request) throws IOException {
        // The folder is created on the first write. Checking isDirectory first avoids failing when
        // mkdirs returns false for a folder that already exists.
        if (!folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + folder);
        }
        File file = fileOf(request.getVin());
        File temp = new File(folder, request.getVin() + ".tmp");
        Files.write(temp.toPath(), gson.toJson(request).getBytes(StandardCharsets.UTF_8));
        // The rename keeps a half-written file from replacing the stored one. When the rename
        // fails, the target is written directly instead.
        if (!temp.renameTo(file)) {
            Files.write(file.toPath(), gson.toJson(request).getBytes(StandardCharsets.UTF_8));
            Files.deleteIfExists(temp.toPath());
        }
    }

    private synchronized RsuRequest read(File file) throws IOException {
        // Anything that is not a regular file, including a missing one, reads as no request.
        if (!file.isFile()) {
            return null;
        }
        String json = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        return gson.fromJson(json, RsuRequest.class);
    }
}
