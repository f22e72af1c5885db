/*
 * Declares the single inject entry point for an ActivateAccountActivity instance.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.account_activation.views.ActivateAccountActivity;

public interface ActivateAccountInjector {

  void inject(ActivateAccountActivity createAccountActivity);

}
