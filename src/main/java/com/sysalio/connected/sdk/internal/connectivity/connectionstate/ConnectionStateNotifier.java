package com.sysalio.connected.sdk.internal.connectivity.connectionstate;

import com.sysalio.connected.sdk.remoting.ConnectionStateListener;
import com.sysalio.connected.sdk.util.notifier.CallbackNotifier;

/**
 * Notifies {@link ConnectionStateListener}s about connection state changes and errors.
 *
 */
public interface ConnectionStateNotifier extends CallbackNotifier<ConnectionStateListener> {

  /**
   * Notifies the listeners about a new connection state.
   * @param connectionState the new {@link ConnectionState}
   */
  void notifyStateChanged(ConnectionState connectionState);

  /**
   * Notifies the connection state listeners about a connection error.
   *
   * @param e the error that occurred
   */
  void notifyConnectionError(Exception e);
}
