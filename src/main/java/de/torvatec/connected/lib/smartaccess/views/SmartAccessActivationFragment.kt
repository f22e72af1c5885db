/*
 * Hosts one smart access activation screen for a master, slave or swapping slot, chosen by the
 * arguments the companion factories put in. onCreate reads those arguments and builds a per-slot
 * injector that fills the @Inject fields. onViewCreated shows one of three step widgets and
 * registers this fragment as its listener. Between onResume and onPause the fragment subscribes to
 * the presenter's screen stream and turns each state into banner, widget, snackbar or navigation
 * changes, while widget callbacks go back to the presenter. onDestroy clears the injector, so
 * injection must come first and the widget must be set before any state arrives.
 */
package de.torvatec.connected.lib.smartaccess.views

import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import de.torvatec.connected.lib.R
import de.torvatec.connected.lib.common.extensions.showOnlyIf
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory
import de.torvatec.connected.lib.common.widgets.banner.RequestPermissionBanner
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivityIntentsKt.createIntent
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivityIntentsKt.createRecreateStackIntent
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivityIntentsKt.createSmartAccessIntent
import de.torvatec.connected.lib.notifications.NotificationCategory
import de.torvatec.connected.lib.notifications.push.event.listener.PushEventListener
import de.torvatec.connected.lib.smartaccess.access.helpers.SnackbarHelper
import de.torvatec.connected.lib.smartaccess.model.ActivationWidgetStatus
import de.torvatec.connected.lib.smartaccess.model.PreparationStatus
import de.torvatec.connected.lib.smartaccess.model.SmartAccessExtras
import de.torvatec.connected.lib.smartaccess.model.UserSlot.SlotType
import de.torvatec.connected.lib.smartaccess.route.SmartAccessActivationRoute
import de.torvatec.connected.lib.smartaccess.route.SmartAccessState
import de.torvatec.connected.lib.smartaccess.slots.SmartAccessStringProvider
import de.torvatec.connected.lib.smartaccess.activation.BaseScreenPresenter
import de.torvatec.connected.lib.smartaccess.activation.SlaveInvitationActions
import de.torvatec.connected.lib.smartaccess.view_models.ISmartAccessMasterActivationViewModel
import de.torvatec.connected.lib.smartaccess.view_models.ISmartAccessSlaveActivationViewModel
import de.torvatec.connected.lib.smartaccess.view_models.ISmartAccessSwappingActivationViewModel
import de.torvatec.connected.lib.smartaccess.widgets.SmartAccessActivationBaseWidget
import de.torvatec.connected.lib.smartaccess.widgets.SmartAccessActivationWidgetContract
import de.torvatec.connected.lib.vehicleerrors.SmartAccessBusinessError
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_smart_access_activation.*

/**
 * Fragment for the screen of the smart access activation.
 */
