/*
 * Keeps the smart-access vehicle list and the user-slot list in two replaying relays, loads them
 * from the backend on request, and combines them into one container stream for observers.
 * Subscribing to either list checks the timestamp cache and, when it is stale and no load is
 * running, pushes a signal into a request relay; the matching long-lived subscription then calls
 * the network service and writes the result, success or error, back into the list relay. Mutating
 * backend calls clear one or both timestamps on completion and, when asked, start a reload at
 * once. Logout drops timestamps, stored state and every subscription, and the next login rebuilds
 * the streams from empty lists.
 */
package de.torvatec.connected.lib.smartaccess.repository;

import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.apis.gateway.smart_access.model.EligibilityCheckResponse;
import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.common.util.device2.DeviceDescriptor;
import de.torvatec.connected.lib.common.util.time.ElapsedClock;
import de.torvatec.connected.lib.smartaccess.model.SmartAccessContainer;
import de.torvatec.connected.lib.smartaccess.model.SmartAccessVehicle;
import de.torvatec.connected.lib.smartaccess.model.Result;
import de.torvatec.connected.lib.smartaccess.model.UserSlot;
import de.torvatec.connected.lib.smartaccess.model.VehicleDataPackage;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessApi;
import de.torvatec.connected.lib.smartaccess.services.SmartAccessFeatureToggleManager;
import de.torvatec.connected.lib.smartaccess.storage.SmartAccessStorage;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.storage.VehicleStorage;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.LoggerFactory;

/**
 * Implements the repository on top of the network service, with the timestamp cache deciding when
 * a list has to be fetched again.
 */
