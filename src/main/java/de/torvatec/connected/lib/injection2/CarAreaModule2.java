/*
 * Supplies three car-area objects: a remote-state checker, a vehicle data source backed by the CDS
 * data hub, and the car-area presenter. The factory classes in this package call these methods,
 * and each call constructs a new object. The presenter method also reads one boolean from Android
 * resources before it builds the presenter.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;

import de.torvatec.connected.lib.ConnectedApp;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.a4a.cds.ICdsDataHub;
import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.bender.flags.FeatureFlags;
import de.torvatec.connected.lib.cararea.vehicledata.CdsVehicleDataSource;
import de.torvatec.connected.lib.cararea.vehicledata.VehicleDataSource;
import de.torvatec.connected.lib.cararea.remote.VehicleSecurityState;
import de.torvatec.connected.lib.cararea.presenter2.CarAreaPresenter;
import de.torvatec.connected.lib.cararea.presenter2.CarAreaPresenterImpl;
import de.torvatec.connected.lib.common.eventbus.EventBus;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.common.util.RemoteCapabilityChecker;
import de.torvatec.connected.lib.common.util.RemoteStateChecker;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.featuretoggle.ToggleRepository;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

public class CarAreaModule2 {

    public RemoteStateChecker provideSettings() {
        // isDebug() is read on every call, so each checker captures the debug flag as it stands
        // when the checker is built. A later change to the flag does not reach checkers that
        // already exist.
        return new RemoteCapabilityChecker(ConnectedApp.INSTANCE.isDebug());
    }

    public VehicleDataSource provideCarAreaHub(ICdsDataHub hub) {
        return new CdsVehicleDataSource(hub);
    }

    public CarAreaPresenter provideCarAreaViewModel(VehicleRepository vehicleRepository,
            LoginState loginState, Analytics analytics, io.reactivex.disposables.CompositeDisposable compositeDisposable,
            EventBus<Object> eventBus, FeatureFlags featureFlags, SchedulerProvider schedulerProvider,
            VehicleSecurityState vehicleSecurityState, ToggleRepository toggleRepository, Resources resources,
            com.jakewharton.rxrelay2.BehaviorRelay<Boolean> connectivityCheck, PreferenceStore userSettings) {

        // The presenter constructor takes schedulerProvider before featureFlags, which is the
        // reverse of this method's parameter order. It also receives the resource flag as a plain
        // boolean, placed between toggleRepository and resources, so that value is fixed when the
        // presenter is constructed.
        return new CarAreaPresenterImpl(vehicleRepository, loginState, analytics, compositeDisposable, eventBus,
                schedulerProvider, featureFlags, vehicleSecurityState, toggleRepository,
                isVehicleListOrRemoteEnabled(resources), resources, connectivityCheck, userSettings);
    }

    private static boolean isVehicleListOrRemoteEnabled(Resources resources) {

        // True when either resource flag is set. For example, list false and remote true gives
        // true, while both false gives false. Because || short-circuits, the second flag is not
        // read when the first one is true.
        return resources.getBoolean(R.bool.VEHICLE_LIST_IS_ACCESSIBLE) || resources.getBoolean(
                R.bool.REMOTE_SERVICES_ENABLED);
    }
}
