/*
 * Adds no members, so implementers get only the CarConnectionListener callbacks, under a separate
 * type.
 */
package com.sysalio.connected.sdk.connectivity.lifecycle;

public interface AppgatewayServiceConnectionListener extends CarConnectionListener {
}
