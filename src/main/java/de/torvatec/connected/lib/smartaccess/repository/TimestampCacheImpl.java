package de.torvatec.connected.lib.smartaccess.repository;

import androidx.annotation.NonNull;

import de.torvatec.connected.lib.common.util.time.ElapsedClock;

import java.util.concurrent.TimeUnit;

/**
 * Represents a cache which timestamps all data to determine its validity.
 */
public final class TimestampCacheImpl implements TimestampCache {

    @NonNull
    private final ElapsedClock clock;

    /**
     * Five minutes; a cache is valid while less than this has elapsed since its timestamp.
     */
    private final long validityMillis;

    private long vehiclesTimestamp;

    private long userSlotsTimestamp;

    /**
     * Zero marks an unset cache, so a real timestamp of exactly 0 would also read as absent.
     */
    private long UNSET_TIMESTAMP = 0;


    /**
     * Creates the cache.
     *
     * @param clock          the clock to determine the current elapsed realtime
     */
    public TimestampCacheImpl(@NonNull final ElapsedClock clock) {
        this.clock = clock;
        validityMillis = TimeUnit.MINUTES.toMillis(5);
        vehiclesTimestamp = UNSET_TIMESTAMP;
        userSlotsTimestamp = UNSET_TIMESTAMP;
    }

    /**
     * Sets the timestamp for the vehicles cache validity.
     *
     * @param vehiclesTimestamp the timestamp to be set
     */
    public void setVehiclesTimestamp(final long vehiclesTimestamp) {
        this.vehiclesTimestamp = vehiclesTimestamp;
    }

    /**
     * Gets the timestamp for the vehicles cache validity.
     *
     * @return the current vehicles timestamp
     */
    public long getVehiclesTimestamp() {
        return vehiclesTimestamp;
    }

    /**
     * Sets the timestamp for the user slots cache validity.
     *
     * @param slotsTimestamp the timestamp to be set
     */
    public void setUserSlotsTimestamp(final long slotsTimestamp) {
        userSlotsTimestamp = slotsTimestamp;
    }

    /**
     * Gets the timestamp for the user slots cache validity.
     *
     * @return the current user slot timestamp
     */
    public long getUserSlotsTimestamp() {
        return userSlotsTimestamp;
    }

    /**
     * Determines if the vehicle cache is present and valid.
     *
     * @return {@code true} if a valid vehicle cache exists, {@code false} otherwise
     */
    public boolean hasValidVehiclesCache() {
        // Strict less-than: at exactly 300000 ms after the timestamp the cache is already stale.
        // Example: set at 1000, valid until the clock reads 300999.
        return getVehiclesTimestamp() != UNSET_TIMESTAMP
                && (clock.getElapsedRealtime() - getVehiclesTimestamp() < validityMillis);
    }

    /**
     * Determines if the user slots cache is present and valid.
     *
     * @return {@code true} if a valid user slots cache exists, {@code false} otherwise
     */
    public boolean hasValidUserSlotsCache() {
        return getUserSlotsTimestamp() != UNSET_TIMESTAMP
                && (clock.getElapsedRealtime() - getUserSlotsTimestamp() < validityMillis);
    }

    /**
     * Clears one of the internal caches.
     *
     * @param cacheType the cache associated with a given vehicles or user slots to be cleared
     */
    public void clearCache(final CacheType cacheType) {
        // A null cacheType throws here, as switching on a null enum does.
        switch (cacheType) {
            case VEHICLES:
                clearVehicles();
                break;

            case USER_SLOTS:
                clearUserSlots();
                break;
        }
    }

    @Override
    public void clearAll() {
        clearBoth();
    }

    /**
     * Clears the vehicles timestamp.
     */
    private void clearVehicles() {
        // Zero equals UNSET_TIMESTAMP, so hasValidVehiclesCache returns false afterwards.
        setVehiclesTimestamp(0L);
    }

    /**
     * Clears the user slots timestamp.
     */
    private void clearUserSlots() {
        setUserSlotsTimestamp(0L);
    }

    /**
     * Clears both the vehicles and user slots cache.
     */
    private void clearBoth() {
        clearVehicles();
        clearUserSlots();
    }
}
