package com.sysalio.connected.sdk.remoting.tc;

public final class R {
    private R() {
    }

    public static final class raw {
        public static final int kpi = 2131755497;

        private raw() {
        }
    }
}
