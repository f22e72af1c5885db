/*
 * Backs a Smart Access debug menu. Each public action pushes a value into its own PublishRelay,
 * and a private stream per relay turns that value into a call on the access service, device agent,
 * repository or network API. That stream then maps the result or the error to a
 * DebugSmartAccessRoute. All of these streams are merged into the one observable that observeState
 * returns, together with the testing-mode snapshot, mergedRoutes, noDigitalKeyUsagePossibleBanner
 * and errorRoutes. Most inner requests end in onErrorReturn, so a failed call becomes an error
 * route instead of ending the merged stream.
 */
package de.torvatec.connected.lib.bender.debug

import com.jakewharton.rxrelay2.PublishRelay
import de.torvatec.connected.lib.ResourceIds
import de.torvatec.connected.lib.deviceagent.DeviceAgentManager
import de.torvatec.connected.lib.bender.flags.FeatureFlags
import de.torvatec.connected.lib.bender.routes.DebugSmartAccessRoute
import de.torvatec.connected.lib.common.extensions.observeOnMain
import de.torvatec.connected.lib.smartaccess.activation.SmartAccessRouteStreams
import de.torvatec.connected.lib.smartaccess.model.CompatibilityState
import de.torvatec.connected.lib.smartaccess.repository.SmartAccessRepository
import de.torvatec.connected.lib.smartaccess.route.SmartAccessState
import de.torvatec.connected.lib.smartaccess.services.PreconditionHandler
import de.torvatec.connected.lib.smartaccess.services.SmartAccessApi
import de.torvatec.connected.lib.smartaccess.services.SmartAccessService
import io.reactivex.Observable

/**
 * smartAccessService and smartAccessPreconditionHandler are not kept as fields, but
 * smartAccessService is also handed straight to the reset and activation functions in the property
 * initializers below.
 */
