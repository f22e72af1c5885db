/*
 * Stores the time of the last fetch of the prerecorded audio as a long preference, which reads
 * back as 0 when it was never written.
 */
package de.torvatec.connected.lib.alexa.control;

import de.torvatec.connected.lib.audio.control.TimestampHolder;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;

/**
 * Keeps the time of the last fetch of the prerecorded audio in the preferences.
 */
public final class TimestampHolderImpl implements TimestampHolder {

    static final String KEY_TIMESTAMP = "avs_prerecorded_audio_timestamp";

    private final PreferenceStore preferenceStore;

    public TimestampHolderImpl(PreferenceStore preferenceStore) {
        this.preferenceStore = preferenceStore;
    }

    @Override
    public long getTimestamp() {
        // 0 when the key was never written, so the age worked out from it spans the whole epoch
        // time and always counts as stale.
        return preferenceStore.contains(KEY_TIMESTAMP) ? preferenceStore.getLong(KEY_TIMESTAMP) : 0L;
    }

    @Override
    public void setTimestamp(long timestamp) {
        preferenceStore.putLong(KEY_TIMESTAMP, timestamp);
    }
}
