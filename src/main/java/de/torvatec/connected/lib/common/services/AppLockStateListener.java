/*
 * Callback contract through which the current app lock state is pushed in.
 */
package de.torvatec.connected.lib.common.services;

import de.torvatec.connected.lib.common.session.AppLockState;

public interface AppLockStateListener {

    void updateAppLockState(AppLockState appLockState);
}
