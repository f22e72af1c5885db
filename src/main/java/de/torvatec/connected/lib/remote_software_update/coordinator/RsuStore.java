/*
 * Declares the store that coordinates update requests per vin: fetching and reading requests,
 * looking one up by chunk file or predicate, observing a vin's request, recording or deleting its
 * chunk list, and saving or removing requests. Queries return Single or Observable and mutations
 * return Completable, so callers compose them as reactive chains. ChunkCompletionFailedException
 * is the error type this contract defines.
 */
package de.torvatec.connected.lib.remote_software_update.coordinator;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import de.torvatec.connected.lib.remote_software_update.model.RsuChunkFile;
import de.torvatec.connected.lib.remote_software_update.model.RsuChunkInfo;
import de.torvatec.connected.lib.remote_software_update.model.RsuRequest;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public interface RsuStore {
    Single<RsuRequest> fetchUpdate(String vin);

    Single<RsuRequest> getUpdateByVin(String vin);

    Single<List<RsuRequest>> getAllUpdates();

    /**
     * Synchronous, unlike the other members; the Kotlin predicate maps a request to a Boolean
     * match result.
     */
    RsuRequest findFirstUpdate(Function1<? super RsuRequest, Boolean> predicate);

    Completable findUpdate(RsuChunkFile chunkFile);

    Observable<RsuRequest> observeUpdate(String vin);

    Completable saveChunks(String vin, List<RsuChunkInfo> rsuChunkInfos);

    Completable deleteChunks(String vin);

    Completable removeUpdate(RsuRequest rsuRequest);

    Completable saveRsuRequest(RsuRequest rsuRequest);

    /**
     * Unlike the coordinator's other exceptions, passes the message to the superclass as well;
     * equality and hashing again depend only on the message text.
     */
    public static final class ChunkCompletionFailedException extends Exception {
        private final String message;

        @Override
        public String getMessage() {
            return this.message;
        }

        public ChunkCompletionFailedException(String message) {
            super(message);
            Intrinsics.checkParameterIsNotNull(message, "message");
            this.message = message;
        }

        @Override
        public boolean equals(Object obj) {
            if (this != obj) {
                if (obj instanceof ChunkCompletionFailedException) {
                    ChunkCompletionFailedException other = (ChunkCompletionFailedException) obj;
                    if (Intrinsics.areEqual((Object) this.getMessage(), (Object) other.getMessage())) {
                        return true;
                    }
                }
                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            String message = this.getMessage();
            return message != null ? message.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "ChunkCompletionFailedException(message=" + this.getMessage() + ")";
        }
    }
}
