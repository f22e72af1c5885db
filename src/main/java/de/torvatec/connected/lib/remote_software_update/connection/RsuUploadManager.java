/*
 * Subscribes to the connection flag. A true value fetches the adapter, takes the wake lock and
 * registers the listener and the source. A false value, or stop, disposes running transfers,
 * unregisters both and releases the lock. The listener starts one background transfer per vehicle
 * request, tracked by the vehicle's id, and moves the shared upload state from PENDING through
 * UPLOADING and FINISHED to MGU_PREPARATION_COMPLETED.
 */
package de.torvatec.connected.lib.remote_software_update.connection;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.sysalio.connected.sdk.remoting.rsu.RsuAdapter;
import com.sysalio.connected.sdk.remoting.rsu.RsuAdapterListener;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.remote_software_update.coordinator.RsuFileRepository;
import de.torvatec.connected.lib.remote_software_update.coordinator.RsuSettings;
import de.torvatec.connected.lib.remote_software_update.model.TransferState;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Offers the downloaded update to the vehicle while it is connected: the vehicle asks for each
 * file it needs, the file is sent in blocks, and the vehicle reports when its preparation is
 * complete. The device is kept awake from the connection until then.
 */
public final class RsuUploadManager implements RsuUploadController {
    /**
     * With 65536-byte blocks, a 150000-byte file goes out as chunks of 65536, 65536 and 18928
     * bytes at offsets 0, 65536 and 131072.
     */
    static final int BLOCK_SIZE = 64 * 1024;

    private final Logger logger = LoggerFactory.getLogger("rsu");
    private final RsuStatusProvider statusProvider;
    private final RsuFileRepository fileRepository;
    private final WakeLockManager wakeLockManager;
    private final Analytics analytics;
    private final RsuSettings settings;
    /**
     * Holds the latest state for new subscribers; it starts as PENDING.
     */
    private final BehaviorRelay<TransferState> uploadState = BehaviorRelay.createDefault(TransferState.PENDING);
    /**
     * A concurrent map, because transfers end on io threads while the listener and withdrawUpdate
     * add and dispose entries from other threads.
     */
    private final Map<Integer, Disposable> transfers = new ConcurrentHashMap<>();
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final RsuAdapterListener listener = new UploadListener();
    /**
     * Non-null exactly while the update is offered. The listener reads it without the lock and
     * copies it first.
     */
    private RsuAdapter adapter;

    public RsuUploadManager(RsuStatusProvider rsuConnectionService, RsuFileRepository rsuFileManager,
            WakeLockManager rsuWakeLockManager, Analytics analytics, RsuSettings rsuSettings) {
        this.statusProvider = rsuConnectionService;
        this.fileRepository = rsuFileManager;
        this.wakeLockManager = rsuWakeLockManager;
        this.analytics = analytics;
        this.settings = rsuSettings;
    }

    /** Follows the vehicle connection; a second start while started does nothing. */
    @Override
    public synchronized void start() {
        // A non-empty container marks a running start; stop clears it, so start can be called
        // again afterwards.
        if (disposables.size() > 0) {
            return;
        }
        disposables.add(statusProvider.observeConnected().subscribe(
                connected -> {
                    if (connected) {
                        offerUpdate();
                    } else {
                        withdrawUpdate();
                    }
                },
                error -> logger.error("Error observing the vehicle connection for the upload", error)));
    }

    @Override
    public synchronized void stop() {
        disposables.clear();
        withdrawUpdate();
    }

    @Override
    public Observable<TransferState> getUploadState() {
        return uploadState.distinctUntilChanged();
    }

    private synchronized void offerUpdate() {
        // A repeated connected value while the update is already offered changes nothing.
        if (adapter != null) {
            return;
        }
        try {
            adapter = statusProvider.getRsuAdapter();
        } catch (IllegalStateException e) {
            // Without an adapter nothing is acquired or registered; a later disconnect then only
            // releases and resets.
            logger.warn("Vehicle connected without a software update adapter", e);
            return;
        }
        // The wake lock is taken before registering, and withdrawUpdate unregisters the listener
        // and the source before releasing it.
        wakeLockManager.acquire();
        adapter.registerRsuAdapterListener(listener);
        adapter.registerSource();
        logger.info("Update offered to the vehicle");
    }

