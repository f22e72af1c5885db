/*
 * Drives the charging-timer screen: it binds views, subscribes to the view model's streams and
 * turns each emission into view changes, while sending user input (checkbox clicks, switch
 * changes, button clicks and picker results) back to the view model. View clicks arrive as RxJava
 * 1 streams kept in subscriptions. View-model streams are RxJava 2 observables kept in
 * disposables, and both containers are released in onDestroy. Three ChargingTimerWidget views map
 * to TimerType TIMER1 to TIMER3; the type's ordinal travels through a picker dialog as its id and
 * is mapped back to a type in onTimeSelected before updateTimer is called. The last emitted
 * ChargingTimerScreen, held in timerScreen, decides how many widgets are visible and which picker
 * a widget click opens.
 */
package de.torvatec.connected.lib.remote_services.charging_timers.view;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torvatec.remote.remoteCommunication.charging.TimerWeekday;
import com.google.android.material.snackbar.Snackbar;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.common.LoginAwareActivity;
import de.torvatec.connected.lib.common.binding.view.ViewBindings;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.common.widgets.timepicker.TimePickerFragment;
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarFactory;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.remote_services.charging_timers.display.ChargingTimerCommand;
import de.torvatec.connected.lib.remote_services.charging_timers.display.ChargingTimerScreen;
import de.torvatec.connected.lib.remote_services.charging_timers.mode.ChargingMode;
import de.torvatec.connected.lib.remote_services.charging_timers.model.ChargingTimerSchedule;
import de.torvatec.connected.lib.remote_services.charging_timers.presenter.ChargingTimersViewModel;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;

