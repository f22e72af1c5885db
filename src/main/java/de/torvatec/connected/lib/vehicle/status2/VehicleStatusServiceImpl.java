/*
 * Serves vehicle status from local storage or the remote service, with a two-minute freshness
 * window. requestStatus defers its work to subscription time on the background scheduler. It then
 * fetches remotely, refreshes a stale entry with the cached value as a fallback, or returns the
 * cached value, and it posts every delivered status on the event bus. Remote fetches also save the
 * result with the current time, which is the timestamp the staleness check reads later.
 * getCachedStatus reads a separate A4A status from the same storage.
 */
package de.torvatec.connected.lib.vehicle.status2;

import com.torvatec.remote.remoteCommunication.model.VehicleStatus;
import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.a4a.cds.models.A4AVehicleStatus;
import de.torvatec.connected.lib.common.eventbus.EventBus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.common.util.time.TimeSource;
import de.torvatec.connected.lib.remoteservice.RemoteService;
import de.torvatec.connected.lib.remoteservice.model.TimedStatus;
import de.torvatec.connected.lib.vehicle.storage.VehicleStorage;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VehicleStatusServiceImpl implements VehicleStatusService {

    protected static Logger log = LoggerFactory.getLogger("app");
    /**
     * Two minutes, which is 120,000 ms; it is used only by isCacheStale.
     */
    private final long cacheTimeoutMillis = TimeUnit.MINUTES.toMillis(2);

    private VehicleStorage vehicleCache;

    private RemoteService remoteService;

    private SchedulerProvider schedulerProvider;

    private EventBus<Object> eventBus;

    private TimeSource timeProvider;


    public VehicleStatusServiceImpl(VehicleStorage vehicleCache,
                                    RemoteService remoteService,
                                    SchedulerProvider schedulerProvider,
                                    EventBus<Object> eventBus,
                                    TimeSource timeProvider) {
        this.vehicleCache = vehicleCache;
        this.remoteService = remoteService;
        this.schedulerProvider = schedulerProvider;
        this.eventBus = eventBus;
        this.timeProvider = timeProvider;
    }

    @Override
    public Single<VehicleStatus> requestStatus(String vin, boolean reloadAtOnce) {
        // Passes no location, so the remote call receives null latitude and longitude.
        return requestStatus(vin, null, reloadAtOnce);
    }

    @Override
    public Single<VehicleStatus> requestStatus(final String vin, final LatLng location, final boolean reloadAtOnce) {
        // Because of defer, the cache is read each time the Single is subscribed, not when
        // requestStatus is called, so a resubscription checks the cache again.
        return Single.defer(new Callable<Single<VehicleStatus>>() {
            @Override
            public Single<VehicleStatus> call() throws Exception {
                TimedStatus cachedStatus = vehicleCache.getVehicleInfo(vin);
                Single<VehicleStatus> status;
                // On a forced reload or an empty cache, a remote error reaches the subscriber with
                // no fallback.
                if (reloadAtOnce || cachedStatus == null) {
                    status = fetchRemoteStatus(vin, location);
                } else if (isCacheStale(cachedStatus)) {
                    // Refresh the stale cache, falling back to the cached status if the request fails
                    status = fetchRemoteStatus(vin, location).onErrorReturnItem(cachedStatus.getStatus());
                } else {
                    // A fresh cache entry is returned without any network call, but it is still
                    // posted below.
                    status = Single.just(cachedStatus.getStatus());
                }
                // This covers all three branches. A fresh remote result is saved by
                // fetchRemoteStatus and also posted here. A failed refresh that falls back to the
                // cached status posts that cached value.
                return status.doOnSuccess(new Consumer<VehicleStatus>() {
                    @Override
                    public void accept(VehicleStatus vehicleStatus) throws Exception {
                        publish(vehicleStatus);
                    }

                    public void publish(VehicleStatus vehicleStatus) {
                        eventBus.post(vehicleStatus);
                    }
                });
            }
        }).subscribeOn(schedulerProvider.backgroundScheduler());
    }

    private Single<VehicleStatus> fetchRemoteStatus(String vin, LatLng location) {
        Double sendLat = null;
        Double sendLong = null;
        if (location != null) {
            sendLat = location.latitude;
            sendLong = location.longitude;
        }
        // The save happens only in doOnSuccess, so a failed request leaves the stored timestamp
        // unchanged, and the next call finds the entry still stale and retries. The stored time is
        // the moment of saving, not a time taken from the status itself.
        return remoteService.getVehicleStatus(vin, sendLat, sendLong).subscribeOn(schedulerProvider.backgroundScheduler()).
                doOnSuccess(new Consumer<VehicleStatus>() {
                          @Override
                          public void accept(VehicleStatus vehicleStatus) throws Exception {
                              publish(vehicleStatus);
                          }

                          public void publish(VehicleStatus vehicleStatus) {
                              log.debug("Vehicle status update: " + vehicleStatus.toString());
                              vehicleCache.saveVehicleStatus(vehicleStatus, timeProvider.getCurrentTimeMillis());
                          }
                      }
                );
    }

    @Override
    public Maybe<A4AVehicleStatus> getCachedStatus(final String vin) {
        // Read synchronously when the method is called, unlike requestStatus, which defers its
        // work. The status is posted on the event bus only when the Maybe is subscribed.
        A4AVehicleStatus status = vehicleCache.getA4AStatus(vin);
        if (status != null) {
            return Maybe.just(status).doOnSuccess(new Consumer<A4AVehicleStatus>() {
                @Override
                public void accept(A4AVehicleStatus vehicleStatus) throws Exception {
                    publish(vehicleStatus);
                }

                public void publish(A4AVehicleStatus vehicleStatus) {
                    eventBus.post(vehicleStatus);
                }
            });
        } else {
            // When nothing is stored, the Maybe completes empty and nothing is posted.
            return Maybe.empty();
        }
    }

    private boolean isCacheStale(TimedStatus cachedStatus) {
        // Uses a strict comparison. For example, a status saved at 1,000,000 ms becomes stale only
        // after 1,120,000 ms; at exactly 1,120,000 it is still served from the cache.
        return timeProvider.getCurrentTimeMillis() > cachedStatus.getTimestamp() + cacheTimeoutMillis;
    }
}
