/*
 * Offers a diagnostic echo call and the USB port number; diag_echo takes mutable atomic holders
 * alongside its plain int arguments.
 */
package com.sysalio.connected.internal.remoting;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

public interface DiagnoseAdapter {
    /**
     * Diagnostic echo call.
     */
    boolean diag_echo(Object data,int integer,int integer2,int integer3,AtomicLong atomicLong,AtomicInteger atomicInteger);

    /**
     * Returns the USB port.
     */
    public int getUSBPort();

}