import kotlin.Unit;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ChargingTimersActivity extends LoginAwareActivity implements TimePickerFragment.TimeResultCallback, ChargingTimerWidget.Listener, TimePickerWithDescription.TimePickerWithDescriptionListener, TimePickerWithWeekdays.TimePickerWithWeekdaysListener
{

    /**
     * Every stream error handler below only logs to this logger and does not rethrow. By the Rx
     * contract, a stream that errors emits nothing more, so the part of the screen it drives stops
     * updating without crashing the activity.
     */
    private static final Logger logger = LoggerFactory.getLogger("console");

    /**
     * Formats the cheap-window start and end Calendars as time-of-day text for the two window
     * buttons.
     */
    @Inject
    DateTimeFormatter timeFormatter;

    /**
     * Source of all screen state and target of every user action; injected in onCreate after view
     * binding.
     */
    @Inject
    ChargingTimersViewModel viewModel;

    /**
     * Holds the RxJava 1 view-binding subscriptions made in bindButtons; unsubscribed in
     * onDestroy.
     */
    @Inject
    CompositeSubscription subscriptions;

    @BindView(ResourceIds.id.view_charging_timer_1)
    ChargingTimerWidget timer1;

    @BindView(ResourceIds.id.view_charging_timer_2)
    ChargingTimerWidget timer2;

    @BindView(ResourceIds.id.view_charging_timer_3)
    ChargingTimerWidget timer3;

    @BindView(ResourceIds.id.button_send)
    Button sendButton;

    @BindView(ResourceIds.id.switch_preconditioning)
    Switch preconditioningSwitch;

    @BindView(ResourceIds.id.text_view_precondtioning)
    TextView preconditioningTextView;

    @BindView(ResourceIds.id.CheckBox_immediateCharging)
    CheckedTextView immediateChargingCheckBox;

    @BindView(ResourceIds.id.CheckBox_smartCharging)
    CheckedTextView smartChargingCheckbox;

    @BindView(ResourceIds.id.CheckBox_cheapWindowCharging)
    CheckedTextView cheapWindowCheckbox;

    @BindView(ResourceIds.id.button_cheapWindow_from)
    Button cheapWindowTimesFromButton;

    @BindView(ResourceIds.id.button_cheapWindow_to)
    Button cheapWindowTimesToButton;

    @BindView(ResourceIds.id.cheapWindow_times_layout)
    LinearLayout cheapWindowTimesLayout;

    @BindView(ResourceIds.id.charging_timer_layout)
    View timerParentLayout;

    @BindView(ResourceIds.id.text_view_chargingType_description)
    TextView chargingTypeDescription;

    @BindView(ResourceIds.id.text_view_other_charging_types)
    LinearLayout otherChargingTypesLayout;

    /**
     * Maps each charging-type checkbox to its mode. It is filled in onCreate after binding and
     * serves two purposes: it gives the mode to report on a click, and it is the set of boxes kept
     * mutually exclusive.
     */
    private Map<CheckedTextView, ChargingMode> checkBoxTypes = new HashMap<>();

    /**
     * Last layout emitted by observeTimerEnd. It stays null until the first emission, and while it
     * is null showTimePicker opens no dialog.
     */
    private ChargingTimerScreen timerScreen;

    /**
     * Most recently shown snackbar; each show method below overwrites it.
     */
    private Snackbar snackbar;

    /**
     * Holds the RxJava 2 subscriptions to the view model made in subscribeToViewModel; disposed in
     * onDestroy.
     */
    @Inject
    CompositeDisposable disposables;

    /**
     * Last picker dialog shown. showTimePicker checks it so a second timer picker is not stacked
     * on one that is still open.
     */
    private DialogFragment dialogFragment;

    /**
     * Builds the explicit intent that starts this screen; no extras are added.
     */
    public static Intent createIntent(Context context)
    {
        return new Intent(context, ChargingTimersActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.layout.activity_charging_climate_timers);
        // Binding must come first, because the checkBoxTypes entries below and every later step
        // read the bound views, which are null before this call.
        ButterKnife.bind(this);

        checkBoxTypes.put(immediateChargingCheckBox, ChargingMode.IMMEDIATE);
        checkBoxTypes.put(smartChargingCheckbox, ChargingMode.SMART);
        checkBoxTypes.put(cheapWindowCheckbox, ChargingMode.CHEAP_WINDOW);

        // Injection fills viewModel, the formatter and both subscription containers, so it has to
        // run before subscribeToViewModel and bindButtons use them.
        AppComponentHolder.getInstance().getRemoteScreensInjector().inject(this);

        subscribeToViewModel();
        registerListeners();
        bindButtons();

        // init runs last, after every observer and listener is attached, so the state it produces
        // reaches views that are already listening.
        viewModel.init();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            // The toolbar up arrow is consumed here and routed to viewModel.onDestroy instead of
            // the default navigation, the same path the back key takes.
            case android.R.id.home:
                viewModel.onDestroy();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed()
    {
        // super is not called, so the back key alone does not close the screen. Closing is left to
        // the view model's FINISH command, handled in handleUpdateState.
        viewModel.onDestroy();
    }

    @Override
    protected void onDestroy()
    {
        // Both containers are released before super.onDestroy, so view-model and view-binding
        // callbacks stop before the activity's views are torn down.
        subscriptions.unsubscribe();
        disposables.dispose();
        super.onDestroy();
    }

    private void bindButtons()
    {
        registerListeners();

        // A send click only asks the view model to refresh. An error ends this click stream after
        // being logged.
        subscriptions.add(ViewBindings.clicks(sendButton)
                .subscribe(new Action1<Void>()
                {
                    @Override
                    public void call(Void event)
                    {
                        viewModel.refresh();
                    }
                }, new Action1<Throwable>()
                {
                    @Override
                    public void call(Throwable throwable)
                    {
                        logger.error("Unable to perform send button click", throwable);
                    }
                }));

        // The switch state goes to the view model and to all three widgets, including timer3 while
        // it is hidden in the two-times layout.
        subscriptions.add(ViewBindings.checkedChanges(preconditioningSwitch)
                .subscribe(new Action1<Boolean>()
                {
                    @Override
                    public void call(Boolean checked)
                    {
                        viewModel.setTimerEnabled(checked);
                        timer1.setPreconditioningEnabled(checked);
                        timer2.setPreconditioningEnabled(checked);
                        timer3.setPreconditioningEnabled(checked);
                    }
                }, new Action1<Throwable>()
                {
                    @Override
                    public void call(Throwable throwable)
                    {
                        logger.error("Unable to get preconditioning switch state change", throwable);
                    }
                }));

        subscriptions.add(ViewBindings.clicks(cheapWindowTimesFromButton)
                .subscribe(new Action1<Void>()
                {
                    @Override
                    public void call(Void aVoid)
                    {
                        // Both window buttons open the described picker seeded with the view
                        // model's current start or end time. The description is null unless the
                        // view model reports the cheap window as enabled.
                        showCalendarTimePicker(viewModel.getStartTime(), ChargingTimersViewModel.TimerType.CHEAP_CHARGING_WINDOW_START, getCheapWindowDescription());

                    }
                }, new Action1<Throwable>()
                {
                    @Override
                    public void call(Throwable throwable)
                    {
                        logger.error("Unable to perform cheap window times from button click", throwable);
                    }
                }));

        subscriptions.add(ViewBindings.clicks(cheapWindowTimesToButton)
                .subscribe(new Action1<Void>()
                {
                    @Override
                    public void call(Void aVoid)
                    {
                        showCalendarTimePicker(viewModel.getEndTime(), ChargingTimersViewModel.TimerType.CHEAP_CHARGING_WINDOW_END, getCheapWindowDescription());
                    }
                }, new Action1<Throwable>()
                {
                    @Override
                    public void call(Throwable throwable)
                    {
                        logger.error("Unable to perform cheap window times to button click", throwable);
                    }
                }));

    }

    /**
     * Routes the three charging-type checkboxes through one shared click listener and makes this
     * activity the listener for each widget's clicks and switch changes.
     */
    private void registerListeners()
    {
        immediateChargingCheckBox.setOnClickListener(checkboxClickListener);
        smartChargingCheckbox.setOnClickListener(checkboxClickListener);
        cheapWindowCheckbox.setOnClickListener(checkboxClickListener);

        timer1.setListener(this);
        timer2.setListener(this);
        timer3.setListener(this);
    }

    /**
     * A CheckedTextView does not toggle itself on click, so checking and unchecking happens in
     * handleCheckboxClick.
     */
    View.OnClickListener checkboxClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            handleCheckboxClick((CheckedTextView) v);
        }
    };

    // Only one charging type can be checked at a time; clicking the checked one does nothing
    private void handleCheckboxClick(CheckedTextView checkBox)
    {
        // Example: with SMART checked, a click on the immediate box passes both tests and toggles
        // it to checked. It then hides the cheap-window times, reports IMMEDIATE, and the loop
        // unchecks the smart and cheap-window boxes. A click on the already checked smart box
        // fails the second test and changes nothing.
        if (checkBoxTypes.containsKey(checkBox) && !checkBox.isChecked())
        {
            checkBox.toggle();
            setCheapWindowEnabled(checkBox == cheapWindowCheckbox);

            // The guard above admits only unchecked boxes, so after toggle this is true and the
            // mode is reported on every accepted click.
            if (checkBox.isChecked())
            {
                viewModel.onChargingModeSelected(checkBoxTypes.get(checkBox));
            }

            for (CheckedTextView checkService : checkBoxTypes.keySet())
            {
                if (!checkService.equals(checkBox))
                {
                    checkService.setChecked(false);
                }
            }
        }
    }

    /**
     * Returns the cheap-window description with the smart-charging info URL string inserted, or
     * null when the view model reports the cheap window as not enabled. The picker receives this
     * value as its description text.
     */
    private String getCheapWindowDescription()
    {
        return viewModel.isCheapWindowEnabled() ? getString(ResourceIds.StringResources.charging_timer_chargingType_text_cheap_window_description, getString(ResourceIds.StringResources.SMART_SOLUTION_CHARGING_INFO_URL)) : null;
    }

    /**
     * Shows or hides the window time row and tells each widget whether cheap charging applies,
     * keeping the row and the three widgets in step.
     */
    private void setCheapWindowEnabled(boolean enabled)
    {
        cheapWindowTimesLayout.setVisibility(enabled ? View.VISIBLE : View.GONE);
        timer1.setCheapChargingEnabled(enabled);
        timer2.setCheapChargingEnabled(enabled);
        timer3.setCheapChargingEnabled(enabled);
    }

    private void subscribeToViewModel()
    {
        // Commands from observeTimerStart go to handleUpdateState, which turns them into
        // snackbars, dialogs, enable flags or finish.
        disposables.add(viewModel.observeTimerStart()
                .subscribe(new Consumer<ChargingTimerCommand>()
                {
                    @Override
                    public void accept(ChargingTimerCommand state) throws Exception
                    {
                        handleUpdateState(state);
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        logger.error("Unable to handle next intent", throwable);
                    }
                }));

        disposables.add(viewModel.observeTimerEnd()
                .subscribe(new Consumer<ChargingTimerScreen>()
                {
                    @Override
                    public void accept(ChargingTimerScreen screen) throws Exception
                    {
                        // Stored before the switch so showTimePicker can pick the matching dialog.
                        // A value other than the two cases below is stored but changes no widget.
                        timerScreen = screen;
                        switch (screen)
                        {
                            // Two-times layout: timers 1 and 2 leave once mode and timer 3 is
                            // hidden. Weekly planner: all three enter once mode and timer 3 is
                            // shown again. In both cases invalidate asks the parent to redraw
                            // after the change.
                            case SHOW_TWOTIMES_TIMER:
                                timer1.setOnceMode(false);
                                timer2.setOnceMode(false);
                                timer3.setVisibility(View.GONE);
                                timerParentLayout.invalidate();
                                break;
                            case SHOW_WEEKLY_PLANNER:
                                timer1.setOnceMode(true);
                                timer2.setOnceMode(true);
                                timer3.setOnceMode(true);
                                timer3.setVisibility(View.VISIBLE);
                                timerParentLayout.invalidate();
                                break;
                        }
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        logger.error("Unable to get charging timer features", throwable);
                    }
                }));

        // Each timer stream replaces the schedule held by its own widget. onWidgetClicked later
        // reads that held schedule to seed the picker.
        disposables.add(viewModel.observeTimer1()
                .subscribe(new Consumer<ChargingTimerSchedule>()
                {
                    @Override
                    public void accept(ChargingTimerSchedule chargingTimerSchedule) throws Exception
                    {
                        timer1.setTimer(chargingTimerSchedule);
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        logger.error("Unable to get timer 1", throwable);
                    }
                }));

        disposables.add(viewModel.observeTimer2()
                .subscribe(new Consumer<ChargingTimerSchedule>()
                {
                    @Override
                    public void accept(ChargingTimerSchedule chargingTimerSchedule) throws Exception
                    {
                        timer2.setTimer(chargingTimerSchedule);
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        logger.error("Unable to get timer 2", throwable);
                    }
                }));

        disposables.add(viewModel.observeTimer3()
                .subscribe(new Consumer<ChargingTimerSchedule>()
                {
                    @Override
                    public void accept(ChargingTimerSchedule chargingTimerSchedule) throws Exception
                    {
                        timer3.setTimer(chargingTimerSchedule);
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        logger.error("Unable to get timer 3", throwable);
                    }
                }));

        disposables.add(viewModel.observeSelectedTimer()
                .subscribe(new Consumer<ChargingMode>()
                {
                    @Override
                    public void accept(ChargingMode chargingMode) throws Exception
                    {
                        handleChargingType(chargingMode);
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        logger.error("Unable to get charging type", throwable);
                    }
                }));

        // Mirrors the view model's preconditioning state onto the switch.
        disposables.add(viewModel.observeSwitchState()
                .subscribe(new Consumer<Boolean>()
                {
                    @Override
                    public void accept(Boolean isClimatizeChecked) throws Exception
                    {
                        preconditioningSwitch.setChecked(isClimatizeChecked);
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        logger.error("Unable to get climatize", throwable);
                    }
                }));

        // Window start and end times are shown as formatted time of day on the from and to
        // buttons.
        disposables.add(viewModel.observeStartTime()
                .subscribe(new Consumer<Calendar>()
                {
                    @Override
                    public void accept(Calendar startTime) throws Exception
                    {
                        cheapWindowTimesFromButton.setText(timeFormatter.formatTimeOfDay(startTime));
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        logger.error("Unable to get cheap charging window start time", throwable);
                    }
                }));

        disposables.add(viewModel.observeEndTime()
                .subscribe(new Consumer<Calendar>()
                {
                    @Override
                    public void accept(Calendar endTime) throws Exception
                    {
                        cheapWindowTimesToButton.setText(timeFormatter.formatTimeOfDay(endTime));
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        logger.error("Unable to get cheap charging window end time", throwable);
                    }
                }));

        disposables.add(viewModel.observePreconditioning()
                .subscribe(new Consumer<Boolean>()
                {
                    @Override
                    public void accept(Boolean state) throws Exception
                    {
                        // Smart charging is offered only while this stream's latest value is true.
                        // GONE removes the box from the layout rather than just hiding it.
                        smartChargingCheckbox.setVisibility(state ? View.VISIBLE : View.GONE);
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        logger.error("Unable to show smart charging", throwable);
                    }
                }));

        // Every emission opens a new dialog; the Unit value carries no data.
        disposables.add(viewModel.observeErrors()
                .subscribe(new Consumer<Unit>()
                {
                    @Override
                    public void accept(Unit ignore) throws Exception
                    {
                        showSingleImmediateChargingDialog();
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                        logger.error("Unable to get single immediate charging active", throwable);
                    }
                }));
    }

    /**
     * A widget click opens the picker for that widget's timer type, seeded with the schedule the
     * widget currently holds.
     */
    @Override
    public void onWidgetClicked(ChargingTimerWidget widget)
    {
        ChargingTimersViewModel.TimerType type = getTimerType(widget);

        showTimePicker(widget.getTimer(), type);

    }

    @Override
    public void onSwitchChanged(ChargingTimerWidget widget, final boolean checked)
    {
        // Pairs the widget's timer type with the new switch state and hands the pair to the
        // consumer returned by observeTimerToggles, so the toggle reaches the view model as a
        // stream item.
        Pair<ChargingTimersViewModel.TimerType, Boolean> toggle = new Pair<>(getTimerType(widget), checked);
        viewModel.observeTimerToggles().accept(toggle);
    }

    private ChargingTimersViewModel.TimerType getTimerType(ChargingTimerWidget widget)
    {
        // Widgets are compared by identity against the three bound views. A widget that matches
        // none keeps this initial value and is treated as TIMER1.
        ChargingTimersViewModel.TimerType type = ChargingTimersViewModel.TimerType.TIMER1;

        if (widget == timer1)
        {
            type = ChargingTimersViewModel.TimerType.TIMER1;
        }
        else if (widget == timer2)
        {
            type = ChargingTimersViewModel.TimerType.TIMER2;
        }
        else if (widget == timer3)
        {
            type = ChargingTimersViewModel.TimerType.TIMER3;
        }

        return type;
    }

    private void showTimePicker(ChargingTimerSchedule timer, ChargingTimersViewModel.TimerType type)
    {
        // Do not open a second picker while one is still showing
        if (dialogFragment == null || dialogFragment.getDialog() == null || !dialogFragment.getDialog().isShowing())
        {
            // The two-times layout uses the plain time picker, whose result arrives in
            // onTimeResult without weekdays. The weekly planner's picker also receives the timer's
            // days. Both pass the type ordinal as the id and tag the fragment with the type name.
            if (timerScreen == ChargingTimerScreen.SHOW_TWOTIMES_TIMER)
            {
                dialogFragment = TimePickerFragment.newInstance(timer.getTime().getTimeInMillis(), this, type.ordinal());
                dialogFragment.show(getSupportFragmentManager(), type.name());
            }
            else if (timerScreen == ChargingTimerScreen.SHOW_WEEKLY_PLANNER)
            {
                dialogFragment = TimePickerWithWeekdays.newInstance(timer.getTime().getTimeInMillis(), timer.getDays(), this, type.ordinal());

                dialogFragment.show(getSupportFragmentManager(), type.name());
            }

        }
    }

    private void showCalendarTimePicker(Calendar startTime, ChargingTimersViewModel.TimerType type, String description)
    {
        // Unlike showTimePicker, this does not check for a dialog that is still showing; it
        // replaces dialogFragment with the new picker each time.
        dialogFragment = TimePickerWithDescription.newInstance(startTime.getTimeInMillis(), description, this, type.ordinal());
        dialogFragment.show(getSupportFragmentManager(), type.name());
    }

    private void handleUpdateState(ChargingTimerCommand state)
    {
        // Each command maps to one view action; a command with no case here is ignored.
        switch (state)
        {
            case DISPLAY_UPDATE_PROFILE_SUCCESS:
                showSuccessSnackbar(getString(ResourceIds.StringResources.remote_service_remote_execution_success), Snackbar.LENGTH_LONG);
                break;
            case DISPLAY_UPDATE_PROFILE_ERROR:
                // Update errors use the indefinite duration, so they stay until dismissed or
                // replaced, and they carry no action button. Loading errors use the long duration
                // instead.
                showErrorSnackbar(getString(ResourceIds.StringResources.remote_service_error_charging_control), Snackbar.LENGTH_INDEFINITE, false);
                break;
            case DISPLAY_UPDATE_PROFILE_IN_PROGRESS:
                // Indefinite, so the progress message stays on screen until a later snackbar, such
                // as the success or error one, takes its place.
                showInfoSnackbar(getString(ResourceIds.StringResources.remote_service_calling_charging_profile), Snackbar.LENGTH_INDEFINITE);
                break;
            case DISPLAY_OTHER_REMOTE_SERVICE_ALREADY_RUNNING:
                showParallelServiceDialog();
                break;
            case DISPLAY_CHARGING_PROFILE_LOADING_ERROR:
                showErrorSnackbar(getString(ResourceIds.StringResources.remote_service_charging_profile_loading_error), Snackbar.LENGTH_LONG, false);
                break;
            case DISPLAY_PROMPT_FOR_UNSAVED_CHANGES:
                showUnsavedChangesDialog();
                break;
            case ACTIVATE_CHARGING_TYPE:
                // Activating or deactivating charging types toggles the other-types section
                // together with every control tied to the mode choice, including the two window
                // time buttons.
                otherChargingTypesLayout.setVisibility(View.VISIBLE);
                immediateChargingCheckBox.setEnabled(true);
                smartChargingCheckbox.setEnabled(true);
                cheapWindowCheckbox.setEnabled(true);
                cheapWindowTimesFromButton.setEnabled(true);
                cheapWindowTimesToButton.setEnabled(true);
                break;
            case DEACTIVATE_CHARGING_TYPE:
                otherChargingTypesLayout.setVisibility(View.GONE);
                immediateChargingCheckBox.setEnabled(false);
                smartChargingCheckbox.setEnabled(false);
                cheapWindowCheckbox.setEnabled(false);
                cheapWindowTimesFromButton.setEnabled(false);
                cheapWindowTimesToButton.setEnabled(false);
                break;
            case ACTIVATE_CLIMATIZATION:
                preconditioningSwitch.setEnabled(true);
                preconditioningTextView.setEnabled(true);
                break;
            case DEACTIVATE_CLIMATIZATION:
                preconditioningSwitch.setEnabled(false);
                preconditioningTextView.setEnabled(false);
                break;
            case ACTIVATE_TIMERS:
                enableTimers();
                break;
            case DEACTIVATE_TIMERS:
                disableTimers();
                break;
            case ACTIVATE_SEND:
                sendButton.setEnabled(true);
                break;
            case DEACTIVATE_SEND:
                sendButton.setEnabled(false);
                break;
            case FINISH:
                // The only call to finish in this activity, so the screen closes when the view
                // model sends this command.
                finish();
                break;
        }
    }

    private void disableTimers()
    {
        // Disables all three widgets, including timer3 while it is hidden.
        timer1.disable();
        timer2.disable();
        timer3.disable();
    }

    private void enableTimers()
    {
        // Enables all three widgets, including timer3 while it is hidden.
        timer1.enable();
        timer2.enable();
        timer3.enable();
    }

    private void handleChargingType(ChargingMode chargingMode)
    {
        // Applies a mode pushed by the view model. setChecked fires no click listener, so this
        // update is not reported back through onChargingModeSelected the way a user click would
        // be.
        switch (chargingMode)
        {
            case IMMEDIATE:
                immediateChargingCheckBox.setChecked(true);
                smartChargingCheckbox.setChecked(false);
                cheapWindowCheckbox.setChecked(false);
                setCheapWindowEnabled(false);
                cheapWindowTimesLayout.setVisibility(View.GONE);
                chargingTypeDescription.setText(ResourceIds.StringResources.remote_service_charging_profile_immediate_charging_description);
                break;

            case SMART:
                immediateChargingCheckBox.setChecked(false);
                smartChargingCheckbox.setChecked(true);
                cheapWindowCheckbox.setChecked(false);
                setCheapWindowEnabled(false);
                cheapWindowTimesLayout.setVisibility(View.GONE);
                chargingTypeDescription.setText(getString(ResourceIds.StringResources.remote_service_charging_profile_smart_charging_description, getString(ResourceIds.StringResources.SMART_SOLUTION_CHARGING_INFO_URL)));
                break;
            case CHEAP_WINDOW:
                smartChargingCheckbox.setChecked(false);
                immediateChargingCheckBox.setChecked(false);
                cheapWindowCheckbox.setChecked(true);
                setCheapWindowEnabled(true);
                cheapWindowTimesLayout.setVisibility(View.VISIBLE);
                // The cheap-window text depends on view-model state at the moment it is built, so
                // it is not refreshed later unless another mode emission arrives.
                chargingTypeDescription.setText(buildCheapWindowDescription());
                break;
        }
    }

    private String buildCheapWindowDescription()
    {
        StringBuilder builder = new StringBuilder(getString(ResourceIds.StringResources.remote_service_charging_profile_low_cost_charging_description));
        // Example: with preconditioning enabled and the cheap window not enabled, the text is the
        // low-cost description, a blank line, then the smart-charging description with the info
        // URL string. Any other combination yields the low-cost description alone.
        if (viewModel.isPreconditioningEnabled() && !viewModel.isCheapWindowEnabled())
        {
            builder.append("\n\n");
            builder.append(getString(ResourceIds.StringResources.remote_service_charging_profile_smart_charging_description, getString(ResourceIds.StringResources.SMART_SOLUTION_CHARGING_INFO_URL)));
        }
        return builder.toString();
    }

    private void showUnsavedChangesDialog()
    {
        // The send button dismisses the dialog and calls viewModel.onPause, and the discard button
        // dismisses it and calls viewModel.onResume. The dialog stays cancelable, so back or an
        // outside tap closes it without either call.
        new AlertDialog.Builder(this).setTitle(ResourceIds.StringResources.charging_timer_unsaved_changes_popup_title)
                .setMessage(ResourceIds.StringResources.charging_timer_unsaved_changes_popup_text)
                .setPositiveButton(ResourceIds.StringResources.charging_timer_send, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                        viewModel.onPause();
                    }
                })
                .setNegativeButton(ResourceIds.StringResources.charging_timer_discard_changes, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                        viewModel.onResume();
                    }
                }).show();
    }

    private void showSingleImmediateChargingDialog()
    {
        // Informational only: OK just dismisses the dialog, and nothing is reported to the view
        // model.
        new AlertDialog.Builder(this).setMessage(ResourceIds.StringResources.charging_timer_single_immediate_charging_activated)
                .setPositiveButton(ResourceIds.StringResources.ok, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                    }
                }).show();
    }

    private void showErrorSnackbar(String message, int duration, boolean showAction)
    {
        // When showAction is false, both the action label and its callback are null, so the
        // snackbar is built without an action. Every caller here passes false.
        String action = showAction ? getString(ResourceIds.StringResources.remote_service_error_action_title) : null;
        Runnable actionOnClick = showAction ? new Runnable()
        {
            @Override
            public void run()
            {

            }
        } : null;
        snackbar = SnackbarFactory.SnackbarBuilder.error(timerParentLayout, message, action, actionOnClick, duration);
        snackbar.show();
    }

    private void showInfoSnackbar(String message, int duration)
    {
        snackbar = SnackbarFactory.SnackbarBuilder.info(timerParentLayout, message, duration);
        snackbar.show();
    }

    private void showSuccessSnackbar(String message, int duration)
    {
        snackbar = SnackbarFactory.SnackbarBuilder.success(timerParentLayout, message, duration);
        snackbar.show();
    }

    private void showParallelServiceDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        // setCancelable(false) means back or an outside tap cannot close this dialog; only OK
        // dismisses it.
        builder.setTitle(ResourceIds.StringResources.remote_service_cannot_be_executed_in_parallel_title)
                .setMessage(ResourceIds.StringResources.remote_service_cannot_be_executed_in_parallel_details)
                .setPositiveButton(ResourceIds.StringResources.ok, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int id)
                    {
                        dialog.dismiss();
                    }
                })
                .setCancelable(false);

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void onTimeSelected(long time, Set<TimerWeekday> weekdays, int timerId)
    {
        // Maps a picker result back to a schedule: the id becomes a TimerType, the epoch millis
        // become a Calendar in the default time zone and locale, and the schedule is built as
        // enabled with the given weekdays before updateTimer receives it.
        ChargingTimersViewModel.TimerType type = ChargingTimersViewModel.TimerType.fromInt(timerId);
        if (type != null)
        {
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(time);
            ChargingTimerSchedule chargingTimerSchedule = new ChargingTimerSchedule(true, calendar, weekdays);
            viewModel.updateTimer(type, chargingTimerSchedule);
        }
        else
        {
            // An id that fromInt cannot map is logged and then thrown as IllegalArgumentException,
            // which propagates into the picker callback that delivered it.
            String errorMessage = "The timerId " + timerId + " must in Range 0 - 2 (or 4 for cheap charging)!";
            logger.error(errorMessage);
            throw new IllegalArgumentException(errorMessage);
        }
    }

    @Override
    public void onTimeResult(long hour, int id)
    {
        // Results from the plain time picker carry no weekdays, so an empty set is passed and the
        // resulting schedule has no days selected.
        onTimeSelected(hour, new HashSet<TimerWeekday>(), id);
    }
}
