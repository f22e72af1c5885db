/*
 * Hands out increasing sequence ids kept in a PreferenceStore under the "sequenceId" key, so
 * numbering carries on for any instance that reads the same store.
 */
package de.torvatec.connected.lib.telemetry.event;

import de.torvatec.connected.lib.common.preferences.PreferenceStore;

public class StoredSequenceIdProvider implements SequenceIdProvider {

    private PreferenceStore store;

    public StoredSequenceIdProvider(PreferenceStore store) {
        this.store = store;
    }

    @Override
    public long nextSequenceId() {
        // On an empty store the first id is 1, and it is written straight away.
        if (!store.contains("sequenceId")) {
            store.putLong("sequenceId", 1);
            return 1;
        } else {
            long sequenceId = store.getLong("sequenceId");
            // The pre-increment makes the stored and returned values equal: if 5 is stored, 6 is
            // written and 6 is returned.
            store.putLong("sequenceId", ++sequenceId);
            return sequenceId;
        }
    }
}
