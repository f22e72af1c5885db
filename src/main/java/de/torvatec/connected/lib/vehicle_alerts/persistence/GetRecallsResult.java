/*
 * Pairs the recalls read from the cache, wrapped in the nested Cache2, with the Async result of
 * loading recalls over the network, so both sources travel together in one value. The outer
 * constructor rejects a null cache or network value. Cache2 accepts a null content list, which its
 * equals treats as equal to another null list and its hashCode maps to 0. Both classes compare and
 * hash all of their fields.
 */
package de.torvatec.connected.lib.vehicle_alerts.persistence;

import de.torvatec.connected.lib.common.Async;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GetRecallsResult {
    private final Cache2 cache;
    private final Async<List<Recall>> network;

    public GetRecallsResult(Cache2 cache, Async<? extends List<Recall>> network) {
        Intrinsics.checkParameterIsNotNull(cache, "cache");
        Intrinsics.checkParameterIsNotNull(network, "network");
        this.cache = cache;
        // Goes through the raw Async type to turn the wildcard-typed argument into the field's
        // exact type; the same object is stored, not a copy.
        this.network = (Async<List<Recall>>)(Async)network;
    }

    public final Cache2 getCache() {
        return cache;
    }

    public final Async<List<Recall>> getNetwork() {
        return network;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            if (o instanceof GetRecallsResult) {
                GetRecallsResult other = (GetRecallsResult) o;
                if (Intrinsics.areEqual(cache, other.cache) && Intrinsics.areEqual(network, other.network)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two field hashes as cache*31 + network, with 0 standing in for a null
        // field.
        int result = (cache != null ? cache.hashCode() : 0) * 31;
        return result + (network != null ? network.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "GetRecallsResult(cache=" + cache + ", network=" + network + ")";
    }

    /**
     * Wraps the cached recall list exactly as given. Equality is by list content through
     * Intrinsics.areEqual, which also counts two null lists as equal.
     */
    public static final class Cache2 {
        private final List<Recall> content;

        public Cache2(List<Recall> content){
            this.content = content;
        }

        public final List<Recall> getContent() {
            return content;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof Cache2) {
                    Cache2 other = (Cache2) o;
                    if (Intrinsics.areEqual(content, other.content)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            return content != null ? content.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Cache(content=" + content + ")";
        }
    }
}
