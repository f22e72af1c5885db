package de.torvatec.connected.lib.auth.service;

import de.torvatec.connected.lib.account.state.LoginEvent;
import de.torvatec.connected.lib.account.state.LogoutReason;

import io.a.Completable;
import io.a.y;

/**
 * Entry point for login and logout; implementations report the login outcome as an event.
 */
public interface AuthService {
  /**
   * The first argument goes to the implementation as the username in the password grant.
   */
  y<LoginEvent> login(String gcid, String password);

  Completable logout(LogoutReason reason);
}
