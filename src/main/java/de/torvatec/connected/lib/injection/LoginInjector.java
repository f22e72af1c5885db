/*
 * Declares the single inject entry point for a LoginActivity instance.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.login.views.LoginActivity;

public interface LoginInjector {

  void inject(LoginActivity loginActivity);

}
