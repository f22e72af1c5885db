/*
 * Drives the charging-timer editing screen. It loads the vehicle's charging profile, or attaches
 * to a charging-control service that is already running, turns the profile into a WeeklyPlanner
 * and publishes its parts through relays that the view observes. Edits arrive through updateTimer,
 * setTimerEnabled, onChargingModeSelected and the timer toggle relay. They change the planner held
 * in profileSelection, and each path ends in syncChargingProfile, which normalises the charging
 * mode and publishes everything again. Send is enabled by comparing the edited planner with the
 * loaded baseline in chargingProfile, and an isLocked flag holds back editing commands while a
 * load or send is running. init must run first, because the edit methods read profileSelection,
 * which only a profile load sets.
 */
package de.torvatec.connected.lib.remote_services.charging_timers.presenter;

import com.torvatec.remote.remoteCommunication.model.VehicleStatus;
import com.torvatec.remote.remoteCommunication.charging.ChargingProfile;
import com.torvatec.remote.remoteCommunication.charging.ChargingWindow;
import com.torvatec.remote.remoteCommunication.charging.DepartureTimer;
import com.torvatec.remote.remoteCommunication.charging.WeeklyPlanner;
import com.torvatec.remote.remoteCommunication.serviceStatus.ExecutionStatus;
import com.torvatec.remote.remoteCommunication.serviceStatus.RemoteServiceType;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.scheduler.SchedulerProvider;
import de.torvatec.connected.lib.remote_services.charging_timers.ChargingTimerFactory;
import de.torvatec.connected.lib.remote_services.charging_timers.display.ChargingTimerCommand;
import de.torvatec.connected.lib.remote_services.charging_timers.display.ChargingTimerScreen;
import de.torvatec.connected.lib.remote_services.charging_timers.mode.ChargingMode;
import de.torvatec.connected.lib.remote_services.charging_timers.model.ChargingTimerSchedule;
import de.torvatec.connected.lib.remote_services.events.ServiceTypeHolderException;
import de.torvatec.connected.lib.remote_services.services.RemoteServiceCommands;
import de.torvatec.connected.lib.cararea.remote.ServiceScheduleCalculator;
import de.torvatec.connected.lib.vehicle.charging.ChargingProfileRepository;
import de.torvatec.connected.lib.vehicle.error.VehicleException;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.status2.VehicleStatusService;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

