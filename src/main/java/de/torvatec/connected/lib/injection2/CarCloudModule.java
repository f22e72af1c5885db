/*
 * Builds the car-cloud and first/last-mile objects, each behind an interface type:
 * CarCloudActivationChecker as CarCloudHelper, LastMileHelper as FirstMileSource, FirstMileHelper
 * as FirstMileProvider, and LastMileNotificationsImpl as LastMileNotifications. The signatures
 * chain: the CarCloudHelper from the first builder is an input to the second and third, and the
 * FirstMileSource from the second feeds the notification builder. A caller that passes one result
 * into the next must call them in that order. Every method checks each argument with Kotlin's
 * Intrinsics before constructing anything, and the class keeps no state.
 */
package de.torvatec.connected.lib.injection2;

import android.content.Context;

import de.torvatec.connected.lib.a4a.carcloud.communication.IJsAppCommunicatorService;
import de.torvatec.connected.lib.a4a.common.navigation.INavigationHelper;
import de.torvatec.connected.lib.bender.flags.FeatureFlags;
import de.torvatec.connected.lib.car_cloud.firstmile.CarCloudActivationChecker;
import de.torvatec.connected.lib.car_cloud.firstmile.CarCloudHelper;
import de.torvatec.connected.lib.car_cloud.firstmile.FirstMileHelper;
import de.torvatec.connected.lib.car_cloud.firstmile.FirstMileProvider;
import de.torvatec.connected.lib.car_cloud.firstmile.FirstMileSource;
import de.torvatec.connected.lib.car_cloud.firstmile.LastMileHelper;
import de.torvatec.connected.lib.commute.CommuteDataSource;
import de.torvatec.connected.lib.common.eventbus.EventBus;
import de.torvatec.connected.lib.common.util.device.DeviceInfo;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.notifications.local.channel.NotificationChannelSpec;
import de.torvatec.connected.lib.notifications.local.lastmile.LastMileNotifications;
import de.torvatec.connected.lib.notifications.local.lastmile.LastMileNotificationsImpl;
import de.torvatec.connected.lib.notifications.local.sender.LocalNotificationManager;
import de.torvatec.connected.lib.ah.intent.IntentFactory;
import de.torvatec.connected.lib.location.tracker.LocationSource2;
import de.torvatec.connected.lib.units.distance.DistanceFormatter;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;
import de.torvatec.connected.lib.vehicle.status2.VehicleStatusService;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import kotlin.jvm.internal.Intrinsics;
import com.jakewharton.rxrelay2.Relay;

public final class CarCloudModule {

  public final CarCloudHelper createCarCloudHelper(VehicleRepository vehicleListService, FeatureFlags benderStorage) {
    Intrinsics.checkParameterIsNotNull(vehicleListService, "vehicleListService");
    Intrinsics.checkParameterIsNotNull(benderStorage, "benderStorage");
    // The repository and feature flags go straight to the checker. Nothing is read from them here.
    return (CarCloudHelper)(new CarCloudActivationChecker(vehicleListService, benderStorage));
  }

  /**
   * Needs a CarCloudHelper, such as the one createCarCloudHelper returns. All seven arguments are
   * checked before LastMileHelper is built, and they are forwarded in parameter order.
   */
  public final FirstMileSource createCarCloudRepository(CarCloudHelper carCloudHelper, JourneyRepository journeyRepository, CommuteDataSource commuteDataService, LocationSource2 userLocationProvider, FeatureFlags benderStorage, INavigationHelper navigationHelper, DistanceFormatter distanceConverter) {
    Intrinsics.checkParameterIsNotNull(carCloudHelper, "carCloudHelper");
    Intrinsics.checkParameterIsNotNull(journeyRepository, "journeyRepository");
    Intrinsics.checkParameterIsNotNull(commuteDataService, "commuteDataService");
    Intrinsics.checkParameterIsNotNull(userLocationProvider, "userLocationProvider");
    Intrinsics.checkParameterIsNotNull(benderStorage, "benderStorage");
    Intrinsics.checkParameterIsNotNull(navigationHelper, "navigationHelper");
    Intrinsics.checkParameterIsNotNull(distanceConverter, "distanceConverter");
    return (FirstMileSource)(new LastMileHelper(carCloudHelper, journeyRepository, commuteDataService, userLocationProvider, benderStorage, navigationHelper, distanceConverter));
  }

