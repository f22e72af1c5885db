/*
 * Turns clicks from the relays inherited from BaseSADetailsVM, plus the key history of one VIN,
 * into SmartAccessState and SmartAccessRoute values for the Smart Access slot details screen. A
 * single replayed vehicleStream feeds most routes, either directly, through take(1) or through
 * withLatestFrom. Every route observable is added to routeSources in init, and only then is
 * initRoutes called. purchaseRelay is set to true before service calls and back to false when they
 * finish. Most failures are turned into SmartAccessError values instead of raw errors.
 */
package de.torvatec.connected.lib.smartaccess.activation

import com.jakewharton.rxrelay2.BehaviorRelay
import de.torvatec.connected.lib.account.state.LoginState
import de.torvatec.connected.lib.analytics.Analytics
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent
import de.torvatec.connected.lib.analytics.common.ParamKey
import de.torvatec.connected.lib.common.extensions.letBothNotBlank
import de.torvatec.connected.lib.common.util.Pair
import de.torvatec.connected.lib.notifications.NotificationCategory
import de.torvatec.connected.lib.notifications.push.event.listener.PushEventListener
import de.torvatec.connected.lib.smartaccess.access.AccessChecker
import de.torvatec.connected.lib.smartaccess.model.CompatibilityState
import de.torvatec.connected.lib.smartaccess.model.Device
import de.torvatec.connected.lib.smartaccess.model.SmartAccessVehicle
import de.torvatec.connected.lib.smartaccess.model.UserSlot
import de.torvatec.connected.lib.smartaccess.route.SmartAccessRoute as SmartAccessDetailsRoute
import de.torvatec.connected.lib.smartaccess.route.SmartAccessRoute.InviteFriendButtonControlRoute
import de.torvatec.connected.lib.smartaccess.route.SmartAccessRoute.InviteFriendScreenRoute
import de.torvatec.connected.lib.smartaccess.route.SmartAccessRoute.NoExpiryDateRoute
import de.torvatec.connected.lib.smartaccess.route.SmartAccessRoute.ReinvitationSentRoute
import de.torvatec.connected.lib.smartaccess.route.SmartAccessRoute.ShowActivationScreen
import de.torvatec.connected.lib.smartaccess.route.SmartAccessRoute.ShowDeviceNotCompatibleScreenRoute
import de.torvatec.connected.lib.smartaccess.route.SmartAccessRoute.ShowVehicleDetailsRoute
import de.torvatec.connected.lib.smartaccess.route.SmartAccessRoute.SlaveSlotDeactivationSuccessRoute
import de.torvatec.connected.lib.smartaccess.route.SmartAccessRoute.SlotDeactivationSuccessRoute
import de.torvatec.connected.lib.smartaccess.route.SmartAccessRoute.StartSmartAccessMasterActivationScreenRoute
import de.torvatec.connected.lib.smartaccess.route.SmartAccessRoute
import de.torvatec.connected.lib.smartaccess.route.SmartAccessState
import de.torvatec.connected.lib.smartaccess.route.SmartAccessState.BuyServicePackageInWebBrowserState
import de.torvatec.connected.lib.smartaccess.route.SmartAccessRoute.SmartAccessError
import de.torvatec.connected.lib.smartaccess.services.PreconditionHandler
import de.torvatec.connected.lib.smartaccess.services.SmartAccessFeatureToggleManager
import de.torvatec.connected.lib.smartaccess.services.SmartAccessService
import de.torvatec.connected.lib.smartaccess.slots.SmartAccessStringProvider
import de.torvatec.connected.lib.vehicle.image.VehicleImageProvider
import io.reactivex.Observable

/**
 * Class that provides logic for Smart Access slot details.
 */
