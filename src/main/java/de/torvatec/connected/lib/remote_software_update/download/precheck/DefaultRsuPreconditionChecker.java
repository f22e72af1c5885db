/*
 * Decides whether an RSU download may start, and exposes the single checks that decision uses.
 * shouldStartDownload turns down expired or non-A4A requests at once, then reads the first
 * automatic-download setting. When that setting is enabled, StartIfEnabledMap runs the connection
 * check, the storage permission check and the storage sufficiency check in that order, and maps
 * the storage result to a boolean. Any error in that chain is logged and becomes false, so callers
 * of shouldStartDownload never receive an error.
 */
package de.torvatec.connected.lib.remote_software_update.download.precheck;

import de.torvatec.connected.lib.remote_software_update.model.RsuRequest;
import de.torvatec.connected.lib.remote_software_update.model.failure.RsuFailureException;
import de.torvatec.connected.lib.remote_software_update.services.RsuRequestCache;
import de.torvatec.connected.lib.settings.model.RsuUserSettings;
import de.torvatec.connected.lib.settings.provider.RsuSettingsRepository;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Checks if downloads of RSU should start or not.
 */
public final class DefaultRsuPreconditionChecker implements RsuPreconditionChecker {

  private final RsuStorageSufficiencyChecker rsuStorageSufficiencyChecker;

  /**
   * Backs checkConnection; in shouldStartDownload a failure here stops the chain before the
   * permission and storage checks are subscribed.
   */
  private final DownloadError rsuConnectionTypeChecker;

  private final RsuRequestCache rsuRequestCache;

  private final RsuSettingsRepository rsuUserSettingsStorage;

  private final Logger logger = LoggerFactory.getLogger("rsu");

  /**
   * Backs checkStoragePermission; in shouldStartDownload it is subscribed only after the
   * connection check has completed.
   */
  private final DownloadException rsuStoragePermissionChecker;

  /**
   * Instantiates a new Default rsu preconditions checker.
   *
   * @param rsuStorageSufficiencyChecker the rsu storage sufficiency checker
   * @param rsuConnectionTypeChecker     the rsu connection type checker
   * @param rsuRequestRepository         the rsu request repository
   * @param rsuUserSettingsStorage       the rsu user settings storage
   * @param rsuStoragePermissionChecker  the rsu storage permission checker
   */
  public DefaultRsuPreconditionChecker(
      RsuStorageSufficiencyChecker rsuStorageSufficiencyChecker,
      DownloadError rsuConnectionTypeChecker,
      RsuRequestCache rsuRequestRepository,
      RsuSettingsRepository rsuUserSettingsStorage,
      DownloadException rsuStoragePermissionChecker) {
    this.rsuStorageSufficiencyChecker = rsuStorageSufficiencyChecker;

    this.rsuConnectionTypeChecker = rsuConnectionTypeChecker;    this.rsuRequestCache = rsuRequestRepository;    this.rsuUserSettingsStorage = rsuUserSettingsStorage;

    this.rsuStoragePermissionChecker = rsuStoragePermissionChecker;  }

  @Override
  public Single<DownloadResponse> checkStorageSufficiency(final String vin) {
    // Only the first cached request for the vin is used. An empty stream, which makes firstOrError
    // fail, or any upstream error becomes an RsuFailureException naming the vin, so callers see
    // one failure type.
    Single<DownloadResponse> single = rsuRequestCache.observeRequest(vin)
                .firstOrError()
                .onErrorResumeNext(
                        new Function<Throwable, SingleSource<? extends RsuRequest>>() {
                          @Override
                          public SingleSource<RsuRequest> apply(Throwable it) {
                            return Single.error(new RsuFailureException("No RsuRequest found for vin " + vin));
                          }
                        })
                .map(new Function<RsuRequest, DownloadResponse>() {
        @Override
        public DownloadResponse apply(RsuRequest it) {
          // The request's creation time is passed as the required byte count, and the checker's
          // DownloadResponse is returned unchanged.
          return rsuStorageSufficiencyChecker.checkSufficiency(it.getCreationTime());
        }

      });
    return single;
  }