    private synchronized void withdrawUpdate() {
        // Disposing a running transfer lets its block loop stop at the next interrupt check.
        for (Disposable transfer : transfers.values()) {
            transfer.dispose();
        }
        transfers.clear();
        if (adapter != null) {
            adapter.unregisterRsuAdapterListener(listener);
            adapter.unregisterSource();
            adapter = null;
        }
        wakeLockManager.release();
        // Only an interrupted upload falls back to PENDING; FINISHED and MGU_PREPARATION_COMPLETED
        // are kept.
        if (uploadState.getValue() == TransferState.UPLOADING) {
            uploadState.accept(TransferState.PENDING);
        }
    }

    private void transfer(RsuAdapter target, int id, File file, long length) throws IOException {
        byte[] block = new byte[BLOCK_SIZE];
        long offset = 0;
        try (InputStream input = new FileInputStream(file)) {
            int read;
            // Each read asks for at most the bytes still due, so no more than length bytes are
            // sent. A file shorter than length ends the loop at end of stream without an error.
            while (offset < length && (read = input.read(block, 0, (int) Math.min(block.length, length - offset))) > 0) {
                if (Thread.currentThread().isInterrupted()) {
                    // Interruption ends the transfer quietly, between two blocks.
                    return;
                }
                // A full block is passed as the buffer itself; only a shorter last block is copied
                // to its exact length.
                target.transferChunk(id, offset, read == block.length ? block : Arrays.copyOf(block, read));
                offset += read;
            }
        }
    }

    private final class UploadListener implements RsuAdapterListener {

        @Override
        public void onRequestFile(String wwwUrl, String localFilename, long length, int id) {
            // Copied once, so withdrawUpdate setting the field to null doesn't affect this
            // transfer, which keeps sending and aborting on this adapter.
            RsuAdapter target = adapter;
            if (target == null) {
                return;
            }
            logger.info("Vehicle requests " + wwwUrl + " (" + length + " bytes) as transfer " + id);
            uploadState.accept(TransferState.UPLOADING);
            // The file lookup and the sending both run on an io thread, off the listener's thread.
            Disposable transfer = fileRepository.getFile(wwwUrl)
                    .flatMapCompletable(file -> Completable.fromAction(() -> transfer(target, id, file, length)))
                    .subscribeOn(Schedulers.io())
                    .subscribe(
                            () -> transfers.remove(id),
                            error -> {
                                transfers.remove(id);
                                logger.error("Transfer " + id + " of " + wwwUrl + " failed", error);
                                // On failure the vehicle is told to abort this transfer id.
                                target.abortTransfer(id);
                            });
            // A transfer that has already ended has removed its own id and is not stored.
            if (!transfer.isDisposed()) {
                transfers.put(id, transfer);
            }
        }

        @Override
        public void onAbortRequestFile(int requestId) {
            Disposable transfer = transfers.remove(requestId);
            if (transfer != null) {
                transfer.dispose();
            }
            logger.info("Vehicle aborted transfer " + requestId);
        }

        @Override
        public void onReceivedFile(int id) {
            logger.info("Vehicle received transfer " + id);
            // FINISHED is set only when no transfer is still being sent. With two requests, the
            // receipt of the first while the second is still running leaves the state at
            // UPLOADING.
            if (transfers.isEmpty()) {
                uploadState.accept(TransferState.FINISHED);
            }
        }

        @Override
        public void onPreparationFinished() {
            logger.info("Vehicle finished preparing the update");
            // The wake lock is released here, while the adapter and the listener stay registered
            // until a disconnect or stop.
            settings.setAutoInstall(true);
            uploadState.accept(TransferState.MGU_PREPARATION_COMPLETED);
            wakeLockManager.release();
        }
    }
}