  /**
   * Takes the vehicle repository only to read its active vehicle. The Relay<Boolean> is an RxRelay
   * 2 relay and is forwarded as is.
   */
  public final FirstMileProvider createCarCloudService(CarCloudHelper carCloudHelper, FeatureFlags benderStorage, VehicleRepository vehicleListService, VehicleStatusService vehicleStatusService, CommuteDataSource commuteDataService, EventBus<Object> rxEventBus, LocationSource2 userLocationProvider, Relay<Boolean> a4aConnection, INavigationHelper navigationHelper, DistanceFormatter distanceConverter) {
    Intrinsics.checkParameterIsNotNull(carCloudHelper, "carCloudHelper");
    Intrinsics.checkParameterIsNotNull(benderStorage, "benderStorage");
    Intrinsics.checkParameterIsNotNull(vehicleListService, "vehicleListService");
    Intrinsics.checkParameterIsNotNull(vehicleStatusService, "vehicleStatusService");
    Intrinsics.checkParameterIsNotNull(commuteDataService, "commuteDataService");
    Intrinsics.checkParameterIsNotNull(rxEventBus, "rxEventBus");
    Intrinsics.checkParameterIsNotNull(userLocationProvider, "userLocationProvider");
    Intrinsics.checkParameterIsNotNull(a4aConnection, "a4aConnection");
    Intrinsics.checkParameterIsNotNull(navigationHelper, "navigationHelper");
    Intrinsics.checkParameterIsNotNull(distanceConverter, "distanceConverter");
    // Unlike its siblings, this builder does not forward the VehicleRepository. It calls
    // getActiveVehicle() once here and passes that return value, so FirstMileHelper gets what
    // getActiveVehicle() returned when this builder ran, not the repository.
    return (FirstMileProvider)(new FirstMileHelper(carCloudHelper, benderStorage, vehicleListService.getActiveVehicle(), vehicleStatusService, commuteDataService, rxEventBus, userLocationProvider, a4aConnection, navigationHelper, distanceConverter));
  }

  /**
   * The RxJava 2 CompositeDisposable comes from the caller and goes to the notifications object.
   * The FirstMileSource argument, named lastMileHelper, has the type createCarCloudRepository
   * returns.
   */
  public final LastMileNotifications createLocalNotificationService(Context context, IJsAppCommunicatorService jsAppCommunicatorService, IntentFactory externalRouter, io.reactivex.disposables.CompositeDisposable disposables, FirstMileSource lastMileHelper, LocalNotificationManager localNotificationSender, DeviceInfo androidApiLevel, NotificationChannelSpec bmwNotificationChannel, DateTimeFormatter dateFormatter) {
    Intrinsics.checkParameterIsNotNull(context, "context");
    Intrinsics.checkParameterIsNotNull(jsAppCommunicatorService, "jsAppCommunicatorService");
    Intrinsics.checkParameterIsNotNull(externalRouter, "externalRouter");
    Intrinsics.checkParameterIsNotNull(disposables, "disposables");
    Intrinsics.checkParameterIsNotNull(lastMileHelper, "lastMileHelper");
    Intrinsics.checkParameterIsNotNull(localNotificationSender, "localNotificationSender");
    Intrinsics.checkParameterIsNotNull(androidApiLevel, "androidApiLevel");
    // The exception message for this argument reads brandNotificationChannel, which differs from
    // the parameter name, so a failure here reports that string.
    Intrinsics.checkParameterIsNotNull(bmwNotificationChannel, "brandNotificationChannel");
    Intrinsics.checkParameterIsNotNull(dateFormatter, "dateFormatter");
    return (LastMileNotifications)(new LastMileNotificationsImpl(context, jsAppCommunicatorService, externalRouter, disposables, lastMileHelper, localNotificationSender, androidApiLevel, bmwNotificationChannel, dateFormatter));
  }
}
