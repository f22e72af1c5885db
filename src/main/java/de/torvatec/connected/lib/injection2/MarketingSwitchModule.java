/*
 * Builds the MarketingSwitchRepository from a marketing switch API, Android Resources, the account
 * LoginState and a storage object, and returns a new MarketingSwitchRepositoryImpl on each call.
 * That repository type is the last input to the login presenter.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.apis.marketing_switch.IMarketingSwitchApi;
import de.torvatec.connected.lib.marketingswitch.repository.MarketingSwitchRepository;
import de.torvatec.connected.lib.marketingswitch.repository.MarketingSwitchRepositoryImpl;
import de.torvatec.connected.lib.marketingswitch.storage.MarketingSwitchStorage;

public final class MarketingSwitchModule {
  public final MarketingSwitchRepository provideMarketingSwitch(
      IMarketingSwitchApi marketingSwitchApi,
      Resources resources,
      LoginState userProfile,
      MarketingSwitchStorage marketingSwitchStorage) {
    return new MarketingSwitchRepositoryImpl(marketingSwitchApi, resources, userProfile, marketingSwitchStorage);
  }

  public MarketingSwitchModule() {
    super();
  }
}
