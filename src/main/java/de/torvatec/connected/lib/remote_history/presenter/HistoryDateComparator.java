/*
 * Sorts history items newest first by comparing their initiatedAt values with the two arguments
 * swapped.
 */
package de.torvatec.connected.lib.remote_history.presenter;

import de.torvatec.connected.lib.remote_history.model.RemoteHistoryItem;

import java.util.Comparator;

/**
 * Orders history items by their initiation date, newest first.
 */
public final class HistoryDateComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        // Passing b before a reverses the natural string order; both arguments must be
        // RemoteHistoryItem or the cast throws.
        return kotlin.comparisons.ComparisonsKt.compareValues(((RemoteHistoryItem)b).getInitiatedAt(),
                ((RemoteHistoryItem)a).getInitiatedAt());
    }
}
