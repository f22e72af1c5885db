/*
 * Pairs a connection state with the reason it changed; the one-argument constructor sets the
 * reason to UNKNOWN.
 */
package com.sysalio.connected.sdk.connectivity.internal.lifecycle

internal data class ConnectionStateWrapper(val state: ConnectionContext.ConnectionState, val reason: ConnectionStateChangeReason) {
    constructor(state: ConnectionContext.ConnectionState) : this(state, ConnectionStateChangeReason.UNKNOWN)
}
