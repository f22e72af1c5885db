/*
 * Each get() resolves four providers and passes their values to PinModule2.providePinService,
 * which creates a MotoristPinService. The instance holds only the providers, so repeated get()
 * calls create separate services.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.apis.motorist.IMotoristApi;
import de.torvatec.connected.lib.common.util.time.DateFormatter;
import de.torvatec.connected.lib.pin.service.PinService;
import javax.inject.Provider;

/**
 * Builds the PinService.
 */
public final class PinServiceFactory2
  implements Factory<PinService>
{
  /**
   * The fields are declared in a different order than the constructor takes them; the constructor
   * and get() both use the order API, login state, formatter, attempts.
   */
  private final Provider<LoginState> accountProvider;
  private final Provider<Integer> maxAttemptsProvider;
  private final Provider<IMotoristApi> motoristApiProvider;
  private final Provider<DateFormatter> dateFormatterProvider;
  
  public PinServiceFactory2(Provider<IMotoristApi> motoristApiProvider, Provider<LoginState> accountProvider, Provider<DateFormatter> dateFormatterProvider, Provider<Integer> maxAttemptsProvider)
  {
    assert (motoristApiProvider != null);
    this.motoristApiProvider = motoristApiProvider;
    assert (accountProvider != null);
    this.accountProvider = accountProvider;
    assert (dateFormatterProvider != null);
    this.dateFormatterProvider = dateFormatterProvider;
    assert (maxAttemptsProvider != null);
    this.maxAttemptsProvider = maxAttemptsProvider;
  }
  
  /**
   * Returns a new factory on each call; nothing is shared between calls.
   */
  public static Factory<PinService> create(Provider<IMotoristApi> motoristApiProvider, Provider<LoginState> accountProvider, Provider<DateFormatter> dateFormatterProvider, Provider<Integer> maxAttemptsProvider)
  {
    return new PinServiceFactory2(motoristApiProvider, accountProvider, dateFormatterProvider, maxAttemptsProvider);
  }
  
  @Override
  public PinService get()
  {
    // A null from providePinService makes Preconditions.checkNotNull throw a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(PinModule2.providePinService(motoristApiProvider.get(), accountProvider.get(), dateFormatterProvider.get(), maxAttemptsProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
