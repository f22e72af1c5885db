/*
 * Drives the screen where an invited user reviews, accepts or declines a shared digital key for
 * one user slot, turning service data and button events into route objects for the view. One
 * shared slot stream, observed by slot id, feeds a combined route stream that chooses between a
 * widget status and the digital key view based on the device status. Other streams derive the
 * vehicle image, vehicle info, button enablement and decline routes from that route stream, from
 * the slot stream or from the button relays. The constructor starts saving the key for the first
 * slot and registers all of these route streams with the inherited route sources. Button callbacks
 * only log, track analytics and push onto relays, so every outcome reaches the view as a route.
 */
package de.torvatec.connected.lib.smartaccess.activation

import de.torvatec.connected.lib.analytics.Analytics
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent
import de.torvatec.connected.lib.smartaccess.route.SmartAccessActivationRoute
import de.torvatec.connected.lib.smartaccess.route.SmartAccessActivationRoute.AcceptInvitationInProgressRoute
import de.torvatec.connected.lib.smartaccess.route.SmartAccessActivationRoute.ClearActivationRoute
import de.torvatec.connected.lib.smartaccess.route.SmartAccessActivationRoute.DeclineInvitationFailedRoute
import de.torvatec.connected.lib.smartaccess.route.SmartAccessActivationRoute.DeclineInvitationInProgressRoute
import de.torvatec.connected.lib.smartaccess.route.SmartAccessActivationRoute.EnableAcceptDeclineButtonsRoute
import de.torvatec.connected.lib.smartaccess.route.SmartAccessActivationRoute.ShowDeclineInvitationDialogRoute
import de.torvatec.connected.lib.smartaccess.route.SmartAccessActivationRoute.ShowDigitalKeyRoute
import de.torvatec.connected.lib.smartaccess.route.SmartAccessActivationRoute.ShowVehicleImageRoute
import de.torvatec.connected.lib.smartaccess.route.SmartAccessActivationRoute.ShowVehicleInfoRoute
import de.torvatec.connected.lib.smartaccess.route.SmartAccessActivationRoute.ShowWidgetStatusRoute
import de.torvatec.connected.lib.smartaccess.route.SmartAccessActivationRoute.SmartAccessActivationVehicleImageErrorRoute
import de.torvatec.connected.lib.smartaccess.route.SmartAccessState
import de.torvatec.connected.lib.smartaccess.model.ActivationWidgetStatus
import de.torvatec.connected.lib.smartaccess.model.ActivationWidgetStatus.ActivationType
import de.torvatec.connected.lib.smartaccess.model.Device.DeviceStatus
import de.torvatec.connected.lib.smartaccess.model.PreparationStatus
import de.torvatec.connected.lib.smartaccess.model.Result
import de.torvatec.connected.lib.smartaccess.model.UserSlot
import de.torvatec.connected.lib.smartaccess.model.unwrapAndHandleErrors
import de.torvatec.connected.lib.smartaccess.services.PreconditionHandler
import de.torvatec.connected.lib.smartaccess.services.SmartAccessFeatureToggleManager
import de.torvatec.connected.lib.smartaccess.services.SmartAccessService
import de.torvatec.connected.lib.smartaccess.slots.SmartAccessStringProvider
import de.torvatec.connected.lib.vehicle.image.VehicleImageProvider
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function4
import java.util.Date

/**
 * userSlotId selects the slot that is observed and the key whose enabled flag is set after a
 * decline is confirmed. All other slot data comes from the service stream.
 */