class SmartAccessActivationFragment : BaseSmartAccessFragment(),
        RequestPermissionBanner.ActionButtonListener, SmartAccessActivationBaseWidget.WidgetEventListener {

    // Every factory writes its values under the argument keys that onCreate reads back. Only
    // newMasterInstance and newSlaveInstance set "userSlotType", so a fragment from newInstance
    // has a null type and runs the swapping flow.
    companion object Factory {
        /**
         * Creates a new instance of this fragment for activating a swapping slot.
         *
         * @param userSlotId The UserSlotId to show.
         * @param certainCarSwapping If we have certainty, which car is about to be swapped.
         *
         * @return A new fragment instance
         */
        fun newInstance(userSlotId: String, certainCarSwapping: Boolean): SmartAccessActivationFragment {
            val args = Bundle()
            val fragment = SmartAccessActivationFragment()
            args.putString("userSlotId", userSlotId)
            args.putBoolean("certainCarSwapping", certainCarSwapping)
            fragment.arguments = args
            return fragment
        }

        /**
         * Creates a new fragment for activating a regular slave slot.
         *
         * @param userSlotId The UserSlotId to show.
         * @return A new fragment instance
         */
        fun newSlaveInstance(userSlotId: String): SmartAccessActivationFragment {
            val args = Bundle()
            val fragment = SmartAccessActivationFragment()
            args.putString("userSlotId", userSlotId)
            args.putString("userSlotType", SlotType.SLAVE.name)
            fragment.arguments = args
            return fragment
        }

        /**
         * Creates a fragment for starting activation of a master slot.
         *
         * @param vin The VIN to enroll as Master.
         * @return A new fragment instance.
         */
        fun newMasterInstance(vin: String): SmartAccessActivationFragment {
            val args = Bundle()
            val fragment = SmartAccessActivationFragment()
            args.putString("vin", vin)
            args.putString("userSlotType", SlotType.MASTER.name)
            fragment.arguments = args
            return fragment
        }
    }

    // Typed as the common presenter base, so each widget callback below casts it to the interface
    // of its flow before forwarding.
    @Inject lateinit var viewModel: BaseScreenPresenter

    // Holds the route subscription from onResume; onPause clears it, and a cleared
    // CompositeDisposable still accepts new disposables on the next resume.
    @Inject lateinit var disposables: CompositeDisposable

    @Inject lateinit var smartAccessStringProvider: SmartAccessStringProvider

    @Inject lateinit var alertDialogInformationFactory: AlertDialogConfigFactory

    @Inject lateinit var notificationCoordinator: PushEventListener

    // Set in setupWidgetForUserSlotType to whichever step widget matches the slot type, and read
    // by most route branches; lateinit, so no route may reach it before onViewCreated.
    private lateinit var widget: SmartAccessActivationWidgetContract

    // Null means no type argument was given, which this fragment handles as the swapping flow.
    private var userSlotType: SlotType? = null

    private var userSlotId: String? = null

    /**
     * Delay after showing the declined invitation message before navigating away,
     * so that the message stays visible.
     */
    private val routeDelayMillis: Long = 2000

    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_smart_access_activation,
            container, false)

    // Runs after onCreate has injected the fields, so the presenter and dialog factory used during
    // widget setup are already present.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupWidgetForUserSlotType(userSlotType)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Only master instances carry a VIN; for the other two factories this is null.
        val vin = arguments?.getString("vin")
        userSlotId = arguments?.getString("userSlotId")
        val type = arguments?.getString("userSlotType")
        // SlotType.valueOf throws IllegalArgumentException for a name that is not one of the enum
        // constants; a missing argument gives null instead.
        userSlotType = if (type != null) SlotType.valueOf(type) else null

        // getBoolean already defaults to false, and the elvis covers the case where the fragment
        // has no arguments at all.
        val certainCarSwapping = arguments?.getBoolean("certainCarSwapping", false) ?: false
        logger.info("Opening SmartAccessActivationActivity with intent data" +
                ":vin: $vin, " +
                "userSlotId: $userSlotId, " +
                "userSlotType: $userSlotType, " +
                "certainVehicleSwapping: $certainCarSwapping")

        // Injection happens here, so every @Inject field is usable only after this call returns.
        openActivationActivity(userSlotType, vin, userSlotId, certainCarSwapping)
    }

    override fun onResume() {
        super.onResume()
        // Subscribed on each resume and cleared on each pause, so routes are handled only while
        // the fragment is in the foreground.
        disposables.add(subscribeToRoutes())
    }

    override fun onPause() {
        disposables.clear()
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        // loadingDialog comes from the base fragment; the safe call skips this when none exists.
        loadingDialog?.dismiss()
    }

    override fun onDestroy() {
        // Clears the injector that startActivationFlow created, before super.onDestroy runs.
        AppComponentHolder.getInstance().clearSmartAccessInjector()
        super.onDestroy()
    }

    // Called by the phone state permission banner, whose listener is set in
    // setupWidgetForUserSlotType.
    override fun onActionClicked() {
        requestPhonePermission()
    }

    // Uses Kotlin's as cast, which throws ClassCastException unless the injected presenter
    // implements the slave interface; the same precondition holds for each callback below with its
    // own interface.
    override fun onAcceptInvitationRequested() {
        (viewModel as ISmartAccessSlaveActivationViewModel).onAcceptInvitationRequested()

    }

    override fun onDeclineInvitationRequested() {
        (viewModel as ISmartAccessSlaveActivationViewModel).onDeclineInvitationRequested()
    }

    override fun onInstallRequested() {
        (viewModel as ISmartAccessSlaveActivationViewModel).onInstallRequested()
    }

    override fun onDevicePreparationRequested() {
        (viewModel as ISmartAccessSlaveActivationViewModel).onDevicePreparationRequested()
    }

    // Install cancel and the two decline confirmation callbacks go through SlaveInvitationActions
    // rather than the slave view model interface.
    override fun onInstallCancelled() {
        (viewModel as SlaveInvitationActions).onInstallCancelled()
    }

    override fun onDeclineConfirmed() {
        (viewModel as SlaveInvitationActions).onDeclineConfirmed()
    }

    override fun onDeclineCancelled() {
        (viewModel as SlaveInvitationActions).onDeclineCancelled()
    }

    override fun onBackPressed() {
        (viewModel as ISmartAccessSlaveActivationViewModel).onBackPressed()
    }

    override fun onInfoRequested() {
        (viewModel as ISmartAccessSlaveActivationViewModel).onInfoRequested()
    }

    override fun onHelpRequested() {
        (viewModel as ISmartAccessSlaveActivationViewModel).onHelpRequested()
    }

    // Close, continue and error dismiss callbacks need a presenter that implements the master
    // activation interface.
    override fun onCloseRequested() {
        (viewModel as ISmartAccessMasterActivationViewModel).onCloseRequested()
    }

    override fun onContinueRequested() {
        (viewModel as ISmartAccessMasterActivationViewModel).onContinueRequested()
    }

    override fun onErrorDismissed() {
        (viewModel as ISmartAccessMasterActivationViewModel).onErrorDismissed()
    }

    // Activation and swap cancel callbacks need a presenter that implements the swapping
    // activation interface.
    override fun onActivationRequested() {
        (viewModel as ISmartAccessSwappingActivationViewModel).onActivationRequested()
    }

    override fun onSwapCancelled() {
        (viewModel as ISmartAccessSwappingActivationViewModel).onSwapCancelled()
    }

    override fun onOverviewRequested() {
        // Skipped when the fragment is detached, since the intent needs a context.
        context?.let {
            it.startActivity(createRecreateStackIntent(it, R.id.smart_access_drawer_item))
        }
    }

    // An error ends an Rx stream, so after one failure no further routes arrive until the next
    // onResume subscribes again.
    private fun subscribeToRoutes(): Disposable = viewModel
            .observeScreens()
            .subscribe({
                handleRoute(it)
            }, {
                logger.error("Error subscribing to SmartAccessActivationRoute", it)
                SnackbarHelper.companion.showDefaultError(smart_access_activation_parent_layout)
            })


    @Suppress("LongMethod", "ComplexMethod")
    /**
     * Updates the UI according to the new [route]
     */
    private fun handleRoute(route: SmartAccessState) {
        // A state that matches none of the branches below changes nothing on screen.
        logger.debug("Received $route as next Route!")
        when (route) {
            is SmartAccessState.NoDigitalKeyUsagePossibleBannerShownState -> {
                smart_access_no_digital_key_usage_banner.showOnlyIf(route.showBanner)
            }
            is SmartAccessActivationRoute.DeclineInvitationInProgressRoute -> {
                showWidgetState(route.activationWidgetStatus)
            }
            is SmartAccessActivationRoute.ClearActivationRoute -> {
                showDeclinedInvitationAndExit()
            }
            is SmartAccessActivationRoute.DeclineInvitationFailedRoute -> {
                showWidgetStateWithError(route.activationWidgetStatus, route.error)
            }
            is SmartAccessActivationRoute.AcceptInvitationInProgressRoute -> {
                logger.debug("Dismissing invitation notifications for Slaves…")
                // Only the SMART_ACCESS category is passed; the log line above describes the
                // intent as dismissing slave invitation notifications.
                notificationCoordinator.onNotification(NotificationCategory.SMART_ACCESS)
            }
            is SmartAccessActivationRoute.EnableAcceptDeclineButtonsRoute -> {
                widget.setButtonsEnabled(route.isEnabled)
            }
            is SmartAccessActivationRoute.GoToMasterDetailsScreenRoute -> {
                // The intent is built only while the fragment is attached to an activity.
                val intent = activity?.let {
                    createSmartAccessIntent(
                            it,
                            SmartAccessExtras.FragmentType.SmartAccessDetailsFragmentForMasterType)
                }

                // The details screen receives the master's VIN under the "vin" extra key.
                intent?.putExtra("vin", route.vin)

                startActivity(intent!!)
            }
            is SmartAccessActivationRoute.GoToSlaveDetailsScreenRoute -> {
                val intent = activity?.let {
                    createSmartAccessIntent(
                            it,
                            SmartAccessExtras.FragmentType.SmartAccessDetailsFragmentForSlaveType)
                }
                // The slave details screen gets the slot id instead of a VIN.
                intent?.putExtra("userSlotId", route.userSlotId)

                startActivity(intent!!)
            }
            is SmartAccessActivationRoute.ActivationDataLoadingErrorRoute -> {
                logger.error("An error occurred while trying to load data", route.error)
                // Leaves the screen through the activity's back handling instead of showing an
                // error.
                activity?.onBackPressed()
            }
            is SmartAccessState.NfcBannerShownState -> {
                smart_access_enable_nfc_banner.showOnlyIf(route.nfcBannerShown)
            }
            is SmartAccessState.NfcNotSupportedBannerShownState -> {
                smart_access_nfc_not_supported_banner.showOnlyIf(route.nfcNotSupportedBannerShown)
            }
            is SmartAccessState.PhoneStatePermissionState -> {
                // Passes both flags to the base fragment's resolvePermissionState.
                resolvePermissionState(route.permissionGranted, route.phoneStatePermissionDontAskAgainChecked)
            }
            is SmartAccessState.PhoneStatePermissionBannerShownState -> {
                smart_access_phone_state_permission_banner.showOnlyIf(route.permissionBannerShown)
            }
            is SmartAccessActivationRoute.HideActivationButtonsRoute -> {
                // This branch only shows a snackbar with the no-service-package message and does
                // not touch the widget.
                SnackbarHelper.companion.showMessage(smart_access_activation_parent_layout,
                        R.string.smart_access_error_no_service_package)
            }
            is SmartAccessActivationRoute.ShowActivationSpinnerRoute -> {
                // Despite its name, this route opens the widget's swap confirmation dialog.
                widget.showSwapConfirmationDialog()
            }
            is SmartAccessActivationRoute.ShowActivationCompletedRoute -> {
                widget.onReset()
            }
            is SmartAccessActivationRoute.ShowWidgetStatusRoute -> {
                // Forwards the status together with the two flags that the widget uses for the
                // install button and the share key.
                widget.handleStateChange(
                        route.status,
                        route.isHideInstallButton,
                        route.isSafeShareKey
                )
            }
            is SmartAccessActivationRoute.ShowDevicePreparationFailedRoute -> {
                showDevicePreparationError(route.error)
            }
            is SmartAccessActivationRoute.ShowInitializationIndicatorRoute -> {
                // Loading visibility is handled by the base fragment's setLoading.
                setLoading(route.isVisible)
            }
            is SmartAccessActivationRoute.ShowActivationButtonsRoute -> {
                widget.updateActivationStatus(route.activationWidgetStatus)
            }
            is SmartAccessActivationRoute.ShowVehicleInfoRoute -> {
                showPendingStatus(route)
            }
            is SmartAccessActivationRoute.ShowVehicleImageRoute -> {
                widget.setVehicleImage(route.file)
            }
            is SmartAccessState.SmartAccessErrorState -> {
                // Logged at debug level, unlike load and preparation failures, before the snackbar
                // is shown.
                logger.debug("An error occurred while trying to activate permission!", route.error)
                showActivationError(route.error)
            }
        }
    }

    // Restores the widget to the given status first, then shows the error snackbar.
    private fun showWidgetStateWithError(status: ActivationWidgetStatus, error: Throwable) {
        widget.updateActivationStatus(status)
        showActivationError(error)
    }

    // Shows the success snackbar first, then waits routeDelayMillis before navigating.
    private fun showDeclinedInvitationAndExit() {
        SnackbarHelper.companion.showMessageWithDefaults(
                smart_access_activation_parent_layout,
                R.string.smart_access_successfully_declined_invitation)
        Handler().postDelayed({
            // Both lets make the delayed navigation a no-op if the fragment has no activity by the
            // time the delay ends.
            activity?.let { createIntent(it) }?.let {
                startActivity(it)
            }
        }, routeDelayMillis)
    }

    // A SmartAccessBusinessError has its errorCode turned into text by the string provider; any
    // other Throwable, such as an IOException, gets the default error snackbar.
    private fun showActivationError(error: Throwable) {
        if (error is SmartAccessBusinessError) {
            SnackbarHelper.companion.showMessage(smart_access_activation_parent_layout,
                    smartAccessStringProvider.errorText(error.errorCode))
        } else {
            SnackbarHelper.companion.showDefaultError(smart_access_activation_parent_layout)
        }
    }

    private fun showWidgetState(status: ActivationWidgetStatus) {
        widget.updateActivationStatus(status)
    }

    // The error text is set only for business errors, but the widget always moves to
    // DEVICE_PREPARATION_FAILED with both flags false.
    private fun showDevicePreparationError(error: Throwable) {
        logger.error("Device preparation failed.", error)
        if (error is SmartAccessBusinessError) {
            widget.setError(smartAccessStringProvider.errorText(error.errorCode))
        }
        widget.handleStateChange(PreparationStatus.DEVICE_PREPARATION_FAILED, false, false)
    }

    // A null type falls to the else branch, so newInstance fragments get the swapping widget. Only
    // the slave branch calls viewModel.refresh here.
    private fun setupWidgetForUserSlotType(userSlotType: SlotType?) {
        when (userSlotType) {
            SlotType.SLAVE -> {
                smart_access_slave_activation_steps_widget.visibility = View.VISIBLE
                widget = smart_access_slave_activation_steps_widget
                viewModel.refresh()
            }
            SlotType.MASTER -> {
                smart_access_activation_steps_widget.visibility = View.VISIBLE
                widget = smart_access_activation_steps_widget
            }
            else -> {
                smart_access_swapping_activation_steps_widget.visibility = View.VISIBLE
                widget = smart_access_swapping_activation_steps_widget
            }
        }

        // Must come after one of the branches has assigned widget, or the lateinit read would
        // throw.
        widget.attachListener(this, alertDialogInformationFactory, externalRouter)
        // Makes onActionClicked receive the permission banner's button presses.
        smart_access_phone_state_permission_banner.actionButtonListener = this
    }

    private fun showPendingStatus(route: SmartAccessActivationRoute.ShowVehicleInfoRoute) {
        val vehicleModel = route.vehicleModel
        val ownerName = route.ownerName
        // Status and expiry date become display text through the provider, while model and owner
        // name go to the widget unchanged.
        val status = smartAccessStringProvider.deviceStatusText(route.status)
        val expiryDate = smartAccessStringProvider.dateText(route.expiryDate)

        widget.showVehicleInfo(vehicleModel, ownerName, status, expiryDate)
    }

    /**
     * Starts the activation flow for the given slot type; master slots need a VIN,
     * slave slots (and an unknown type) need a user slot id.
     */
    private fun openActivationActivity(userSlotType: SlotType?, vin: String?,
            userSlotId: String?, certainCarSwapping: Boolean) {
        // A slave or null type needs the user slot id, and a master needs the VIN. For example,
        // newMasterInstance("V1") reaches startActivationFlow("V1", MASTER, false), with the VIN
        // in the first parameter.
        when (userSlotType) {
            SlotType.SLAVE, null -> startActivationFlow(
                    userSlotId ?: throw IllegalArgumentException(
                            "Cannot open smart access activation activity if userSlotId is null"),
                    userSlotType,
                    certainCarSwapping)
            // A master flow always passes false for vehicle swapping, whatever the arguments hold.
            SlotType.MASTER -> startActivationFlow(
                    vin ?: throw IllegalArgumentException(
                            "Cannot open smart access activation activity if vin is null"),
                    userSlotType,
                    false)
        }
    }

    // The injector is built from the given id, type and swapping flag, and inject(this) then fills
    // every @Inject field of this fragment.
    private fun startActivationFlow(userSlotId: String, userSlotType: SlotType?, certainVehicleSwapping: Boolean) {
        AppComponentHolder.getInstance()
                .createSmartAccessInjector(userSlotId, userSlotType, certainVehicleSwapping)
                .inject(this)
    }
}
