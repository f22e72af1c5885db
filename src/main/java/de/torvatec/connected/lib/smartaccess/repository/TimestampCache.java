/*
 * Tracks when the vehicle and user slot caches were filled; TimestampCacheImpl treats zero as
 * empty and a set timestamp as valid for five minutes.
 */
package de.torvatec.connected.lib.smartaccess.repository;

public interface TimestampCache {
    long getVehiclesTimestamp();

    void setVehiclesTimestamp(long vehiclesTimestamp);

    void clearCache(CacheType cacheType);

    boolean hasValidVehiclesCache();

    long getUserSlotsTimestamp();

    void setUserSlotsTimestamp(long slotsTimestamp);

    boolean hasValidUserSlotsCache();

    void clearAll();

    enum CacheType {
        VEHICLES,
        USER_SLOTS
    }
}
