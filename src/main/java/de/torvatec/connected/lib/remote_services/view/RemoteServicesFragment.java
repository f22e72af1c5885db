/*
 * Drives a screen of remote vehicle commands. Bound buttons either open a confirmation dialog,
 * call the injected view model directly, or launch another activity, and the view model's Rx
 * streams flow back to set each button's enabled state and visibility. Subscriptions are added to
 * the shared CompositeDisposable in onResume and cleared in onPause, so they run only while the
 * screen is resumed. Display states from several streams all funnel into handleRemoteState, which
 * shows snackbars, dialogs, layouts or other screens. Results from launched timer and
 * prepare-vehicle screens return through onActivityResult and are passed to the view model, and
 * two fields carry prepare-vehicle data from the timer stream combiner to the prepare-vehicle
 * launch.
 */
package de.torvatec.connected.lib.remote_services.view;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.torvatec.remote.remoteCommunication.vehicle.VehicleData;
import com.google.android.material.snackbar.Snackbar;

import de.torvatec.connected.lib.R2;
import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.actions.RemoteServicesState;
import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarBuilder;
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarFactory;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.preparevehicle.model.PrepareMyVehicleSettings;
import de.torvatec.connected.lib.preparevehicle.model.PrepareVehicleFeatureName;
import de.torvatec.connected.lib.preparevehicle.model.PrepareVehicleFeatureStatus;
import de.torvatec.connected.lib.preparevehicle.model.TimerButtonData;
import de.torvatec.connected.lib.preparevehicle.views.PrepareVehicleActivity;
import de.torvatec.connected.lib.remote360.view.Remote360Activity;
import de.torvatec.connected.lib.remote_history.view.RemoteHistoryIntentKt;
import de.torvatec.connected.lib.remote_services.charging_timers.view.ChargingTimersActivity;
import de.torvatec.connected.lib.remote_services.control.RemoteServicesView;
import de.torvatec.connected.lib.remote_services.events.ClimateServiceOption;
import de.torvatec.connected.lib.remote_services.events.RemoteCommand;
import de.torvatec.connected.lib.remote_services.events.RemoteServiceErrorViewState;
import de.torvatec.connected.lib.vehicle_finder.views.VehicleFinderActivity;
import de.torvatec.connected.lib.vehicle_tab.custom_views.view.VehicleTabRemoteServiceButtonLong;
import de.torvatec.connected.lib.vehicle_tab.custom_views.view.VehicleTabRemoteServiceButtonShort;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function3;

import java.util.ArrayList;

import javax.inject.Inject;

import kotlin.Unit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Fragment that shows the remote services screen. This screen offers the ability to execute remote service calls on
 * a vehicle.
 */
