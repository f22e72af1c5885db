/*
 * Turns push-notification broadcasts, digital-key taps and service state into navigation routes,
 * exposed as two merged streams of route objects. handleBroadcast picks a relay by fragment-type
 * ordinal; each intent relay is flat-mapped through streamForRoute into a SmartAccessIntentRoute,
 * and the merged result is served by observeUnlockState. A digital-key tap, coming from unregister
 * or the start fragment type, drives getNavigationButtonStream. That stream reads the latest
 * location container and device compatibility to choose a base route, and it toggles the
 * loading-dialog relay around the work. observeLockState merges the base-route streams and
 * delivers them through observeOnMain, so routes only flow while a subscriber is attached.
 */
package de.torvatec.connected.lib.smartaccess.services

import android.content.Intent
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import de.torvatec.connected.lib.common.extensions.observeOnMain
import de.torvatec.connected.lib.smartaccess.model.CompatibilityState
import de.torvatec.connected.lib.smartaccess.model.Device
import de.torvatec.connected.lib.smartaccess.model.SmartAccessExtras
import de.torvatec.connected.lib.smartaccess.model.SmartAccessVehicle
import de.torvatec.connected.lib.smartaccess.model.UserSlot
import de.torvatec.connected.lib.smartaccess.route.NavigateBackRoute
import de.torvatec.connected.lib.smartaccess.route.NavigateHomeRoute
import de.torvatec.connected.lib.smartaccess.route.NavigateToMasterActivationScreenRoute
import de.torvatec.connected.lib.smartaccess.route.NavigateToMasterDetailsScreenRoute
import de.torvatec.connected.lib.smartaccess.route.NavigateToSlaveActivationScreenRoute
import de.torvatec.connected.lib.smartaccess.route.NavigateToUserSlotDetailsScreenRoute
import de.torvatec.connected.lib.smartaccess.route.RefreshRoute
import de.torvatec.connected.lib.smartaccess.route.ShowLoadingDialogRoute as ShowLoadingDialogFragment
import de.torvatec.connected.lib.smartaccess.route.SmartAccessBackRoute
import de.torvatec.connected.lib.smartaccess.route.SmartAccessBaseRoute
import de.torvatec.connected.lib.smartaccess.route.SmartAccessHomeRoute
import de.torvatec.connected.lib.smartaccess.route.SmartAccessIntentRoute
import de.torvatec.connected.lib.smartaccess.route.SmartAccessIntentRoute.SetupDigitalKeyScreenRoute as ShowSetupDigitalKeyScreenRoute
import de.torvatec.connected.lib.smartaccess.route.SmartAccessIntentRoute.ActivationMasterScreenRoute as SmartAccessPushNotificationsActivationMasterScreenRoute
import de.torvatec.connected.lib.smartaccess.route.SmartAccessIntentRoute.ActivationSlaveScreenRoute as SmartAccessPushNotificationsActivationSlaveScreenRoute
import de.torvatec.connected.lib.smartaccess.route.SmartAccessIntentRoute.ActivationSwappingScreenRoute as SmartAccessPushNotificationsActivationSwappingScreenRoute
import de.torvatec.connected.lib.smartaccess.route.SmartAccessIntentRoute.MasterDetailsScreenRoute as SmartAccessPushNotificationsMasterDetailsScreenRoute
import de.torvatec.connected.lib.smartaccess.route.SmartAccessIntentRoute.NotCompatibleScreenRoute as SmartAccessPushNotificationsNotCompatibleScreenRoute
import de.torvatec.connected.lib.smartaccess.route.SmartAccessIntentRoute.SendTanScreenRoute as SmartAccessPushNotificationsSendTanScreenRoute
import de.torvatec.connected.lib.smartaccess.route.SmartAccessIntentRoute.SlaveDetailsScreenRoute as SmartAccessPushNotificationsSlaveDetailsScreenRoute
import de.torvatec.connected.lib.smartaccess.route.SmartAccessNavigationDrawerErrorRoute
import de.torvatec.connected.lib.smartaccess.route.ExitRoute
import io.reactivex.Observable
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class SmartAccessRouterImpl(private val smartAccessService: SmartAccessService) : SmartAccessBroadcastHandler {

    private val logger: Logger = LoggerFactory.getLogger("smart_access")

    /**
     * These are PublishRelays, so values accepted while nobody subscribes to observeLockState or
     * observeUnlockState are lost rather than queued.
     */
    private val errorOccurredRelay = PublishRelay.create<Throwable>()
    private val digitalKeyClickRelay = PublishRelay.create<Unit>()
    private val hideDigitalKeyMenuItemRelay = PublishRelay.create<Unit>()
    private val smartAccessErrorRelay = PublishRelay.create<Throwable>()
    /**
     * A BehaviorRelay replays its latest flag to each new subscriber, so a late subscriber to
     * observeLockState still sees whether the loading dialog should be showing; it emits nothing
     * until the first accept.
     */
    private val showLoadingDialogRelay  = BehaviorRelay.create<Boolean>()

    private val pushNotificationMasterDetailRelay = PublishRelay.create<Intent>()
    private val pushNotificationSlaveDetailRelay = PublishRelay.create<Intent>()
    private val pushNotificationSwappingActivationRelay = PublishRelay.create<Intent>()
    private val pushNotificationSlaveActivationRelay = PublishRelay.create<Intent>()
    private val pushNotificationMasterActivationRelay = PublishRelay.create<Intent>()
    private val pushNotificationNotCompatibleRelay = PublishRelay.create<Intent>()
    private val pushNotificationSendTanRelay = PublishRelay.create<Intent>()
    private val pushNotificationSetupDigitalKeyRelay = PublishRelay.create<Intent>()


    /**
     * These field streams are built once, but each subscription to the merged streams subscribes
     * to the underlying relays anew.
     */
    private val errorRouteStream = errorOccurredRelay.map { SmartAccessNavigationDrawerErrorRoute(it) }
    private val smartAccessErrorRouteStream = smartAccessErrorRelay.map { NavigateHomeRoute.instance }
    private val hideMenuItemRouteStream = hideDigitalKeyMenuItemRelay.map { NavigateBackRoute.instance }

    /**
     * Each intent yields at most one route, because streamForRoute completes after the first
     * device count; flatMap lets several intents be in flight at once.
     */
    private val masterDetailRouteStream = pushNotificationMasterDetailRelay.flatMap {
        streamForRoute(it, SmartAccessPushNotificationsMasterDetailsScreenRoute(it))
    }
    private val slaveDetailRouteStream = pushNotificationSlaveDetailRelay.flatMap {
        streamForRoute(it, SmartAccessPushNotificationsSlaveDetailsScreenRoute(it))
    }
    private val swappingActivationRouteStream = pushNotificationSwappingActivationRelay.flatMap {
        streamForRoute(it, SmartAccessPushNotificationsActivationSwappingScreenRoute(it))
    }
    private val slaveActivationRouteStream = pushNotificationSlaveActivationRelay.flatMap {
        streamForRoute(it, SmartAccessPushNotificationsActivationSlaveScreenRoute(it))
    }
    private val masterActivationRouteStream = pushNotificationMasterActivationRelay.flatMap {
        streamForRoute(it, SmartAccessPushNotificationsActivationMasterScreenRoute(it))
    }
    private val notCompatibleRouteStream = pushNotificationNotCompatibleRelay.flatMap {
        streamForRoute(it, SmartAccessPushNotificationsNotCompatibleScreenRoute(it))
    }
    private val setupDigitalKeyRouteStream = pushNotificationSetupDigitalKeyRelay.flatMap {
        streamForRoute(it, ShowSetupDigitalKeyScreenRoute(it))
    }
    private val sendTanRouteStream = pushNotificationSendTanRelay.flatMap {
        streamForRoute(it, SmartAccessPushNotificationsSendTanScreenRoute(it))
    }
    private val loadingDialogRouteStream = showLoadingDialogRelay.map { show -> ShowLoadingDialogFragment(show) }

    /**
     * Emits a tap on digitalKeyClickRelay, which getNavigationButtonStream turns into a navigation
     * route; the log text describes that tap, not unregistration.
     */
    override fun unregister() {
        logger.info("DigitalKey clicked in NavigationDrawerActivity")
        digitalKeyClickRelay.accept(Unit)
    }

    /**
     * Maps to NavigateBackRoute through hideMenuItemRouteStream in observeLockState.
     */
    override fun register() {
        hideDigitalKeyMenuItemRelay.accept(Unit)
    }

    override fun handleBroadcast(intent: Intent, fragmentType: Int) {
        // getOrNull logs null for an index outside the enum, and the else branch below then logs
        // it as not supported.
        logger.info("Handle push notification by type: ${SmartAccessExtras.FragmentType.values().getOrNull(fragmentType)}")
        // Matching is by enum ordinal, so reordering SmartAccessExtras.FragmentType changes which
        // relay an incoming fragmentType value reaches.
        when (fragmentType) {
            SmartAccessExtras.FragmentType.SmartAccessDetailsFragmentForMasterType.ordinal -> pushNotificationMasterDetailRelay.accept(intent)
            SmartAccessExtras.FragmentType.SmartAccessDetailsFragmentForSlaveType.ordinal -> pushNotificationSlaveDetailRelay.accept(intent)
            SmartAccessExtras.FragmentType.SmartAccessActivationFragmentForSwappingType.ordinal -> pushNotificationSwappingActivationRelay.accept(intent)
            SmartAccessExtras.FragmentType.SmartAccessActivationFragmentForSlaveType.ordinal -> pushNotificationSlaveActivationRelay.accept(intent)
            SmartAccessExtras.FragmentType.SmartAccessActivationFragmentForMasterType.ordinal -> pushNotificationMasterActivationRelay.accept(intent)
            SmartAccessExtras.FragmentType.SmartAccessDeviceNotCompatibleFragmentType.ordinal -> pushNotificationNotCompatibleRelay.accept(intent)
            SmartAccessExtras.FragmentType.SmartAccessSetupDigitalKeyFragmentType.ordinal -> pushNotificationSetupDigitalKeyRelay.accept(intent)
            // This case carries no intent; it is treated like a drawer tap and feeds the
            // navigation-button flow.
            SmartAccessExtras.FragmentType.SmartAccessStartDigitalKeyFragmentType.ordinal -> digitalKeyClickRelay.accept(Unit)
            SmartAccessExtras.FragmentType.SmartAccessDetailsFragmentForTan.ordinal -> pushNotificationSendTanRelay.accept(intent)
            else -> logger.error("Called with not supported fragment type")
        }
    }

    /**
     * getDigitalKeyMenuItemStream and getNavigationButtonStream are called here, so every
     * subscriber gets its own service subscriptions and click pipeline.
     */
    override fun observeLockState(): Observable<SmartAccessBaseRoute> {
        return Observable.merge(listOf(
            errorRouteStream,
            smartAccessErrorRouteStream,
            loadingDialogRouteStream,
            hideMenuItemRouteStream,
            getDigitalKeyMenuItemStream(),
            getNavigationButtonStream()))
        .observeOnMain()
    }

    /**
     * Only intent-driven routes flow here; each comes from the flatMap chains declared above.
     */
    override fun observeUnlockState(): Observable<SmartAccessIntentRoute> {
        return Observable.merge(listOf(
            masterDetailRouteStream,
            slaveDetailRouteStream,
            swappingActivationRouteStream,
            slaveActivationRouteStream,
            masterActivationRouteStream,
            notCompatibleRouteStream,
            sendTanRouteStream,
            setupDigitalKeyRouteStream))
        .doOnNext { logger.debug("NextRoute in SmartAccessPushNotificationRoute $it") }
        .observeOnMain()
    }

    /**
     * Each express-mode value maps to a route: true gives SmartAccessBackRoute, false gives
     * NavigateBackRoute. An error also gives NavigateBackRoute and then ends this inner stream, so
     * later express-mode changes no longer reach the merge.
     */
    private fun getDigitalKeyMenuItemStream() =
        smartAccessService.observeExpressModeState()
            .map {
                if (it) {
                    logger.info("Showing DigitalKey Menu Item…")
                    SmartAccessBackRoute.instance
                } else {
                    logger.info("Hiding DigitalKey Menu Item…")
                    NavigateBackRoute.instance
                }
            }
            .onErrorReturn {
                logger.warn("Hiding DigitalKey Menu Item because of an error…", it)
                NavigateBackRoute.instance
            }

    /**
     * The order matters: the loading flag is set to true before the location lookup, and doOnEach
     * sets it back to false once the route work ends. withLatestFrom drops clicks that arrive
     * before observeLocation has emitted once.
     */
    private fun getNavigationButtonStream() =
        digitalKeyClickRelay
            .doOnNext { showLoadingDialogRelay.accept(true) }
            .withLatestFrom(
                smartAccessService.observeLocation()) { _, smartAccessListContainer ->
                logger.debug("Getting next NavigationDrawerRoute withLatestFrom smartAccess and userSlot streams…")

                // Each branch yields an Observable, which the flatMap below flattens. A missing
                // service flag wins over list errors, and list errors win over list contents.
                when {
                    !smartAccessService.isServiceFlagSet() -> Observable.just(SmartAccessHomeRoute.instance)
                    smartAccessListContainer.hasAnyError() -> Observable.just(NavigateHomeRoute.instance as SmartAccessBaseRoute)
                    else -> routeForVehicleLists(smartAccessListContainer.userSlotList, smartAccessListContainer.vehicleList)
                }
            }
            .flatMap { it }
            .onErrorReturn { SmartAccessNavigationDrawerErrorRoute(it) }
            .doOnEach {
                if (it.value != null) {
                    logger.debug("NextRoute in SmartAccessRouter " + it.value)
                } else logger.error("Error occurred in nextNavigationRoute", it.error)

                showLoadingDialogRelay.accept(false)
            }
    /**
     * Worked cases: no slots and no vehicles gives NavigateHomeRoute; 1 slot plus 1 vehicle totals
     * 2 and gives ExitRoute; exactly one slot or exactly one vehicle goes on to the compatibility
     * check.
     */
    private fun routeForVehicleLists(userSlots: List<UserSlot>, vehicles: List<SmartAccessVehicle>): Observable<SmartAccessBaseRoute> {
        return when {
            userSlots.isEmpty() && vehicles.isEmpty() -> Observable.just(NavigateHomeRoute.instance)
            userSlots.size + vehicles.size > 1 -> Observable.just(ExitRoute.instance)
            else -> routeForDeviceCompatibility(userSlots, vehicles)
        }
    }

    /**
     * Every emission of the compatibility stream produces a route, not just the first. An error in
     * that stream becomes NavigateHomeRoute and completes the chain.
     */
    private fun routeForDeviceCompatibility(userSlots: List<UserSlot>, vehicles: List<SmartAccessVehicle>): Observable<SmartAccessBaseRoute> {
        val singleUserSlot = userSlots.size == 1
        val singleVehicle = vehicles.size == 1
        return getDeviceCompatibilityStream()
                .doOnError { logger.error("An error occurred in the deviceCompatibleStream. Navigating the DataLoadingError screen") }
                .map {
                    when {
                        // The user-slot case is checked first, so it decides whenever exactly one
                        // user slot is present.
                        singleUserSlot -> vehicleRoute(userSlots[0], it)
                        singleVehicle -> sharedVehicleRoute(vehicles[0], it)
                        else -> SmartAccessNavigationDrawerErrorRoute(IllegalStateException("User has no SmartAccess vehicles or shared vehicles. Cannot navigate to any screen"))
                    }
                }
                .onErrorReturn { NavigateHomeRoute.instance }
    }

    /**
     * The first two branches also apply when no master slot exists. Example: NOT_COMPATIBLE with a
     * null masterSlot gives RefreshRoute; COMPATIBLE with a service package and a master device in
     * WAIT_FOR_ACCEPT gives master activation for the VIN; COMPATIBLE without a service package
     * falls through to master details.
     */
    private fun sharedVehicleRoute(vehicle: SmartAccessVehicle, deviceCompatible: CompatibilityState): SmartAccessBaseRoute {
        return when {
            // The later masterSlot reads compile because masterSlot is a stable property, which is
            // smart-cast to non-null once the null check fails.
            deviceCompatible == CompatibilityState.NOT_COMPATIBLE && (vehicle.masterSlot == null || isSmartAccessActivated(vehicle.masterSlot.currentDevice?.deviceStatus)) -> RefreshRoute.instance
            deviceCompatible == CompatibilityState.COMPATIBLE && vehicle.hasServicePackage() && (vehicle.masterSlot == null || isSmartAccessActivated(vehicle.masterSlot.currentDevice?.deviceStatus)) -> NavigateToMasterActivationScreenRoute(vehicle.vin)
            else -> NavigateToMasterDetailsScreenRoute(vehicle.vin)
        }
    }

    /**
     * Example: COMPATIBLE with a current device in CREATED gives slave activation for the slot id.
     * NOT_COMPATIBLE with the same status gives RefreshRoute. A null current device, or any status
     * outside the list in isSmartAccessActivated, gives the slot details screen.
     */
    private fun vehicleRoute(userSlot: UserSlot, deviceCompatible: CompatibilityState): SmartAccessBaseRoute {
        return when {
            deviceCompatible == CompatibilityState.COMPATIBLE && isSmartAccessActivated(userSlot.currentDevice?.deviceStatus) -> NavigateToSlaveActivationScreenRoute(userSlot.userSlotId)
            deviceCompatible == CompatibilityState.NOT_COMPATIBLE && isSmartAccessActivated(userSlot.currentDevice?.deviceStatus) -> RefreshRoute.instance
            else -> NavigateToUserSlotDetailsScreenRoute(userSlot.userSlotId)
        }
    }

    /**
     * Helper function to check device activation status.
     */
    private fun isSmartAccessActivated(deviceStatus: Device.DeviceStatus?): Boolean {
        logger.info("Checking SmartAccess activation status: $deviceStatus")
        // The result is true for exactly these five statuses; a null status, or any status not
        // listed, gives false.
        val isActivated = listOf(
            Device.DeviceStatus.CREATED,
            Device.DeviceStatus.WAIT_FOR_ACCEPT,
            Device.DeviceStatus.WAIT_FOR_KEY_INSTALLATION,
            Device.DeviceStatus.WAIT_FOR_PERMISSION_ACTIVATION,
            Device.DeviceStatus.PREPARATION_ERROR).contains(deviceStatus)
        logger.debug("Is SmartAccess activationStatus true == $isActivated")
        return isActivated
    }

    /**
     * Get device compatibility stream
     * @return a stream of the device compatibility state
     */
    private fun getDeviceCompatibilityStream(): Observable<CompatibilityState> {
        // The stream is passed through unchanged, so its threading and error behaviour are those
        // of smartAccessService.
        return smartAccessService.observeDeviceCompatibility()
    }

    /**
     * take(1) reads only the current device count and then completes. KeyCountIntentMapper
     * receives that count together with the original intent and the prebuilt route.
     */
    private fun streamForRoute(intent: Intent, route: SmartAccessIntentRoute): Observable<SmartAccessIntentRoute> =
            smartAccessService.observeDeviceCount()
                    .take(1)
                    .map(KeyCountIntentMapper(intent, route))
}