class SlotManager(smartAccessService: SmartAccessService,
                  internal val notificationCoordinator: PushEventListener,
                  vehicleImageService: VehicleImageProvider,
                  internal val smartAccessExpiryDateHelper: AccessChecker,
                  smartAccessFeatureToggleManager: SmartAccessFeatureToggleManager,
                  smartAccessPreconditionHandler: PreconditionHandler,
                  userProfile: LoginState,
                  internal val stringProvider: SmartAccessStringProvider,
                  internal val analyticsSender: Analytics,
                  internal val vin: String)
    : BaseSADetailsVM(smartAccessService, smartAccessFeatureToggleManager, analyticsSender, smartAccessPreconditionHandler, smartAccessExpiryDateHelper, userProfile) {
    override fun isNewKeyFlow() = true

    /**
     * Maps each key-history emission to a SmartAccessVehicle. A load error sets purchaseRelay to
     * false, goes to dataLoadingErrorRelay, and completes the stream empty, so subscribers never
     * see that error. replay(1).refCount() shares one upstream subscription among all routes and
     * hands the latest vehicle to late subscribers such as take(1) and withLatestFrom.
     */
    internal val vehicleStream = smartAccessService.observeKeyHistory(vin)
            .map { VehicleExtractor.extractVehicle(it) }
            .onErrorResumeNext { error: Throwable ->
                purchaseRelay.accept(false)
                dataLoadingErrorRelay.accept(error)
                Observable.empty()
            }
            .replay(1).refCount()

    /**
     * The Single is turned into an Observable, and any failure is wrapped by ErrorWrapper into an
     * emitted value, so the route does not end with an error.
     */
    private val vehicleImageStream = vehicleImageService.getVehicleImage(vin, false).toObservable()
    private val vehicleImageRoute = vehicleImageStream
            .map { FileResultMapper.toFileResult(it) }
            .onErrorReturn { ErrorWrapper.wrapError(it) }

    /**
     * Each event re-evaluates the invite-friend button from the latest vehicle. It fires on every
     * vehicle received in vehicleContainerRoute and before the own key is removed.
     */
    internal val inviteFriendButtonControlRelay = BehaviorRelay.create<Unit>()
    /**
     * Built once, so every call to getNoDigitalKeyUsagePossibleBanner returns this same stream
     * instance. It must be initialized before init runs, because Kotlin runs initializers in
     * declaration order.
     */
    private val bannerStream = createNoDigitalKeyUsagePossibleBanner(vehicleStream)

    init {
        // The route builders read vehicleStream, vehicleImageRoute and bannerStream, which is why
        // this block comes after those fields.
        routeSources.addAll(listOf(
                inviteFriendButtonControlRoute(),
                vehicleContainerRoute(),
                vehicleImageRoute,
                inviteFriendScreenRoute(),
                confirmSlaveSlotDeactivationRoute(),
                confirmRevokeInvitationRoute(),
                openSendTanRoute(),
                activateOrReactivatePermanentRoute(),
                reactivateSafeShareKeyRoute(),
                sendReminderRoute(),
                buyServicePackageRoute(),
                createOwnerRoute(),
                getNoDigitalKeyUsagePossibleBanner()))

        // The extension route is registered only if the toggle is enabled at construction time.
        // Later toggle changes do not add or remove it.
        if (smartAccessFeatureToggleManager.isEnabled) {
            routeSources.add(getExtensionRoute())
        }
        // Called last, once every source is in routeSources.
        initRoutes()
    }

    override fun getNoDigitalKeyUsagePossibleBanner(): Observable<SmartAccessState> = bannerStream

    /**
     * For each emergency-period event, takes the current vehicle once and maps it to its master
     * slot. A failure becomes a SmartAccessError that ends only that inner stream, not the relay
     * subscription.
     */
    override fun createUnlockRoute(): Observable<SmartAccessState> {
        return emergencyPeriodRelay.flatMap {
            vehicleStream.take(1)
                    .map { MasterSlotMapper.toMasterSlot(it) }
                    .onErrorReturn { SmartAccessError(it) }
        }
    }

    /**
     * Vehicles rejected by ValidVehicleFilter.isSupported are dropped without any emission.
     * vehicleStream swallows its own load errors, so onErrorReturn here catches failures from
     * createRouteForVehicle.
     */
    override fun createKeyRoute(): Observable<SmartAccessState> {
        return vehicleStream.filter { ValidVehicleFilter.isSupported(it) }.map {
            createRouteForVehicle(it)
        }.onErrorReturn { SmartAccessError(it) }
    }

    /**
     * On each swap-device click, every compatibility value is checked. COMPATIBLE subscribes to
     * status messages mapped to user slots, and any other state emits a not-compatible route that
     * carries that state.
     */
    override fun createSharedRoute(): Observable<SmartAccessState> {
        return swapDeviceClickRelay.flatMap {
            deviceCompatibilityState.flatMap {
                compatibility ->
                if (compatibility == CompatibilityState.COMPATIBLE) accessService.observeStatusMessage()
                        .map {
                            UserSlotMapper.toUserSlot(it)
                        } else Observable.just(ShowDeviceNotCompatibleScreenRoute(compatibility)) as Observable<SmartAccessState>
            }.onErrorReturn { SmartAccessError(it) }
        }
    }

    private fun buyServicePackageRoute(): Observable<SmartAccessState> = buyServicePackageClickedRelay.map {
        BuyServicePackageInWebBrowserState(stringProvider.storeUrl())
    }

    /**
     * With no expiry date the result is always NoExpiryDateRoute.INSTANCE. Otherwise the master
     * slot model and its current device status go to createSlotRoute, and either one is null when
     * the master slot or its device is missing.
     */
    internal fun createRouteForVehicle(smartAccessVehicle: SmartAccessVehicle): SmartAccessState {
        val expiryDate = smartAccessVehicle.expiryDate
        expiryDate?.let {
            return createSlotRoute(smartAccessVehicle.masterSlot?.model, expiryDate,
                smartAccessVehicle.masterSlot?.currentDevice?.deviceStatus)
        } ?: kotlin.run { return NoExpiryDateRoute.INSTANCE }
    }

    /**
     * Removes the user's own key when the deactivation confirm is clicked. It uses the latest
     * vehicle's master slot id, then marks busy, refreshes the invite button and calls loadKey.
     * The result is paired with the latest vehicle and banner, so both must already have emitted.
     */
    override fun createOwnerRoute(): Observable<SmartAccessRoute> {
        return confirmSlotDeactivationClickRelay
            .withLatestFrom(vehicleStream) { _, vehicle -> vehicle }
                .flatMapSingle {
                    // A missing master slot or slot id throws IllegalStateException here, which
                    // ends up in onErrorReturn below.
                    val userSlotId = checkNotNull(it.masterSlot?.userSlotId)
                    purchaseRelay.accept(true)
                    inviteFriendButtonControlRelay.accept(Unit)
                    accessService.loadKey(userSlotId)
                }
                .withLatestFrom(vehicleStream, getNoDigitalKeyUsagePossibleBanner()) { _, vehicle, banner ->
                    val masterSlot = checkNotNull(vehicle.masterSlot)
                    analyticsSender.track(AnalyticsEvent.SMART_ACCESS_REMOVE_OWN_KEY_COMPLETED_SUCCESS)
                    SlotDeactivationSuccessRoute(masterSlot, banner.isNoDigitalKeyUsagePossibleBannerShown) as SmartAccessRoute
                }.onErrorReturn {
                    // A null error message is tracked as an empty string, so the parameter is
                    // always present.
                    analyticsSender.track(AnalyticsEvent.SMART_ACCESS_REMOVE_OWN_KEY_COMPLETED_ERROR, Pair(ParamKey.ERROR, it.message ?: ""))
                    purchaseRelay.accept(false)
                    logger.error("Error while deactivating own slave slot", it)
                    SmartAccessError(it)
                }
    }

    private fun reactivateSafeShareKeyRoute(): Observable<out SmartAccessRoute> {
        // The same reinvitation as a normal reactivation, but with the safe share key flag set to
        // true.
        return reactivateSafeShareKeyClickRelay.flatMap { inviteFriend(it, true) }
    }

    private fun activateOrReactivatePermanentRoute(): Observable<out SmartAccessRoute> {
        // A compatible device with a MASTER slot opens master activation for that slot's VIN. Any
        // other slot type on a compatible device is reinvited through inviteFriend. An
        // incompatible device gets the not-compatible route with its state.
        return activateOrReactivatePermanentClickRelay.flatMap { slot ->
            deviceCompatibilityState.flatMap { isCompatible ->
                if (isCompatible == CompatibilityState.COMPATIBLE) {
                    if (slot.slotType == UserSlot.SlotType.MASTER) {
                        Observable.just(StartSmartAccessMasterActivationScreenRoute(slot.vin))
                    } else {
                        inviteFriend(slot)
                    }
                } else {
                    Observable.just(ShowDeviceNotCompatibleScreenRoute(isCompatible))
                }
            }.onErrorReturn { SmartAccessError(it) }
        }
    }

    private fun confirmSlaveSlotDeactivationRoute(): Observable<SmartAccessRoute> {
        return confirmSlaveSlotDeactivationClickRelay.flatMap {
            // pendingUserSlotId is read at click time. If it is null, no service call is made and
            // an IllegalStateException is emitted as SmartAccessError.
            val userSlotId = pendingUserSlotId
            userSlotId?.let {
                purchaseRelay.accept(true)
                accessService.loadKey(it)
                        .toObservable()
                        .map { slot ->
                            analyticsSender.track(AnalyticsEvent.SMART_ACCESS_REMOVE_SHARED_KEY_COMPLETED_SUCCESS)
                            SlaveSlotDeactivationSuccessRoute(slot.userSlotId) as SmartAccessRoute
                        }
                        .onErrorReturn {
                            logger.error("Error while deactivating slave slot", it)
                            analyticsSender.track(AnalyticsEvent.SMART_ACCESS_REMOVE_SHARED_KEY_COMPLETED_ERROR, Pair(ParamKey.ERROR, it.message ?: ""))
                            SmartAccessError(it)
                        }
                        .doOnTerminate {
                            // Runs after success or error alike, so the busy flag is cleared and
                            // the pending id is not reused by a later click.
                            purchaseRelay.accept(false)
                            pendingUserSlotId = null
                        }
            } ?: run { Observable.just(SmartAccessError(IllegalStateException("UserSlotId must not be null"))) }
        }
    }

    /**
     * Each revoke confirmation is flatMapped through a SlaveDeactivator given this manager.
     */
    private fun confirmRevokeInvitationRoute(): Observable<SmartAccessState> = confirmRevokeInvitationClickRelay.flatMap(SlaveDeactivator(this))

    private fun inviteFriendScreenRoute(): Observable<SmartAccessDetailsRoute> {
        return inviteFriendRelay.map { InviteFriendScreenRoute(vin) }
    }

    private fun sendReminderRoute(): Observable<SmartAccessDetailsRoute> {
        // the Send Reminder Relay just functions as an event emitter for this route
        return sendReminderRelay.flatMap {
            // Each reminder event reads the current vehicle once, so a later vehicle update does
            // not emit again.
            vehicleStream.take(1).map { VehicleInfoMapper.toVehicleInfo(it) }
        }
    }

    private fun openSendTanRoute(): Observable<SmartAccessState> {
        return openSendTanRelay.flatMap {
            // For each click value, a SlotCompatibilityMapper built from it maps every device
            // compatibility state to a route.
            deviceCompatibilityState.map(SlotCompatibilityMapper(it)).onErrorReturn { SmartAccessError(it) }
        }
    }

    /**
     * Emits two flags. The first is true for a PRO package whose expiry date is null or lies in
     * the future, so an expiry one second ahead gives true and one in the past gives false. The
     * second is true only when free slots remain and the master device has PERMISSION_ACTIVE.
     */
    private fun inviteFriendButtonControlRoute(): Observable<SmartAccessDetailsRoute> {
        return inviteFriendButtonControlRelay
                .withLatestFrom(vehicleStream) { _, vehicle ->
                    val hasFreeSlots = hasFreeSlots(vehicle)
                    val permissionIsActive = vehicle.masterSlot?.currentDevice?.deviceStatus == Device.DeviceStatus.PERMISSION_ACTIVE
                    val showInviteFriendButton = hasFreeSlots && permissionIsActive
                    logger.debug("Friend invitation button enabled: $showInviteFriendButton, hasFreeSlots: $hasFreeSlots, && permissionIsActive: $permissionIsActive")
                    InviteFriendButtonControlRoute(
                            (vehicle.servicePackageType == SmartAccessVehicle.ServicePackageType.PRO && (vehicle.expiryDate
                                    ?.let { it.time > System.currentTimeMillis() } ?: true)).also {
                                if (it) {
                                    logger.info("User has PRO ServicePackage && servicePackage is valid, showing friend invitation button")
                                }
                            }, showInviteFriendButton)
                }
    }

    private fun getExtensionRoute(): Observable<SmartAccessState> {
        // Each event maps the current vehicle once to its slave slot and ends with
        // SmartAccessError on failure.
        return getExtensionRelay.flatMap {
            vehicleStream.take(1).map {
                SlaveSlotMapper.toSlaveSlot(it)
            }.onErrorReturn {
                SmartAccessError(it)
            }
        }
    }

    /**
     * Emits only after both the vehicle container and the banner have emitted. Subscribing marks
     * busy, and each vehicle clears busy and refreshes the invite button. scan passes the first
     * container through unchanged, with lastVehicle null. Each later one pairs the previous
     * vehicle with the new one; for example, vehicles A, B give containers (null, A), then (A, B).
     */
    private fun vehicleContainerRoute() = Observable.combineLatest(vehicleStream
            .doOnSubscribe {
                purchaseRelay.accept(true)
            }
            .doOnNext {
                purchaseRelay.accept(false)
                inviteFriendButtonControlRelay.accept(Unit)
            }
            .map { VehicleContainer(currentVehicle = it) }
            .scan { accumulator: VehicleContainer, newValue: VehicleContainer ->
                VehicleContainer(accumulator.currentVehicle, newValue.currentVehicle)
            },
            this.getNoDigitalKeyUsagePossibleBanner()
    ) { vehicleContainer, smartAccessRoute ->
        if (vehicleContainer.servicePackageAdded) {
            // Reached when the previous vehicle had no service package and the current one does.
            // The SMART_ACCESS category is passed to notificationCoordinator, and the activation
            // screen is shown instead of the details.
            logger.info("Service package has been added, forwarding to ActivationScreen," +
                    " canceling open notifications…")
            notificationCoordinator.onNotification(NotificationCategory.SMART_ACCESS)

            ShowActivationScreen(vehicleContainer.currentVehicle.vin)
        } else {
            logger.info("Received new vehicle information, triggering view update")

            // A vehicle without an expiry date counts as not expired.
            val keyExpired = vehicleContainer.currentVehicle.expiryDate
                ?.let { smartAccessExpiryDateHelper.isExpired(it) } ?: false

              val currentDeviceStatus = vehicleContainer.currentVehicle.masterSlot?.currentDevice
                  ?.deviceStatus
              // The message shows for pre-deactivation or emergency-mode devices, or whenever the
              // key is not expired. For example, an expired key on a PERMISSION_ACTIVE device
              // gives false, while a vehicle with no expiry date gives true.
              val showDeactivationMessage = currentDeviceStatus ==
                  Device.DeviceStatus.PERMISSION_PRE_DEACTIVATION ||
                  currentDeviceStatus ==
                  Device.DeviceStatus.PERMISSION_EMERGENCY_MODE_ACTIVATED ||
                  !keyExpired

            ShowVehicleDetailsRoute(
                vehicleContainer.currentVehicle,
                smartAccessRoute.isNoDigitalKeyUsagePossibleBannerShown,
                showDeactivationMessage)
        }
    }.doOnTerminate {
        // Clears the busy flag when the combined stream completes or fails.
        purchaseRelay.accept(false)
    }

    internal fun inviteFriend(slot: UserSlot, withSafeShareKey: Boolean = false): Observable<out SmartAccessRoute> {
        // When letBothNotBlank yields null, the function returns a single error route without
        // tracking or calling the service. The analytics event depends on withSafeShareKey.
        return letBothNotBlank(slot.slotLoginName, slot.slotUserName, false) { loginName, userName ->
            if (!withSafeShareKey) {
                logger.debug("Send analytics tracking event SMART_ACCESS_REINVITE_FRIEND")
                analyticsSender.track(AnalyticsEvent.SMART_ACCESS_REINVITE_FRIEND)
            } else {
                logger.debug("Send analytics tracking event SMART_ACCESS_REINVITE_FRIEND_WITH_SSK")
                analyticsSender.track(AnalyticsEvent.SMART_ACCESS_REINVITE_FRIEND_WITH_SSK)
            }
            // Busy is set on subscribe. andThen emits ReinvitationSentRoute.INSTANCE only after
            // updateKey completes, and a failure is replaced by SmartAccessError. doOnEach clears
            // busy on every notification, including the final completion.
            accessService.updateKey(slot.servicePackageId, loginName, userName, withSafeShareKey)
                    .doOnSubscribe {
                        purchaseRelay.accept(true)
                    }
                    .andThen(Observable.just(ReinvitationSentRoute.INSTANCE as SmartAccessRoute))
                    .onErrorReturn {
                        SmartAccessError(it)
                    }
                    .doOnEach {
                        purchaseRelay.accept(false)
                    }
        } ?: return Observable.just(SmartAccessError(Throwable("slotUserName is null")))
    }

    /**
     * Null possibleSlaveSlots means no free slots. With 3 possible and 2 shared slots, 3 - 2 = 1 >
     * 0 gives true; with 2 and 2 the result is false.
     */
    internal fun hasFreeSlots(vehicle: SmartAccessVehicle): Boolean {
        var hasFreeSlots = false
        vehicle.possibleSlaveSlots?.let {
            hasFreeSlots = (it.minus(vehicle.sharedSlots.size)) > 0
            logger.debug("Possible free slots: $it, still free slots: $hasFreeSlots")
        }
        return hasFreeSlots
    }

    /**
     * Holds the previous and the current vehicle from scan. servicePackageAdded is computed once
     * at construction and is true only when a previous vehicle exists without a service package
     * and the current one has one.
     */
    internal class VehicleContainer(private var lastVehicle: SmartAccessVehicle? = null, val currentVehicle: SmartAccessVehicle) {
        val servicePackageAdded = lastVehicle?.let {
            !it.hasServicePackage() && currentVehicle.hasServicePackage()
        } ?: false

        override fun equals(other: Any?): Boolean {
            // Equality compares both vehicles, so two containers with the same current vehicle but
            // different predecessors are not equal.
            return if (this === other) true else other is VehicleContainer && this.lastVehicle == other.lastVehicle && this.currentVehicle == other.currentVehicle
        }

        override fun hashCode(): Int {
            // A null lastVehicle contributes 0, and the 31 multiplier combines both hashes
            // consistently with equals.
            var result = lastVehicle?.hashCode() ?: 0
            result = 31 * result + currentVehicle.hashCode()
            return result
        }

        override fun toString(): String {
            return "VehicleContainer(lastVehicle=$lastVehicle, currentVehicle=$currentVehicle)"
        }
    }

}