public class RemoteServicesFragment extends Fragment implements RemoteConfirmationDialog
        .RemoteActionConfirmListener, AuthenticationDialog.AuthenticationListener
{

    /**
     * Every stream error handler below reports through this logger. Only the climate-now support
     * handler and the last-updated handler also change the UI.
     */
    private static final Logger logger = LoggerFactory.getLogger("app");

    /**
     * These views are bound by ButterKnife in onCreateView. Most remote buttons get both an
     * enabled consumer and a visibility consumer in the subscribe methods, so their state and
     * presence both follow view model streams.
     */
    @BindView(R2.id.btn_remote_lock)
    VehicleTabRemoteServiceButtonShort lockButton;

    @BindView(R2.id.btn_remote_unlock)
    VehicleTabRemoteServiceButtonShort unlockButton;

    @BindView(R2.id.btn_remote_horn)
    VehicleTabRemoteServiceButtonShort hornButton;

    @BindView(R2.id.btn_remote_headlight)
    VehicleTabRemoteServiceButtonShort headlightButton;

    @BindView(R2.id.btn_remote_activate_climate)
    VehicleTabRemoteServiceButtonLong activateClimateButton;

    @BindView(R2.id.btn_remote_climate_control_timer)
    VehicleTabRemoteServiceButtonLong editClimateTimerButton;

    @BindView(R2.id.btn_remote_climate_res_control_timer)
    VehicleTabRemoteServiceButtonLong climateControlResTimerButton;

    @BindView(R2.id.btn_edit_charging_timer)
    VehicleTabRemoteServiceButtonLong editChargingTimerButton;

    /**
     * Not bound to enabled or visibility streams; subscribeToVehicleStatus only writes the vehicle
     * address into its info section.
     */
    @BindView(R2.id.btn_locate_vehicle)
    VehicleTabRemoteServiceButtonLong locateVehicleButton;

    @BindView(R2.id.btn_remote3dview)
    VehicleTabRemoteServiceButtonLong remote360Button;

    @BindView(R2.id.btn_remote_engine_start)
    VehicleTabRemoteServiceButtonLong climateNowResButton;

    /**
     * Its visibility is set by subscribeToPrepareVehicle from the prepare-vehicle settings, not by
     * a visibility consumer.
     */
    @BindView(R2.id.btn_vehicle_preparation)
    VehicleTabRemoteServiceButtonLong prepareVehicleButton;

    /**
     * The activation in-progress state disables this button and makes it non-clickable, and the
     * activation error state turns both back on, which blocks repeated taps while a request runs.
     */
    @BindView(R2.id.btn_activate_remote_services)
    Button activateRemoteServicesButton;

    /**
     * Hidden by REMOTE_SERVICES_NOT_SUPPORTED and shown again by UNLOCK_SCREEN in
     * handleRemoteState.
     */
    @BindView(R2.id.remote_top_buttons_linear_layout)
    LinearLayout remoteServicesTopButtons;

    /**
     * Rewritten on every onResume: empty text when isLscVehicle is true, otherwise the USB connect
     * hint.
     */
    @BindView(R2.id.how_to_update_text)
    TextView howToUpdateText;

    /**
     * Shows the car area text, or a double dash when that text is null or its stream fails.
     */
    @BindView(R2.id.last_updated_text)
    TextView lastUpdatedTimeText;

    /**
     * handleRemoteState toggles this layout and remoteServicesNotActivatedLayout as a pair, so
     * only one of them is visible at a time.
     */
    @BindView(R2.id.layout_remote_services_parent)
    LinearLayout remoteParentLayout;

    @BindView(R2.id.layout_remote_services_not_activated)
    RelativeLayout remoteServicesNotActivatedLayout;

    @Inject
    public AlertDialogConfigFactory alertDialogConfigFactory;

    /**
     * Every click, stream and pending action goes through this view model. It is initialised in
     * onCreateView, started in onResume and stopped in onPause.
     */
    @Inject
    public RemoteServicesView remoteServicesViewModel;

    /**
     * Holds all stream subscriptions. onPause clears it, and onResume fills it again.
     */
    @Inject
    public CompositeDisposable disposables;

    /**
     * Only the most recently shown snackbar is kept, because every show method overwrites this
     * reference. hideSnackbar and dismissAllSnackbars therefore act only on that last one.
     */
    private Snackbar snackbar;

    /**
     * Starts false and changes only through setUserVisibleHint. While it is false, the show
     * methods build no snackbar at all.
     */
    private boolean userVisible = false;

    /**
     * Feature list from the last visible prepare-vehicle settings. It stays null until such
     * settings arrive, and while it is null the prepare-vehicle screen is not opened.
     */
    private ArrayList<PrepareVehicleFeatureStatus> prepareVehicleEntries = null;

    /**
     * Timer button data set by the combiner in combineTimerState when a timer moves into the
     * prepare-vehicle screen. If it is null at launch, the DepartureTimer entry is removed from
     * the feature list.
     */
    private TimerButtonData climateTimerConfig = null;

    /**
     * Creates a new instance of an {@link RemoteServicesFragment}.
     */
    public static RemoteServicesFragment newInstance()
    {
        // The arguments bundle stays empty. The fragment reads all its data from the injected view
        // model, not from arguments.
        Bundle args = new Bundle();
        RemoteServicesFragment fragment = new RemoteServicesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Injection runs here so that the view model and disposables exist before onCreateView
        // calls init on the view model.
        AppComponentHolder.getInstance().getRemoteScreensInjector().inject(this);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View rootView = inflater.inflate(ResourceIds.layout.fragment_remote_services, container, false);
        // Binds the @BindView fields and wires the @OnClick handlers. The subscriptions in
        // onResume write to these views, so this step must come first.
        ButterKnife.bind(this, rootView);
        // Runs once for each created view, while start runs on every resume.
        remoteServicesViewModel.init();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view model is started before any stream is subscribed, and stop is called in
        // onPause.
        remoteServicesViewModel.start();
        subscribeToRemoteServices();
        subscribeToUserNotifications();
        // Button labels are refreshed on each resume because the climate function comes from the
        // view model and may change between visits.
        updateClimateButtonLabels();
        howToUpdateText.setText(
            remoteServicesViewModel.isLscVehicle() ?
                "" :
                getString(ResourceIds.StringResources.vehicle_status_connect_usb));

        // Replays the state the view model holds, so a snackbar or dialog that was interrupted by
        // a pause comes back on return.
        RemoteServicesState currentState = remoteServicesViewModel.getServiceState();
        // Without a pending state only leftover snackbars are dismissed.
        if (currentState != null) {
            handleRemoteState(currentState);
        } else if (null != snackbar) {
            dismissAllSnackbars();
        }
        // Runs after all subscriptions exist, so any state it emits reaches the new subscribers. A
        // pending action stored by onActivityResult is handled here because Android delivers that
        // callback before onResume.
        remoteServicesViewModel.handlePendingAction();
    }

    @Override
    public void onPause()
    {
        // Snackbars are dismissed first so none stays on screen without a live subscription to
        // update or hide it.
        dismissAllSnackbars();
        remoteServicesViewModel.stop();
        // clear disposes every subscription but keeps the container usable, which onResume needs
        // to add new ones. dispose would make later adds dispose immediately.
        disposables.clear();
        super.onPause();
    }

    @Override
    public void onDestroy()
    {
        // Drops the remote screens injector so the next fragment instance gets a new component
        // from onCreate.
        AppComponentHolder.getInstance().clearRemoteScreensInjector();
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Gates all snackbar display, so snackbars appear only on the page the user is viewing.
        userVisible = isVisibleToUser;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // 110: ventilation timer, 220: climatization, 330: prepare vehicle
        if ((requestCode == 110
                || requestCode == 220))
        {
            // RESULT_OK carries a selected departure timestamp. Result code 101 only tells the
            // view model that the result was consumed, and any other result code is ignored.
            if (resultCode == Activity.RESULT_OK) {
                handleClimateTimerResult(data, requestCode);
            } else if (resultCode == 101) {
                handleTimerResultCode(requestCode);
            }
        } else if (requestCode == 330 && resultCode == Activity.RESULT_OK) {
            // The prepare-vehicle screen returns the request code of the timer button the user
            // picked, or -1 if the extra is missing. It is stored as a pending action and run in
            // the following onResume.
            remoteServicesViewModel.setPendingAction(data.getIntExtra("TIMER_BUTTON_REQUEST_CODE_KEY", -1));
        }
    }

    @Override
    public void onConfirm(RemoteCommand command)
    {
        // Each confirmed command is forwarded to its view model command method. CLIMATE_CONTROL maps
        // to onClimateNowClicked, and any other command does nothing.
        switch (command)
        {
            case LOCK:
                remoteServicesViewModel.onDoorLockClicked();
                break;
            case UNLOCK:
                remoteServicesViewModel.onDoorUnlockClicked();
                break;
            case HEADLIGHTS:
                remoteServicesViewModel.onLightFlashClicked();
                break;
            case HORN:
                remoteServicesViewModel.onHornBlowClicked();
                break;
            case CLIMATE_CONTROL:
                remoteServicesViewModel.onClimateNowClicked();
                break;
            default:
                break;
        }
    }

    @Override
    public void onAuthenticationConfirmed()
    {
        // Confirmed authentication moves on to the view model's disclaimer step.
        remoteServicesViewModel.showDisclaimer();
    }

    @OnClick(R2.id.btn_locate_vehicle)
    public void onClickLocateVehicleButton()
    {
        // The view model decides the next step. A VEHICLE_FINDER state then opens the finder
        // activity through handleRemoteState.
        remoteServicesViewModel.onVehicleFinderClicked();
    }

    @OnClick(R2.id.btn_remote_lock)
    public void onClickLockButton()
    {
        // Lock, horn, headlight and climate first need confirmation in RemoteConfirmationDialog.
        // The command reaches the view model only through onConfirm.
        showRemoteConfirmationDialog(RemoteCommand.LOCK,
                getString(ResourceIds.StringResources.remote_service_lock_confirmation_description));
    }

    @OnClick(R2.id.btn_remote_horn)
    public void onClickHornButton()
    {
        showRemoteConfirmationDialog(RemoteCommand.HORN,
                getString(ResourceIds.StringResources.remote_service_horn_confirmation_description));
    }

    @OnClick(R2.id.btn_remote_unlock)
    public void onClickUnlockButton()
    {
        // Unlike lock, unlock skips the confirmation dialog and leaves the flow to the view model.
        // The confirmed door unlock call is reached through onConfirm with UNLOCK.
        remoteServicesViewModel.onUnlockClicked();
    }

    @OnClick(R2.id.btn_remote_headlight)
    public void onClickHeadlightButton()
    {
        showRemoteConfirmationDialog(RemoteCommand.HEADLIGHTS,
                getString(ResourceIds.StringResources.remote_service_headlight_confirmation_description));
    }


    @OnClick(R2.id.btn_remote_activate_climate)
    public void onClickClimateControlButton()
    {
        // The dialog text depends on the vehicle's climate function. It is empty when the function
        // is unknown.
        showRemoteConfirmationDialog(RemoteCommand.CLIMATE_CONTROL, getClimateDescription());
    }

    @OnClick(R2.id.btn_edit_charging_timer)
    public void onClickEditChargingTimer()
    {
        remoteServicesViewModel.onChargingTimerClicked();
    }

    @OnClick(R2.id.btn_remote_climate_control_timer)
    public void onClickEditClimateTimer()
    {
        remoteServicesViewModel.onClimateTimerClicked();
    }

    @OnClick(R2.id.btn_remote3dview)
    public void onClickRemote3DViewButton()
    {
        remoteServicesViewModel.onRemote360Clicked();
    }

    @OnClick(R2.id.btn_activate_remote_services)
    public void onClickActivateRemoteServices()
    {
        remoteServicesViewModel.onActivateRemoteServicesClicked();
    }

    @OnClick(R2.id.btn_show_remote_history)
    public void onClickRemoteHistory()
    {
        // Opens the history screen directly, without going through the view model.
        startActivity(RemoteHistoryIntentKt.createRemoteHistoryIntent(getContext()));
    }

    @OnClick(R2.id.btn_remote_engine_start)
    public void onClickRemoteEngineStart()
    {
        // Goes to the view model, which can answer with a disclaimer state that opens the
        // climatise screen with request code 220.
        remoteServicesViewModel.onClimateNowResClicked();
    }

    @OnClick(R2.id.btn_remote_climate_res_control_timer)
    public void onClickEditRemoteEngineStartTimer()
    {
        remoteServicesViewModel.onClimateTimerResClicked();
    }

    @OnClick(R2.id.btn_vehicle_preparation)
    public void onClickPrepareVehicle()
    {
        remoteServicesViewModel.onPrepareVehicleClicked();
    }

    /**
     * Attach observers to Remote Services.
     */
    private void subscribeToRemoteServices()
    {
        // Each call adds its subscriptions to disposables. Prepare-vehicle settings are observed
        // here and again inside each combineTimerState call.
        subscribeToDoorLock();
        subscribeToHornBlow();
        subscribeToHeadlightFlash();
        subscribeToClimateControl();
        subscribeToRemote360();
        subscribeToChargingTimer();
        subscribeToRemoteServiceResults();
        subscribeToVehicleStatus();
        subscribeToRemoteServicesActivation();
        subscribeToPrepareVehicle();
    }

    /**
     * Attach observers to Door Lock / Unlock views.
     */
    private void subscribeToDoorLock()
    {
        // Each button gets an enabled stream and a support stream. The enabled consumer tints and
        // enables the button, and the visibility consumer shows it or removes it from layout.
        disposables.add(remoteServicesViewModel.observeLockEnabled().subscribe(
                createEnabledConsumer(lockButton), new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                logger.error("Unable to get if door lock is activated", throwable);
            }
        }));

        disposables.add(remoteServicesViewModel.observeDoorLockSupported().subscribe(
                createVisibilityConsumer(lockButton), new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        logger.error("Unable to get if door lock is supported", throwable);
                    }
                }));

        disposables.add(remoteServicesViewModel.observeUnlockEnabled().subscribe(
                createEnabledConsumer(unlockButton), new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        logger.error("Unable to get if door unlock is activated", throwable);
                    }
                }));

        disposables.add(remoteServicesViewModel.observeDoorUnlockSupported().subscribe(
                createVisibilityConsumer(unlockButton), new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        logger.error("Unable to get if door unlock is supported", throwable);
                    }
                }));
    }

    /**
     * Attach observers to Horn blow views.
     */
    private void subscribeToHornBlow()
    {
        disposables.add(remoteServicesViewModel.observeHornEnabled().subscribe(
                createEnabledConsumer(hornButton), new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        logger.error("Unable to get if horn blow is activated", throwable);
                    }
                }));

        disposables.add(remoteServicesViewModel.observeHornBlowSupported().subscribe(
                createVisibilityConsumer(hornButton), new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                logger.error("Unable to get if horn blow is supported", throwable);
            }
        }));
    }

    /**
     * Attach observers to Headlight flash views.
     */
    private void subscribeToHeadlightFlash()
    {
        disposables.add(remoteServicesViewModel.observeLightFlashEnabled().subscribe(
                createEnabledConsumer(headlightButton), new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        logger.error("Unable to get if headlight flash is activated", throwable);
                    }
                }));

        disposables.add(remoteServicesViewModel.observeHeadlightFlashSupported().subscribe(
                createVisibilityConsumer(headlightButton), new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        logger.error("Unable to get if headlight flash is supported", throwable);
                    }
                }));
    }

    /**
     * Attach observers to climate control and remote engine start views.
     */
    private void subscribeToClimateControl()
    {
        disposables.add(
            remoteServicesViewModel.observeClimateNowEnabled().subscribe(createEnabledConsumer(activateClimateButton), new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    logger.error("Unable to get if climate now is activated", throwable);
                }
            }));
        disposables.add(
            remoteServicesViewModel.observeClimateNowSupported().subscribe(createVisibilityConsumer(activateClimateButton), new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) {
                    // This is the only support error handler that changes the UI: the climate
                    // button is hidden rather than left in an unknown state.
                    activateClimateButton.setVisibility(View.GONE);
                    logger.error("Unable to get if climate now is supported", throwable);
                }
            }));
        disposables.add(
                remoteServicesViewModel.observeClimateTimerEnabled()
                        .subscribe(createEnabledConsumer(editClimateTimerButton), new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                logger.error("Unable to get if climate control is activated (edit)", throwable);
                            }
                        }));
        // The button's visibility comes from combineTimerState, not from the support stream alone,
        // so it disappears when the timer moves into the prepare-vehicle screen. The enabled state
        // still follows observeClimateTimerEnabled.
        disposables.add(
                combineTimerState(remoteServicesViewModel.observeClimateTimerAvailable(), remoteServicesViewModel.observeClimateTimerEnabled(),
                        ResourceIds.StringResources.remote_service_combustion_ventilate_schedule, null,
                        ResourceIds.DrawableResources.ic_ventilate_timer, 440)
                        .subscribe(createVisibilityConsumer(editClimateTimerButton), new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                logger.error("Unable to get if climate control is supported", throwable);
                            }
                        }));
        // Visibility of the engine start button follows its support stream directly, with no
        // prepare-vehicle check.
        disposables.add(remoteServicesViewModel.observeRemoteEngineStartSupported().subscribe(createVisibilityConsumer(climateNowResButton),
                        new Consumer<Throwable>()
                        {
                            @Override
                            public void accept(Throwable throwable) {
                                logger.error("Unable to get if remote engine start is supported", throwable);
                            }
                        }
                )
        );
        disposables.add(remoteServicesViewModel.observeClimateResEnabled().subscribe(createEnabledConsumer(climateNowResButton), new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        logger.error("Unable to get if remote engine start is activated", throwable);
                    }
                }));
        // Both action section arguments are the same string resource here, while the ventilation
        // timer passes null for the right section.
        disposables.add(combineTimerState(remoteServicesViewModel.observeRemoteEngineStartControlSupported(), remoteServicesViewModel.observeClimateTimerResEnabled(),
                        ResourceIds.StringResources.remote_service_climate_res_timer, ResourceIds.StringResources.remote_service_climate_res_timer,
                        ResourceIds.DrawableResources.ic_ventilate_timer, 550).subscribe(
                createVisibilityConsumer(climateControlResTimerButton), new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        logger.error("Unable to get if remote engine start control is supported", throwable);
                    }
                }));
        disposables.add(
                remoteServicesViewModel.observeClimateTimerResEnabled().subscribe(createEnabledConsumer(climateControlResTimerButton),
                        new Consumer<Throwable>()
                        {
                            @Override
                            public void accept(Throwable throwable) {
                                logger.error("Unable to get if remote engine start control is activated", throwable);
                            }
                        }));
    }

    /**
     * Attach observers to start Remote 360.
     */
    private void subscribeToRemote360()
    {
        disposables.add(
                remoteServicesViewModel.observeRemote360Enabled().subscribe(createEnabledConsumer(remote360Button), new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        logger.error("Unable to get if remote 360 is activated", throwable);
                    }
                }));
        disposables.add(
                remoteServicesViewModel.observeRemote360Supported().subscribe(createVisibilityConsumer(remote360Button), new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        logger.error("Unable to get if remote 360 supported", throwable);
                    }
                }));
    }

    /**
     * Attach observers to charging timer view state.
     */
    private void subscribeToChargingTimer()
    {
        disposables.add(remoteServicesViewModel.observeChargingTimerEnabled().subscribe(createEnabledConsumer(editChargingTimerButton),
                        new Consumer<Throwable>()
                        {
                            @Override
                            public void accept(Throwable throwable) {
                                logger.error("Unable get if charging control is activated", throwable);
                            }
                        }));
        // Works like the ventilation timer: with prepare vehicle visible and both charging streams
        // true, editChargingTimerButton is hidden and its TimerButtonData is stored instead.
        disposables.add(
                combineTimerState(remoteServicesViewModel.observeChargingTimerAvailable(), remoteServicesViewModel.observeChargingTimerEnabled(),
                        ResourceIds.StringResources.remote_service_phev_charging_schedule, ResourceIds.StringResources.remote_service_phev_charge_now_later,
                        ResourceIds.DrawableResources.ic_charging_plugged, 660).subscribe(
                        createVisibilityConsumer(editChargingTimerButton), new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) {
                                logger.error("Unable get if charging control is supported", throwable);
                            }
                        }));
    }

    /**
     * Attach observers to remote services results and errors.
     */
    private void subscribeToRemoteServiceResults()
    {
        disposables.add(remoteServicesViewModel.observeServiceFinished().subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit unit) {
                        // Emissions carry only Unit, so every finished service shows the same
                        // generic success text.
                        showSuccessSnackbar(getString(ResourceIds.StringResources.remote_service_remote_execution_success),
                                Snackbar.LENGTH_LONG);
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) {
                        logger.warn("Unable to display snackbar", throwable);
                    }
                }));
        disposables.add(remoteServicesViewModel.observeServiceError().subscribe(new Consumer<RemoteServiceErrorViewState>() {
                    @Override
                    public void accept(RemoteServiceErrorViewState remoteServiceErrorViewState) {
                        // Error snackbars stay until dismissed. A retry action is added only when
                        // the error state allows a retry.
                        showSnackbarWithAction(remoteServiceErrorViewState.getErrorMessage(), Snackbar.LENGTH_INDEFINITE,
                                                   remoteServiceErrorViewState.isRetryEnabled());
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) {
                        logger.warn("Unable to display snackbar", throwable);
                    }
                }));
        disposables.add(remoteServicesViewModel.observeRetryState().subscribe(new Consumer<RemoteServiceErrorViewState>() {
                    @Override
                    public void accept(RemoteServiceErrorViewState remoteServiceErrorViewState) {
                        // The retry state opens a detail page with the error message and the
                        // state's drawable id.
                        showErrorDetails(remoteServiceErrorViewState.getErrorMessage(),
                                                remoteServiceErrorViewState.getDrawableId());
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) {
                        logger.warn("Unable to show remote service details", throwable);
                    }
                }));
    }

    /**
     * Attach observers to the vehicle location and last update time.
     */
    private void subscribeToVehicleStatus()
    {
        disposables.add(remoteServicesViewModel.observeVehicleAddress().subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        // Animates the layout change when the address text changes the button's
                        // height.
                        TransitionManager.beginDelayedTransition(locateVehicleButton);
                        locateVehicleButton.setInfoSection(s);
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        logger.error("Unable to get vehicle last known location", throwable);
                    }
                }));

        disposables.add(remoteServicesViewModel.observeCarAreaText().subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String timestamp) {
                        // A null car area text becomes a double dash so the label is never blank.
                        final String unknownFinderTime = timestamp == null ?
                                getString(ResourceIds.StringResources.double_dash) : timestamp;
                        lastUpdatedTimeText.setText(unknownFinderTime);
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) {
                        // On failure the label falls back to the same double dash used for null
                        // text.
                        lastUpdatedTimeText.setText(getResources()
                                                       .getString(ResourceIds.StringResources.double_dash));
                        logger.warn("Unable to set vehicle last updated", throwable);
                    }
                }));
    }

    /**
     * Attach observers to remote service activation views.
     */
    private void subscribeToRemoteServicesActivation()
    {
        disposables.add(remoteServicesViewModel.observeRemoteServicesSupported().subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean remoteServicesSupported) throws Exception {
                        // Only false acts here: true sends no state, so the top buttons keep
                        // whatever visibility other states gave them.
                        if (!remoteServicesSupported)
                        {
                            handleRemoteState(RemoteServicesState.REMOTE_SERVICES_NOT_SUPPORTED);
                        }
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        logger.warn("Unable to get if remote services are supported", error);
                    }
                }));

        disposables.add(remoteServicesViewModel.observeRemoteServicesActive().subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean activated) throws Exception {

                        // Active service shows the full screen, and inactive service shows the
                        // not-activated layout. UNLOCK_SCREEN also shows the top buttons, so the
                        // final result depends on which activation stream emits last.
                        if (activated)
                        {
                            handleRemoteState(RemoteServicesState.UNLOCK_SCREEN);
                        } else
                            {
                                handleRemoteState(RemoteServicesState.LOCK_SCREEN_REMOTE_SERVICES_NOT_ACTIVATED);
                        }

                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable error) throws Exception {
                        logger.warn("Unable to get if remote services are activated", error);
                    }
                }));
    }

    /**
     * Attach observers to launch prepare vehicle.
     */
    private void subscribeToPrepareVehicle()
    {
        disposables.add(remoteServicesViewModel.observePrepareVehicleSettings().subscribe(new Consumer<PrepareMyVehicleSettings>() {
            @Override
            public void accept(PrepareMyVehicleSettings prepMyVehicleProperties) throws Exception {
                // When hidden, the feature list from an earlier visible emission is kept, not
                // cleared.
                if(prepMyVehicleProperties.isVisible()){
                    prepareVehicleButton.setVisibility(View.VISIBLE);
                    prepareVehicleEntries = prepMyVehicleProperties.getListOfFeatures();
                }else{
                    prepareVehicleButton.setVisibility(View.GONE);
                }
            }
        }, new Consumer<Throwable>()
        {
            @Override
            public void accept(Throwable error) throws Exception {
                logger.warn("Unable to get status of prep my vehicle entry point visibility", error);
            }
        }));
    }

    /**
     * Attach observers to the remote service state to show user notifications on remote based actions.
     */
    private void subscribeToUserNotifications()
    {
        disposables.add(
                remoteServicesViewModel.observeDisplayState().subscribe(new Consumer<RemoteServicesState>() {
                    @Override
                    public void accept(RemoteServicesState action) {
                        // Every display state from the view model goes through the same handler as
                        // the activation streams.
                        handleRemoteState(action);
                    }

                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) {
                        logger.warn("Unable to notify user about new route", throwable);
                    }
                }));
    }

    private void showClimateTimer()
    {
        // Opens the ventilation variant with request code 110. Its result returns through
        // onActivityResult into handleClimateTimerResult or handleTimerResultCode.
        startActivityForResult(RemoteEngineStartIntentKt.createRemoteEngineStartIntent(getContext(), true, false, ClimateServiceOption.VENTILATE),
                110);
    }

    /**
     * Handle displaying of the charging timers UI.
     */
    private void showChargingTimers()
    {
        // Started with plain startActivity, so no result comes back to this fragment.
        getActivity().startActivity(ChargingTimersActivity.createIntent(getActivity()));
    }


    private void showSnackbar(String text, int duration)
    {
        // Shows nothing when the view is gone or the page is not visible to the user. The snackbar
        // field then keeps its previous value.
        if (getView() != null && userVisible) {
            SnackbarBuilder builder = new SnackbarBuilder(getView(), text);
            builder.setDuration(duration);
            builder.addCloseAction();
            snackbar = builder.build();
            snackbar.show();
        }
    }

    private void hideSnackbar()
    {
        // Hides only a snackbar that is still on screen. A null or already closed reference is
        // left as is.
        if (snackbar != null && snackbar.isShown())
        {
            snackbar.dismiss();
        }
    }

    /**
     * Handles the current state of the remote service.
     *
     * @param state  the current state to be handled.
     */
    private void handleRemoteState(RemoteServicesState state)
    {
        // Each state either shows a notification, starts another screen or changes layout
        // visibility. Any state without a case does nothing.
        switch (state)
        {

            case HIDE_ALL_USER_NOTIFICATIONS:
                hideSnackbar();
                break;
            case DISPLAY_OTHER_REMOTE_SERVICE_ALREADY_RUNNING:
                showParallelExecutionDialog();
                break;
            case DISPLAY_CLIMATE_TIMER_OFFSET_MISMATCH:
                showStartTimeTooEarlyDialog();
                break;
            case DISPLAY_CLIMATE_TIMER:
                showClimateTimer();
                break;
            case DISPLAY_CLIMATE_NOW_RES_DISCLAIMER:
                startClimateDialog(false);
                break;
            case DISPLAY_CLIMATE_TIMER_RES:
                startClimateDialog(true);
                break;
            case DISPLAY_CHARGING_PROFILE_LOADING_ERROR:
                // Charging profile errors and lost connectivity use the action snackbar with
                // showClose false, so they get no retry action.
                showSnackbarWithAction(
                        getString(ResourceIds.StringResources.remote_service_charging_profile_loading_error), Snackbar.LENGTH_LONG,
                        false);
                break;
            case DISPLAY_CHARGING_PROFILE_UPDATE_IN_PROGRESS:
                // In-progress calls use indefinite progress snackbars. They stay up until a later
                // snackbar replaces the reference or a state hides it.
                showIndefiniteSnackbar(
                        getString(ResourceIds.StringResources.remote_service_calling_charging_profile), Snackbar.LENGTH_INDEFINITE);
                break;
            case DISPLAY_CHARGING_TIMER_MANAGEMENT:
                showChargingTimers();
                break;
            case DISPLAY_NO_NETWORK_CONNECTIVITY:
                showSnackbarWithAction(getString(ResourceIds.StringResources.no_internet_connection_try_later), Snackbar.LENGTH_LONG, false);
                break;
            case DISPLAY_REMOTE_LOCK_CALL_IN_PROGRESS:
                showIndefiniteSnackbar(
                        getString(ResourceIds.StringResources.remote_service_calling_lock), Snackbar.LENGTH_INDEFINITE);
                break;
            case DISPLAY_REMOTE_UNLOCK_CALL_IN_PROGRESS:
                showIndefiniteSnackbar(
                        getString(ResourceIds.StringResources.remote_service_calling_unlock), Snackbar.LENGTH_INDEFINITE);
                break;
            case DISPLAY_REMOTE_HORN_CALL_IN_PROGRESS:
                showIndefiniteSnackbar(
                        getString(ResourceIds.StringResources.remote_service_calling_horn), Snackbar.LENGTH_INDEFINITE);
                break;
            case DISPLAY_REMOTE_ACTIVATE_CLIMATE_CALL_IN_PROGRESS:
                showIndefiniteSnackbar(
                        getString(ResourceIds.StringResources.remote_service_calling_activate_climate), Snackbar.LENGTH_INDEFINITE);
                break;
            case DISPLAY_REMOTE_ACTIVATE_CLIMATE_RES_CALL_IN_PROGRESS:
                showIndefiniteSnackbar(
                        getString(ResourceIds.StringResources.remote_service_calling_activate_climate), Snackbar.LENGTH_INDEFINITE);
                break;
            case DISPLAY_REMOTE_HEADLIGHT_CALL_IN_PROGRESS:
                showIndefiniteSnackbar(
                        getString(ResourceIds.StringResources.remote_service_calling_headlight), Snackbar.LENGTH_INDEFINITE);
                break;
            case DISPLAY_REMOTE_CLIMATE_TIMER_CALL_IN_PROGRESS:
                showIndefiniteSnackbar(
                        getString(ResourceIds.StringResources.remote_service_updating_climate_timer),
                        Snackbar.LENGTH_INDEFINITE);
                break;
            case DISPLAY_REMOTE_CLIMATE_TIMER_RES_CALL_IN_PROGRESS:
                showIndefiniteSnackbar(
                        getString(ResourceIds.StringResources.remote_service_updating_climate_timer),
                        Snackbar.LENGTH_INDEFINITE);
                break;
            case DISPLAY_REMOTE_SERVICES_ACTIVATION_SUCCESS:
                showSuccessSnackbar(
                        getString(ResourceIds.StringResources.activate_remote_services_activated), Snackbar.LENGTH_LONG);
                // After the success snackbar, the same handler runs UNLOCK_SCREEN to switch from
                // the not-activated layout to the full screen.
                handleRemoteState(RemoteServicesState.UNLOCK_SCREEN);
                break;
            case DISPLAY_REMOTE_SERVICES_ACTIVATION_ERROR:
                showSnackbarWithAction(
                        getString(ResourceIds.StringResources.activate_remote_services_error), Snackbar.LENGTH_LONG, false);
                // Re-enables the activate button so the user can try again after a failed
                // activation.
                activateRemoteServicesButton.setEnabled(true);
                activateRemoteServicesButton.setClickable(true);
                break;
            case DISPLAY_REMOTE_SERVICES_ACTIVATION_IN_PROGRESS:
                showIndefiniteSnackbar(
                        getString(ResourceIds.StringResources.activate_remote_services_activating), Snackbar.LENGTH_INDEFINITE);
                // Disabled and made non-clickable until a success or error state arrives.
                activateRemoteServicesButton.setEnabled(false);
                activateRemoteServicesButton.setClickable(false);
                break;
            case DISPLAY_REMOTE_UNLOCK_WITH_AUTHENTICATION_DIALOG:
                showAuthenticationDialog();
                break;
            case DOOR_UNLOCK_SECRET_KNOWLEDGE_ANSWER_INVALID:
                showSnackbar(
                        getString(ResourceIds.StringResources.remote_service_secret_door_unlock_error_wrong_answer_label),
                        Snackbar.LENGTH_LONG);
                break;
            case DOOR_UNLOCK_SECRET_KNOWLEDGE_LOCKED:
                showSnackbar(
                        getString(ResourceIds.StringResources.remote_service_secret_door_unlock_error_account_blocked_label),
                        Snackbar.LENGTH_LONG);
                break;
            case REMOTE_VIEW_3D_SCREEN:
                open3DView();
                break;
            case REMOTE_VIEW_3D_SCREEN_PHONE_NOT_COMPATIBLE:
                showSnackbar(
                        getString(ResourceIds.StringResources.remote_service_error_remote_360_phone_not_compatible),
                        Snackbar.LENGTH_LONG);
                break;
            case DISPLAY_REMOTE360_ERROR:
                showSnackbar(
                        getString(ResourceIds.StringResources.remote_service_error_remote360),
                        Snackbar.LENGTH_LONG);
                break;
            case LOCK_SCREEN_REMOTE_SERVICES_NOT_ACTIVATED:
                // Animates the swap from the service screen to the not-activated layout.
                TransitionManager.beginDelayedTransition(remoteParentLayout);
                remoteParentLayout.setVisibility(View.GONE);
                remoteServicesNotActivatedLayout.setVisibility(View.VISIBLE);
                break;
            case REMOTE_SERVICES_NOT_SUPPORTED:
                // Hides only the top buttons. The not-activated layout is left unchanged.
                remoteServicesTopButtons.setVisibility(View.GONE);
                break;
            case UNLOCK_SCREEN:
                remoteServicesTopButtons.setVisibility(View.VISIBLE);
                remoteParentLayout.setVisibility(View.VISIBLE);
                remoteServicesNotActivatedLayout.setVisibility(View.GONE);
                break;
            case VEHICLE_FINDER:
                startActivity(VehicleFinderActivity.newIntent(getContext()));
                break;
            case PREPARE_VEHICLE_SCREEN:
                // Nothing opens until visible prepare-vehicle settings have supplied a feature
                // list. Without timer data, the DepartureTimer entry is removed first so the
                // prepare screen shows no departure timer.
                if (null != prepareVehicleEntries){
                    if (null == climateTimerConfig){
                        removeClimateFromPrepareVehicle();
                    }
                    startActivityForResult(
                            PrepareVehicleActivity.createIntent(getContext(), prepareVehicleEntries, climateTimerConfig),
                            330);
                }
                break;
            default:
                break;
        }
    }

    private void startClimateDialog(Boolean needsUserConfirmation)
    {
        // The caller chooses the needsUserConfirmation flag: false for the disclaimer state and
        // true for the timer state. Request code 220 routes the result back through
        // onActivityResult.
        startActivityForResult(
                RemoteEngineStartIntentKt.createRemoteEngineStartIntent(getContext(), needsUserConfirmation, true, ClimateServiceOption.CLIMATIZE),
                220);
    }

    private void showErrorDetails(String message, Integer errorCode)
    {
        String contentTitle = getString(ResourceIds.StringResources.remote_service_error_details_page_title_error);
        // The errorCode parameter gets the drawable id from the retry state and is passed on to
        // the detail intent.
        startActivity(RemoteServiceDetailIntents
                                          .createDetailIntentFromValues(getContext(), message, contentTitle,
                                                                               errorCode));
    }

    private void open3DView()
    {
        startActivity(Remote360Activity.createIntent(getContext()));
    }

    private void showParallelExecutionDialog(){
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        // setCancelable(false) blocks back and outside taps, so only the OK button closes the
        // dialog.
        builder.setTitle(ResourceIds.StringResources.remote_service_cannot_be_executed_in_parallel_title)
                .setMessage(ResourceIds.StringResources.remote_service_cannot_be_executed_in_parallel_details)
                .setPositiveButton(ResourceIds.StringResources.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(false);
        androidx.appcompat.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private void showStartTimeTooEarlyDialog(){
        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
        // Reuses the parallel-execution title resource and only changes the message.
        builder.setTitle(ResourceIds.StringResources.remote_service_cannot_be_executed_in_parallel_title)
                .setMessage(getString(ResourceIds.StringResources.remote_service_start_time_too_early))
                .setPositiveButton(ResourceIds.StringResources.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(false);
        androidx.appcompat.app.AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Creates the description of the climate control function depending on its type.
     *
     * @return  an {@link String} with the description of the climate control function.
     */
    private String getClimateDescription()
    {
        // Stays empty when the view model has no climate function or the function matches none of
        // the three cases.
        String description = "";
        VehicleData.ClimateFunction climateMode = remoteServicesViewModel.getClimateFunction();
        if (climateMode != null)
        {
            switch (climateMode)
            {
                case VENTILATION:
                    description =
                            getString(ResourceIds.StringResources.remote_service_start_ventilation_function_description);
                    break;
                case PARK_HEATING:
                    description = getString(ResourceIds.StringResources.remote_service_start_heating_function_description);
                    break;
                case AIRCONDITIONING:
                    description =
                            getString(ResourceIds.StringResources.remote_service_start_air_conditioning_function_description);
                    break;
                default:
                    break;
            }
        }
        return description;
    }


    private void showSnackbarWithAction(String text, int duration, final boolean showClose)
    {
        if (getView() != null && userVisible) {
            // With showClose true, the action gets a label and a Runnable that asks the view model
            // to retry. With false, both are null and no action is added.
            snackbar = SnackbarFactory.Companion.makeWithAction(getView(), text,
                    showClose ?
                            getString(ResourceIds.StringResources.remote_service_error_action_title) : null,
                    showClose ? new Runnable() {
                        @Override
                        public void run() {
                            remoteServicesViewModel.onRetryRequested();
                        }
                    } : null,
                    duration);
            snackbar.show();
        }
    }

    private void showIndefiniteSnackbar(String text, int duration)
    {
        if (getView() != null && userVisible) {
            // Callers always pass LENGTH_INDEFINITE here, so these progress snackbars stay up
            // until something dismisses them.
            snackbar = SnackbarFactory.Companion.makeProgress(getView(), text, duration);
            snackbar.show();
        }
    }

    private void showSuccessSnackbar(String text, int duration)
    {
        if (getView() != null && userVisible) {
            snackbar = SnackbarFactory.Companion.makeSuccess(getView(), text, duration);
            snackbar.show();
        }
    }

    private void dismissAllSnackbars()
    {
        // Passes only the last tracked snackbar to the factory, and that reference may be null.
        SnackbarFactory.Companion.dismiss(snackbar);
    }

    private void showRemoteConfirmationDialog(RemoteCommand remoteCommand, String message)
    {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null)
        {
            // The tag lookup stops a second confirmation dialog from opening while one is already
            // shown.
            if (fragmentManager
                        .findFragmentByTag("extraRemoteConfirmationDialogTag")
                        == null)
            {
                // showNow commits at once, so a fast second tap already finds the dialog by its
                // tag. The fragment is passed in as the confirm listener.
                RemoteConfirmationDialog.newInstance(remoteCommand, message, this).showNow(fragmentManager,
                        "extraRemoteConfirmationDialogTag");
            }
        }
    }

    private void showAuthenticationDialog()
    {
        FragmentManager fragmentManager = getFragmentManager();
        if (fragmentManager != null)
        {
            if (fragmentManager
                        .findFragmentByTag("extraRemoteConfirmationWithAuthenticationDialogTag")
                        == null)
            {
                // Uses its own tag, separate from the confirmation dialog, so the two lookups
                // never block each other.
                AuthenticationDialog.newInstance(this, null).showNow(fragmentManager,
                        "extraRemoteConfirmationWithAuthenticationDialogTag");
            }
        }
    }

    private void handleClimateTimerResult(Intent data, int requestCode)
    {
        // A result with no timestamp extra falls back to 0, and that value is still passed to the
        // view model.
        final long selectedTimestamp = data.getLongExtra("extraResultSelectedDepartureTimestamp", 0);
        logger.debug("handleSetClimateTimerResult: {}", selectedTimestamp);
        switch (requestCode) {
            case 220:
                // The climatise screen (220) sends its timestamp to requestChargingService, and
                // the ventilation timer (110) sends it to onClimateTimerTimeSelected.
                remoteServicesViewModel.requestChargingService(selectedTimestamp);
                break;
            case 110:
                remoteServicesViewModel.onClimateTimerTimeSelected(selectedTimestamp);
                break;
        }
    }

    private void handleTimerResultCode(int requestCode)
    {
        switch (requestCode) {
            case 220:
                // Only tells the view model that the screen's result was handled, with no
                // timestamp.
                remoteServicesViewModel.onClimatizeResultConsumed();
                break;
            case 110:
                remoteServicesViewModel.onVentilateResultConsumed();
                break;
        }
    }

    private Consumer<Boolean> createEnabledConsumer(final View view)
    {
        return new Consumer<Boolean>()
        {
            @Override
            public void accept(Boolean enabled)
            {
                // only buttons get their start drawable tinted
                if (view instanceof Button)
                {
                    // Index 0 of getCompoundDrawablesRelative is the start drawable, and it is
                    // null when the button has none.
                    Drawable drawable = ((Button)view).getCompoundDrawablesRelative()[0];
                    if (drawable != null) {
                        // mutate gives this drawable its own state, so the tint does not spread to
                        // other views that share the same drawable resource.
                        drawable = drawable.mutate();
                        int tintColor = enabled ?
                                ResourceIds.ColorResources.remoteDrawableEnabledTint :
                                ResourceIds.ColorResources.remoteDrawableDisabledTint;
                        androidx.core.graphics.drawable.DrawableCompat.setTint(drawable, androidx.core.content.res.ResourcesCompat.getColor(
                                getResources(), tintColor, null));
                    }
                }
                // Runs for every view type, so views that are not Buttons are still enabled or
                // disabled without any tint.
                view.setEnabled(enabled);
            }
        };
    }

    private Consumer<Boolean> createVisibilityConsumer(final View view)
    {
        return new Consumer<Boolean>()
        {
            @Override
            public void accept(Boolean visible)
            {
                // false maps to GONE rather than INVISIBLE, so hidden buttons take no space in the
                // layout.
                view.setVisibility(visible ? View.VISIBLE : View.GONE);
            }
        };
    }

    private void updateClimateButtonLabels()
    {
        // Without a climate type the air conditioning labels are used, the same as the
        // AIRCONDITIONING case.
        if (remoteServicesViewModel.hasClimateType()) {
            switch (remoteServicesViewModel.getClimateFunction()) {
                case VENTILATION:
                    activateClimateButton.setActionSection(getString(ResourceIds.StringResources.remote_service_combustion_ventilate));
                    activateClimateButton.setInfoSection(getString(ResourceIds.StringResources.remote_service_combustion_reduce_heat));
                    break;
                case PARK_HEATING:
                    activateClimateButton.setActionSection(getString(ResourceIds.StringResources.remote_service_combustion_ventilate_heat));
                    activateClimateButton.setInfoSection(getString(ResourceIds.StringResources.remote_service_combustion_ventilate_heat_vehicle));
                    break;
                case AIRCONDITIONING:
                    activateClimateButton.setActionSection(getString(ResourceIds.StringResources.remote_service_phev_climatize));
                    activateClimateButton.setInfoSection(getString(ResourceIds.StringResources.remote_service_phev_heat_cool));
                    break;
                default:
                    break;
            }
        } else {
            activateClimateButton.setActionSection(getString(ResourceIds.StringResources.remote_service_phev_climatize));
            activateClimateButton.setInfoSection(getString(ResourceIds.StringResources.remote_service_phev_heat_cool));
        }
    }

    private void removeClimateFromPrepareVehicle(){
        for (PrepareVehicleFeatureStatus entry : prepareVehicleEntries) {
            if(PrepareVehicleFeatureName.DepartureTimer == entry.getName()) {
                // The loop breaks right after removing, because continuing a for-each over an
                // ArrayList after a remove would throw ConcurrentModificationException. Only the
                // first DepartureTimer entry is removed from the stored list.
                prepareVehicleEntries.remove(entry);
                break;
            }
        }
    }

    private Observable<Boolean> combineTimerState(
            Observable<Boolean> timerEnabledObservable,
            Observable<Boolean> timerVisibleObservable,
            final Integer leftActionSection,
            final Integer rightActionSection,
            final int imageResource,
            final int requestCode) {
       // combineLatest emits nothing until prepare-vehicle settings and both timer streams have
       // each emitted once, then emits again on every new value from any of them.
       return Observable.combineLatest(
                remoteServicesViewModel.observePrepareVehicleSettings(),
                timerEnabledObservable,
                timerVisibleObservable,
                new Function3<PrepareMyVehicleSettings, Boolean, Boolean, Boolean>() {
                    @Override
                    public Boolean apply(PrepareMyVehicleSettings prepareMyVehicleSettings, Boolean timerEnabled, Boolean timerActivated) throws Exception {
                        // With prepare vehicle visible the timer moves into its screen instead of its own button
                        if(prepareMyVehicleSettings.isVisible()){
                            // Example for the ventilation call: settings visible,
                            // observeClimateTimerAvailable true and observeClimateTimerEnabled
                            // true. climateTimerConfig then holds the ventilate schedule label, a
                            // null right label, ic_ventilate_timer and 440, and false hides the
                            // button.
                            if (timerEnabled && timerActivated) {
                                // All three combiners write this one field, so the last one to
                                // meet the condition decides which timer data the prepare-vehicle
                                // screen receives.
                                climateTimerConfig = new TimerButtonData(leftActionSection, rightActionSection, imageResource, requestCode);
                                return false;
                            }
                        }
                        // Otherwise the first timer stream decides visibility alone. With settings
                        // hidden and that stream true, the button shows even if the second stream
                        // is false.
                        return timerEnabled;
                    }
                });
    }

    /**
     * Cancelling authentication changes nothing here; the unlock flow simply stops.
     */
    @Override
    public void onAuthenticationCancelled() {}

}
