package de.torvatec.connected.lib.smartaccess.activation

import android.content.res.Resources
import com.jakewharton.rxrelay2.PublishRelay
import de.torvatec.connected.lib.R
import de.torvatec.connected.lib.analytics.Analytics
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent
import de.torvatec.connected.lib.analytics.common.ParamKey
import de.torvatec.connected.lib.common.extensions.mapNotNull
import de.torvatec.connected.lib.common.extensions.observeOnMain
import de.torvatec.connected.lib.common.util.Pair
import de.torvatec.connected.lib.smartaccess.model.SmartAccessVehicle
import de.torvatec.connected.lib.smartaccess.model.unwrapAndHandleErrors
import de.torvatec.connected.lib.smartaccess.route.ScreenEvent
import de.torvatec.connected.lib.smartaccess.services.SmartAccessFeatureToggleManager
import de.torvatec.connected.lib.smartaccess.services.SmartAccessService
import de.torvatec.connected.lib.smartaccess.slots.SmartAccessStringProvider
import de.torvatec.connected.lib.vehicleerrors.SmartAccessBusinessError
import io.reactivex.Notification
import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.functions.BiFunction
import org.slf4j.LoggerFactory

/**
 * Drives the share-a-key screen for one VIN: client calls push into relays, and every resulting
 * screen event is merged into the single stream returned by getRoutes.
 */
