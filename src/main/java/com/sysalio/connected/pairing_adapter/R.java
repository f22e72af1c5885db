package com.sysalio.connected.pairing_adapter;

/**
 * Wrapper for resource identifier constants from all source sets (main and
 * flavors).
 *
 * @see R
 */
@SuppressWarnings("all")
public final class R {
    private R() {
    }
}
