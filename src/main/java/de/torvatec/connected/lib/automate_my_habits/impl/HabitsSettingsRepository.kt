/*
 * Keeps the habit automation settings of the active vehicle as a stream of SettingsState for
 * observers. reset must run first: it seeds IdleState and subscribes to refresh requests, unlock
 * or login events, logout events and vehicle events from the event bus. Each refresh emits the
 * locally cached Settings2 for the vehicle's VIN, then the remote one, and writes remote results
 * back to the cache when they differ from the loaded state. The trigger setters patch remotely
 * and, on completion, merge the new trigger into the loaded state. activeVehicle is shared mutable
 * state that fetches and patches read and that vehicle events replace.
 */
package de.torvatec.connected.lib.automate_my_habits.impl

import android.annotation.SuppressLint
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import de.torvatec.connected.lib.apis.settings.model.Climatisation
import de.torvatec.connected.lib.apis.settings.model.Heating
import de.torvatec.connected.lib.apis.settings.model.SeatHeating
import de.torvatec.connected.lib.apis.settings.model.SeatHeatingTrigger
import de.torvatec.connected.lib.apis.settings.model.SeatVentilation
import de.torvatec.connected.lib.apis.settings.model.SeatVentilationTrigger
import de.torvatec.connected.lib.apis.settings.model.Settings2
import de.torvatec.connected.lib.apis.settings.model.SteeringWheelHeatingTrigger
import de.torvatec.connected.lib.apis.settings.model.Ventilation
import de.torvatec.connected.lib.automate_my_habits.data.SettingsDataSource
import de.torvatec.connected.lib.automate_my_habits.model.SettingsState
import de.torvatec.connected.lib.common.cache2.Cache
import de.torvatec.connected.lib.common.eventbus.EventBus
import de.torvatec.connected.lib.common.extensions.subscribeOnIO
import de.torvatec.connected.lib.common.session.Session
import de.torvatec.connected.lib.errors.content.ContentException
import de.torvatec.connected.lib.vehicle.info.Vehicle
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.functions.Consumer
import org.slf4j.Logger
import org.slf4j.LoggerFactory

