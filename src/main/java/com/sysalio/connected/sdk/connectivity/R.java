package com.sysalio.connected.sdk.connectivity;

/**
 * Wrapper for resource identifier constants from all source sets (main and
 * flavors).
 *
 * @see R
 */
@SuppressWarnings("all")
public final class R {
    public static final class raw {
        private raw() {
        }

        public static final int kpi = 0x7f1001e9;
    }

    private R() {
    }
}
