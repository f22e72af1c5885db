/*
 * Combines three stores: requests holds the update request per VIN, files holds the chunk files
 * and metadata holds the request metadata. Writes through saveChunks and saveRsuRequest, and reads
 * through fetchUpdate, push the resulting request into a BehaviorRelay kept per VIN. observeUpdate
 * hands out that relay, so observers see each change only after the store has it. Chunk completion
 * checks the checksum, then stores the file, then records the chunk's path or failure count in the
 * stored request.
 */
package de.torvatec.connected.lib.remote_software_update.coordinator;

import com.jakewharton.rxrelay2.BehaviorRelay;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.remote_software_update.model.RsuChunkFile;
import de.torvatec.connected.lib.remote_software_update.model.RsuChunkInfo;
import de.torvatec.connected.lib.remote_software_update.model.RsuRequest;
import de.torvatec.connected.lib.remote_software_update.services.RsuRequestRepository;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import java.io.FileNotFoundException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.functions.Function1;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * One place for the stored update requests, their chunk files and their metadata. Every change of
 * a stored request is published to the observers of its VIN.
 */
public final class RsuCoordinator implements RsuStore {
    private final Logger logger = LoggerFactory.getLogger("rsu");
    private final RsuRepository requests;
    private final RsuFileRepository files;
    private final RsuRequestRepository metadata;
    private final Analytics analytics;
    /**
     * Holds one relay per VIN, created on first use and never removed. computeIfAbsent keeps two
     * threads from making two relays for the same VIN.
     */
    private final Map<String, BehaviorRelay<RsuRequest>> relays = new ConcurrentHashMap<>();

    public RsuCoordinator(RsuRepository rsuStorage, RsuFileRepository rsuFileRepository,
            RsuRequestRepository rsuRequestMetadataRepository, Analytics analytics) {
        this.requests = rsuStorage;
        this.files = rsuFileRepository;
        this.metadata = rsuRequestMetadataRepository;
        this.analytics = analytics;
    }

    /** Reads the stored request and publishes it to the observers of its VIN. */
    @Override
    public Single<RsuRequest> fetchUpdate(String vin) {
        return requests.getUpdateByVin(vin).doOnSuccess(this::publish);
    }

    /**
     * Unlike fetchUpdate, this read is not published to observers.
     */
    @Override
    public Single<RsuRequest> getUpdateByVin(String vin) {
        return requests.getUpdateByVin(vin);
    }

    @Override
    public Single<List<RsuRequest>> getAllUpdates() {
        return requests.getAllUpdates();
    }

    @Override
    public RsuRequest findFirstUpdate(Function1<? super RsuRequest, Boolean> predicate) {
        // Runs synchronously on the calling thread. A missing request folder counts as no stored
        // requests, and null comes back when no request matches.
        List<RsuRequest> stored;
        try {
            stored = requests.loadCachedUpdates();
        } catch (FileNotFoundException e) {
            stored = Collections.emptyList();
        }
        for (RsuRequest request : stored) {
            if (predicate.invoke(request)) {
                return request;
            }
        }
        return null;
    }

    /**
     * Completes a downloaded chunk: a file that fails its checksum counts one more failed
     * completion and ends with ChunkCompletionFailedException; a good one is moved into the app's
     * folder and its path stored with the chunk.
     */
    @Override
    public Completable findUpdate(RsuChunkFile chunkFile) {
        return Completable.defer(() -> {
            RsuChunkInfo chunk = chunkFile.getRsuChunkInfo();
            // Because of defer, the check runs at subscription time, so a resubscription checks
            // the file again.
            if (!chunkFile.verifyChecksum()) {
                // The count is raised on the chunk object and persisted before the error is
                // emitted. If that save fails, its error replaces ChunkCompletionFailedException.
                chunk.setChunkCompletionFailedCount(chunk.getChunkCompletionFailedCount() + 1);
                analytics.track(AnalyticsEvent.RSU_DOWNLOAD_FAILED);
                String message = "Checksum of chunk " + chunk.getFileName() + " does not match";
                logger.warn(message, chunkFile.getError());
                return saveChunks(chunkFile.getVin(), Collections.singletonList(chunk))
                        .andThen(Completable.error(new ChunkCompletionFailedException(message)));
            }
            return files.saveDownloadInfo(chunkFile).flatMapCompletable(path -> {
                // The path is set only after the file was stored, so a failed move leaves the
                // stored chunk unchanged.
                chunk.setFilePath(path);
                return saveChunks(chunkFile.getVin(), Collections.singletonList(chunk));
            });
        });
    }

    /**
     * Emits the stored request of the VIN, if there is one, and every later change of it.
     */
    @Override
    public Observable<RsuRequest> observeUpdate(String vin) {
        return Observable.defer(() -> {
            BehaviorRelay<RsuRequest> relay = relayOf(vin);
            // A relay that already has a value replays its latest request at once.
            if (relay.hasValue()) {
                return relay;
            }
            // Otherwise the stored request seeds the relay. Any read error, such as no stored
            // request, is swallowed, and the observer then waits for the first publish.
            return requests.getUpdateByVin(vin)
                    .doOnSuccess(relay::accept)
                    .ignoreElement()
                    .onErrorComplete()
                    .andThen(relay);
        });
    }

    @Override
    public Completable saveChunks(String vin, List<RsuChunkInfo> rsuChunkInfos) {
        // Publishes the whole request returned by the store, with the merged chunks, not only the
        // given chunks.
        return requests.saveChunksUpdate(new RsuRepository.RsuChunksUpdate(vin, rsuChunkInfos))
                .doOnSuccess(this::publish)
                .ignoreElement();
    }

    /**
     * Deletes the chunk files of the VIN's update and resets its chunks to not downloaded.
     */
    @Override
    public Completable deleteChunks(String vin) {
        return requests.getUpdateByVin(vin).flatMapCompletable(request ->
                files.deleteUpdate(request).andThen(Completable.defer(() -> {
                    for (RsuChunkInfo chunk : request.getDataChunks()) {
                        chunk.setFilePath(null);
                        chunk.setDownloadId(null);
                        // The reset request is saved whole, which also writes its metadata and
                        // publishes it.
                        chunk.setChunkCompletionFailedCount(0);
                    }
                    return saveRsuRequest(request);
                })));
    }

    /** Deletes the update's chunk files and saves its request metadata. */
    @Override
    public Completable removeUpdate(RsuRequest rsuRequest) {
        // The stored request is not removed here, and nothing is published.
        return files.deleteUpdate(rsuRequest).andThen(metadata.saveRequestMetadata(rsuRequest));
    }

    @Override
    public Completable saveRsuRequest(RsuRequest rsuRequest) {
        // Publishing waits for both saves; a failure in either one skips it.
        return requests.saveUpdate(rsuRequest).andThen(metadata.saveRequestMetadata(rsuRequest)).doOnComplete(() -> publish(rsuRequest));
    }

    private void publish(RsuRequest request) {
        relayOf(request.getVin()).accept(request);
    }

    private BehaviorRelay<RsuRequest> relayOf(String vin) {
        return relays.computeIfAbsent(vin, key -> BehaviorRelay.create());
    }
}
