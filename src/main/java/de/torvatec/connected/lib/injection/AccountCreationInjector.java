/*
 * Declares inject overloads for the account-creation and account-confirmation activities; the
 * argument's compile-time type picks which one runs.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.account_creation.views.AccountConfirmationActivity;
import de.torvatec.connected.lib.account_creation.views.CreateAccountActivity;

public interface AccountCreationInjector {
  void inject(CreateAccountActivity createAccountActivity);

  void inject(AccountConfirmationActivity accountConfirmationActivity);
}
