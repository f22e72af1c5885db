package de.torvatec.connected.lib.dealers;

/**
 * Common base of all results of dealer related operations.
 */
public abstract class DealerResult {
    /**
     * Package-private constructor, so only result types in this package can extend it.
     */
    DealerResult() {
    }
}