internal class SmartAccessManager(private val smartAccessNetworkService: SmartAccessApi,
                                  private val userProfile: LoginState,
                                  private val deviceInformation: DeviceDescriptor,
                                  private val eventsProvider: Session2,
                                  private val smartAccessStorage: SmartAccessStorage,
                                  private val vehicleStorage: VehicleStorage,
                                  private val requestFactory: RequestFactory,
                                  private val featureToggleManager: SmartAccessFeatureToggleManager,
                                  private val localDataValidityVerifier: TimestampCache,
                                  private val clock: ElapsedClock) : SmartAccessRepository {

    /**
     * Every message of this manager goes to the "smart_access" logger.
     */
    private val logger = LoggerFactory.getLogger("smart_access")
    /**
     * Holds every long-lived subscription; logout clears it in one step and login fills it again.
     */
    private val disposables = CompositeDisposable()
    /**
     * Each Unit pushed here starts one vehicle load through subscribeVehicleUpdates.
     */
    private val vehiclesRequestRelay = PublishRelay.create<Unit>()
    /**
     * Each Unit pushed here starts one user-slot load through subscribeUserSlotUpdates.
     */
    private val userSlotsRequestRelay = PublishRelay.create<Unit>()
    /**
     * True from the subscription of a vehicle request until it ends, so a stale-cache check does
     * not queue a second load meanwhile.
     */
    private var vehiclesLoading: AtomicBoolean = AtomicBoolean(false)
    private var userSlotsLoading: AtomicBoolean = AtomicBoolean(false)
    /**
     * Replays the latest vehicle result to new subscribers; it has no value until the first load
     * or reset pushes one.
     */
    private val vehiclesStream = BehaviorRelay.create<Result<List<SmartAccessVehicle>>>()
    private val userSlotsStream = BehaviorRelay.create<Result<List<UserSlot>>>()
    private var requestErrorRelay: BehaviorRelay<Throwable> = BehaviorRelay.create<Throwable>()
    /**
     * Built once in init, so every caller of getSmartAccessContainer shares this same combined
     * source.
     */
    private val smartAccessContainerObservable: Observable<SmartAccessContainer>

    init {

        // Runs before the container stream is built, so the request relays already have their
        // loaders attached when the first subscriber triggers a load.
        subscribeToStreams()

        // combineLatest emits only after both relays hold a value, and from then on whenever
        // either one changes.
        smartAccessContainerObservable = Observable.combineLatest(
                getAllSmartAccessVehicles(), getAllSlaveSlots(),
                BiFunction { vehicles, slots ->
                    var vehicleError = false
                    // An error result becomes an empty list plus a raised error flag, so the
                    // container always carries lists and the failure is reported through the
                    // flags.
                    val vehicleList: List<SmartAccessVehicle> = vehicles.unwrapOrDefault(emptyList<SmartAccessVehicle>(),
                            { throwable ->
                                logger.warn("Error occurred on unwrapping vehicle list from SmartAccessListContainer.", throwable)
                                vehicleError = true
                            })

                    var userSlotError = false
                    val slotList = slots.unwrapOrDefault(emptyList()) { throwable ->
                        logger.warn("Error occurred on unwrapping user slot list from SmartAccessListContainer.", throwable)
                        userSlotError = true
                    }

                    // Example: vehicles loaded with two entries and slots failed gives two
                    // vehicles, an empty slot list, vehicleError false and userSlotError true.
                    SmartAccessContainer(vehicleList, slotList, vehicleError, userSlotError)
                })
    }

    private fun resetStreams() {

        // A new error relay is made before subscribeToStreams, because subscribeRequestErrors
        // attaches to whatever relay this field holds when it runs.
        requestErrorRelay = BehaviorRelay.create<Throwable>()

        // Empty successes replace the previous account's data for every observer still attached to
        // the relays.
        vehiclesStream.accept(Result.Success(emptyList()))
        userSlotsStream.accept(Result.Success(emptyList()))

        subscribeToStreams()
    }

    private fun subscribeToStreams() {
        // All four subscriptions are added together; resetStreams calls this again after login,
        // since logout cleared them.
        disposables.addAll(subscribeUserLoggedOut(),
                subscribeRequestErrors(),
                subscribeUserSlotUpdates(),
                subscribeVehicleUpdates())
    }

    /**
     * @param servicePackageId this slot's parent service package
     */
    override fun createUserSlot(servicePackageId: String, connectedDriveId: String, name: String?, enableCarUnlock: Boolean): Completable {
        // A new slot changes the vehicle data, so only the vehicle timestamp is cleared and a
        // vehicle reload is requested.
        return smartAccessNetworkService
                        .createKey(requestFactory.createConnectedDriveRequest(servicePackageId, connectedDriveId, enableCarUnlock, name))
                        .doOnComplete(Action { invalidateSmartAccessVehiclesCache(true) })
    }

    /**
     * Clears only the user-slot timestamp without reloading; the next subscriber of
     * getAllSlaveSlots then finds the cache stale and triggers the load.
     */
    override fun updateUserSlot(userSlot: UserSlot, seId: String): Completable {
        return smartAccessNetworkService
                        .createKeyForVehicle(userSlot.userSlotId,
                                requestFactory.createSlaveRequest(userSlot.servicePackageId, seId, deviceInformation.description))
                        .doOnComplete(Action { invalidateUserSlotsCache(false) })
    }

    /**
     * After the single slot is loaded, both lists are invalidated and reloaded.
     */
    override fun fetchUserSlot(userSlotId: String): Single<UserSlot> {
        return smartAccessNetworkService.loadKey(userSlotId)
                .doOnSuccess(Consumer { invalidateCaches(true) })
    }

    /**
     * No timestamp is cleared here, so the cached lists stay as they are until they are
     * invalidated elsewhere.
     */
    override fun registerVehicle(seId: String, transponderId: String): Completable {
        return smartAccessNetworkService.updateKey(seId, transponderId)
    }

    override fun deleteUserSlot(seId: String): Completable {
        return smartAccessNetworkService.deleteKey(seId)
    }

    /**
     * expressModeEnabled doubles as the reload flag: enabling reloads both lists at once,
     * disabling only clears their timestamps.
     */
    override fun updateExpressMode(userSlotId: String, expressModeEnabled: Boolean): Completable {
        return smartAccessNetworkService.activateKey(userSlotId)
                .doOnComplete(Action { invalidateCaches(expressModeEnabled) })
    }

    /**
     * The check runs once per subscription; with a valid cache or a load already running, the
     * subscriber only gets the replayed value.
     */
    override fun getAllSlaveSlots(): Observable<Result<List<UserSlot>>> {
        return userSlotsStream
                .doOnSubscribe {
                    if (!localDataValidityVerifier.hasValidUserSlotsCache()) {
                        if (userSlotsLoading.get()) {
                        } else {
                            logger.info("Triggering UserSlots Update…")
                            userSlotsRequestRelay.accept(Unit)
                        }
                    }
                }
    }

    /**
     * Same rule as for user slots: a load is requested only when the vehicle timestamp is invalid
     * and vehiclesLoading is false.
     */
    override fun getAllSmartAccessVehicles(): Observable<Result<List<SmartAccessVehicle>>> {
        return vehiclesStream
                .doOnSubscribe {
                    if (!localDataValidityVerifier.hasValidVehiclesCache()) {
                        if (vehiclesLoading.get()) {
                        } else {
                            logger.info("Triggering SmartAccessVehicles Update…")
                            vehiclesRequestRelay.accept(Unit)
                        }
                    }
                }
    }

    /**
     * An error result is rethrown and a missing id makes first throw; either way onErrorReturn
     * emits one Result.Error and the returned stream then completes.
     */
    override fun observeUserSlot(userSlotId: String): Observable<Result<UserSlot>> {
        return getAllSlaveSlots()
                .map<Result<UserSlot>> { wrapper ->
                    val slots = wrapper.unwrapOrDefault(emptyList()) { throw it }
                    Result.Success(slots.first { it.userSlotId == userSlotId })
                }
                .onErrorReturn { Result.Error(it) }
    }

    /**
     * A VIN not in the list makes first throw, which becomes a single Result.Error after which
     * this stream ends.
     */
    override fun observeVehicle(vin: String): Observable<Result<SmartAccessVehicle>> {
        return getAllSmartAccessVehicles()
                .map<Result<SmartAccessVehicle>> { wrapper ->
                    val vehicles = wrapper.unwrapOrDefault(emptyList()) { throw it }
                    Result.Success(vehicles.first { it.vin == vin })
                }
                .onErrorReturn { Result.Error(it) }
    }

    /**
     * Both lists are cleared and reloaded once the suspend call completes.
     */
    override fun deleteDigitalKey(seId: String): Completable {
        return smartAccessNetworkService.suspendKey(seId)
                .doOnComplete(Action { invalidateCaches(true) })
    }

    /**
     * doOnTerminate runs after both success and failure, so the vehicle timestamp is always
     * cleared, without a reload being started.
     */
    override fun unlinkVehicle(servicePackageId: String, seId: String): Completable {
        return smartAccessNetworkService
                .createKey(requestFactory.createMasterRequest(servicePackageId, seId, userProfile.firstName, userProfile.lastName, deviceInformation.description))
                .doOnComplete(Action { logger.debug("Device preparation successfully started.") })
                .doOnError(Consumer<Throwable> { throwable -> logger.debug("Device preparation failed.", throwable) })
                .doOnTerminate(Action { invalidateSmartAccessVehiclesCache(false) })
    }

    /**
     * Only the final entry of the returned history is kept; an empty history makes last throw, so
     * the Single fails.
     */
    override fun fetchSlotState(seId: String): Single<VehicleDataPackage> {
        return smartAccessNetworkService.loadKeyHistory(seId)
                .map(Function<List<VehicleDataPackage>, VehicleDataPackage> { packages ->
                    packages.last()
                })
    }

    override fun fetchDigitalKeyState(id: String): Single<EligibilityCheckResponse> {
        return smartAccessNetworkService.loadKeyStatus(id)
    }

    /**
     * Consecutive containers that are equal according to SmartAccessContainer's equals are emitted
     * only once.
     */
    override fun getSmartAccessContainer(): Observable<SmartAccessContainer> {
        return smartAccessContainerObservable
                .distinctUntilChanged()
    }

    /**
     * Takes the first slot of the first container and completes; with no slots the result is an
     * empty string.
     */
    override fun observeSelectedVehicleId(): Observable<String> {
        return getSmartAccessContainer()
                .map { container ->
                    val slot = container.userSlotList.firstOrNull()
                    if (slot != null) {
                        slot.userSlotId
                    } else {
                        ""
                    }
                }
                .take(1)
    }

    /**
     * After the resume call both lists are invalidated and reloaded.
     */
    override fun resetSlot(servicePackageId: String): Completable {
        return smartAccessNetworkService.resumeKey(servicePackageId)
                .doOnComplete(Action { invalidateCaches(true) })
    }

    /**
     * A forced refresh is the same as invalidating both caches with a backend reload.
     */
    override fun refresh() {
        logger.info("ForceRefresh: Request new SmartAccessVehicles and UserSlots")
        invalidateCaches(true)
    }

    /**
     * Vehicles are handled before user slots; both follow the same flag.
     */
    override fun invalidateCaches(refreshFromBackend: Boolean) {
        logger.debug("Invalidated SmartAccess caches. Refresh from backend? $refreshFromBackend")
        invalidateSmartAccessVehiclesCache(refreshFromBackend)
        invalidateUserSlotsCache(refreshFromBackend)
    }

    /**
     * Clearing the timestamp makes the next subscriber trigger a load; with the flag set the load
     * starts right away.
     */
    fun invalidateSmartAccessVehiclesCache(refreshFromBackend: Boolean) {
        logger.debug("Invalidate SmartAccessVehicle Caches")
        localDataValidityVerifier.clearCache(TimestampCache.CacheType.VEHICLES)
        if (refreshFromBackend) {
            vehiclesRequestRelay.accept(Unit)
        }
    }

    /**
     * Same pattern as for vehicles, for the user-slot timestamp and request relay.
     */
    fun invalidateUserSlotsCache(refreshFromBackend: Boolean) {
        logger.debug("Invalidate UserSlots Caches")
        localDataValidityVerifier.clearCache(TimestampCache.CacheType.USER_SLOTS)
        if (refreshFromBackend) {
            userSlotsRequestRelay.accept(Unit)
        }
    }

    /**
     * flatMap runs a load for every request signal; loads catch their own errors, so this
     * subscription survives failed requests.
     */
    private fun subscribeVehicleUpdates(): Disposable {
        return vehiclesRequestRelay
                .flatMap {
                    // The stored garage can be null, which hasVehiclesWithoutSmartAccess treats as
                    // nothing to load.
                    val vehicles = vehicleStorage.allVehicles
                    (if (hasVehiclesWithoutSmartAccess(vehicles)) {
                        // The backend is asked only when at least one stored vehicle has a
                        // cachedFlag that is not false.
                        logVehicleEntries(vehicles)
                        logger.debug("Start requesting SmartAccessVehicles.")
                        loadVehicles()
                    } else { // no vehicle in the DB can support SmartAccess
                        // still set the vehicles timestamp, so the empty result counts as checked
                        localDataValidityVerifier.vehiclesTimestamp = clock.elapsedRealtime

                        // An empty success is published directly, and the never-ending inner
                        // stream emits nothing more for this signal.
                        vehiclesStream.accept(Result.Success<List<SmartAccessVehicle>>(emptyList<SmartAccessVehicle>()))
                        logger.debug("No SmartAccess vehicles found within the current account by evaluating the database")
                        Observable.never<Result<List<SmartAccessVehicle>>>()
                    })
                }
                .subscribe({ },
                        { throwable -> logger.error("Error on subscribing vehicle updates…", throwable) })
    }

    private fun subscribeUserSlotUpdates(): Disposable {
        // Every signal starts one loadUserSlots call; no check on the local garage is made for
        // slots.
        return userSlotsRequestRelay.flatMap { loadUserSlots() }
                .subscribe({ },
                        { throwable -> logger.error("Error on subscribing userslot updates…", throwable) })
    }

    /**
     * The handler clears disposables, which also disposes this logout subscription itself, and
     * then adds only a login listener, so a second logout is not seen until login has restored the
     * streams.
     */
    private fun subscribeUserLoggedOut(): Disposable {
        return eventsProvider.logoutEvents().subscribe(
                { unit ->
                    // the user is logged out, so the current timestamps are dropped
                    localDataValidityVerifier.clearAll()
                    // Stored state goes before the subscriptions so nothing from the old account
                    // stays behind when loads are cancelled.
                    smartAccessStorage.clearStoredState()

                    // drop all ongoing requests
                    disposables.clear()

                    // add login listener to restart SmartAccess subscriptions later on
                    disposables.add(subscribeUserLoggedIn())

                    logger.debug("User logged out. Invalidating caches and reset DigitalKey menu item visibility in storage.")
                },
                { throwable ->
                    logger.error("Unable to add subscription to user logged out", throwable)
                })
    }

    /**
     * This listener stays in disposables until the next logout clears it, so every later login
     * event calls resetStreams.
     */
    private fun subscribeUserLoggedIn(): Disposable {
        return eventsProvider.loginEvents().subscribe(
                { unit ->
                    logger.debug("User logged in. Adding " + SmartAccessManager::class.java.simpleName + " subscriptions")
                    // resetStreams publishes empty lists and resubscribes the logout, error and
                    // load subscriptions.
                    resetStreams()
                },
                { throwable ->
                    logger.error("Unable to add subscription to user logged in", throwable)
                })
    }

    /**
     * Logs every Throwable pushed into the relay held in requestErrorRelay at subscription time.
     */
    private fun subscribeRequestErrors(): Disposable {
        return requestErrorRelay.subscribe(
                { throwable ->
                    logger.error("An error occurred while doing a request to SmartAccess backend", throwable)
                },
                { throwable ->
                    logger.error("An error occurred", throwable)
                })
    }

    /**
     * Called only after a successful vehicle load, so the list here is the backend result; the
     * empty error handler is not reached on this path.
     */
    private fun updateLocalVehicles(wrapper: Result<List<SmartAccessVehicle>>) {
        var updateVehiclesInDatabase = false
        // Example: backend VINs [A] and stored A (cachedFlag null) and B (cachedFlag true) give A
        // true and B false, and both are written.
        val newSaVehicles: List<SmartAccessVehicle> = wrapper.unwrapOrDefault(emptyList<SmartAccessVehicle>()) { }
        // The stored list may be null, in which case no vehicle is checked and nothing is written.
        val existingVehicles = vehicleStorage.allVehicles
        val newSaVins = newSaVehicles.map { it.vin }

        existingVehicles
                ?.forEach { vehicle ->
                    // check whether supported state has changed
                    val corresponsingVehicle = newSaVehicles.firstOrNull { it.vin == vehicle.vin }
                    // The second flag is set only when the feature toggle is on and the backend
                    // entry exists and reports the capability; a missing entry counts as false.
                    val newVehicleSupportsSaSafeShareKey = featureToggleManager.isSafeShareKeyEnabled && (corresponsingVehicle?.isSafeShareKeyCapable ?: false)


                    // A vehicle is updated when either of its two stored flags differs from the
                    // new values.
                    if (needsSmartAccessUpdate(vehicle, newSaVins.contains(vehicle.vin), newVehicleSupportsSaSafeShareKey)) {

                        logger.debug("Updating " + vehicle.vin + " supportsSmartAccess value from " + vehicle.cachedFlag + " to " + newSaVins.contains(vehicle.vin) + ".")
                        // The flag becomes true only for VINs present in the backend result.
                        vehicle.cachedFlag = (newSaVins.contains(vehicle.vin))

                        logger.debug("Updating " + vehicle.vin + " supportsSmartAccessSafeShareKey value from " + vehicle.isCachedFlagValue + " to " + newVehicleSupportsSaSafeShareKey + ".")
                        vehicle.isCachedFlagValue = (newVehicleSupportsSaSafeShareKey)

                        // Any single change causes the whole stored list to be written back once,
                        // after the loop.
                        updateVehiclesInDatabase = true

                    }
                }

        if (updateVehiclesInDatabase) {
            logger.debug("Write new vehicles objects to DB.")
            // The list is written as a whole, including vehicles whose flags did not change.
            vehicleStorage.replaceVehicles(existingVehicles, true)
        } else {
            logger.debug("Nothing changed in garage and all supportsSmartAccess values are up to date.")
        }
    }


    /**
     * Debug output only; a null list logs nothing.
     */
    private fun logVehicleEntries(vehicles: List<Vehicle>?) = vehicles?.forEach {
        logger.debug("SmartAccess entry of VIN " + it.vin + " in DB is " + it.cachedFlag)
    }

    /**
     * The Single is wrapped so that success and failure both arrive as a Result in userSlotsStream
     * and the outer flatMap never receives an error.
     */
    private fun loadUserSlots(): Observable<Result<List<UserSlot>>> {
        return smartAccessNetworkService.loadKeys()
                .doOnSubscribe { userSlotsLoading.set(true) }
                .map(Function<List<UserSlot>, Result<List<UserSlot>>> { slots -> Result.Success(slots) })
                .doOnSuccess(Consumer { wrapper ->
                    localDataValidityVerifier.userSlotsTimestamp = clock.elapsedRealtime
                    // The timestamp is set before the value is published, so a subscriber reacting
                    // to this value already sees a valid cache.
                    userSlotsStream.accept(wrapper)
                })
                .onErrorReturn { throwable ->
                    logger.error("Network request error when trying to fetch UserSlots:", throwable)
                    val result = Result.Error<List<UserSlot>>(throwable)
                    // Clearing the timestamp on failure lets the next subscriber request a new
                    // load.
                    localDataValidityVerifier.clearCache(TimestampCache.CacheType.USER_SLOTS)
                    userSlotsStream.accept(result)
                    // The error result is also returned to flatMap, which ignores it because the
                    // subscriber does nothing with values.
                    return@onErrorReturn result
                }
                .doFinally(Action { userSlotsLoading.set(false) })
                .toObservable()
    }

    /**
     * Same wrapping as loadUserSlots, with the stored garage updated from the result as an extra
     * step.
     */
    private fun loadVehicles(): Observable<Result<List<SmartAccessVehicle>>> {
        return smartAccessNetworkService
                .loadVehicles()
                .doOnSubscribe { vehiclesLoading.set(true) }
                .map(Function<List<SmartAccessVehicle>, Result<List<SmartAccessVehicle>>> { vehicles -> Result.Success(vehicles) })
                .doOnSuccess(Consumer { wrapper ->
                    // update vehicles timestamp
                    localDataValidityVerifier.vehiclesTimestamp = clock.elapsedRealtime
                    // The new list is published before the database is updated, so observers get
                    // it without waiting for the write.
                    vehiclesStream.accept(wrapper)
                    updateLocalVehicles(wrapper)
                })
                .onErrorReturn { throwable ->
                    logger.error("Network request error when trying to fetch SmartAccessVehicles:", throwable)
                    val result = Result.Error<List<SmartAccessVehicle>>(throwable)
                    // On failure the vehicle timestamp is cleared and the garage is left
                    // untouched.
                    localDataValidityVerifier.clearCache(TimestampCache.CacheType.VEHICLES)
                    vehiclesStream.accept(result)
                    return@onErrorReturn result
                }
                .doFinally(Action { vehiclesLoading.set(false) })
                .toObservable()
    }

    /**
     * Examples: flags [false, false] give false and no backend request; [false, null] give true; a
     * null list gives false.
     */
    private fun hasVehiclesWithoutSmartAccess(vehicles: List<Vehicle>?) = vehicles?.any { flag -> flag.cachedFlag != false } ?: false

    /**
     * The stored flags may be nullable, so a null stored value differs from both true and false
     * and always counts as needing an update.
     */
    private fun needsSmartAccessUpdate(vehicle: Vehicle, newSaEntry: Boolean, newSaSafeShareKeyEntry: Boolean) =
            newSaEntry != vehicle.cachedFlag
                    || newSaSafeShareKeyEntry != vehicle.isCachedFlagValue

}
