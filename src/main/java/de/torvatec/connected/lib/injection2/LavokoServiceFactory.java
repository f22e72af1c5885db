/*
 * Produces the ActionPresenter for the dependency graph by passing five inputs from their
 * providers to LavokoModule.createLavokoService: the action URL, date formatter, remote-service
 * executor, refresh interval and analytics sender. Everything is fetched again on each get(), so
 * the presenter is never cached here. Whatever the providers return at call time, the URL for
 * example, goes into the next presenter built.
 */
package de.torvatec.connected.lib.injection2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;
import de.torvatec.connected.lib.lavoko.viewmodel.ActionPresenter;
import de.torvatec.connected.lib.ae.b.executor.RemoteServiceExecutor;

import javax.inject.Provider;

public final class LavokoServiceFactory implements Factory {
  private final LavokoModule lavokoModule;
  private final Provider<String> actionUrlProvider;
  private final Provider<DateTimeFormatter> dateFormatterProvider;
  private final Provider<RemoteServiceExecutor> remoteServiceExecutorProvider;
  /**
   * Boxed interval from its provider. It is unboxed with longValue() before the module call, so a
   * null here throws a NullPointerException instead of reaching the module.
   */
  private final Provider<Long> refreshIntervalProvider;
  private final Provider<Analytics> analyticsSenderProvider;

  @Override
  public Object get() {
    return provideLavokoService();
  }

  public LavokoServiceFactory(LavokoModule lavokoModule, Provider<String> actionUrlProvider,
      Provider<DateTimeFormatter> dateFormatterProvider,
      Provider<RemoteServiceExecutor> remoteServiceExecutorProvider,
      Provider<Long> refreshIntervalProvider, Provider<Analytics> analyticsSenderProvider) {
    assert lavokoModule != null;
    this.lavokoModule = lavokoModule;
    assert actionUrlProvider != null;
    this.actionUrlProvider = actionUrlProvider;
    assert dateFormatterProvider != null;
    this.dateFormatterProvider = dateFormatterProvider;
    assert remoteServiceExecutorProvider != null;
    this.remoteServiceExecutorProvider = remoteServiceExecutorProvider;
    assert refreshIntervalProvider != null;
    this.refreshIntervalProvider = refreshIntervalProvider;
    assert analyticsSenderProvider != null;
    this.analyticsSenderProvider = analyticsSenderProvider;
  }

  /**
   * Arguments are evaluated left to right: URL, formatter, executor, interval unboxing, then
   * analytics. If the interval provider yields null, the analytics provider is never called. This
   * class null-checks only the result, through Preconditions, not the inputs.
   */
  public ActionPresenter provideLavokoService() {
    return Preconditions.checkNotNull(
        lavokoModule.createLavokoService(actionUrlProvider.get(), dateFormatterProvider.get(), remoteServiceExecutorProvider.get(), refreshIntervalProvider.get().longValue(), analyticsSenderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActionPresenter> create(LavokoModule lavokoModule,
      Provider<String> actionUrlProvider,
      Provider<DateTimeFormatter> dateFormatterProvider,
      Provider<RemoteServiceExecutor> remoteServiceExecutorProvider,
      Provider<Long> refreshIntervalProvider, Provider<Analytics> analyticsSenderProvider) {
    return new LavokoServiceFactory(lavokoModule, actionUrlProvider, dateFormatterProvider, remoteServiceExecutorProvider, refreshIntervalProvider, analyticsSenderProvider);
  }
}
