package de.torvatec.connected.lib.remote_software_update.download.precheck;

import de.torvatec.connected.lib.settings.model.RsuUserSettings;
import de.torvatec.connected.lib.settings.provider.RsuSettingsRepository;
import de.torvatec.connected.lib.wifi.NetworkMonitor;
import de.torvatec.connected.lib.wifi.NetworkType;

import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import kotlin.Pair;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Checks the type of the connection (WiFi or Mobile) and if there is a connection at all available.
 */
public final class RsuConnectionChecker implements DownloadError {

  private final NetworkMonitor networkMonitor;
  private final RsuSettingsRepository rsuSettingsRepository;

  private final Logger logger = LoggerFactory.getLogger("rsu");

  /**
   * Instantiates a new Rsu connection checker.
   *
   * @param networkAvailabilityProvider the network availability provider
   * @param rsuSettingsStorage          the rsu settings storage
   */
  public RsuConnectionChecker(NetworkMonitor networkAvailabilityProvider,
      RsuSettingsRepository rsuSettingsStorage) {
    networkMonitor = networkAvailabilityProvider;    rsuSettingsRepository = rsuSettingsStorage;  }

  @Override
  public Completable checkConnection() {
    // Only the first network type is used, so the check completes instead of following later
    // changes. zipWith waits for the first settings value before pairing it with the network type.
    Completable completable = networkMonitor.observeNetworkType().take(1L).zipWith(
        rsuSettingsRepository.observeSettings().take(1L), new PairWithSettings())
        .flatMapCompletable(new CheckNetworkType());
    return completable;
  }

  /**
   * Combines the current network type with the user's RSU settings.
   */
  static final class PairWithSettings implements BiFunction<NetworkType, RsuUserSettings, Pair<NetworkType, RsuUserSettings>> {

    @Override
    public Pair<NetworkType, RsuUserSettings> apply(NetworkType connectionType, RsuUserSettings rsuUserSettings) {
      // Pairs the values so the next step can see both.
      return new Pair<>(connectionType, rsuUserSettings);
    }
  }

  final class CheckNetworkType implements Function<Pair<NetworkType, RsuUserSettings>, CompletableSource> {

    @Override
    public CompletableSource apply(Pair<NetworkType, RsuUserSettings> connectionAndSettings) {
      NetworkType connectionType = connectionAndSettings.component1();
      RsuUserSettings rsuUserSettings = connectionAndSettings.component2();
      /**
           * No active network found.
           */
      if (connectionType == NetworkType.NONE) {
        logger.error("No connection!");
        return Completable.error(new DownloadError.NotFound());
      }

      /**
           * Connected to mobile data network and the user is not allowed to start downloads in mobile data.
           */
      if (rsuUserSettings.getOnlyOverWifiEnabled() && connectionType != NetworkType.WIFI) {
        logger.error("Connection type mismatch!");
        return Completable.error(new DownloadError.StorageFull());
      }
      logger.debug("All fine!");
      return Completable.complete();
    }
  }
}
