package com.sysalio.connected.car;

public final class R {

    private R() {
    }
}
