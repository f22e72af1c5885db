/*
 * Drives the vehicle list screen. It loads vehicles into a shared list with the active vehicle
 * first, and publishes list states, navigation actions and selection prompts through relays.
 * Selecting a vehicle records analytics, makes it active and closes the screen. Choosing a
 * non-CarCloud vehicle while a CarCloud one is active triggers a confirmation prompt instead.
 * Deletion runs through getRefreshState, while reloading is triggered separately by deleteVehicle.
 */
package de.torvatec.connected.lib.vehicle_list.view_models

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import de.torvatec.connected.lib.actions.VinScreenAction
import de.torvatec.connected.lib.analytics.Analytics
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent
import de.torvatec.connected.lib.analytics.common.ParamKey
import de.torvatec.connected.lib.common.extensions.observeOnMain
import de.torvatec.connected.lib.common.util.Pair
import de.torvatec.connected.lib.vehicle.info.Vehicle
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import org.slf4j.LoggerFactory

/**
 * Default implementation for [VehicleListPresenter].
 */
class VehicleListViewModel(private val vehicleService: VehicleRepository,
                           private val compositeDisposable: CompositeDisposable,
                           private val analyticsSender: Analytics,
                           private val carCloudSupport: Boolean?) : VehicleListPresenter {

  /**
   * This live list is mutated in place by replaceVehicles and passed into every Success state and
   * out of getVehicles.
   */
  private val vehicleList: ArrayList<Vehicle> = ArrayList()

  private val logger = LoggerFactory.getLogger("app")
  private val addVehicleRelay = PublishRelay.create<Unit>()
  private val nextIntent = PublishRelay.create<VinScreenAction>()
  private val showConfirmationDialogForSelectNonCarCloudCar = BehaviorRelay.create<Vehicle>()
  private val deleteVehicle = PublishRelay.create<Vehicle>()
  /**
   * It starts as Success wrapping the still-empty list, so subscribers get a state at once. Load
   * failures arrive here as RefreshError.
   */
  private val vehiclesUpdates = BehaviorRelay.createDefault<VehicleListState>(VehicleListState.Success(vehicleList))
  private val vehicleListUpdates: Observable<VehicleListState> = vehiclesUpdates.hide()

  init {
    subscribeToAddVehicle()
  }

  override fun getSelectedVehicle(): Vehicle? =
    vehicleService.activeVehicle

  override fun getListState(): Observable<VehicleListState> =
    vehicleListUpdates

  override fun isLoading(): Boolean? =
    carCloudSupport


  override fun getDeleteResult(): Observable<VinScreenAction> =
    nextIntent

  override fun getVehicleSelection(): Observable<Vehicle> =
    showConfirmationDialogForSelectNonCarCloudCar

  /**
   * The error handler sits inside flatMap, so a failed delete emits DeleteError and the stream
   * keeps handling later removals. Because deleteVehicle is a PublishRelay, new subscribers do
   * not replay earlier removal requests.
   */
  override fun getRefreshState(): Observable<VehicleListState> =
    deleteVehicle
          .flatMap {
            // Deleted is emitted once the repository delete completes. The list itself is not
            // reloaded here.
            vehicleService.deleteVehicle(it).andThen(Observable.just(VehicleListState.Deleted.INSTANCE as VehicleListState))
                .onErrorResumeNext { throwable: Throwable -> Observable.just(VehicleListState.DeleteError(throwable)) }
          }
          .observeOnMain()

  override fun addVehicle(vehicle: Vehicle) {
    val activeVehicle = vehicleService.activeVehicle
    if (activeVehicle != null) {
      // Only a switch from a CarCloud vehicle to a non-CarCloud one asks for confirmation. With no
      // active vehicle, or any other combination, the vehicle is selected at once.
      if (activeVehicle.isCarCloudSupported && !vehicle.isCarCloudSupported) {
        showConfirmationDialogForSelectNonCarCloudCar.accept(vehicle)
      } else {
        setSelectedVehicle(vehicle)
      }
    } else {
      setSelectedVehicle(vehicle)
    }
  }

  override fun setSelectedVehicle(vehicle: Vehicle) {
    analyticsSender.track(AnalyticsEvent.VEHICLE_SELECTED)

    // A missing model or body type is sent as an empty string, and a missing drive train, brand or
    // fuel type is sent as Unknown.
    var modelName = ""
    if (vehicle.model != null) {
      modelName = vehicle.model
    }
    var bodyType = ""
    if (vehicle.bodyType != null) {
      bodyType = vehicle.bodyType
    }
    var driveTrain = "Unknown"
    if (vehicle.driveTrain != null) {
      driveTrain = vehicle.driveTrain.name
    }
    // INDEX is the vehicle's position in the sorted vehicleList, or -1 when equals finds no match.
    // VEHICLE_COUNT is the list's current size.
    analyticsSender.track(AnalyticsEvent.VEHICLE_INFO, listOf(
        Pair(ParamKey.BODY_TYPE, bodyType),
        Pair(ParamKey.YEAR, vehicle.yearOfConstruction.toString()),
        Pair(ParamKey.DRIVE_TRAIN, driveTrain),

        Pair(ParamKey.VEHICLE_COUNT, vehicleList.size.toString()),
        Pair(ParamKey.INDEX, vehicleList.indexOf(vehicle).toString()),
        Pair(ParamKey.BRAND, vehicle.brand?.name ?: "Unknown"),
        Pair(ParamKey.MODEL, modelName),
        Pair(ParamKey.FUEL_TYPE, vehicle.fuelType?.name ?: "Unknown")
    ))

    vehicleService.setActiveVehicle(vehicle)
    nextIntent.accept(VinScreenAction.CLOSE_SCREEN)
  }

  override fun removeVehicle(vehicle: Vehicle) {
    // The request reaches only current getRefreshState subscribers, so with none attached it is
    // dropped.
    deleteVehicle.accept(vehicle)
  }

  override fun deleteVehicle() {
    // Despite its name, this only reloads the list with reload set to true. The actual removal
    // goes through removeVehicle.
    loadVehicles(true)
  }

  override fun cancelDelete() {
    analyticsSender.track(AnalyticsEvent.VEHICLE_LIST_BACK_PRESSED)
  }

  override fun refresh() {
    addVehicleRelay.accept(Unit)
  }

  override fun init() {
    loadVehicles(false)
  }

  override fun deinit() {

  }

  fun loadVehicles(reload: Boolean) {
    compositeDisposable.add(
        vehicleService.getVehicles(reload)
            .observeOnMain()
            .subscribe({ vehicles -> replaceVehicles(vehicles) }) { throwable -> vehiclesUpdates.accept(VehicleListState.RefreshError(throwable)) }
    )
  }

  private fun replaceVehicles(list: List<Vehicle>) {
    vehicleList.clear();
    vehicleList.addAll(sortWithSelectedFirst(list))
    vehiclesUpdates.accept(VehicleListState.Success(vehicleList))
  }

  private fun sortWithSelectedFirst(list: List<Vehicle>?): List<Vehicle> {
    // The incoming list is cast and reordered in place, and a null list becomes a new empty one.
    val ret = list as MutableList<Vehicle>? ?: ArrayList<Vehicle>()
    val selected = getSelectedVehicle();
    // The active vehicle is moved to index 0, so [A, B, C] with B active becomes [B, A, C]. If the
    // active vehicle is absent from a non-empty list, it is still inserted at the front.
    if (selected != null && ret.isNotEmpty()) {
      ret.remove(selected)
      ret.add(0, selected)
    }
    return ret;
  }

  private fun subscribeToAddVehicle() {
    compositeDisposable.add(
        addVehicleRelay.subscribe(
            { nextIntent.accept(VinScreenAction.ENTER_VIN_SCREEN) }
        ) { throwable -> logger.error("Unable to handle add vehicle button click", throwable) }
    )
  }

    /**
     * This returns the live list, so callers see later replacements.
     */
    override fun getVehicles(): ArrayList<Vehicle> = vehicleList
}
