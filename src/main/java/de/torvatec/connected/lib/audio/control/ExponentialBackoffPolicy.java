/*
 * Gives the wait before each retry of a failed call, with -1 meaning stop.
 */
package de.torvatec.connected.lib.audio.control;

import de.torvatec.connected.lib.alexa.control.BackoffPolicy;

/**
 * Doubles the pause with each retry, starting at one second, and gives up after three retries.
 */
public final class ExponentialBackoffPolicy implements BackoffPolicy {

    private static final long INITIAL_DELAY_MS = 1000L;
    private static final int MAX_RETRIES = 3;

    @Override
    public long delayBeforeRetry(int retry) {
        if (retry < 1 || retry > MAX_RETRIES) {
            return -1L;
        }
        // The shift doubles the wait per retry: retry 1 waits 1000 ms, retry 2 waits 2000 and
        // retry 3 waits 4000.
        return INITIAL_DELAY_MS << (retry - 1);
    }
}
