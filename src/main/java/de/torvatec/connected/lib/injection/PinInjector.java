/*
 * Declares inject overloads for the background PinSyncWorker and the AppLockActivity screen.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.pin.background.PinSyncWorker;
import de.torvatec.connected.lib.pin.managers.AppLockActivity;

public interface PinInjector {

  void inject(PinSyncWorker pinSyncWorker);

  void inject(AppLockActivity appLockActivity);

}
