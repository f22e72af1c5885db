/*
 * Shows the details of one calendar appointment on a car screen. onCreate injects the helper and
 * the view model, binds the widgets through findWidgets and attaches a fresh adapter to each list.
 * onStart then reads the CarCalendarAppointment from the bundle built by getBundleForEventDetails
 * and passes it to the view model. When that call completes or fails, setupCarUi fills in the
 * name, organizer, dates, location, notes and attendees from the view model. Subscriptions are
 * kept in a final CompositeDisposable that is cleared only in onDestroy.
 */
package de.torvatec.connected.lib.a4a_calendar.views;

import android.os.Bundle;

import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarCalendarAppointment;
import com.sysalio.connected.ui.widget.CarLabel;
import com.sysalio.connected.ui.widget.CarList;
import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.CarSeparator;

import de.torvatec.connected.lib.a4a.common.IA4AHelper;
import de.torvatec.connected.lib.a4a_calendar.view_models.event_details.IA4ACalendarEventDetailsViewModel;
import de.torvatec.connected.lib.a4a_calendar.views.adapters.attendees.A4ACalendarEventDetailsAttendeesCarAdapter;
import de.torvatec.connected.lib.a4a_calendar.views.adapters.dates.A4ACalendarEventDetailsDatesCarAdapter;
import de.torvatec.connected.lib.a4a_calendar.views.adapters.location.A4ACalendarEventDetailsLocationCarAdapter;
import de.torvatec.connected.lib.a4a_calendar.views.adapters.location.A4ACalendarEventDetailsLocationItem;
import de.torvatec.connected.lib.a4a_calendar.views.adapters.notes.A4ACalendarEventDetailsNotesCarAdapter;
import de.torvatec.connected.lib.a4a_calendar.views.adapters.notes.A4ACalendarEventDetailsNotesItem;
import de.torvatec.connected.lib.common.safecall.CarActivityUtils;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.Objects;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * CarActivity to display the details of an event.
 */
public class A4ACalendarEventDetailsCarActivity extends CarActivity {
    private static final Logger LOGGER = LoggerFactory.getLogger("a4a");

    private static final String
            EXTRA_CAR_CALENDAR_APPOINTMENT = "extraCarCalendarAppointment";

    IA4AHelper a4aHelper;
    IA4ACalendarEventDetailsViewModel viewModel;

    /**
     * Package-private so the ID4PP-only subclass can bind these same fields to other widget ids in
     * its own findWidgets.
     */
    CarLabel eventNameLabel;
    CarLabel eventOrganizerLabel;
    CarList eventDatesList;
    CarList eventLocationList;
    CarSeparator eventAttendeesSeparator;
    CarList eventAttendeesList;
    CarSeparator eventNotesSeparator;
    CarList eventNotesList;

    /**
     * Created once in initAdapters and kept. The setup methods clear and refill these adapters
     * rather than replacing them.
     */
    private CarListAdapter eventDatesAdapter;
    private CarListAdapter eventLocationAdapter;
    private CarListAdapter eventAttendeesAdapter;
    private CarListAdapter eventNotesAdapter;

    /**
     * Unlike in the day activity, this container is created here rather than injected, and it is
     * cleared in onDestroy, not in onStop.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Return a bundle containing the CarCalendarAppointment to be set in this activity.
     * @param carCalendarAppointment CarCalendarAppointment for which details must be shown.
     * @return Bundle containing CarCalendarAppointment applicable for this activity.
     */
    static Bundle getBundleForEventDetails(CarCalendarAppointment carCalendarAppointment) {
        Bundle bundle = new Bundle();
        // onStart reads the appointment back with getParcelable under this same key.
        bundle.putParcelable(EXTRA_CAR_CALENDAR_APPOINTMENT, carCalendarAppointment);
        return bundle;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppComponentHolder.getInstance().createCalendarInjector().inject(this);
        findWidgets();
        // findWidgets must run first, because initAdapters attaches adapters to the lists it
        // assigns. A subclass override of findWidgets is the one called here.
        initAdapters();
    }

    @Override
    public void onStart(Bundle data) {
        super.onStart(data);
        if (data == null) {
            LOGGER.error("onStart received with data being null. We cannot setup the screen");
            return;
        }
        final CarCalendarAppointment carCalendarAppointment = data.getParcelable(
                EXTRA_CAR_CALENDAR_APPOINTMENT);
        // A bundle without the appointment fails at once with a NullPointerException that carries
        // this message.
        Objects.requireNonNull(carCalendarAppointment,
                "Appointment was not provided in the extra");

        // The first callback runs on completion and the second on error. The UI is drawn only
        // after one of them fires.
        compositeDisposable.add(viewModel.setCarCalendarAppointment(carCalendarAppointment).subscribe(
                new Action() {
                    @Override
                    public void run() throws Exception {
                        setupCarUi();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable)
                            throws Exception {
                        LOGGER.error("Failed trying to look up calendar event for appointment " +
                                carCalendarAppointment.getId(), throwable);
                        // On failure the screen is still drawn, from whatever state the view model
                        // holds after the failed lookup.
                        setupCarUi();
                    }
                }));
    }

