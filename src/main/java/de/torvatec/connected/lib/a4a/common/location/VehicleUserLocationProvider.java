package de.torvatec.connected.lib.a4a.common.location;

import com.sysalio.connected.CarContext;
import com.velmeto.api.maps.model.LatLng;
import com.jakewharton.rxrelay2.BehaviorRelay;

import de.torvatec.connected.lib.a4a.cds.ICdsDataHub;
import de.torvatec.connected.lib.a4a.cds.ICdsNavigationService;
import de.torvatec.connected.lib.a4a.cds.models.VehicleLocationInfo;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.location.tracker.LocationSource2;

import kotlin.jvm.functions.Function1;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * VehicleUserLocationProvider determines the location of the
 * vehicle and provides it as the user location.
 */
public class VehicleUserLocationProvider implements IVehicleUserLocationProvider{

    /**
     * Logger
     */
    private static final Logger LOGGER = LoggerFactory.getLogger("a4a");

    /**
     * Holder for a lazy initialized instance of
     * {@link VehicleUserLocationProvider} class.
     */
    private static class InstanceLoader {
        /**
         * Instance of {@link VehicleUserLocationProvider} class.
         */
        private static final VehicleUserLocationProvider INSTANCE = new VehicleUserLocationProvider();
    }
    /**
     * Constructor for lazy initialization of {@link VehicleUserLocationProvider} class.
     */
    private VehicleUserLocationProvider() {
        // Fields are filled by the injector during construction, so they are set before any public
        // method runs.
        inject();
    }

    /**
     * Returns an instance of this singleton class. The instance creation is thread-safe,
     * using the thread safe lazy instantiation for singleton classes.
     * @return instance of {@link VehicleUserLocationProvider}.
     */
    public static VehicleUserLocationProvider getInstance() {
        return InstanceLoader.INSTANCE;
    }

    /**
     *readResolve Helper Method for singleton class.
     */
    private VehicleUserLocationProvider readResolve() {
        // Keeps a single instance if the object is deserialized.
        return InstanceLoader.INSTANCE;
    }

    private void inject() {
        AppComponentHolder.getInstance()
                .getAppComponent()
                .inject(this);
    }

    ICdsNavigationService cdsNavigationService;

    LocationSource2 userLocationProvider;

    SchedulerProvider schedulerProvider;

    CompositeDisposable compositeDisposable;

    ICdsDataHub cdsDataHub;

    private BehaviorRelay<LatLng> location = BehaviorRelay.create();

    private boolean isReady;

    @Override
    public void highFive(CarContext context) {

        // Guards against a second subscription being added on repeated starts.
        if (isReady) {
            LOGGER.trace("I am already running, no need to start again. All good.");
            return;
        }

        cdsDataHub.highFive(context);
        // The provider stays not ready if the data hub fails, so a later call can retry.
        if(!cdsDataHub.isReady()){
            LOGGER.warn("Could not ready VehicleLocationServiceProvider");
            return;
        }

        if(!cdsNavigationService.isReady()) {
            cdsNavigationService.highFive(context);
        }

        // The flag is set only after the subscription is added, so mopUp never clears a
        // half-started provider.
        compositeDisposable.add(makeLocationForOnboardUseSubscription());
        isReady = true;

    }

    @Override
    public void mopUp() {
        if (!isReady) {
            LOGGER.trace("I am not running, no need to mopUp.");
            return;
        }

        // clear disposes the subscription but keeps the container usable for the next highFive.
        compositeDisposable.clear();
        isReady = false;
    }

    /**
     * Returns a subscription to the Vehicle location based on last known location
     * or Mobile's location source. If Vehicle location is not provided,
     * it replaces it with mobile's location source.
     * @return {@link Disposable}
     */
    private Disposable makeLocationForOnboardUseSubscription() {
        // Seeds the relay with the phone's last fix so early subscribers get a value before the
        // vehicle reports one.
        LatLng lastLocation = userLocationProvider.getLatLng();
        if (lastLocation != null) {
            location.accept(lastLocation);
        }

        // Use the vehicle position when present, otherwise fall back
        // to the phone's location source.
        return RxUtilsKt.mapNotNull(hu.akarnokd.rxjava.interop.RxJavaInterop.toV2Observable(cdsNavigationService.vehicleLocation()),
                new Function1<VehicleLocationInfo, LatLng>() {
                    @Override
                    public LatLng invoke(VehicleLocationInfo info) {
                        // If both vehicle and phone positions are null, mapNotNull drops the item
                        // and no update is emitted.
                        return info.getGeoLocation() == null
                                ? userLocationProvider.getLatLng()
                                : info.getGeoLocation();
                    }
                })
                .observeOn(schedulerProvider.backgroundScheduler())
                .subscribe(new Consumer<LatLng>() {
                    @Override
                    public void accept(LatLng location) {
                        // The outer class is named explicitly because the parameter shadows the
                        // relay field.
                        VehicleUserLocationProvider.this.location.accept(location);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // After an error the subscription ends and no further vehicle updates
                        // arrive until mopUp and highFive run again.
                        LOGGER.error("Unable to get user's last known location", throwable);
                    }
                });
    }

    @Override
    public Observable<LatLng> locationUpdate() {
        return location;
    }

    @Override
    public LatLng lastKnownLocation() {
        // Returns null before any location has been received.
        return location.hasValue() ? location.getValue() : null;
    }

    @Override
    public boolean isReady() {
        return isReady;
    }
}