@SuppressWarnings("detekt.TooManyFunctions")
internal class HabitsSettingsRepository(
    private val automateMyHabitsService: SettingsDataSource,
    private val eventsProvider: Session,
    private val eventBus: EventBus<Any>,
    private var activeVehicle: Vehicle?,
    private val cache: Cache
) : AutomationRepository {

    private val logger: Logger = LoggerFactory.getLogger("console")

    /**
     * PublishRelay holds no value, so refresh calls made before reset has subscribed are dropped.
     */
    private val refreshRelay = PublishRelay.create<Unit>()

    /**
     * Replays the latest state to new observers and has no value until reset runs; it is also read
     * directly as the current loaded settings when comparing and merging.
     */
    private val settingsCacheRelay: BehaviorRelay<SettingsState> = BehaviorRelay.create()

    override fun observeState(): Observable<SettingsState> {
        return settingsCacheRelay
    }

    @SuppressLint("RxLeakedSubscription")
    override fun reset() {
        settingsCacheRelay.accept(SettingsState.IdleState)

        // Each refresh loads the locally cached settings first, then the remote ones
        refreshRelay.mergeWith(eventsProvider.unlockOrLoginEvents())
            .flatMap {
                // concat keeps the order fixed, so the cached value always arrives before the
                // remote one within one refresh.
                Observable.concatDelayError(
                    listOf(
                        fetchCachedSettings(),
                        fetchRemoteSettings()
                    )
                )
            }
            .subscribe(
                {
                    // An empty Settings2(null) from either fallback becomes ErrorState. A missing
                    // cache entry can therefore briefly show ErrorState before the remote result
                    // replaces it with LoadedState.
                    if (it.climatisation == null) {
                        settingsCacheRelay.accept(SettingsState.ErrorState)
                    } else if (isDifferentFromCached(it)) {
                        // Skips emitting settings equal to the ones already loaded, for example
                        // when the remote result matches the cached one.
                        settingsCacheRelay.accept(SettingsState.LoadedState(it))
                    }
                },
                { logger.error("unexpected error on subscribing to refresh settings", it) }
            )

        // Only the observed state returns to idle; entries already stored in the cache are left in
        // place.
        eventsProvider.logoutEvents()
            .subscribe(
                { settingsCacheRelay.accept(SettingsState.IdleState) },
                { logger.error("unexpected error on clear cached settings", it) }
            )

        RxJavaInterop
            .toV2Observable(eventBus.observeEvents(Vehicle::class.java))
            .subscribeOnIO()
            .subscribe(
                {
                    // The first vehicle event always refreshes because activeVehicle is null;
                    // later events refresh only when the VIN differs. This runs on the IO
                    // scheduler, so activeVehicle is written from that thread.
                    if ((activeVehicle == null) || (activeVehicle!!.vin != (it).vin)) {
                        activeVehicle = it
                        refresh()
                    }
                },
                { logger.warn("Issue observing active vehicle changes.", it) }
            )
    }

    override fun refresh() {
        refreshRelay.accept(Unit)
    }

    /**
     * Without an active VIN the call fails with noVehicleError; the local state changes only after
     * the remote patch completes, so a failed patch leaves it untouched.
     */
    override fun setSeatHeatingTrigger(seatHeatingTrigger: SeatHeatingTrigger): Completable {
        val vin = activeVehicle?.vin
        return vin?.let {
            automateMyHabitsService.patchSeatHeatingTrigger(it, seatHeatingTrigger)
                .doOnComplete { updateCachedSettings(seatHeatingTrigger = seatHeatingTrigger) }
        } ?: noVehicleError()
    }

    override fun setSteeringWheelHeatingTrigger(steeringWheelHeatingTrigger: SteeringWheelHeatingTrigger): Completable {
        val vin = activeVehicle?.vin
        return vin?.let {
            automateMyHabitsService.patchSteeringWheelHeatingTrigger(it, steeringWheelHeatingTrigger)
                .doOnComplete { updateCachedSettings(steeringWheelHeatingTrigger = steeringWheelHeatingTrigger) }
        } ?: noVehicleError()
    }

    override fun setSeatVentilationTrigger(seatVentilationTrigger: SeatVentilationTrigger): Completable {
        val vin = activeVehicle?.vin
        return vin?.let {
            automateMyHabitsService.patchSeatVentilationTrigger(it, seatVentilationTrigger)
                .doOnComplete { updateCachedSettings(seatVentilationTrigger = seatVentilationTrigger) }
        } ?: noVehicleError()
    }

    private fun isDifferentFromCached(settings: Settings2): Boolean {
        // Returns true whenever no LoadedState is present, since null never equals a Settings2
        // instance.
        return (settingsCacheRelay.value as? SettingsState.LoadedState)?.settings != settings
    }

    // Merges the given triggers into the currently loaded settings; absent triggers keep their previous values
    private fun updateCachedSettings(
        seatHeatingTrigger: SeatHeatingTrigger? = null,
        seatVentilationTrigger: SeatVentilationTrigger? = null,
        steeringWheelHeatingTrigger: SteeringWheelHeatingTrigger? = null
    ) {
        // Without a LoadedState the merge starts from Settings2(null): setting only the seat
        // heating trigger then produces ventilation and steering wheel heating as null.
        val previousSettings =
            (settingsCacheRelay.value as? SettingsState.LoadedState)?.settings ?: Settings2(null)
        val seatHeating =
            seatHeatingTrigger?.let { SeatHeating(it) } ?: previousSettings.climatisation?.heating?.seat
        val seatVentilation =
            seatVentilationTrigger?.let { SeatVentilation(it) } ?: previousSettings.climatisation?.ventilation?.seat
        val steeringWheelHeatingTrigger =
            steeringWheelHeatingTrigger ?: previousSettings.climatisation?.heating?.steeringWheel

        val heating = Heating(seatHeating, steeringWheelHeatingTrigger)
        val ventilation = Ventilation(seatVentilation)
        val climatisation = Climatisation(heating, ventilation)
        // Updates only the observed state; nothing is written to the cache here.
        settingsCacheRelay.accept(SettingsState.LoadedState(Settings2(climatisation)))
    }

    private fun fetchCachedSettings(): Observable<Settings2> {
        return activeVehicle?.vin?.let {
            // Entries are keyed by "amh" plus the VIN, e.g. VIN ABC gives "amhABC"; a read error
            // becomes the empty placeholder.
            RxJavaInterop.toV2Observable(cache.get<Settings2>("amh$it", Settings2::class))
                .onErrorResumeNext(emptySettings())
        } ?: emptySettings()
    }

    private fun fetchRemoteSettings(): Observable<Settings2> {
        return activeVehicle?.let { vehicle ->
            automateMyHabitsService.fetchSettings(vehicle.vin)
                .subscribeOnIO()
                .toObservable()
                .doOnNext(SettingsCacheUpdater(vehicle))
                .onErrorResumeNext(emptySettings())
        } ?: emptySettings()
    }

    private fun noVehicleError(): Completable {
        return Completable.error(ContentException("No active Vehicle, can't get VIN"))
    }

    /**
     * Settings2(null) is the placeholder that the refresh subscriber maps to ErrorState.
     */
    private fun emptySettings(): Observable<Settings2> {
        return Observable.just(Settings2(null))
    }

    // Stores fetched settings per vehicle when they differ from the loaded ones
    private inner class SettingsCacheUpdater(private val vehicle: Vehicle) : Consumer<Any> {
        override fun accept(settings: Any) {
            // The cast holds because the remote stream emits only Settings2.
            storeIfChanged(settings as Settings2)
        }

        private fun storeIfChanged(settings: Settings2) {
            if (isDifferentFromCached(settings)) {
                // Written under the same key that fetchCachedSettings reads, so the next refresh
                // for this vehicle starts from it.
                cache.put("amh${vehicle.vin}", settings)
            }
        }
    }
}
