package de.torvatec.connected.lib.alexa.control;

/**
 * How often and after which pause a failed event is sent to the voice service again.
 */
public interface BackoffPolicy {
    /**
     * The pause in milliseconds before retry number {@code retry} (1 for the first retry), or a
     * negative value when no more retries are to be made.
     */
    long delayBeforeRetry(int retry);
}