class SmartAccessDebugRouteStreams(

    private val benderStorage: FeatureFlags,

    smartAccessService: SmartAccessService,

    private val secureElementProxy: DeviceAgentManager,

    private val smartAccessRequestRepository: SmartAccessRepository,

    private val smartAccessNetworkService: SmartAccessApi,

    smartAccessPreconditionHandler: PreconditionHandler

) : SmartAccessRouteStreams(smartAccessService, smartAccessPreconditionHandler), DebugInfoViewModel {

    /**
     * There is one relay per debug action. A PublishRelay never completes or errors, and it hands
     * each accepted value only to observers subscribed at that moment, so an action fired while
     * nobody observes observeState is dropped.
     */
    private val missingServicePackageIdRelay = PublishRelay.create<Unit>()
    private val servicePackageIdRelay = PublishRelay.create<String>()
    private val testingModeRelay = PublishRelay.create<Boolean>()
    private val checkEligibilityRelay = PublishRelay.create<Unit>()
    private val checkEmbeddedSeRelay = PublishRelay.create<Unit>()
    private val checkAppletInstallationRelay = PublishRelay.create<Unit>()
    private val uninstallAppletRelay = PublishRelay.create<Unit>()
    private val fetchVehicleDataPackagesRelay = PublishRelay.create<Unit>()
    private val listUserSlaveSlotsRelay = PublishRelay.create<Unit>()
    private val listVehiclesRelay = PublishRelay.create<Unit>()
    private val listPermissionsRelay = PublishRelay.create<Unit>()
    private val listKeysRelay = PublishRelay.create<Unit>()
    private val startPollingRelay = PublishRelay.create<Unit>()
    private val stopPollingRelay = PublishRelay.create<Unit>()
    private val clearCachesRelay = PublishRelay.create<Unit>()
    private val activationRelay = PublishRelay.create<Boolean>()
    private val resetPermissionDialogRelay = PublishRelay.create<Unit>()
    private val resetPermissionConfirmRelay = PublishRelay.create<Unit>()
    private val resetCompatibilityRelay = PublishRelay.create<Unit>()

    private val tab = "\t"
    // Braces and commas at which the user vehicle debug output is broken into lines
    private val delimiterRegex = Regex("(\\{|\\}|,)")

    private val missingServicePackageIdResults = missingServicePackageIdRelay.map { DebugSmartAccessRoute.FinishedErrorEvent(ResourceIds.StringResources.debug_delete_service_package_no_servicepackage_id, it) }

    private val clearCachesResults = clearCachesRelay.map { DebugSmartAccessRoute.ShowCacheClearDialog }
    /**
     * This only opens the confirmation dialog; the reset itself runs when confirmPermissionReset
     * feeds resetPermissionConfirmRelay.
     */
    private val resetPermissionDialogResults = resetPermissionDialogRelay.map { DebugSmartAccessRoute.ToggleResetPermissionDialog(true) }
    /**
     * flatMap lets each confirmation's outcome from ResetPermissionFunction arrive later;
     * overlapping confirmations run side by side, and their routes arrive in completion order.
     */
    private val resetPermissionResults = resetPermissionConfirmRelay
        .flatMap(ResetPermissionFunction(smartAccessService))
    /**
     * This uses map, not flatMap, so the value ResetCompatibilityFunction returns is itself the
     * route, and it is computed on the thread that called resetCompatibility.
     */
    private val resetCompatibilityResults = resetCompatibilityRelay.map(ResetCompatibilityFunction(smartAccessService))

    private val activationResults = activationRelay.flatMap(ActivationFlatMapper(smartAccessService))

    /**
     * The stream builders dereference the relays while this list is built, and property
     * initializers run top to bottom, so this list must stay below every relay declaration.
     */
    private val sources = listOf(
        activationResults,
        missingServicePackageIdResults,
        clearCachesResults,
        resetPermissionDialogResults,
        resetPermissionResults,
        mergedRoutes,
        noDigitalKeyUsagePossibleBanner,
        resetCompatibilityResults,
        errorRoutes,
        testingModeStatusStream(),
        testingModeChangeStream(),
        eligibilityStream(),
        embeddedSeStream(),
        appletInstallationStream(),
        uninstallAppletStream(),
        startPollingStream(),
        stopPollingStream(),
        vehicleDataPackagesStream(),
        userSlaveSlotsStream(),
        vehiclesStream(),
        permissionsStream(),
        keysStream(),
        deleteServicePackageStream()
    )

    /**
     * Observable.merge is cold: each observer of observeState subscribes to every source itself.
     * With two observers, one action therefore runs its service call and side effects, such as
     * writing the testing-mode flag, twice. A failure that no onErrorReturn catches ends the
     * merged stream for that observer.
     */
    private val smartAccessStates: Observable<SmartAccessState> = Observable.merge(sources).observeOnMain()

    override fun observeState(): Observable<SmartAccessState> = smartAccessStates

    override fun resetCompatibility() = resetCompatibilityRelay.accept(Unit)

    override fun setTestingModeEnabled(enabled: Boolean) {
        testingModeRelay.accept(enabled)
    }

    override fun checkEligibility() {
        checkEligibilityRelay.accept(Unit)
    }

    override fun checkEmbeddedSecureElement() {
        checkEmbeddedSeRelay.accept(Unit)
    }

    override fun checkAppletInstallation() {
        checkAppletInstallationRelay.accept(Unit)
    }

    /**
     * Both directions share activationRelay; the Boolean reaches setExpressMode unchanged through
     * ActivationFlatMapper.
     */
    override fun activateSmartAccess() = activationRelay.accept(true)

    override fun deactivateSmartAccess() = activationRelay.accept(false)

    override fun fetchVehicleDataPackages() {
        logger.info("BenderMenu: Fetch VehicleDataPackages clicked by user")
        fetchVehicleDataPackagesRelay.accept(Unit)
    }

    override fun startPolling() {
        logger.info("BenderMenu: Start Polling clicked by user")
        startPollingRelay.accept(Unit)
    }

    override fun stopPolling() {
        logger.info("BenderMenu: Stop Polling clicked by user")
        stopPollingRelay.accept(Unit)
    }

    override fun uninstallApplet() {
        logger.info("BenderMenu: Uninstall Applet clicked by user")
        uninstallAppletRelay.accept(Unit)
    }

    override fun listUserSlaveSlots() {
        listUserSlaveSlotsRelay.accept(Unit)
    }

    override fun listVehicles() {
        listVehiclesRelay.accept(Unit)
    }

    override fun listPermissions() {
        listPermissionsRelay.accept(Unit)
    }

    override fun listKeys() {
        listKeysRelay.accept(Unit)
    }

    /**
     * A null id never reaches removeKey. It is reported through missingServicePackageIdRelay,
     * which becomes FinishedErrorEvent with the no-service-package-id message.
     */
    override fun deleteServicePackage(servicePackageId: String?) {
        if (servicePackageId != null) {
            logger.info("BenderMenu: Delete ServicePackage clicked by user with servicePackageId: $servicePackageId")
            servicePackageIdRelay.accept(servicePackageId)
        } else {
            logger.warn("BenderMenu: Delete ServicePackage clicked but no ServicePackageId")
            missingServicePackageIdRelay.accept(Unit)
        }
    }

    override fun requestPermissionReset() {
        logger.info("BenderMenu: Permission Reset clicked by user - Showing Confirmation Dialog")
        resetPermissionDialogRelay.accept(Unit)
    }

    /**
     * Nothing ties this call to an earlier requestPermissionReset, so calling it directly starts
     * the backend reset without the dialog.
     */
    override fun confirmPermissionReset() {
        logger.info("BenderMenu: Permission Reset (Dialog) confirmed by user - Starting backend permission reset")
        resetPermissionConfirmRelay.accept(Unit)
    }

    /**
     * Keys and cached data are cleared synchronously, on the caller's thread, before the
     * dialog route is emitted (the caches are not refilled from the backend). The dialog therefore appears only after both calls have returned.
     */
    override fun clearCaches() {
        logger.info("BenderMenu: Clear SmartAccess caches by user")
        accessService.clearKeys()
        smartAccessRequestRepository.invalidateCaches(false)
        clearCachesRelay.accept(Unit)
    }

    private fun testingModeStatusStream(): Observable<DebugSmartAccessRoute> {
        // Observable.just captures the flag once, when sources is built in the constructor. Every
        // new subscriber first gets that value, even if the flag changed afterwards; later changes
        // arrive only through testingModeChangeStream.
        return Observable.just(DebugSmartAccessRoute.SmartAccessTestingModeEnabled(benderStorage.isSmartAccessTestingModeEnabled()))
    }

    private fun testingModeChangeStream(): Observable<DebugSmartAccessRoute> {
        return testingModeRelay.map { isChecked ->
            benderStorage.setSmartAccessTestingModeEnabled(isChecked)
            DebugSmartAccessRoute.SmartAccessTestingModeEnabled(isChecked)
        }
    }

    private fun eligibilityStream(): Observable<DebugSmartAccessRoute> {
        return checkEligibilityRelay
            .flatMap {
                // checkDeviceCompatibility yields a single state. COMPATIBLE maps to true, any
                // other CompatibilityState maps to false, and an error maps to the get-errorcode
                // error route.
                accessService
                    .checkDeviceCompatibility()
                    .toObservable()
                    .map { eligible ->
                        if (eligible == CompatibilityState.COMPATIBLE) {
                            DebugSmartAccessRoute.IsEligibleToSmartAccess(true)
                        } else {
                            // The cast widens the inferred type to DebugSmartAccessRoute, so
                            // onErrorReturn can return an error route of a different subtype; the
                            // same cast appears in the streams below.
                            DebugSmartAccessRoute.IsEligibleToSmartAccess(false) as DebugSmartAccessRoute
                        }
                    }
                    .onErrorReturn {
                        DebugSmartAccessRoute.DebugSmartAccessError(
                            ResourceIds.StringResources.debug_smart_access_secure_element_get_errorcode_error)
                    }
            }
    }

    private fun embeddedSeStream(): Observable<DebugSmartAccessRoute> {
        return checkEmbeddedSeRelay
            .flatMap {
                // Every value observeReadyForUse emits becomes an IsEmbeddedSEAccessible route,
                // and the inner subscription lasts as long as that observable does. An error
                // yields the not-accessible route.
                secureElementProxy.observeReadyForUse().map { isAccessible ->
                    logger.info("Embedded SecureElement is accessible: $isAccessible")
                    DebugSmartAccessRoute.IsEmbeddedSEAccessible(isAccessible) as DebugSmartAccessRoute
                }.onErrorReturn {
                    DebugSmartAccessRoute.DebugSmartAccessError(
                        ResourceIds.StringResources.debug_smart_access_embedded_secure_element_not_accessible)
                }
            }
    }

    private fun appletInstallationStream(): Observable<DebugSmartAccessRoute> {
        return checkAppletInstallationRelay
            .flatMap {
                // isAppletInstalled gives a single result, which is reported as it is. An error is
                // logged before the failed-check route is emitted.
                accessService.isAppletInstalled().toObservable()
                    .map { isAppletInstalled ->
                        logger.info("Is an applet installed: $isAppletInstalled")
                        DebugSmartAccessRoute.AppletInstallationCheck(isAppletInstalled) as DebugSmartAccessRoute
                    }.onErrorReturn { error ->
                        logger.error("Couldn't determine if an applet is installed…", error)
                        DebugSmartAccessRoute.DebugSmartAccessError(
                            ResourceIds.StringResources.debug_smart_access_applet_installed_check_failed)
                    }
            }
    }

    private fun uninstallAppletStream(): Observable<DebugSmartAccessRoute> {
        return uninstallAppletRelay
            .flatMap {
                // toSingleDefault(true) turns completion of disableKey into the value true. A
                // finished call therefore gives DebugRouteFlagEvent(true), and an error gives
                // DebugRouteFlagEvent(false).
                accessService.disableKey().toSingleDefault(true)
                    .toObservable()
                    .map { success ->
                        if (success != null) {
                            DebugSmartAccessRoute.DebugRouteFlagEvent(true)
                        } else {
                            DebugSmartAccessRoute.DebugRouteFlagEvent(false)
                        }
                    }
                    .onErrorReturn {
                        DebugSmartAccessRoute.DebugRouteFlagEvent(false)
                    }
            }
    }

    private fun vehicleDataPackagesStream(): Observable<DebugSmartAccessRoute> {
        return fetchVehicleDataPackagesRelay
            .flatMap {
                // Completion of activateService yields PendingEvent. An error yields
                // FinishedErrorEvent carrying the throwable and the fetch-failure message.
                accessService.activateService().toSingleDefault(DebugSmartAccessRoute.PendingEvent as DebugSmartAccessRoute)
                    .toObservable()
                    .onErrorReturn {
                        DebugSmartAccessRoute.FinishedErrorEvent(
                            ResourceIds.StringResources.debug_fetch_vehicle_data_packages_failure, it)
                    }
            }
    }

    private fun userSlaveSlotsStream(): Observable<DebugSmartAccessRoute> {
        return listUserSlaveSlotsRelay
            .flatMap {
                // The regex matches single characters, so each brace is removed and each comma
                // takes the else branch and becomes newline, tab, space, comma. For example,
                // "A{b=1, c=2}" becomes "Ab=1", then a newline, a tab and " , c=2".
                accessService.observeKeyList()
                    .map { smartAccessWrapper ->
                        val userVehicleDebugInformationText = smartAccessWrapper.unwrap().toString()
                            .replace(delimiterRegex) { matchResult ->
                                when (matchResult.groups[0]?.value) {
                                    "{", "}" -> {
                                        ""
                                    }
                                    ", " -> {
                                        "\n ${matchResult.groups[0]?.value}"
                                    }
                                    else -> {
                                        "\n$tab ${matchResult.groups[0]?.value}"
                                    }
                                }
                            }
                        DebugSmartAccessRoute.UserVehicleDebugInformation(userVehicleDebugInformationText) as DebugSmartAccessRoute
                    }
                    .onErrorReturn {
                        DebugSmartAccessRoute.DebugSmartAccessError(
                            ResourceIds.StringResources.debug_show_user_slave_slots_failure)

                    }
            }
    }

    private fun vehiclesStream(): Observable<DebugSmartAccessRoute> {
        return listVehiclesRelay
            .flatMap {
                accessService.observeVehicleList()
                    .map { vehicles ->
                        var count = 0
                        // One StringBuilder is threaded through both folds, and count numbers the
                        // vehicles from 0. A vehicle v with no sharedSlots first appends "\n -> No
                        // activation states", then "\t Vehicle 0:", a newline, "\n\t \t Vehicle:
                        // v" and another newline. Each slot s then adds a newline followed by two
                        // tabs and " s". The no-states note is written before that vehicle's own
                        // header.
                        val vehicleData = vehicles.unwrap().fold(StringBuilder(), { sum, vehicle ->
                            val activationStates = vehicle.sharedSlots.toList()
                            if (activationStates.isEmpty()) {
                                sum.append("\n -> No activation states")
                            }

                            val vehicleDetails = sum.append("$tab Vehicle ${count++}:").appendLine().append(
                                "\n$tab $tab Vehicle: $vehicle").appendLine()

                            activationStates.fold(vehicleDetails, { sumTwo, activationState ->
                                sumTwo
                                        .appendLine()
                                        .append(String.format("%s $activationState", tab + tab))
                            })
                        })
                        DebugSmartAccessRoute.ShowVehicleList(vehicleData.toString()) as DebugSmartAccessRoute
                    }
                    .onErrorReturn {
                        DebugSmartAccessRoute.DebugSmartAccessError(
                            ResourceIds.StringResources.debug_list_vehicles_failure)
                    }
            }
    }

    private fun permissionsStream(): Observable<DebugSmartAccessRoute> {
        return listPermissionsRelay
            .flatMap {
                // What this shows is the device id from loadDeviceId, wrapped in AuthTokenInfo,
                // not a permission list.
                smartAccessNetworkService.loadDeviceId().map {
                    // An empty device id is shown as the same failure as a thrown error.
                    if (it.isNotEmpty()) DebugSmartAccessRoute.AuthTokenInfo(it) else DebugSmartAccessRoute.DebugSmartAccessError(
                            ResourceIds.StringResources.debug_list_permissions_failure)
                }
                    .toObservable()
                    .onErrorReturn {
                        DebugSmartAccessRoute.DebugSmartAccessError(
                            ResourceIds.StringResources.debug_list_permissions_failure)

                    }
            }
    }

    private fun keysStream(): Observable<SmartAccessState> {
        return listKeysRelay
            .flatMap {
                // The secure element id is read first, and the key token is then loaded for that
                // id. A non-empty token becomes AuthTokenInfo, and an empty one becomes the
                // auth-token failure route.
                secureElementProxy.getSecureElementId().flatMapObservable {
                    smartAccessNetworkService.loadKeyToken(it).map {
                        if (it.isNotEmpty()) {
                            DebugSmartAccessRoute.AuthTokenInfo(it)
                        } else {
                            DebugSmartAccessRoute.DebugSmartAccessError(
                                ResourceIds.StringResources.debug_list_auth_token_failure)
                        }
                    }
                        .toObservable()
                        .onErrorReturn {
                            // This onErrorReturn sits inside flatMapObservable, so it covers only
                            // the loadKeyToken chain. An error from getSecureElementId is not
                            // turned into a route here.
                            DebugSmartAccessRoute.DebugSmartAccessError(
                                ResourceIds.StringResources.debug_list_auth_token_failure)
                        }
                }
            }
    }

    private fun startPollingStream(): Observable<DebugSmartAccessRoute> {
        return startPollingRelay
            .flatMap {
                // map runs for each compatibility state the observable emits, so
                // startScriptPolling is called again on every COMPATIBLE emission. Any other state
                // gives the not-compatible route without touching polling.
                accessService.observeDeviceCompatibility().map { isCompatible ->
                    if (isCompatible == CompatibilityState.COMPATIBLE) {
                        secureElementProxy.startScriptPolling()
                        DebugSmartAccessRoute.ShowPollingStatusMessage(
                            ResourceIds.StringResources.debug_smart_access_script_polling_started) as DebugSmartAccessRoute
                    } else {
                        DebugSmartAccessRoute.DebugSmartAccessError(
                            ResourceIds.StringResources.debug_smart_access_device_not_compatible) as DebugSmartAccessRoute
                    }
                }.onErrorReturn {
                    DebugSmartAccessRoute.DebugSmartAccessError(
                        ResourceIds.StringResources.debug_smart_access_script_polling_start_error)
                }
            }
    }

    private fun stopPollingStream(): Observable<DebugSmartAccessRoute> {
        return stopPollingRelay
            .flatMap {
                // This mirrors startPollingStream: stopScriptPolling runs on each COMPATIBLE
                // emission, and errors map to the stop-error route.
                accessService.observeDeviceCompatibility().map { isCompatible ->
                    if (isCompatible == CompatibilityState.COMPATIBLE) {
                        secureElementProxy.stopScriptPolling()
                        DebugSmartAccessRoute.ShowPollingStatusMessage(
                            ResourceIds.StringResources.debug_smart_access_script_polling_stopped) as DebugSmartAccessRoute
                    } else {
                        DebugSmartAccessRoute.DebugSmartAccessError(
                            ResourceIds.StringResources.debug_smart_access_device_not_compatible) as DebugSmartAccessRoute
                    }
                }.onErrorReturn {
                    DebugSmartAccessRoute.DebugSmartAccessError(
                        ResourceIds.StringResources.debug_smart_access_script_polling_stop_error)
                }
            }
    }

    private fun deleteServicePackageStream(): Observable<DebugSmartAccessRoute> {
        // andThen emits FinishedEvent only after removeKey completes. An error skips it and yields
        // FinishedErrorEvent with the throwable.
        return servicePackageIdRelay
            .flatMap { servicePackageId ->
                accessService.removeKey(servicePackageId)
                    .andThen(Observable.just(DebugSmartAccessRoute.FinishedEvent as DebugSmartAccessRoute))
                    .onErrorReturn {
                        DebugSmartAccessRoute.FinishedErrorEvent(
                            ResourceIds.StringResources.debug_delete_service_package, it)
                    }
            }
    }
}
