/*
 * Holds one snapshot of a vehicle's statistics as two independent parts: what the local cache
 * returned and the state of the network fetch. Either part may be null; VehicleStatisticsImpl uses
 * null to mean that the source has not reported yet. NetworkResult is a family of in-progress,
 * error and success states, and the first two are shared singletons. All types here compare by
 * content, so equal snapshots can be detected.
 */
package de.torvatec.connected.lib.vehicle.format;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Wrapper for the result of the {@link VehicleStatistics#getStatistics(String
 * vin)} method.
 */
public final class GetStatistics {

    /**
     * Null means there is no cache answer yet. A CacheResult whose statistics are null means the
     * lookup finished without data.
     */
    private final CacheResult cacheResult;
    /**
     * Null means this snapshot says nothing about the network; otherwise it holds one of the
     * NetworkResult states.
     */
    private final NetworkResult networkResult;

    public final CacheResult getCacheResult() {
        return this.cacheResult;
    }

    public final NetworkResult getNetworkResult() {
        return this.networkResult;
    }

    /**
     * @param cacheResult Information coming from the local cache
     * @param networkResult Information coming from the network
     */
    public GetStatistics(CacheResult cacheResult, NetworkResult networkResult) {
        this.cacheResult = cacheResult;
        this.networkResult = networkResult;
    }

    /**
     * Default-argument constructor: bit 1 of mask replaces cacheResult with null and bit 2
     * replaces networkResult, whatever was passed in. Mask 3 therefore yields an all-null
     * snapshot, and the marker is ignored.
     */
    public /* synthetic */ GetStatistics(CacheResult cacheResult,
                                         NetworkResult networkResult,
                                         int mask,
                                         DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? (CacheResult) null : cacheResult,
               (mask & 2) != 0 ? (NetworkResult) null : networkResult);
    }

    /**
     * Empty snapshot, the same as passing mask 3: neither source has reported.
     */
    public GetStatistics() {
        this(null, null, 3, null);
    }

    /**
     * Two snapshots are equal when both parts are equal, and null matches null.
     */
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object instanceof GetStatistics) {
            GetStatistics other = (GetStatistics) object;
            if (Intrinsics.areEqual(this.cacheResult, other.cacheResult)
                    && Intrinsics.areEqual(this.networkResult, other.networkResult)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Null parts hash to 0; for example, with both parts null the result is 0*31+0 = 0.
        int result = (cacheResult != null ? cacheResult.hashCode() : 0) * 31;
        return result + (networkResult != null ? networkResult.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "GetStatistics(cacheResult=" + this.cacheResult + ", networkResult=" + this.networkResult + ")";
    }

    /**
     * Outcome of a cache lookup. statistics is not null-checked, so a null value records an empty
     * lookup.
     */
    public static final class CacheResult {

        private final VehicleStatistics2 statistics;

        public final VehicleStatistics2 getStatistics() {
            return this.statistics;
        }

        public CacheResult(VehicleStatistics2 statistics) {
            this.statistics = statistics;
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object instanceof CacheResult) {
                CacheResult other = (CacheResult) object;
                if (Intrinsics.areEqual(this.statistics, other.statistics)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int hashCode() {
            VehicleStatistics2 stats = this.statistics;
            return stats != null ? stats.hashCode() : 0;
        }

        public String toString() {
            return "CacheResult(statistics=" + this.statistics + ")";
        }
    }

    /**
     * Result of the network request: in progress, error (without any details) or success.
     */
    public static abstract class NetworkResult {

        private NetworkResult() { }

        public NetworkResult(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Single shared instance. equals is not overridden, so comparisons against INSTANCE are by
         * identity.
         */
        public static final class InProgress extends NetworkResult {

            public static final InProgress INSTANCE;
            @Override
            public String toString() {
                return "In Progress";
            }

            private InProgress() {
                super();
            }

            static {
                InProgress instance = new InProgress();
                INSTANCE = instance;
            }
        }

        /**
         * Also a singleton compared by identity. It records that a network fetch failed, without
         * carrying the cause.
         */
        public static final class NetworkError extends NetworkResult {

            public static final NetworkResult.NetworkError INSTANCE;
            @Override
            public String toString() {
                return "Error";
            }

            private NetworkError() {
                super();
            }

            static {
                NetworkError instance = new NetworkError();
                INSTANCE = instance;
            }
        }

        public static final class NetworkSuccess extends NetworkResult {

            private final VehicleStatistics2 statistics;

            public final VehicleStatistics2 getStatistics() {
                return this.statistics;
            }

            /**
             * Unlike CacheResult, a success requires non-null statistics, so it always has data to
             * read.
             */
            public NetworkSuccess(VehicleStatistics2 statistics) {
                super();
                Intrinsics.checkParameterIsNotNull(statistics, "statistics");
                this.statistics = statistics;
            }

            @Override
            public boolean equals(Object object) {
                if (this == object) {
                    return true;
                }
                if (object instanceof NetworkSuccess) {
                    NetworkResult.NetworkSuccess other = (NetworkResult.NetworkSuccess) object;
                    if (Intrinsics.areEqual(this.statistics, other.statistics)) {
                        return true;
                    }
                }
                return false;
            }

            @Override
            public int hashCode() {
                VehicleStatistics2 stats = this.statistics;
                return stats != null ? stats.hashCode() : 0;
            }

            @Override
            public String toString() {
                return "Success(statistics=" + this.statistics + ")";
            }

        }

    }

}
