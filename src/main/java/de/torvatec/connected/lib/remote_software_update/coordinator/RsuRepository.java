/*
 * Declares persistence for update requests keyed by vin: saving a request, reading one or all,
 * loading cached requests and recording a chunk list against a vin. Writes return Completable and
 * reads return Single, so callers chain them reactively, while loadCachedUpdates is synchronous.
 * RsuChunksUpdate bundles the vin and chunk list into the single argument saveChunksUpdate takes,
 * and that call hands back the resulting request.
 */
package de.torvatec.connected.lib.remote_software_update.coordinator;

import io.reactivex.Completable;
import io.reactivex.Single;

import de.torvatec.connected.lib.remote_software_update.model.RsuChunkInfo;
import de.torvatec.connected.lib.remote_software_update.model.RsuRequest;

import kotlin.jvm.internal.Intrinsics;

import java.io.FileNotFoundException;
import java.util.List;

public interface RsuRepository {
    Completable saveUpdate(RsuRequest update);

    Single<RsuRequest> getUpdateByVin(String vin);

    /**
     * The only blocking member: returns a plain list and may throw FileNotFoundException, unlike
     * the reactive calls around it.
     */
    List<RsuRequest> loadCachedUpdates() throws FileNotFoundException;

    Single<List<RsuRequest>> getAllUpdates();

    Single<RsuRequest> saveChunksUpdate(RsuChunksUpdate chunksUpdate);

    /**
     * Pairs a vin with its chunk list as one argument for saveChunksUpdate; both parts are
     * required non-null and the list is stored as given.
     */
    public static final class RsuChunksUpdate {
        private final String vin;

        private final List<RsuChunkInfo> chunkInfos;

        public RsuChunksUpdate(String vin, List<RsuChunkInfo> chunkInfos) {
            Intrinsics.checkParameterIsNotNull(vin, "vin");
            Intrinsics.checkParameterIsNotNull(chunkInfos, "chunkInfos");
            this.vin = vin;
            this.chunkInfos = chunkInfos;
        }

        public final String getVin() {
            return this.vin;
        }

        public final List<RsuChunkInfo> getChunkInfos() {
            return this.chunkInfos;
        }

        @Override
        public boolean equals(Object obj) {
            if(this != obj) {
                if(obj instanceof RsuChunksUpdate) {
                    RsuChunksUpdate other = (RsuChunksUpdate)obj;
                    if(Intrinsics.areEqual((Object)this.vin, (Object)other.vin) && Intrinsics.areEqual(this.chunkInfos, other.chunkInfos)) {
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
            String vin = this.vin;
            // Combines as vin hash times 31 plus the list hash; with an empty chunk list, whose
            // hash is 1 by the List contract, the result is vinHash * 31 + 1.
            int result = (vin != null?vin.hashCode():0) * 31;
            List<RsuChunkInfo> chunkInfos = this.chunkInfos;
            return result + (chunkInfos != null?chunkInfos.hashCode():0);
        }

        @Override
        public String toString() {
            return "RsuChunksUpdate(vin=" + this.vin + ", chunkInfos=" + this.chunkInfos + ")";
        }
    }
}