class SlaveInvitationPresenter(
    private val vehicleImageService: VehicleImageProvider,
    smartAccessService: SmartAccessService,
    private val featureToggleManager: SmartAccessFeatureToggleManager,
    private val smartAccessStringProvider: SmartAccessStringProvider,
    private val userSlotId: String,
    preconditionHandler: PreconditionHandler,
    analyticsSender: Analytics) : AbstractActivationPresenter(analyticsSender,preconditionHandler, smartAccessService), SlaveInvitationActions {
    /**
     * Subscribed by both confirmDeclineRouteStream and declineRouteStream, so one confirmation
     * produces an in-progress route right away and a result route once the service call ends.
     */
    private val confirmDeclineRelay: PublishRelay<Unit> = PublishRelay.create()
    private val showDeclineDialogRelay: PublishRelay<Unit> = PublishRelay.create()

    /**
     * replay(1).refCount() shares one upstream subscription among the many streams below and hands
     * late subscribers the latest slot. If every subscriber leaves, upstream is dropped, and the
     * next subscription turns the loading indicator on again.
     */
    private val userSlotStream: Observable<UserSlot> = smartAccessService
            .observeKeyStatus(userSlotId)
            .doOnSubscribe { initializationIndicatorRelay.accept(true) }
            .doOnNext { initializationIndicatorRelay.accept(false) }
            .unwrapAndHandleErrors(dataLoadingErrorRelay)
            .replay(1)
            .refCount()

    private val confirmDeclineRouteStream: Observable<SmartAccessActivationRoute> =
            confirmDeclineRelay
                    .map { DeclineInvitationInProgressRoute() as SmartAccessActivationRoute }

    /**
     * flatMap runs one service call per confirmation, so repeated confirmations overlap. Success
     * becomes ClearActivationRoute, an error becomes DeclineInvitationFailedRoute carrying the
     * throwable, and the stream itself never errors.
     */
    private val declineRouteStream: Observable<SmartAccessActivationRoute> = confirmDeclineRelay
            .flatMap {
                // This runs when the event is mapped, before the call is subscribed. doFinally
                // turns the indicator off on both success and failure.
                initializationIndicatorRelay.accept(true)
                smartAccessService.setKeyEnabled(userSlotId, true).toSingleDefault(ClearActivationRoute.instance as SmartAccessActivationRoute)
                        .onErrorResumeNext { Single.just(DeclineInvitationFailedRoute(it) as SmartAccessActivationRoute) }
                        .doFinally { initializationIndicatorRelay.accept(false) }
                        .toObservable()
            }


    /**
     * Must be declared before routeStream: property initializers run in order, and routeStream
     * reads this field through getNoDigitalKeyUsagePossibleBanner.
     */
    private val smartAccessRouteStream: Observable<SmartAccessState> = createNoDigitalKeyUsagePossibleBanner(userSlotStream)


    /**
     * combineLatest emits nothing until all four sources have emitted, then recomputes on every
     * change in any of them. replay(1).autoConnect(1) connects on the first subscriber, never
     * disconnects, and lets the derived streams share each computed route and its side effects.
     */
    private val routeStream: Observable<SmartAccessActivationRoute> =
            Observable.combineLatest(userSlotStream,getNoDigitalKeyUsagePossibleBanner(), enabledStream, visibleStream,
                    Function4<UserSlot,SmartAccessState,Boolean,Boolean,SmartAccessActivationRoute>{userSlot,smartAccessRoute,enabled,visible->
                         val isSafeShareKeyFeatureEnabled = (userSlot.currentDevice?.isSafeShareKey
                                    ?: false) && featureToggleManager.isSafeShareKeyEnabled()

                        // The safe-share flag is true only when the device reports it and the
                        // toggle is on. A missing device counts as false.
                        val showWidgetStatusRoute = ShowWidgetStatusRoute(mapToPreparationStatus(userSlot.currentDevice?.deviceStatus),
                                isRouteAvailable(smartAccessRoute, enabled, visible),
                                isSafeShareKeyFeatureEnabled) as SmartAccessActivationRoute

                        // A null device, or any status not listed here, falls through to the
                        // widget status route.
                        when(userSlot.currentDevice?.deviceStatus) {
                            DeviceStatus.WAIT_FOR_PERMISSION_ACTIVATION -> {
                                // These side effects run again on every recomputation while the
                                // status stays here, for example when the enabled or visible
                                // stream changes.
                                smartAccessService.clearKeys()
                                logger.debug("Send analytics tracking event SMART_ACCESS_INSTALL_KEY_SLAVE_POPUP_INSTALL_SUCCESS")
                                analyticsSender.track(AnalyticsEvent.SMART_ACCESS_INSTALL_KEY_SLAVE_POPUP_INSTALL_SUCCESS)
                                showWidgetStatusRoute
                            }
                            // These four statuses switch the view to the digital key for this
                            // slot.
                            DeviceStatus.PERMISSION_ACTIVE,
                            DeviceStatus.PERMISSION_PRE_DEACTIVATION,
                            DeviceStatus.PERMISSION_EMERGENCY_MODE_ACTIVATED,
                            DeviceStatus.PERMISSION_DEACTIVATED -> ShowDigitalKeyRoute(userSlot.userSlotId)
                            DeviceStatus.WAIT_FOR_ACCEPT -> showWidgetStatusRoute
                            else -> showWidgetStatusRoute
                        }


                    })
                            .replay(1)
                            .autoConnect(1)



    /**
     * Emits the singleton progress route each time the route stream reports a widget status of
     * WAITING_FOR_INVITATION_ACCEPT, including repeated emissions.
     */
    private val invitationEventStream: Observable<AcceptInvitationInProgressRoute> = routeStream
            .filter { it is ShowWidgetStatusRoute && it.status == PreparationStatus.WAITING_FOR_INVITATION_ACCEPT }
            .map { AcceptInvitationInProgressRoute.instance }

    /**
     * For each such route, the image is loaded again for the latest slot's vin. A load error
     * becomes an error route, so the stream survives failures.
     */
    private val fileRouteStream: Observable<SmartAccessActivationRoute> =
            routeStream.filter { it is ShowWidgetStatusRoute && it.status== PreparationStatus.WAITING_FOR_INVITATION_ACCEPT }.flatMap {
                // take(1) on the replayed slot stream yields the current slot and completes, so
                // each load uses one slot.
                userSlotStream.take(1).flatMap {
                    vehicleImageService.getVehicleImage(it.vin).toObservable()
                            .map { ShowVehicleImageRoute(it) as SmartAccessActivationRoute }
                            .onErrorReturn { SmartAccessActivationVehicleImageErrorRoute(it) }
                }
            }

    /**
     * The filtered route only gates the output and its value is ignored. Once a matching route has
     * been seen, every later slot update re-emits vehicle info, even if the route has since moved
     * to another state.
     */
    private val routeWithSlotStream: Observable<SmartAccessActivationRoute> =
            Observable.combineLatest(routeStream.filter { it is ShowWidgetStatusRoute && (it.status == PreparationStatus.WAITING_FOR_INVITATION_ACCEPT || it.status== PreparationStatus.DEVICE_PREPARATION_COMPLETE) },
                    userSlotStream,
                    BiFunction<SmartAccessActivationRoute, UserSlot, SmartAccessActivationRoute> { _, slot ->
                        ShowVehicleInfoRoute(slot.model,
                                slot.expiryDate,
                                smartAccessStringProvider.slotOwnerText(slot),
                                slot.currentDevice?.deviceStatus) as SmartAccessActivationRoute
                    })

    /**
     * Buttons are enabled only if the expiry date lies after the time this slot was emitted. The
     * check is not repeated as time passes.
     */
    private val expiryRouteStream: Observable<SmartAccessActivationRoute> = userSlotStream
            .map { EnableAcceptDeclineButtonsRoute(it.expiryDate.after(Date())) as SmartAccessActivationRoute }


    private val declineDialogRouteStream: Observable<SmartAccessActivationRoute> = showDeclineDialogRelay
            .map { ShowDeclineInvitationDialogRoute.instance }

    init {
        // take(1) with singleElement makes saveKey run only for the first slot. The
        // widget is set to INVITATION before the slot arrives.
        setPrepareDeviceStream(userSlotStream.take(1)
                .singleElement()
                .doOnSubscribe { widgetStatusRelay.accept(ActivationWidgetStatus(ActivationType.INVITATION, false)) }
                .toObservable()
                .flatMap {
                    // The type is resolved from the first slot only, for example ACTIVATION when
                    // its device reports PREPARATION_ERROR.
                    val type = it.resolveInvitationType()
                    val prepare = smartAccessService.saveKey(it)
                            .doOnComplete {
                                logger.info("Start slave device preparation for ${userSlotId}")
                            }
                    // The success stream wraps the first slot in Result.Success on every later
                    // slot emission, because the lambda ignores the new value and uses the
                    // captured one.
                    handlePreparationResult(prepare, type, null,
                            widgetStatusRelay,
                            userSlotStream.map { _ -> Result.Success(it) })
                })

        // The banner stream is added through its getter, which returns the same instance
        // routeStream already combines.
        routeSources.addAll(listOf(fileRouteStream, routeWithSlotStream, expiryRouteStream, routeStream, declineDialogRouteStream, declineRouteStream, confirmDeclineRouteStream, getNoDigitalKeyUsagePossibleBanner(), invitationEventStream))
    }

    override fun getNoDigitalKeyUsagePossibleBanner(): Observable<SmartAccessState> = smartAccessRouteStream


    /**
     * Pushes onto the inherited start-installation relay; what follows is handled by the base
     * presenter.
     */
    override fun onInstallConfirmed() {
        logger.info("User confirmed to accept the invitation (install the DigitalKey).")
        analyticsSender.track(AnalyticsEvent.SMART_ACCESS_INSTALL_KEY_SLAVE_POPUP_INSTALL_CLICKED)
        confirmStartInstallationRelay.accept(Unit)
    }

    override fun onInstallRetryConfirmed() {
        logger.info("User confirmed to accept the invitation (retry) (install the DigitalKey).")
        analyticsSender.track(AnalyticsEvent.SMART_ACCESS_INSTALL_KEY_SLAVE_POPUP_INSTALL_CLICKED)
        retryInstallationButtonRelay.accept(Unit)
    }
    /**
     * Only logs and tracks; no relay is fed, so no route follows.
     */
    override fun onInstallCancelled() {
        logger.info("User cancelled to accept the invitation.")
        analyticsSender.track(AnalyticsEvent.SMART_ACCESS_INSTALL_KEY_SLAVE_POPUP_CANCEL_CLICKED)
    }
    /**
     * The four Requested callbacks reuse the click and confirm handlers, so they also log and
     * track the same analytics events.
     */
    override fun onAcceptInvitationRequested() = onAcceptClicked()

    override fun onDeclineInvitationRequested() = onDeclineClicked()

    override fun onInstallRequested() = onInstallConfirmed()

    override fun onDevicePreparationRequested() = onInstallRetryConfirmed()

    /**
     * Accepting only asks for the confirmation dialog; installation starts once onInstallConfirmed
     * runs.
     */
    override fun onAcceptClicked() {
        logger.info("User clicked to accept the invitation.")
        analyticsSender.track(AnalyticsEvent.SMART_ACCESS_RECEIVE_A_KEY_ACCEPT_CLICKED)
        showConfirmationDialogClickRelay.accept(Unit)
    }

    /**
     * Clicking decline only opens the dialog. The service call happens only after
     * onDeclineConfirmed.
     */
    override fun onDeclineClicked() {
        logger.info("User clicked to decline the invitation.")
        analyticsSender.track(AnalyticsEvent.SMART_ACCESS_RECEIVE_A_KEY_DECLINE_CLICKED)
        showDeclineDialogRelay.accept(Unit)
    }

    override fun onDeclineConfirmed() {
        logger.info("User confirmed to decline an invitation.")
        analyticsSender.track(AnalyticsEvent.SMART_ACCESS_RECEIVE_A_KEY_POPUP_CONFIRM_DECLINE_CLICKED)
        confirmDeclineRelay.accept(Unit)
    }

    /**
     * Like onInstallCancelled, this leaves all streams untouched.
     */
    override fun onDeclineCancelled() {
        logger.info("User cancelled to decline an invitation.")
        analyticsSender.track(AnalyticsEvent.SMART_ACCESS_RECEIVE_A_KEY_POPUP_CANCEL_DECLINE_CLICKED)
    }


    /**
     * A null device or any status other than PREPARATION_ERROR resolves to INVITATION.
     */
    private fun UserSlot.resolveInvitationType(): ActivationType =
            if (this.currentDevice?.deviceStatus == DeviceStatus.PREPARATION_ERROR)
                ActivationType.ACTIVATION
            else
                ActivationType.INVITATION
}