  @Override
  public Completable checkConnection() {
    return rsuConnectionTypeChecker.checkConnection();
  }

  @Override
  public Single<Boolean> shouldStartDownload(final RsuRequest rsuRequest) {
    // Expired requests, and requests where isDownloadA4A is false, yield false right away without
    // reading settings or running any check.
    if (rsuRequest.isExpired()) {
      logger.debug("The RSU request with " + rsuRequest.getRequestId() + " " + "is expired! Download won't be " + "started!");
      Single<Boolean> single = Single.just(Boolean.valueOf(false));
      return single;    }
    if (!rsuRequest.isDownloadA4A()) {
      logger.debug("The RSU request with " + rsuRequest.getRequestId() + "  is an OTA-Only-RSU! Download won't " + "be started!");
      return Single.just(Boolean.valueOf(false));
    }

    // map runs for each settings emission, but firstOrError keeps only the first, so later
    // settings changes do not re-run the decision; a settings stream that ends empty errors and
    // becomes false below.
    Single<Boolean> single = rsuUserSettingsStorage.observeSettings().map(new Function<RsuUserSettings, Boolean>() {

      @Override
      public Boolean apply(RsuUserSettings it) {
        return it.getAutomaticDownloadEnabled();      }
    }).firstOrError().flatMap(new StartIfEnabledMap(rsuRequest)).onErrorReturn(
        new Function<Throwable, Boolean>() {
          @Override
          public Boolean apply(Throwable it) {
            // Catches every error from the settings read and from StartIfEnabledMap, including a
            // failed connection, permission or request lookup, so the result is false instead of
            // an error.
            logger.error("Error while checking if automatic download should start.", it);
            return false;
          }

        });
    return single;
  }

  /**
   * Checks the remaining preconditions if automatic downloads are enabled.
   */
  final class StartIfEnabledMap implements Function<Boolean, SingleSource<? extends Boolean>> {

    private final RsuRequest rsuRequest;

    StartIfEnabledMap(RsuRequest rsuRequest) {
      this.rsuRequest = rsuRequest;
    }

    @Override
    public SingleSource<? extends Boolean> apply(Boolean isAutomaticDownloadEnabled) {
      // A disabled setting short-circuits to false, so no connection, permission or storage check
      // is subscribed.
      if (!isAutomaticDownloadEnabled) {
        logger.debug("Automatic downloads are DISABLED in the user settings.");
        Single<Boolean> single = Single.just(Boolean.valueOf(false));
        return single;      }

      logger.debug("Automatic downloads are ENABLED in the user settings. Checking other " + "preconditions...");
      // andThen subscribes each step only after the previous one completes, so the first failing
      // check stops the rest. The permission Completable and the storage Single are built here at
      // once, and observeRequest is called now, but neither is subscribed until reached, which
      // matters for the reset in WriteStoragePermissionChecker's doOnSubscribe.
      return checkConnection()
              .andThen(checkStoragePermission())
              .andThen(checkStorageSufficiency(rsuRequest.getVin()))
              .map(new Function<DownloadResponse, Boolean>() {
                              @Override
                              public Boolean apply(DownloadResponse storageSufficiency) {
                                boolean hasSufficientStorage;
                                // Too little space yields false rather than an error, unlike the
                                // two Completable checks before it.
                                if (storageSufficiency.isDiskSpaceSufficient()) {
                                  logger.debug("Disc space is sufficient for downloading the chunk files for " + "vin " + rsuRequest.getVin());
                                  hasSufficientStorage = true;
                                } else {
                                  logger.debug("Not enough disc space for downloading the chunk files for vin " + rsuRequest.getVin());
                                  hasSufficientStorage = false;
                                }

                                return hasSufficientStorage;
                              }
                            });
    }
  }

  @Override
  public Completable checkStoragePermission() {
    return rsuStoragePermissionChecker.checkStoragePermission();
  }
}
