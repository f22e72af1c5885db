package com.sysalio.connected.sdk.internal.connectivity.connectionstate;

import com.sysalio.connected.sdk.remoting.ConnectionStateListener;
import com.sysalio.connected.sdk.util.notifier.GenericCallbackNotifier;

import timber.log.Timber;

import java.util.concurrent.Executor;

/**
 * Concrete implementation of {@link ConnectionStateNotifier}
 *
 */
public class GenericConnectionStateNotifier extends GenericCallbackNotifier<ConnectionStateListener> implements
    ConnectionStateNotifier {

  /**
   * Starts as DISCONNECTED, so an initial DISCONNECTED report notifies no one.
   */
  private ConnectionState mConnectionState = ConnectionState.DISCONNECTED;

  /**
   * Creates a notifier that notifies its listeners through the given executor.
   */
  public GenericConnectionStateNotifier(Executor executor) {
    super(executor);
  }

  /**
   * Notify the Subscribers of the new state, if it differs from the current one.
   * This method call another method to update the state visible to all subscription Listener.
   *
   * @param connectionState {@link ConnectionState}
   */
  @Override
  public synchronized void notifyStateChanged(ConnectionState connectionState) {
    // A repeated state is dropped, so listeners see each state only when it changes. The listener
    // callback is triggered before the field is updated, but both happen under this object's lock.
    switch (connectionState) {
      case CONNECTING:
        if (mConnectionState != ConnectionState.CONNECTING) {
          onConnecting();
          mConnectionState = ConnectionState.CONNECTING;
        }
        break;
      case CONNECTED:
        if (mConnectionState != ConnectionState.CONNECTED) {
          onConnected();
          mConnectionState = ConnectionState.CONNECTED;
        }
        break;
      case DISCONNECTING:
        if (mConnectionState != ConnectionState.DISCONNECTING) {
          onDisconnecting();
          mConnectionState = ConnectionState.DISCONNECTING;
        }
        break;
      case DISCONNECTED:
        if (mConnectionState != ConnectionState.DISCONNECTED) {
          onDisconnected();
          mConnectionState = ConnectionState.DISCONNECTED;
        }
        break;
      default:
        // Reached only if a constant is added to ConnectionState without a case here; a null
        // argument throws in the switch instead.
        Timber.i("invalid Connections State");
    }
  }

  /**
   * Notifies the connection state listeners about a connection error.
   *
   * @param e the error that occurred
   */
  @Override
  public void notifyConnectionError(final Exception e) {
    // Errors are not deduplicated and do not change the stored state.
    Timber.d(e, "notifyConnectionError()");
    notifyListeners(new SubscriptionListenerAction<ConnectionStateListener>() {

      @Override
      public void run(ConnectionStateListener listener) {
        listener.onConnectionError(e);
      }
    });
  }

  /**
   * This method notfiy the {@link ConnectionStateListener} if the Smartphone
   * tries to make a connection
   */
  private void onConnecting() {
    Timber.i("onConnecting()");
    notifyListeners(new SubscriptionListenerAction<ConnectionStateListener>() {
      @Override
      public void run(ConnectionStateListener listener) {
        listener.onConnecting();
      }
    });
  }

  /**
   * This method notfiy the {@link ConnectionStateListener} if a connection is
   * established.
   */
  private void onConnected() {
    Timber.i("onConnected()");
    notifyListeners(new SubscriptionListenerAction<ConnectionStateListener>() {
      @Override
      public void run(ConnectionStateListener listener) {
        listener.onConnected();
      }
    });
  }

  /**
   * This method notfiy the {@link ConnectionStateListener} if the Smartphone
   * is disconnecting.
   */
  private void onDisconnecting() {
    Timber.i("onDisconnecting()");
    notifyListeners(new SubscriptionListenerAction<ConnectionStateListener>() {
      @Override
      public void run(ConnectionStateListener listener) {
        listener.onDisconnecting();
      }
    });
  }

  /**
   * This method notfiy the {@link ConnectionStateListener} if the connection is
   * disconnect
   */
  private void onDisconnected() {
    Timber.i("onDisconnected()");
    notifyListeners(new SubscriptionListenerAction<ConnectionStateListener>() {
      @Override
      public void run(ConnectionStateListener listener) {
        listener.onDisconnected();
      }
    });
  }

}
