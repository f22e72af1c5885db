/*
 * Keeps one process-wide two-level LRU cache of Serializable values and exposes typed static
 * accessors over it. The cache is built lazily by getCache on first use and held in the CACHE enum
 * singleton, so every later call shares it. CDS readings are stored under string keys made from
 * CDS_KEY_PREFIX plus one of the integer CDS_KEY_ constants, and the CDS update date is stored
 * under its own fixed key.
 */
package com.sysalio.connected.core.util;

import android.content.Context;

import com.sysalio.connected.util.cache.TwoLevelLruCache;
import com.sysalio.connected.util.cache.TwoLevelLruCacheSerializable;

import java.io.Serializable;
import java.util.Date;

public class CacheHelper {

    private static final String KEY_CONNECTED_CORE = "connected.core.cache";

    private static final String KEY_CONNECTED_CORE_CDS_UPDATE_DATE = "connected.core.cds.update.date";

    private static final int APP_VERSION = 1;

    private static final String CDS_KEY_PREFIX = "CDS_VALUE_";

    public static final int CDS_KEY_FUEL_LEVEL = 1;

    public static final int CDS_KEY_FUEL_RANGE = 2;

    public static final int CDS_KEY_ODOMETER = 3;

    public static final int CDS_KEY_SOC_BATTERY_HYBRID = 4;

    public static final int CDS_KEY_VEHICLE_TYPE = 5;

    public static final int CDS_KEY_ELECTRIC_VEHICLE_RANGE = 6;

    /**
     * Synchronized on the class, so two threads can't both see null and build two caches. Only the
     * Context passed on the very first call is used to build the cache; later contexts are
     * ignored.
     */
    protected static synchronized TwoLevelLruCache<Serializable> getCache(
            Context context) {
        if (CACHE.INSTANCE.mMemory == null) {
            CACHE.INSTANCE.mMemory = new TwoLevelLruCacheSerializable(context,
                    KEY_CONNECTED_CORE, APP_VERSION,
                    3,
                    1048576L);
        }
        return CACHE.INSTANCE.mMemory;
    }

    public static void setCDSValue(Context context, int key, String value) {
        // Integer keys become string keys, e.g. CDS_KEY_ODOMETER (3) becomes "CDS_VALUE_3", so
        // they can't clash with the update-date key.
        getCache(context).put(CDS_KEY_PREFIX + String.valueOf(key), value);
    }

    public static String getCDSValue(Context context, int key) {
        // The cast assumes the entry was written by setCDSValue; a non-String value under this key
        // throws ClassCastException.
        return (String) getCache(context).get(CDS_KEY_PREFIX + String.valueOf(key));
    }

    public static Date getCDSUpdateDate(Context context) {
        // The cast holds only as long as setCDSUpdateDate is the only writer of this key.
        return (Date) getCache(context).get(KEY_CONNECTED_CORE_CDS_UPDATE_DATE);
    }

    public static void setCDSUpdateDate(Context context, Date date) {
        getCache(context).put(KEY_CONNECTED_CORE_CDS_UPDATE_DATE, date);
    }

    public static void flushCache(Context context) {
        getCache(context).flush();
    }

    /**
     * The single enum constant gives one JVM-wide holder, and the volatile field makes the cache
     * built inside getCache visible to other threads.
     */
    private enum CACHE {
        INSTANCE;

        private volatile TwoLevelLruCache<Serializable> mMemory;
    }
}
