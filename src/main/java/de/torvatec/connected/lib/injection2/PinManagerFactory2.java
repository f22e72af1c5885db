/*
 * Builds a PinPresenter for the Dagger graph. The constructor stores seven providers, and get()
 * pulls one value from each and hands them to PinModule2.providePinManager, which constructs a
 * PinEntryPresenter. Nothing is cached here, so every get() gives a new presenter and calls get()
 * on each provider again. The two Integer providers differ only by position, so swapping
 * maxAttemptsProvider and retryCountProvider at a call site would compile and silently exchange
 * the two values.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import androidx.work.WorkManager;
import com.jakewharton.rxrelay2.Relay;
import de.torvatec.connected.lib.account.state.LogoutReason;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.pin.entry.PinPresenter;
import de.torvatec.connected.lib.pin.managers.LockManager;
import io.reactivex.disposables.CompositeDisposable;
import javax.inject.Provider;

public final class PinManagerFactory2
  implements Factory<PinPresenter>
{
  private final Provider<Relay<LogoutReason>> logoutReasonRelayProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<LockManager> managersProvider;
  private final Provider<Integer> maxAttemptsProvider;
  private final Provider<Integer> retryCountProvider;
  private final Provider<CompositeDisposable> compositeDisposableProvider;
  private final Provider<WorkManager> workManagerProvider;
  
  /**
   * The parameter order differs from the order of the field declarations; callers must follow this
   * signature, not the field list.
   */
  public PinManagerFactory2(Provider<LockManager> managersProvider, Provider<Relay<LogoutReason>> logoutReasonRelayProvider, Provider<Analytics> analyticsProvider, Provider<Integer> maxAttemptsProvider, Provider<Integer> retryCountProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<WorkManager> workManagerProvider)
  {
    assert (managersProvider != null);
    this.managersProvider = managersProvider;
    assert (logoutReasonRelayProvider != null);
    this.logoutReasonRelayProvider = logoutReasonRelayProvider;
    assert (analyticsProvider != null);
    this.analyticsProvider = analyticsProvider;
    assert (maxAttemptsProvider != null);
    this.maxAttemptsProvider = maxAttemptsProvider;
    assert (retryCountProvider != null);
    this.retryCountProvider = retryCountProvider;
    assert (compositeDisposableProvider != null);
    this.compositeDisposableProvider = compositeDisposableProvider;
    assert (workManagerProvider != null);
    this.workManagerProvider = workManagerProvider;
  }
  
  /**
   * Static entry point that mirrors the constructor; it returns a new factory on each call rather
   * than a shared one.
   */
  public static Factory<PinPresenter> create(Provider<LockManager> managersProvider, Provider<Relay<LogoutReason>> logoutReasonRelayProvider, Provider<Analytics> analyticsProvider, Provider<Integer> maxAttemptsProvider, Provider<Integer> retryCountProvider, Provider<CompositeDisposable> compositeDisposableProvider, Provider<WorkManager> workManagerProvider)
  {
    return new PinManagerFactory2(managersProvider, logoutReasonRelayProvider, analyticsProvider, maxAttemptsProvider, retryCountProvider, compositeDisposableProvider, workManagerProvider);
  }
  
  @Override
  public PinPresenter get()
  {
    // Values are passed in the order providePinManager expects, which matches the constructor's
    // order; a null result throws a NullPointerException carrying this message.
    return Preconditions.checkNotNull(PinModule2.providePinManager(managersProvider.get(), logoutReasonRelayProvider.get(), analyticsProvider.get(), maxAttemptsProvider.get(), retryCountProvider.get(), compositeDisposableProvider.get(), workManagerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
