/*
 * Counts calls per string identifier and flags an identifier once its count exceeds ten. Callers
 * can also reset or clear the counts. The backing map is created on first use and wrapped as a
 * synchronized sorted map.
 */
package de.torvatec.connected.lib.a4a.common.internal;

import java.util.Collections;
import java.util.SortedMap;
import java.util.TreeMap;

public class CallStackMonitor {
    private static final int MAX_CALL_STACK_BEFORE_FAIL = 10;

    private SortedMap<String, Integer> callStackWatcher;

    public void notifyCallStackFor(String identifier) {
        Integer count = lazyMap().get(identifier);
        // A missing identifier starts at 1; otherwise the stored count rises by one, so three
        // notifications give 3.
        count = count != null ? ++count : 1;
        lazyMap().put(identifier, count);
    }

    public void resetCallStackFor(String identifier) {
        lazyMap().put(identifier, 0);
    }

    public void clearCallStack() {
        lazyMap().clear();
    }

    public int getCallStackFor(String identifier) {
        Integer count = lazyMap().get(identifier);
        return count == null ? 0 : count;
    }

    public boolean isCallStackOverflowing(String identifier) {
        // The comparison is strictly greater, so a count of 10 is not overflowing and 11 is.
        return getCallStackFor(identifier) > MAX_CALL_STACK_BEFORE_FAIL;
    }

    private SortedMap<String, Integer> lazyMap() {
        if (callStackWatcher == null) {
            callStackWatcher = Collections.synchronizedSortedMap(new TreeMap<String, Integer>());
        }
        return callStackWatcher;
    }
}