import kotlin.Unit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.text.ParseException;
import java.util.Calendar;
import java.util.HashSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public class ChargingTimerPresenterImpl implements ChargingTimersViewModel {

    private static final Logger LOG = LoggerFactory.getLogger("app");

    private final VehicleStatusService vehicleStatusRepository;

    private final SchedulerProvider schedulers;

    /**
     * Holds the RxJava 1 subscription of the profile load, while disposables holds the RxJava 2
     * ones (toggles, vehicle status, send observers); deinit clears both.
     */
    private final CompositeSubscription subscriptions;

    private final CompositeDisposable disposables;

    private final ChargingTimerFactory chargingProfileFactory;

    private final Vehicle vehicle;

    private final ChargingProfileRepository chargingProfileRepository;

    private final RemoteServiceCommands remoteServices;

    private final ServiceScheduleCalculator timeMapper;

    /**
     * Baseline planner as last loaded; updateChangeState compares the edited planner against it to
     * decide whether Send is enabled.
     */
    private WeeklyPlanner chargingProfile;

    /**
     * BehaviorRelays replay their latest value, so a view that subscribes after a profile was
     * applied still receives the current screen, commands, timers and window times.
     */
    private BehaviorRelay<ChargingTimerScreen> screenSubject = BehaviorRelay.create();

    private BehaviorRelay<ChargingTimerCommand> commandSubject = BehaviorRelay.create();

    private BehaviorRelay<ChargingTimerSchedule> timer1Subject = BehaviorRelay.create();

    private BehaviorRelay<ChargingTimerSchedule> timer2Subject = BehaviorRelay.create();

    private BehaviorRelay<ChargingTimerSchedule> timer3Subject = BehaviorRelay.create();

    private BehaviorRelay<Calendar> timerStartSubject = BehaviorRelay.create();

    private BehaviorRelay<Calendar> timerEndSubject = BehaviorRelay.create();

    private BehaviorRelay<Boolean> timersEnabledSubject = BehaviorRelay.create();

    /**
     * Created with a default of false, so observePreconditioning emits false even before any
     * profile has been applied.
     */
    private BehaviorRelay<Boolean> chargingStateSubject = BehaviorRelay.createDefault(false);

    private BehaviorRelay<ChargingMode> chargingModeSubject = BehaviorRelay.create();

    /**
     * Has no replay; it emits only while subscribed, when the vehicle status reports single
     * immediate charging.
     */
    private PublishRelay<Unit> closeSubject = PublishRelay.create();

    /**
     * Timer on/off toggles pushed by the view through observeTimerToggles and consumed in
     * subscribeToEnabledState.
     */
    private PublishRelay<Pair<ChargingTimersViewModel.TimerType, Boolean>> enabledStateSubject = PublishRelay.create();

    /**
     * The planner being edited, paired with the vehicle's timer type; it stays null until
     * applyChargingProfile runs.
     */
    private Pair<WeeklyPlanner, de.torvatec.connected.lib.remote_services.events.TimerType> profileSelection;

    private final Analytics tracker;

    /**
     * Set by updateChangeState and cleared when a send starts; onDestroy reads it to decide
     * between the unsaved-changes prompt and closing.
     */
    private boolean hasUnsavedChanges = false;

    /**
     * True while a load or send is running; lockEditing and unlockEditing emit their commands only
     * when this flag actually changes.
     */
    private boolean isLocked = false;

    public ChargingTimerPresenterImpl(final ChargingProfileRepository chargingProfileRepository,
            final VehicleRepository vehicleRepository, final RemoteServiceCommands remoteServices,
            final SchedulerProvider schedulers, final CompositeSubscription subscriptions,
            final CompositeDisposable disposables, final ChargingTimerFactory chargingProfileFactory,
            final ServiceScheduleCalculator timeMapper, final Analytics tracker,
            final VehicleStatusService vehicleStatusRepository) {

        // A missing active vehicle is rejected here because almost every method reads the
        // vehicle's VIN or timer type.
        if (vehicleRepository.getActiveVehicle() == null) {
            throw new IllegalStateException(
                    "The ChargingTimer Management should never be displayed without a valid vehicle");
        }
        vehicle = vehicleRepository.getActiveVehicle();
        this.remoteServices = remoteServices;
        this.schedulers = schedulers;
        this.subscriptions = subscriptions;
        this.disposables = disposables;
        this.chargingProfileFactory = chargingProfileFactory;
        this.timeMapper = timeMapper;
        this.chargingProfileRepository = chargingProfileRepository;
        this.tracker = tracker;
        this.vehicleStatusRepository = vehicleStatusRepository;
    }

    @Override
    public void init() {
        // The toggle relay is a PublishRelay, which drops values sent while it has no subscriber,
        // so it is subscribed before any profile is applied.
        subscribeToEnabledState();
        checkPendingUpdate();
        subscribeToVehicleStatus();
    }

    @Override
    public void deinit() {
        // CompositeDisposable.clear disposes everything added but keeps the container usable. Send
        // observers register themselves in onSubscribe, so this also stops observing a send that
        // is still running.
        subscriptions.clear();
        disposables.clear();
    }

    private void subscribeToEnabledState() {
        disposables.add(enabledStateSubject.subscribe(new Consumer<Pair<ChargingTimersViewModel.TimerType, Boolean>>() {

            @Override
            public void accept(Pair<ChargingTimersViewModel.TimerType, Boolean> toggle) {
                applyTimerEnabled(toggle.getLeft(), toggle.getRight());
            }
        }, new Consumer<Throwable>() {

            @Override
            public void accept(Throwable e) {
                LOG.error("Unable to get timer enabled state change", e);
            }
        }));
    }

    private void applyTimerEnabled(ChargingTimersViewModel.TimerType type, boolean enabled) {
        // Only TIMER1 to TIMER3 map to a departure timer; the cheap-window types give null and the
        // toggle is ignored.
        DepartureTimer departureTimer = getDepartureTimer(type);
        if (departureTimer == null) {
            return;
        }
        departureTimer.setTimerEnabled(enabled);
        syncChargingProfile();
    }

    private void activateChargingOptions() {
        // While locked, these commands are held back so they do not re-enable controls that
        // lockEditing just disabled.
        if (isLocked) {
            return;
        }
        commandSubject.accept(ChargingTimerCommand.ACTIVATE_CHARGING_TYPE);
        commandSubject.accept(ChargingTimerCommand.ACTIVATE_CLIMATIZATION);
    }

    private void deactivateChargingOptions() {
        if (isLocked) {
            return;
        }
        commandSubject.accept(ChargingTimerCommand.DEACTIVATE_CHARGING_TYPE);
        commandSubject.accept(ChargingTimerCommand.DEACTIVATE_CLIMATIZATION);
    }

    private void checkPendingUpdate() {
        String vin = vehicle.getVin();
        // When a charging-control service is already running for this VIN, nothing is loaded. The
        // screen shows the state that service holds and follows its cached status stream with
        // reload false, so completion only unlocks.
        if (remoteServices.isRunning(vin)
            && remoteServices.getStatus(vin) == RemoteServiceType.CHARGING_CONTROL) {
            // Locking before applying the profile makes updateChangeState and
            // activateChargingOptions return early, so Send and the charging options stay disabled
            // while the service runs.
            lockEditing();
            commandSubject.accept(ChargingTimerCommand.DISPLAY_UPDATE_PROFILE_IN_PROGRESS);
            applyChargingProfile(remoteServices.getVehicleState(vin));
            Observable<ExecutionStatus> service = remoteServices.getCachedValue(vin);
            if (service != null) {
                service.observeOn(schedulers.uiScheduler()).subscribe(createSendObserver(false));
            }
        } else {
            loadChargingProfile();
        }
    }

    private void subscribeToVehicleStatus() {
        disposables.add(vehicleStatusRepository.requestStatus(vehicle.getVin(), false).subscribe(new Consumer<VehicleStatus>() {

                    @Override
                    public void accept(VehicleStatus vehicleStatus) {
                        // The flag is a nullable Boolean; only an explicit true closes the screen
                        // through closeSubject, which the view sees as observeErrors.
                        if (vehicleStatus.getSingleImmediateCharging() != null
                            && vehicleStatus.getSingleImmediateCharging()) {
                            closeSubject.accept(Unit.INSTANCE);
                        }
                    }
                }, new Consumer<Throwable>() {

                    @Override
                    public void accept(Throwable throwable) {
                        LOG.error("Error retrieving vehicle status.", throwable);
                    }
                }));
    }

    private void loadChargingProfile() {
        // Locks before requesting. Both the success and the error callback unlock, so the controls
        // come back whichever way the load ends.
        lockEditing();
        subscriptions.add(chargingProfileRepository.getChargingProfile(vehicle.getVin(), false).subscribeOn(schedulers.ioThread())
                .observeOn(schedulers.mainThread()).subscribe(new Action1<ChargingProfile>() {

                    @Override
                    public void call(ChargingProfile chargingProfile) {
                        applyChargingProfile(chargingProfile);
                        unlockEditing();
                    }
                }, new Action1<Throwable>() {

                    @Override
                    public void call(Throwable t) {
                        // A VehicleException is treated as "no stored profile": applying null
                        // makes the factory build a default timer. Any other error shows the
                        // loading error and leaves profileSelection as it was.
                        if (t instanceof VehicleException) {
                            applyChargingProfile(null);
                        } else {
                            commandSubject.accept(ChargingTimerCommand.DISPLAY_CHARGING_PROFILE_LOADING_ERROR);
                        }
                        unlockEditing();
                    }
                }));
    }

    private void applyChargingProfile(ChargingProfile chargingProfile) {
        de.torvatec.connected.lib.remote_services.events.TimerType timerType = vehicle.getTimerType();
        // A null profile is replaced by the factory's default for this VIN and timer type before
        // the type is checked.
        if (chargingProfile == null) {
            chargingProfile = chargingProfileFactory.createTimer(vehicle.getVin(), timerType);
        }
        if (de.torvatec.connected.lib.remote_services.events.TimerType.TWO_TIMES_TIMER != timerType && de.torvatec.connected.lib.remote_services.events.TimerType.WEEKLY_PLANNER != timerType) {
            throw new IllegalArgumentException("The provided TimerType " + timerType
                    + " is not valid for the ChargingTimer management!");
        }

        // The profile goes to timeMapper, and the planner read back from it becomes the baseline.
        // Its orDefaultSettings form becomes the planner that edits change.
        timeMapper.setRequest(chargingProfile);
        this.chargingProfile = timeMapper.getLastStatus();
        this.profileSelection = new Pair<WeeklyPlanner, de.torvatec.connected.lib.remote_services.events.TimerType>(
                chargingProfileFactory.orDefaultSettings(this.chargingProfile), timerType);
        applyProfileSelection(profileSelection);
    }

    private void applyProfileSelection(Pair<WeeklyPlanner, de.torvatec.connected.lib.remote_services.events.TimerType> pair) {
        // The earlier check allows only these two types, so exactly one screen is always
        // published.
        if (de.torvatec.connected.lib.remote_services.events.TimerType.TWO_TIMES_TIMER == pair.getRight()) {
            screenSubject.accept(ChargingTimerScreen.SHOW_TWOTIMES_TIMER);
        } else if (de.torvatec.connected.lib.remote_services.events.TimerType.WEEKLY_PLANNER == pair.getRight()) {
            screenSubject.accept(ChargingTimerScreen.SHOW_WEEKLY_PLANNER);
        }
        applyWeeklyPlanner(pair.getLeft());
    }

    private void applyWeeklyPlanner(WeeklyPlanner weeklyPlanner) {
        // prepareProfile emits the Send and option commands first; the values follow. Window times
        // are published only when set, so a relay keeps its previous value when the time is null.
        prepareProfile(weeklyPlanner);
        timersEnabledSubject.accept(weeklyPlanner.getClimatizationEnabled());
        ChargingMode mode = toChargingMode(weeklyPlanner);
        chargingModeSubject.accept(mode);
        if (weeklyPlanner.getPreferredChargingWindow().getStartTime() != null) {
            timerStartSubject.accept(timeMapper.parseTime(weeklyPlanner.getPreferredChargingWindow().getStartTime()));
        }
        if (weeklyPlanner.getPreferredChargingWindow().getEndTime() != null) {
            timerEndSubject.accept(timeMapper.parseTime(weeklyPlanner.getPreferredChargingWindow().getEndTime()));
        }
        timer1Subject.accept(toTimerModel(weeklyPlanner.getTimer1()));
        timer2Subject.accept(toTimerModel(weeklyPlanner.getTimer2()));
        timer3Subject.accept(toTimerModel(weeklyPlanner.getTimer3()));
    }

    private void prepareProfile(WeeklyPlanner weeklyPlanner) {
        updateChangeState(weeklyPlanner);
        // If timeMapper.isAnyOpen holds for the planner, the charging options are enabled and the
        // preconditioning relay gets the vehicle's cheap-window flag. Otherwise the options are
        // disabled and the relay keeps its last value.
        if (timeMapper.isAnyOpen(weeklyPlanner)) {
            activateChargingOptions();
            chargingStateSubject.accept(isCheapWindowEnabled());
        } else {
            deactivateChargingOptions();
        }
    }

    private ChargingMode toChargingMode(WeeklyPlanner weeklyPlanner) {
        // IMMEDIATE is the fallback. DELAYED_CHARGING becomes SMART or CHEAP_WINDOW only with the
        // matching preference; with NO_PRESELECTION it stays IMMEDIATE. For example,
        // DELAYED_CHARGING with CHARGING_WINDOW gives CHEAP_WINDOW.
        ChargingMode mode = ChargingMode.IMMEDIATE;
        switch (weeklyPlanner.getChargingMode()) {
        case IMMEDIATE_CHARGING:
            mode = ChargingMode.IMMEDIATE;
            break;
        case DELAYED_CHARGING:
            if (WeeklyPlanner.ChargingPreference.SMART_CHARGING == weeklyPlanner.getChargingPreferences()) {
                mode = ChargingMode.SMART;
            } else if (WeeklyPlanner.ChargingPreference.CHARGING_WINDOW == weeklyPlanner.getChargingPreferences()) {
                mode = ChargingMode.CHEAP_WINDOW;
            }
            break;
        default:
            break;
        }
        return mode;
    }

    private DepartureTimer getDepartureTimer(ChargingTimersViewModel.TimerType type) {
        DepartureTimer departureTimer = null;
        switch (type) {
        case TIMER1:
            departureTimer = this.profileSelection.getLeft().getTimer1();
            break;
        case TIMER2:
            departureTimer = this.profileSelection.getLeft().getTimer2();
            break;
        case TIMER3:
            departureTimer = this.profileSelection.getLeft().getTimer3();
            break;
        default:
            break;
        }
        return departureTimer;
    }

    private void sendTimerUpdate() {
        // The payload is built from the edited planner and the timer type chosen at load time.
        final String vin = vehicle.getVin();
        de.torvatec.connected.lib.remote_services.events.TimerType timerType = profileSelection.getRight();
        ChargingProfile content = chargingProfileFactory.createTimer(vin, timerType, profileSelection.getLeft());
        // The dirty flag is cleared before the send starts. After an error, unlockEditing
        // recomputes it through prepareProfile, so unsent edits mark the screen dirty again.
        hasUnsavedChanges = false;
        lockEditing();
        commandSubject.accept(ChargingTimerCommand.DISPLAY_UPDATE_PROFILE_IN_PROGRESS);
        // With reload true, success triggers loadChargingProfile. Its lockEditing call returns at
        // once because the flag is still set, and the load callback then unlocks with the planner
        // stored on the vehicle.
        remoteServices.startCharging(vin, content, timerType).subscribeOn(schedulers.backgroundScheduler())
                .observeOn(schedulers.uiScheduler()).subscribe(createSendObserver(true));
    }

    /**
     * Only completion and error matter; intermediate execution statuses are ignored.
     */
    private Observer<ExecutionStatus> createSendObserver(final boolean reload) {
        return new Observer<ExecutionStatus>() {

            @Override
            public void onComplete() {
                commandSubject.accept(ChargingTimerCommand.DISPLAY_UPDATE_PROFILE_SUCCESS);
                if (reload) {
                    loadChargingProfile();
                } else {
                    unlockEditing();
                }
            }

            @Override
            public void onError(Throwable t) {
                handleUpdateError(t);
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Registering the disposable lets deinit stop observing a send that is still
                // running.
                disposables.add(d);
            }

            @Override
            public void onNext(ExecutionStatus value) {
                // On next is not used
            }
        };
    }

    private void handleUpdateError(Throwable t) {
        // A ServiceTypeHolderException means another remote service blocks this one, which gets
        // its own message; every other failure shows the generic update error.
        if (t instanceof ServiceTypeHolderException) {
            commandSubject.accept(ChargingTimerCommand.DISPLAY_OTHER_REMOTE_SERVICE_ALREADY_RUNNING);
        } else {
            commandSubject.accept(ChargingTimerCommand.DISPLAY_UPDATE_PROFILE_ERROR);
        }
        unlockEditing();
    }

    /**
     * Does nothing if already locked, so nested calls such as send followed by reload emit the
     * four deactivations only once.
     */
    private void lockEditing() {
        if (isLocked) {
            return;
        }
        isLocked = true;
        commandSubject.accept(ChargingTimerCommand.DEACTIVATE_TIMERS);
        commandSubject.accept(ChargingTimerCommand.DEACTIVATE_CLIMATIZATION);
        commandSubject.accept(ChargingTimerCommand.DEACTIVATE_CHARGING_TYPE);
        commandSubject.accept(ChargingTimerCommand.DEACTIVATE_SEND);
    }

    private void unlockEditing() {
        if (!isLocked) {
            return;
        }
        // The flag must be cleared before prepareProfile runs, or updateChangeState and
        // activateChargingOptions would return early and Send and the options would stay disabled.
        isLocked = false;
        // With no profile, for example after a failed load, the timers, Send and the charging
        // options stay disabled.
        if (profileSelection != null) {
            commandSubject.accept(ChargingTimerCommand.ACTIVATE_TIMERS);
            prepareProfile(profileSelection.getLeft());
        } else {
            deactivateChargingOptions();
            commandSubject.accept(ChargingTimerCommand.DEACTIVATE_SEND);
        }
    }

    private void applyChargingMode(ChargingMode mode) {
        // syncChargingProfile runs afterwards and can override the mode. For example, choosing
        // SMART with nothing open sets DELAYED_CHARGING and SMART_CHARGING, sync turns the mode
        // back to IMMEDIATE_CHARGING, and toChargingMode then reports IMMEDIATE.
        switch (mode) {
        case IMMEDIATE:
            setChargingMode(WeeklyPlanner.ChargingMode.IMMEDIATE_CHARGING);
            setPreselection(WeeklyPlanner.ChargingPreference.NO_PRESELECTION);
            break;
        case SMART:
            setChargingMode(WeeklyPlanner.ChargingMode.DELAYED_CHARGING);
            setPreselection(WeeklyPlanner.ChargingPreference.SMART_CHARGING);
            break;
        case CHEAP_WINDOW:
            setChargingMode(WeeklyPlanner.ChargingMode.DELAYED_CHARGING);
            setPreselection(WeeklyPlanner.ChargingPreference.CHARGING_WINDOW);
            break;
        default:
            break;
        }
    }

    private void setTimerActive(boolean active) {
        // This switch sets the planner's climatization flag, which is published through
        // timersEnabledSubject.
        this.profileSelection.getLeft().setClimatizationEnabled(active);
    }

    private void setChargingMode(WeeklyPlanner.ChargingMode mode) {
        this.profileSelection.getLeft().setChargingMode(mode);
    }

    private void setPreselection(WeeklyPlanner.ChargingPreference mode) {
        this.profileSelection.getLeft().setChargingPreferences(mode);
    }

    private void updateTimerEntry(DepartureTimer timer, ChargingTimerSchedule timerScheule) {
        timer.setDepartureTime(timerScheule.getFormattedTime());
        timer.setTimerEnabled(timerScheule.isEnabled());
        // The weekdays are replaced, not merged; null days leave the timer with no weekdays.
        timer.getWeekdays().clear();
        if (timerScheule.getDays() != null) {
            timer.addWeekdays(timerScheule.getDays());
        }
        syncChargingProfile();
    }

    private void updateCheapWindow(ChargingWindow chargingWindow, ChargingTimersViewModel.TimerType type,
            ChargingTimerSchedule chargingTimerSchedule) {
        // Only the start or the end is written, depending on the type; any other type only
        // triggers a sync.
        if (ChargingTimersViewModel.TimerType.CHEAP_CHARGING_WINDOW_START.equals(type)) {
            chargingWindow.setStartTime(chargingTimerSchedule.getFormattedTime());
        } else if (ChargingTimersViewModel.TimerType.CHEAP_CHARGING_WINDOW_END.equals(type)) {
            chargingWindow.setEndTime(chargingTimerSchedule.getFormattedTime());
        }
        syncChargingProfile();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void refresh() {
        // Tracked before sending, because sendTimerUpdate locks editing and starts the request.
        trackSendUpdate();
        sendTimerUpdate();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onChargingModeSelected(ChargingMode mode) {
        applyChargingMode(mode);
        syncChargingProfile();
    }

    private void syncChargingProfile() {
        // Normalises the mode and publishes again. With nothing open the mode becomes
        // IMMEDIATE_CHARGING; with something open and a preference other than NO_PRESELECTION it
        // becomes DELAYED_CHARGING; otherwise the mode is left as it is.
        WeeklyPlanner result = this.profileSelection.getLeft();
        if (!this.timeMapper.isAnyOpen(result)) {
            result.setChargingMode(WeeklyPlanner.ChargingMode.IMMEDIATE_CHARGING);
        } else if (WeeklyPlanner.ChargingPreference.NO_PRESELECTION != result.getChargingPreferences()) {
            result.setChargingMode(WeeklyPlanner.ChargingMode.DELAYED_CHARGING);
        }
        applyWeeklyPlanner(result);
    }

    private void updateChangeState(WeeklyPlanner profile) {
        // Skipped while locked, so applying a profile during a load or send cannot re-enable Send.
        if (this.isLocked) {
            return;
        }
        // The screen is dirty whenever the edited planner is not equal to the baseline, and Send
        // is enabled or disabled to match.
        hasUnsavedChanges = !profile.equals(this.chargingProfile);
        commandSubject.accept(hasUnsavedChanges ? ChargingTimerCommand.ACTIVATE_SEND : ChargingTimerCommand.DEACTIVATE_SEND);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void updateTimer(ChargingTimersViewModel.TimerType type, ChargingTimerSchedule chargingTimerSchedule) {
        switch (type) {
        case TIMER1:
            updateTimerEntry(profileSelection.getLeft().getTimer1(), chargingTimerSchedule);
            break;
        case TIMER2:
            updateTimerEntry(profileSelection.getLeft().getTimer2(), chargingTimerSchedule);
            break;
        case TIMER3:
            updateTimerEntry(profileSelection.getLeft().getTimer3(), chargingTimerSchedule);
            break;
        case CHEAP_CHARGING_WINDOW_START:
        case CHEAP_CHARGING_WINDOW_END:
            // Both window types share updateCheapWindow, which picks start or end from the type.
            updateCheapWindow(profileSelection.getLeft().getPreferredChargingWindow(), type, chargingTimerSchedule);
            break;
        default:
            break;
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setTimerEnabled(boolean climatizationEnabled) {
        setTimerActive(climatizationEnabled);
        syncChargingProfile();
    }

    private ChargingTimerSchedule toTimerModel(DepartureTimer timerProfile) {

        Calendar time = null;
        Calendar today = Calendar.getInstance();
        try {
            // Computes the timer's next occurrence from now; if its time cannot be parsed, the
            // current moment is used instead.
            time = timeMapper.calculateNextTime(today, timerProfile);
        } catch (ParseException e) {
            e.printStackTrace();
            time = Calendar.getInstance();
        }

        // The weekdays are copied into a new HashSet, so a later clear on the timer's set does not
        // change a schedule that has already been published.
        return new ChargingTimerSchedule(timerProfile.getTimerEnabled(), time, new HashSet<>(
                timerProfile.getWeekdays()));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onResume() {
        // Records the discard choice of the unsaved-changes prompt and closes without sending.
        trackPromptDismiss();
        commandSubject.accept(ChargingTimerCommand.FINISH);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onPause() {
        // Records the save choice, starts the send and emits FINISH at once, without waiting for
        // the result.
        trackPromptSave();
        sendTimerUpdate();
        commandSubject.accept(ChargingTimerCommand.FINISH);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onDestroy() {
        // Leaving with unsaved edits shows the prompt, whose answers lead to onPause or onResume;
        // otherwise the close is tracked and the screen finishes.
        if (hasUnsavedChanges) {
            commandSubject.accept(ChargingTimerCommand.DISPLAY_PROMPT_FOR_UNSAVED_CHANGES);
        } else {
            trackClose();
            commandSubject.accept(ChargingTimerCommand.FINISH);
        }
    }

    private void trackClose() {
        // Nothing is tracked when no profile has been applied yet.
        if (profileSelection != null) {
            de.torvatec.connected.lib.remote_services.events.TimerType profileType = profileSelection.getRight();
            if (de.torvatec.connected.lib.remote_services.events.TimerType.TWO_TIMES_TIMER == profileType) {
                tracker.track(AnalyticsEvent.TWO_TIMES_CHARGING_BACK);
            } else if (de.torvatec.connected.lib.remote_services.events.TimerType.WEEKLY_PLANNER == profileType) {
                tracker.track(AnalyticsEvent.WEEKLY_TIMER_CHARGING_BACK);
            }
        }
    }

    private void trackSendUpdate() {
        de.torvatec.connected.lib.remote_services.events.TimerType profileType = profileSelection.getRight();
        if (de.torvatec.connected.lib.remote_services.events.TimerType.TWO_TIMES_TIMER == profileType) {
            tracker.track(AnalyticsEvent.TWO_TIMES_CHARGING_TIMER_SEND_UPDATE);
        } else if (de.torvatec.connected.lib.remote_services.events.TimerType.WEEKLY_PLANNER == profileType) {
            tracker.track(AnalyticsEvent.WEEKLY_TIMER_CHARGING_TIMER_SEND_UPDATE);
        }
    }

    private void trackPromptSave() {
        de.torvatec.connected.lib.remote_services.events.TimerType profileType = profileSelection.getRight();
        if (de.torvatec.connected.lib.remote_services.events.TimerType.TWO_TIMES_TIMER == profileType) {
            tracker.track(AnalyticsEvent.TWO_TIMES_CHARGING_PROMPT_DISCARD_CHANGES_SAVE);
        } else if (de.torvatec.connected.lib.remote_services.events.TimerType.WEEKLY_PLANNER == profileType) {
            tracker.track(AnalyticsEvent.WEEKLY_TIMER_CHARGING_PROMPT_DISCARD_CHANGES_SAVE);
        }
    }

    private void trackPromptDismiss() {
        de.torvatec.connected.lib.remote_services.events.TimerType profileType = profileSelection.getRight();
        if (de.torvatec.connected.lib.remote_services.events.TimerType.TWO_TIMES_TIMER == profileType) {
            tracker.track(AnalyticsEvent.TWO_TIMES_CHARGING_PROMPT_DISCARD_CHANGES_DISMISS);
        } else if (de.torvatec.connected.lib.remote_services.events.TimerType.WEEKLY_PLANNER == profileType) {
            tracker.track(AnalyticsEvent.WEEKLY_TIMER_CHARGING_PROMPT_DISCARD_CHANGES_DISMISS);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Observable<ChargingTimerCommand> observeTimerStart() {
        // Returns the command relay itself, so a new subscriber first gets the latest command.
        return commandSubject;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Observable<ChargingTimerScreen> observeTimerEnd() {
        return screenSubject;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Observable<ChargingTimerSchedule> observeTimer1() {
        return timer1Subject;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Observable<ChargingTimerSchedule> observeTimer2() {
        return timer2Subject;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Observable<ChargingTimerSchedule> observeTimer3() {
        return timer3Subject;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Observable<Boolean> observeSwitchState() {
        return timersEnabledSubject;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Observable<ChargingMode> observeSelectedTimer() {
        return chargingModeSubject;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Observable<Boolean> observePreconditioning() {
        // distinctUntilChanged stops repeated prepareProfile calls with the same flag from
        // emitting again.
        return chargingStateSubject.distinctUntilChanged();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public PublishRelay<Pair<ChargingTimersViewModel.TimerType, Boolean>> observeTimerToggles() {
        // The relay itself is returned so the view can push toggles with accept.
        return enabledStateSubject;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Calendar getStartTime() {
        // Reads straight from the edited planner instead of timerStartSubject, so it reflects
        // edits made after the last publish.
        return timeMapper.parseTime(this.profileSelection.getLeft().getPreferredChargingWindow().getStartTime());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Calendar getEndTime() {
        return timeMapper.parseTime(this.profileSelection.getLeft().getPreferredChargingWindow().getEndTime());
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isCheapWindowEnabled() {
        return vehicle.isCheapWindowEnabled();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isPreconditioningEnabled() {
        return vehicle.isPreconditioningEnabled();
    }

    @Override
    public Observable<Calendar> observeStartTime() {
        return timerStartSubject;
    }

    @Override
    public Observable<Calendar> observeEndTime() {
        return timerEndSubject;
    }

    @Override
    public Observable<Unit> observeErrors() {
        // Emits when the vehicle status reports single immediate charging, which is the signal for
        // the view to close.
        return closeSubject;
    }
}
