/*
 * Checked exception for RSU calls that wraps another exception as its cause.
 */
package com.sysalio.connected.sdk.internal.remoting.cegateway;

public class RsuException extends Exception {

    public RsuException(Exception e) {
        super(e);
    }
}
