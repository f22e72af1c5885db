/*
 * Persists the last sync date as epoch milliseconds in a PreferenceStore and exposes it as a
 * stream. saveLastSyncDate writes the value and then fires a relay. observeLastSyncDate re-reads
 * the store once on subscription and again on each relay event, passing each read through
 * RxUtilsKt.mapNotNull.
 */
package de.torvatec.connected.lib.journey_management.repository;

import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;

import com.jakewharton.rxrelay2.PublishRelay;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Observable;

import java.util.Date;

public final class SharedPrefsLastSyncStorage implements LastSyncStorage {

    private static final String LAST_SYNC_DATE_PREF_NAME = "JourneyLastSyncStorage.lastSyncDate";
    private static final String LAST_SYNC_KEY = LAST_SYNC_DATE_PREF_NAME;

    private final PreferenceStore sharedPreferences;
    private final PublishRelay<Unit> lastSyncDateUpdates;

    public SharedPrefsLastSyncStorage(PreferenceStore sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
        this.lastSyncDateUpdates = PublishRelay.create();
    }

    public Date readLastSyncDate() {
        // The result is unboxed right away, so the store must return a non-null Long here.
        Long lastSyncMillis = sharedPreferences.getLong(LAST_SYNC_KEY);
        // A stored value of 0 or less means no sync has happened yet
        if (lastSyncMillis.longValue() <= 0L) {
            lastSyncMillis = null;
        }
        return lastSyncMillis != null ? new Date(lastSyncMillis.longValue()) : null;
    }

    @Override
    public void saveLastSyncDate(Date date) {
        // A null date is stored as 0, which readLastSyncDate turns back into null; new Date(0) or
        // any earlier date also reads back as null.
        sharedPreferences.putLong(LAST_SYNC_KEY, date != null ? date.getTime() : 0L);
        // The relay fires after the write, so observers re-reading the store see the new value.
        lastSyncDateUpdates.accept(Unit.INSTANCE);
    }

    @Override
    public Observable<Date> observeLastSyncDate() {
        // startWith emits one event up front, so each subscriber reads the stored date
        // immediately, before any save happens.
        Observable<Unit> lastSyncDateUpdateEvents = lastSyncDateUpdates.startWith(Unit.INSTANCE);
        final class LastSyncDateMapper extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                return toDate((Unit) o);
            }

            public final Date toDate(Unit it) {
                // Reads the store on each event instead of carrying the date in the event, so the
                // stream reflects what is persisted.
                return SharedPrefsLastSyncStorage.this.readLastSyncDate();
            }

            LastSyncDateMapper() {
                super(1);
            }
        }
        return RxUtilsKt.mapNotNull(lastSyncDateUpdateEvents, (Function1) new LastSyncDateMapper());
    }
}
