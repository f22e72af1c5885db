package com.sysalio.connected.sdk.internal.remoting;

/**
 * Marker interface for an entity which can be registered with a
 * {@link ServiceConnection}.
 */
public interface ServiceConnectionClient {

}
