/*
 * Declares login as one call returning a Single that yields a LoginEvent.
 */
package de.torvatec.connected.lib.login.service;

import de.torvatec.connected.lib.account.state.LoginEvent;

import io.reactivex.Single;

public interface LoginService {
  public abstract Single<LoginEvent> login(String email, String password);

}
