package de.torvatec.connected.lib.vehicle.charging;

import com.torvatec.remote.remoteCommunication.charging.ChargingProfile;
import de.torvatec.connected.lib.common.eventbus.EventBus;
import de.torvatec.connected.lib.common.services.MemoryScopedStore;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.remoteservice.RemoteService;
import de.torvatec.connected.lib.remoteservice.model.TimedVehicleType;
import de.torvatec.connected.lib.vehicle.error.VehicleException;
import de.torvatec.connected.lib.vehicle.storage.VehicleStorage;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.functions.Action0;
import rx.functions.Func1;
import rx.Single;

import java.util.NoSuchElementException;
import java.util.concurrent.TimeUnit;

/**
 * Implementation of a repository for charging profiles retrieval.
 */
public class ChargingProfileRepositoryImpl extends MemoryScopedStore implements
    ChargingProfileRepository {

  private static Logger log = LoggerFactory.getLogger("app");
  /**
   * A cached profile counts as fresh for one minute after it was saved.
   */
  private final long cacheTimeoutMillis = TimeUnit.MINUTES.toMillis(1);

  private RemoteService profileClient;
  private VehicleStorage chargingProfileStore;
  private SchedulerProvider schedulers;
  private EventBus<Object> bus;

  /**
   * Creates a new instance of the {@link ChargingProfileRepositoryImpl} class.
   * @param chargingProfileStore The profile storage to work with.
   * @param profileClient The profile service client to engage with.
   * @param schedulers The scheduler provider used to define observable scheduling.
   */
  public ChargingProfileRepositoryImpl(VehicleStorage chargingProfileStore,
      RemoteService profileClient, SchedulerProvider schedulers, EventBus<Object> bus) {
    this.chargingProfileStore = chargingProfileStore;
    this.profileClient = profileClient;
    this.schedulers = schedulers;
    this.bus = bus;
  }

  @Override
  public Single<ChargingProfile> getChargingProfile(String vin, final boolean reloadCache) {

    // Downloads in progress are stored by VIN, so concurrent callers share one request. This check
    // runs before the freshness check, so reloadCache does not start a second download.
    Single<ChargingProfile> onInProgress = (Single<ChargingProfile>) get(vin);
    if (onInProgress != null) {
      log.trace("Returning ongoing download request for that vin");
      return onInProgress;
    }
    if (isCacheFresh(vin) && !reloadCache) {
      log.trace("Returning cached vehicle charging profile.");
      ChargingProfile cache = getCachedProfile(vin);
      // Cache hits are posted to the bus as well, so listeners see every result, not only fresh
      // downloads.
      bus.post(cache);
      return Single.just(cache);
    }
    // This path is also taken when nothing is cached, because isCacheFresh is false when no
    // capabilities are stored.
    log.trace(
        "Reload parameter was set to true, or vehicle charging profile is not in cache. Start loading vehicle charging profile...");
    return loadChargingProfile(vin);
  }

  private Single<ChargingProfile> loadChargingProfile(final String vin) {
    Single<ChargingProfile> loadingAction =
        hu.akarnokd.rxjava.interop.RxJavaInterop.toV1Single(profileClient.getChargingProfile(vin))
            .onErrorResumeNext(new Func1<Throwable, Single<ChargingProfile>>() {

              @Override
              public Single<ChargingProfile> call(Throwable error) {
                // The client signals a vehicle without a profile as NoSuchElementException; it
                // becomes the null profile handled below.
                return error instanceof NoSuchElementException
                    ? Single.<ChargingProfile>just(null) : Single.<ChargingProfile>error(error);
              }
            })
            .subscribeOn(schedulers.ioThread())
            .flatMap(new Func1<ChargingProfile, Single<ChargingProfile>>() {

              @Override
              public Single<ChargingProfile> call(ChargingProfile profile) {
                // A null profile becomes an error emission, not a null value.
                if (profile == null) {
                  return Single.error(new VehicleException());
                }

                log.debug("UPDATE: Charging profile");
                log.debug(ToStringBuilder.reflectionToString(profile));

                // Caching also posts the profile to the bus.
                cacheProfile(profile);
                return Single.just(profile);
              }
            })
            .doAfterTerminate(new Action0() {
              @Override public void call() {
                // Removing the entry when the stream ends lets the next call start a new download
                // instead of reusing the finished one.
                remove(vin);
              }
            })
            .cache();
    // Registered after the stream is built. If another request was stored first, that entry is
    // kept, but this caller still gets its own request. The Single is cached, so all subscribers
    // share a single download.
    putIfAbsent(vin, loadingAction);
    return loadingAction;
  }

  @Override
  public void cacheProfile(ChargingProfile profile) {
    if (profile != null) {
      chargingProfileStore.saveRemoteVehicle(profile, System.currentTimeMillis());
      bus.post(profile);
    }
  }

  private boolean isCacheFresh(String vin) {
    // Freshness is judged from the capabilities timestamp, but the profile is read through
    // getRemoteVehicle.
    TimedVehicleType capabilities = chargingProfileStore.getCapabilities(vin);
    if (capabilities != null && isFresh(capabilities)) {
      return true;
    } else {
      return false;
    }
  }

  private ChargingProfile getCachedProfile(String vin) {
    return chargingProfileStore.getRemoteVehicle(vin);
  }

  private boolean isFresh(TimedVehicleType vehicle) {
    long storedAtMillis = vehicle.getTimestamp();
    // Example: a profile saved at t=1000 ms is fresh until t=61000 ms. At exactly 61000 it counts
    // as stale.
    return (storedAtMillis + cacheTimeoutMillis) > System.currentTimeMillis();
  }
}
