package com.sysalio.connected.sdk.internal.remoting.cegateway;

/**
 * The generic connection listener.
 *
 */
public interface ConnectionListener {
}
