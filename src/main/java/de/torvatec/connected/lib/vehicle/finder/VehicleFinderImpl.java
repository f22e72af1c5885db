/*
 * Starts a remote locate request for one VIN and reports the vehicle status it returns.
 * findVehicle rejects a second request for a VIN that is still running. Otherwise it builds a
 * shared Observable from the remote call, wraps it with analytics tracking in transformResult, and
 * registers both the running service type and the Observable under the VIN in the base class.
 * postStatus saves a successful status with the current time and posts it on the event bus. On
 * success or failure the VIN is then passed to the inherited vinConsumer.
 */
package de.torvatec.connected.lib.vehicle.finder;

import com.torvatec.remote.remoteCommunication.model.VehicleStatus;
import com.torvatec.remote.remoteCommunication.serviceStatus.RemoteServiceType;
import com.torvatec.remote.remoteCommunication.vehicle3.PositionStatus;
import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.common.eventbus.EventBus;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.remoteservice.RemoteService;
import de.torvatec.connected.lib.remote_services.events.ServiceTypeHolderException;
import de.torvatec.connected.lib.remote_services.execution.KeyedStatusStore;
import de.torvatec.connected.lib.remote_services.execution.ProcessWaitPolicy;
import de.torvatec.connected.lib.remote_services.services.BaseRemoteService;
import de.torvatec.connected.lib.vehicle.storage.VehicleStorage;

import io.reactivex.Notification;
import io.reactivex.Observable;
import io.reactivex.functions.BiConsumer;
import io.reactivex.functions.Consumer;

import org.apache.commons.lang3.builder.ToStringBuilder;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VehicleFinderImpl extends BaseRemoteService<VehicleStatus> implements VehicleFinder
{

    private static Logger logger = LoggerFactory.getLogger("app");

    private VehicleStorage vehicleStore;
    private EventBus<Object> eventBus;

    public VehicleFinderImpl(VehicleStorage vehicleStore,
                             RemoteService remoteService,
                             KeyedStatusStore keyedStatusStore,
                             SchedulerProvider schedulers,
                             EventBus<Object> eventBus,
                             ProcessWaitPolicy waitPolicy,
                             Analytics analytics)
    {
        super("vehicle_finder",
                analytics,
                remoteService,
                schedulers,
                waitPolicy,
                keyedStatusStore,
                eventBus);
        this.vehicleStore = vehicleStore;
        // Kept in this class as well as passed to the base class, because postStatus posts each
        // received status here directly.
        this.eventBus = eventBus;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Observable<VehicleStatus> findVehicle(final String vin, LatLng position)
    {
        // Tracked on every call, including calls rejected below because a request is already
        // running.
        analytics.track(AnalyticsEvent.VEHICLE_FINDER_SUBMIT);

        // For a VIN that already has a request in flight, no new remote call is made; the caller
        // gets an error carrying the current service type instead.
        if (isRunning(vin))
        {
            logger.trace("VehicleFinder is already running. Returning ongoing observable.");
            return Observable.error(new ServiceTypeHolderException(getStatus(vin)));
        }

        // position must not be null: it is dereferenced here, and its latitude and longitude are
        // read below.
        logger.debug("Invoking VehicleFinder on vin " + vin + " at position " + position.toString());
        //@formatter:off
        Observable<VehicleStatus> observable =
                remoteService.findVehicle(vin, position.latitude, position.longitude, false, createRetryTransformer())
                        .subscribeOn(schedulers.backgroundScheduler())
                        .doOnSuccess(new Consumer<VehicleStatus>()
                        {
                            @Override
                            public void accept(VehicleStatus status) throws Exception
                            {
                                logger.debug("UPDATE: Vehicle status via vehicle finder");
                                logger.debug(ToStringBuilder.reflectionToString(status));
                                logger.debug(ToStringBuilder.reflectionToString(status.getPosition()));
                                postStatus(status);
                            }
                        })
                        .doOnEvent(new BiConsumer<VehicleStatus, Throwable>()
                        {
                            @Override
                            public void accept(VehicleStatus vehicleStatus,
                                               Throwable throwable)
                                    throws Exception
                            {
                                // doOnEvent fires on both success and error, after doOnSuccess has
                                // saved and posted any status, so the VIN is handed to vinConsumer
                                // in either outcome.
                                vinConsumer.accept(vin);
                            }
                        })
                        .toObservable()
                        /**
                         * Shares one upstream subscription so we can re-use the observable.
                         */
                        .publish()
                        .refCount();
        //@formatter:on
        RemoteServiceType serviceType = getStatus(vin);
        // getStatus is read before storeStatus below, so statusRelay only receives a type already
        // stored for this VIN, and receives nothing when none is stored.
        if (serviceType != null)
        {
            statusRelay.accept(serviceType);
        }
        // Applied after publish().refCount(), so the remote call is shared, but each subscriber of
        // the returned Observable gets its own analytics callbacks.
        observable = transformResult(observable, AnalyticsEvent.VEHICLE_FINDER_ERROR, AnalyticsEvent.VEHICLE_FINDER_SUCCESS);
        // Status and Observable are registered after the chain is built and before anyone
        // subscribes; refCount connects upstream only on the first subscription.
        storeStatus(vin, RemoteServiceType.VEHICLE_FINDER);
        storeValue(vin, observable);
        return observable;
    }

    @Override
    protected Observable<VehicleStatus> transformResult(Observable<VehicleStatus> in,
                                                        final AnalyticsEvent pushableNegativeFeedback,
                                                        final AnalyticsEvent pushablePositiveFeedback)
    {
        // A status counts as success only when it has a position whose status is
        // PositionStatus.OK. A status with no position, or with any other position status, is
        // tracked as negative, and so is any error. A null value or a completion tracks nothing.
        return in.doOnEach(new Consumer<Notification<VehicleStatus>>()
        {
            @Override
            public void accept(Notification<VehicleStatus> vehicleStatusNotification)
                    throws Exception
            {
                if (vehicleStatusNotification.isOnNext())
                {
                    if (vehicleStatusNotification.getValue() != null)
                    {
                        VehicleStatus value = vehicleStatusNotification.getValue();
                        if (value.getPosition() != null
                                && value.getPosition().getStatus() == PositionStatus.OK)
                        {
                            analytics.track(pushablePositiveFeedback);
                        }
                        else
                        {
                            analytics.track(pushableNegativeFeedback);
                        }
                    }
                }
                else if (vehicleStatusNotification.isOnError())
                {
                    analytics.track(pushableNegativeFeedback);
                }
            }
        });
    }

    private void postStatus(VehicleStatus status)
    {
        // A null status is neither saved nor posted; otherwise it is stored with
        // System.currentTimeMillis() as its timestamp and then posted.
        if (status != null)
        {
            vehicleStore.saveVehicleStatus(status, System.currentTimeMillis());
            eventBus.post(status);
        }
    }
}
