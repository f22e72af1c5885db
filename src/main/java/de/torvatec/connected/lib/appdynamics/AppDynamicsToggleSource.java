/*
 * Starts the AppDynamics toggle observation and returns the handle that stops it.
 */
package de.torvatec.connected.lib.appdynamics;

import io.reactivex.disposables.Disposable;

public interface AppDynamicsToggleSource {
  Disposable subscribe();
}
