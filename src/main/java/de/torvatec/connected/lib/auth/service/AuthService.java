/*
 * Declares credential login, which yields the resulting LoginEvent, and logout for a given
 * LogoutReason, both as Rx types.
 */
package de.torvatec.connected.lib.auth.service;

import de.torvatec.connected.lib.account.state.LoginEvent;
import de.torvatec.connected.lib.account.state.LogoutReason;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface AuthService {
  Single<LoginEvent> login(String gcid, String password);

  Completable logout(LogoutReason reason);
}
