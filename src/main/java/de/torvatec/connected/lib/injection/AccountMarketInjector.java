/*
 * Declares the single inject entry point for AccountMarketCompletionActivity instances.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.account_market_completion.views.AccountMarketCompletionActivity;

public interface AccountMarketInjector {

  public void inject(AccountMarketCompletionActivity activity);
}
