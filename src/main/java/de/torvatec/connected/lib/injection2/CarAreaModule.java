/*
 * Assembles a CarAreaPresenter from thirteen collaborators and returns it as a CarAreaView. It
 * does this through one static method that keeps no state and does not check its inputs for null.
 */
package de.torvatec.connected.lib.injection2;

import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.cararea.presenter.CarAreaPresenter;
import de.torvatec.connected.lib.cararea.presenter.CarAreaView;
import de.torvatec.connected.lib.cararea.remote.VehicleSecurityState;
import de.torvatec.connected.lib.common.eventbus.EventBus;
import de.torvatec.connected.lib.common.util.time.DateProvider;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.units.distance.DistanceFormatter;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;
import de.torvatec.connected.lib.volume.VolumeFormatter;
import de.torvatec.connected.lib.vehicle.charging.ChargingProfileRepository;
import de.torvatec.connected.lib.vehicle.image.VehicleImageProvider;
import de.torvatec.connected.lib.vehicle.status2.VehicleStatusService;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import de.torvatec.connected.lib.vehicle_alerts.persistence.RecallService;

public class CarAreaModule {

  /**
   * The parameter order differs from the presenter constructor's order. Positions four to eight
   * arrive as EventBus, VehicleSecurityState, ChargingProfileRepository, LoginState,
   * SchedulerProvider and leave as ChargingProfileRepository, EventBus, SchedulerProvider,
   * VehicleSecurityState, LoginState. Some names do not match their types: featureFlag1 is a
   * DateProvider and mCarAreaStore1 a VehicleSecurityState. Go by type when editing either side.
   */
  public static CarAreaView createCarAreaService(VehicleRepository vehicleListService1,
                                                          VehicleImageProvider vehicleCache1,
                                                          VehicleStatusService vehicleStatusService1,
                                                          EventBus<Object> rxEventBus1,
                                                          VehicleSecurityState mCarAreaStore1,
                                                          ChargingProfileRepository vehicleDataRepository1,
                                                          LoginState accountManager1,
                                                          SchedulerProvider schedulerManager1,
                                                          DateTimeFormatter dateFormatter1,
                                                          DistanceFormatter distanceConverter1,
                                                          VolumeFormatter volumeFormatter1,
                                                          DateProvider featureFlag1,
                                                          RecallService vehicleAlerts1) {
    // The first three and last five arguments keep their parameter positions. Only the middle five
    // are permuted, as traced above.
    return new CarAreaPresenter(vehicleListService1, vehicleCache1, vehicleStatusService1, vehicleDataRepository1, rxEventBus1, schedulerManager1, mCarAreaStore1, accountManager1, dateFormatter1, distanceConverter1, volumeFormatter1, featureFlag1, vehicleAlerts1);

  }
}