class InviteFriendViewModel internal constructor(
        private val analyticsSender: Analytics,
        private val smartAccessService: SmartAccessService,
        private val resources: Resources,
        private val stringProvider: SmartAccessStringProvider,
        private val smartAccessFeatureToggleManager: SmartAccessFeatureToggleManager,
        vin: String) : SmartAccessView {

    /**
     * With the vehicle already holding 2 or more shared slots, an unconfirmed request shows the
     * slot limit dialog instead of sending; for example 2 slots >= 2 gives the dialog, 1 slot goes
     * straight on.
     */
    private val shareThreshold = 2

    /**
     * Logs under the shared "smart_access" name rather than this class's name.
     */
    private val logger = LoggerFactory.getLogger("smart_access")

    /**
     * Internal helper class to store the data required for a `createKey` API invocation.
     */
    internal data class RequestInvitationData(val userConfirmedInvitation: Boolean,
                                              val connectedDriveId: String,
                                              val aliasName: String?,
                                              val isSafeShareKey: Boolean)

    /** Source for the invite request invocations triggered by the client. */
    private val requestInvitationClickedRelay = PublishRelay.create<RequestInvitationData>()

    /** Source for the compatible devices link click event. */
    private val compatibleDevicesLinkClickedRelay = PublishRelay.create<Unit>()

    /** Source for the invitations that are to be sent. */
    private val requestInvitationRelay = PublishRelay.create<RequestInvitationData>()

    /** Source for the loading indicator visibility. */
    private val loadingIndicatorRelay = PublishRelay.create<Boolean>()

    /** Source for the ConnectedDriveId focus. */
    private val connectedDriveIdFocusRelay = PublishRelay.create<Boolean>()

    /**
     * To handle errors from API calls
     */
    private val vehicleErrorOccurredRelay: PublishRelay<Throwable> = PublishRelay.create()

    /** Source for the vehicle data of the given VIN. */
    private val vehicleStream = unwrapAndHandleErrors(
            smartAccessService.observeKeyHistory(vin),
            vehicleErrorOccurredRelay)
            .replay(1).refCount()

    /**
     * Update the view with the currently selected vehicle's name.
     */
    private val vehicleNameStream = vehicleStream
            .map { ScreenEvent.UpdateScreenTitleRoute(resolveVehicleName(it)) }

    /**
     * Failures of the key history call surface here as an error route instead of ending the merged
     * route stream.
     */
    private val vehicleErrorStream = vehicleErrorOccurredRelay.map(ShareAKeyErrorRouteMapper)


    /**
     * Stream to check if we should show the share key menu
     *
     * SSK = true only if the vehicle is configured to support SSK and the FF is enabled
     */
    private val shareKeyEnabledStream =
            vehicleStream.map {

                // Both must hold: a vehicle that is SSK capable still hides the menu while
                // isDigitalKeyUsable() is false.
                val userCanDoSSK =
                        it.isSafeShareKeyCapable && smartAccessFeatureToggleManager.isSafeShareKeyEnabled()

                // Re-emitted on every vehicle update, so the menu visibility follows the latest
                // key history.
                ScreenEvent.SafeShareKeyVisibilityRoute(userCanDoSSK)
            }

    /**
     * Stream that contains the invitation data
     */
    private val requestInvitationStream = requestInvitationClickedRelay
            .withLatestFrom(
                    vehicleStream,
                    BiFunction<RequestInvitationData, SmartAccessVehicle, ScreenEvent> { requestInvitationData, vehicle ->
                        analyticsSender.track(
                                AnalyticsEvent.SMART_ACCESS_SSK_SHARE_KEY_WITH_FRIEND,
                                Pair(ParamKey.SMART_ACCESS_SSK_CHECKBOX,
                                        if (requestInvitationData.isSafeShareKey)
                                            resources.getString(R.string.smart_access_tracking_ssk_yes)
                                        else
                                            resources.getString(R.string.smart_access_tracking_ssk_no)
                                )
                        )

                        // Runs for every click, confirmed or not, so one confirmed share usually
                        // logs and tracks twice.
                        logger.info("Send tracking event: SMART_ACCESS_SHARE_DIGITAL_KEY_SHOW_SHARE_POPUP " +
                                "and SMART_ACCESS_SSK_SHARE_KEY_WITH_FRIEND with SSK: " +
                                requestInvitationData.isSafeShareKey)

                        // If the count of vehicle shared keys already equals or crossed the threshold
                        // notify view-logic to show a popup
                        if (countVehicleSharedKeys(vehicle) >= shareThreshold && !requestInvitationData.userConfirmedInvitation) {
                            // Track that we are showing a popup ...
                            analyticsSender.track(
                                    AnalyticsEvent.SMART_ACCESS_SHARE_DIGITAL_KEY_SHOW_SHARE_POPUP)

                            // Nothing is sent here; the dialog returns through confirmInvitation
                            // with userConfirmedInvitation = true, which skips this branch.
                            ScreenEvent.ShowSlotLimitConfirmationDialogRoute(
                                    requestInvitationData.isSafeShareKey)
                        } else {
                            // Track that the key is ready to be shared
                            analyticsSender.track(AnalyticsEvent.SMART_ACCESS_SHARE_DIGITAL_KEY_SHARE_KEY_CONFIRMED)
                            // An unconfirmed safe share key request under the threshold only
                            // resets the screen; it is sent only after confirmInvitation.
                            if (requestInvitationData.isSafeShareKey && !requestInvitationData.userConfirmedInvitation) {
                                // The confirmed-share event was already tracked above even though
                                // nothing is sent on this path.
                                ScreenEvent.ResetScreenEvent.instance
                            } else {
                                // Hand the data over to the stream that sends the invitation.
                                requestInvitationRelay.accept(requestInvitationData)

                                // Show the loading indicator while the invitation is being sent.
                                ScreenEvent.ShowInvitationLoadingIndicatorRoute(true)
                            }

                        }
                    }
            )

    /**
     * Stream that contains the visibility of the loading indicator
     */
    private val loadingIndicatorStream = loadingIndicatorRelay.map(LoadingRouteMapper)

    /**
     * Stream that contains focus of ConnectedDriveId
     */

    private val connectedDriveIdFocusStream = connectedDriveIdFocusRelay.map(FocusRouteMapper)

    /**
     * The stream that manages the invitation of a friend.
     */
    private val inviteFriendStream = requestInvitationRelay.flatMap { requestInvitationData ->
        vehicleStream
                .mapNotNull { vehicle -> VehicleIdSelector(vehicle) }
                .take(1)
                .flatMap { servicePackageId: String ->

                    logger.info("Inviting friend: " + requestInvitationData.connectedDriveId + ", " + requestInvitationData.aliasName)

                    // Reached only through requestInvitationRelay, which the click stream feeds
                    // only after the threshold and confirmation checks pass.
                    smartAccessService
                            .createKey(servicePackageId, requestInvitationData.connectedDriveId, requestInvitationData.aliasName, requestInvitationData.isSafeShareKey)
                            .doOnComplete(Action {
                                // Runs when createKey completes; the dismiss event is emitted only
                                // after this hides the loading indicator.
                                analyticsSender.track(AnalyticsEvent.SMART_ACCESS_SHARE_ACCOUNT_CONFIRM_SUCCESS)
                                loadingIndicatorRelay.accept(false)
                            }).andThen(Observable.just<ScreenEvent>(ScreenEvent.DismissScreenEvent.instance))
                            .onErrorReturn { throwable ->
                                logger.error("An error occurred when trying to invite a friend!", throwable)
                                // The error is turned into a route, so a failed invitation never
                                // ends inviteFriendStream and later invitations still run.
                                loadingIndicatorRelay.accept(false)
                                // A null message is tracked as an empty string.
                                analyticsSender.track(
                                        AnalyticsEvent.SMART_ACCESS_SHARE_ACCOUNT_CONFIRM_ERROR,
                                        Pair(ParamKey.ERROR, throwable.message ?: "")
                                )
                                // The business error is recognised by comparing the message text
                                // to the enum constant's name.
                                if (throwable.message == SmartAccessBusinessError.SmartAccessErrorCode.WF_SLOT_PREPARATION_IN_PROGRESS.name) {
                                    ScreenEvent.InviteFriendErrorRoute(R.string.smart_access_error_invitation_already_sent)
                                } else {
                                    ScreenEvent.InviteFriendErrorRoute()
                                }
                            }
                }
    }

    /**
     * The streams that are merged to create the final stream of NextRoutes for the client to listen to.
     */
    private val routeSources = listOf(
            shareKeyEnabledStream,
            vehicleErrorStream,
            requestInvitationStream,
            vehicleNameStream,
            inviteFriendStream,
            loadingIndicatorStream,
            connectedDriveIdFocusStream,
            createCompatibleDevicesRoute()
    )

    /**
     * Every route source is hot or replayed, so each subscriber gets its own merge, while the
     * replay(1).refCount() vehicle stream shares one key history subscription among its users.
     */
    override fun getRoutes(): Observable<ScreenEvent> {
        // Events from any source are delivered on the main thread.
        return Observable.merge(routeSources)
                .observeOnMain()
                .doOnEach { notification: Notification<ScreenEvent> ->
                    logger.debug("NextRoute in invite friend view " + (notification.value
                            ?: notification.error));
                }
    }

    /**
     * Always unconfirmed, so it may stop at the slot limit dialog or the safe share key reset.
     */
    override fun requestInvitation(connectedDriveId: String, aliasName: String?, safeShareKey: Boolean) {
        requestInvitationClickedRelay.accept(RequestInvitationData(
                userConfirmedInvitation = false,
                connectedDriveId = connectedDriveId,
                aliasName = aliasName,
                isSafeShareKey = safeShareKey))
    }

    /**
     * Marked confirmed, which bypasses the threshold and safe share key checks and goes straight
     * to sending.
     */
    override fun confirmInvitation(connectedDriveId: String, aliasName: String?, safeShareKey: Boolean) {
        requestInvitationClickedRelay.accept(RequestInvitationData(
                userConfirmedInvitation = true,
                connectedDriveId = connectedDriveId,
                aliasName = aliasName,
                isSafeShareKey = safeShareKey))
        // Shows the loading indicator right after the confirmed request is passed on; it is hidden
        // again once createKey completes or fails.
        loadingIndicatorRelay.accept(true)
    }

    /**
     * Tracking only; no route is emitted.
     */
    override fun cancelShareKey() {
        analyticsSender.track(AnalyticsEvent.SMART_ACCESS_SHARE_DIGITAL_KEY_SHARE_KEY_CANCELLED)
    }

    override fun viewCompatibleDevices() {
        analyticsSender.track(AnalyticsEvent.SMART_ACCESS_SHARE_DIGITAL_KEY_VIEW_COMPATIBLES_PHONES)
        compatibleDevicesLinkClickedRelay.accept(Unit)
    }

    override fun setConnectedDriveIdFocused(focused: Boolean) {
        connectedDriveIdFocusRelay.accept(focused)
    }

    /**
     * Resolve user-friendly vehicle name for the given vehicle.
     */
    private fun resolveVehicleName(vehicle: SmartAccessVehicle?): String = vehicle?.model
            ?: resources.getString(R.string.navigation_drawer_vehicle)

    /**
     * Create the correct [ScreenEvent] for the compatible devices link.
     */
    private fun createCompatibleDevicesRoute(): Observable<ScreenEvent> {
        // The URL is read from stringProvider on each click, not cached.
        return compatibleDevicesLinkClickedRelay
                .map { _ ->
                    ScreenEvent.OpenCompatibleDevicesLinkRoute(stringProvider.compatibleDevicesUrl())
                }
    }

    /**
     * Returns the number of shared keys of the vehicle.
     */
    private fun countVehicleSharedKeys(vehicle: SmartAccessVehicle) = vehicle.sharedSlots.size
}