    private void setupCarUi() {
        CarActivityUtils.runOnCarThread(this, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                setupEventName();
                setupOrganizer();
                setupEventDates();
                setupEventLocation();
                setupEventNotes();
                setupEventAttendees();
                return null;
            }
        });
    }

    @Override
    public void onDestroy() {
        AppComponentHolder.getInstance().clearCalendarInjector();
        // Disposing the pending subscription here keeps a late completion from calling setupCarUi
        // after teardown.
        compositeDisposable.clear();
        super.onDestroy();
    }

    @Override
    public int getStateId() {
        return 9;
    }

    void findWidgets() {
        // These ids belong to the standard layout. The ID4PP-only subclass overrides this method
        // with its own ids.
        eventNameLabel = (CarLabel) findWidgetById(13);
        eventOrganizerLabel = (CarLabel) findWidgetById(17);
        eventDatesList = (CarList) findWidgetById(15);
        eventLocationList = (CarList) findWidgetById(16);
        eventAttendeesSeparator = (CarSeparator) findWidgetById(18);
        eventAttendeesList = (CarList) findWidgetById(19);
        eventNotesSeparator = (CarSeparator) findWidgetById(20);
        eventNotesList = (CarList) findWidgetById(21);
    }

    private void initAdapters() {
        eventDatesAdapter = new A4ACalendarEventDetailsDatesCarAdapter();
        eventDatesList.setAdapter(eventDatesAdapter);
        eventLocationAdapter = new A4ACalendarEventDetailsLocationCarAdapter();
        eventLocationList.setAdapter(eventLocationAdapter);
        eventAttendeesAdapter = new A4ACalendarEventDetailsAttendeesCarAdapter();
        eventAttendeesList.setAdapter(eventAttendeesAdapter);
        eventNotesAdapter = new A4ACalendarEventDetailsNotesCarAdapter();
        eventNotesList.setAdapter(eventNotesAdapter);
    }

    private void setupEventName() {
        eventNameLabel.setText(viewModel.getEventName());
    }

    private void setupOrganizer() {
        // The text is set only when the organizer is visible. A hidden label keeps whatever text
        // it had before.
        eventOrganizerLabel.setVisible(viewModel.isEventOrganizerVisible());
        if (viewModel.isEventOrganizerVisible()) {
            eventOrganizerLabel.setText(viewModel.getEventOrganizer());
        }
    }

    private void setupEventDates() {
        // The dates list is always shown. Clearing it first means that a repeated setup replaces
        // the rows instead of adding to them.
        eventDatesAdapter.clear();
        eventDatesAdapter.addItems(viewModel.getEventDates());
        eventDatesAdapter.notifyItemsChanged();
    }

    private void setupEventLocation() {
        eventLocationList.setVisible(viewModel.isEventLocationVisible());
        // The location string is wrapped in a single A4ACalendarEventDetailsLocationItem, so this
        // list holds at most one row.
        if (viewModel.isEventLocationVisible()) {
            String eventLocation = viewModel.getEventLocation();
            A4ACalendarEventDetailsLocationItem item = new A4ACalendarEventDetailsLocationItem(
                    eventLocation);
            eventLocationAdapter.clear();
            eventLocationAdapter.addItem(item);
            eventLocationAdapter.notifyItemsChanged();
        }
    }

    private void setupEventNotes() {
        // The separator and the list follow the same flag, so the notes separator never appears
        // without its list.
        eventNotesSeparator.setVisible(viewModel.isEventNotesVisible());
        eventNotesList.setVisible(viewModel.isEventNotesVisible());
        if (viewModel.isEventNotesVisible()) {
            String eventNotes = viewModel.getEventNotes();
            A4ACalendarEventDetailsNotesItem item = new A4ACalendarEventDetailsNotesItem(
                    eventNotes);
            eventNotesAdapter.clear();
            eventNotesAdapter.addItem(item);
            eventNotesAdapter.notifyItemsChanged();
        }
    }

    private void setupEventAttendees() {
        // Same pattern as notes: the separator and the list share one flag, and the adapter is
        // refilled only when the attendees are visible.
        eventAttendeesSeparator.setVisible(viewModel.isEventAttendeesVisible());
        eventAttendeesList.setVisible(viewModel.isEventAttendeesVisible());
        if (viewModel.isEventAttendeesVisible()) {
            eventAttendeesAdapter.clear();
            //noinspection unchecked
            eventAttendeesAdapter.addItems(viewModel.getEventAttendees());
            eventAttendeesAdapter.notifyItemsChanged();
        }
    }
}
