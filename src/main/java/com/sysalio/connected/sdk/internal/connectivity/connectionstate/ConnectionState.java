/*
 * The four connection states: connecting, connected, disconnecting and disconnected.
 */
package com.sysalio.connected.sdk.internal.connectivity.connectionstate;

public enum ConnectionState {
  CONNECTING, CONNECTED, DISCONNECTING, DISCONNECTED;
}
