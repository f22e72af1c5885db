/*
 * Declares how an ActionPresenter is built. createLavokoService passes the action URL, date
 * formatter, remote-service executor, refresh interval and analytics sender to a new
 * DepartureTimePresenter, together with a new UrlParser it creates itself. Each call makes a new
 * presenter and a new parser.
 */
package de.torvatec.connected.lib.injection2;

import dagger.Provides;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.common.util.UrlParser;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;
import de.torvatec.connected.lib.lavoko.viewmodel.ActionPresenter;
import de.torvatec.connected.lib.lavoko.viewmodel.DepartureTimePresenter;
import de.torvatec.connected.lib.ae.b.executor.RemoteServiceExecutor;

import org.jetbrains.annotations.NotNull;

public final class LavokoModule {
  /**
   * The refresh interval is a primitive long, so LavokoServiceFactory must unbox its
   * Provider<Long> value before calling this.
   */
  @Provides
  @NotNull
  public final ActionPresenter createLavokoService(@NotNull String actionUrl, @NotNull DateTimeFormatter dateFormatter, @NotNull RemoteServiceExecutor remoteServiceExecutor, long refreshInterval, @NotNull Analytics analyticsSender) {
    return new DepartureTimePresenter(actionUrl, new UrlParser(), dateFormatter, remoteServiceExecutor, refreshInterval, analyticsSender);
  }
}
