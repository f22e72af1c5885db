/*
 * Shows one calendar day on a car screen. onStart reads the year, month and day from the bundle
 * built by getBundleForCalendarDay, then hands the setup to CarActivityUtils.runOnCarThread. That
 * setup subscribes to the view model's appointments for the date, sets the widget's date and wires
 * its click listeners. Appointments come back through the subscription and are added to the widget
 * in a second runOnCarThread call. Dagger fills viewModel and compositeDisposable in onCreate,
 * before findWidgets runs. onStop empties the widget and the subscriptions, and onDestroy releases
 * the calendar injector that onCreate created.
 */
package de.torvatec.connected.lib.a4a_calendar.views;

import android.os.Bundle;

import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarCalendarAppointment;
import com.sysalio.connected.ui.widget.CarCalendarDay;

import de.torvatec.connected.lib.a4a_calendar.view_models.day.IA4ACalendarDayViewModel;
import de.torvatec.connected.lib.common.safecall.CarActivityUtils;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.Calendar;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * CarActivity to handle CarCalendarDay widget.
 */
public class A4ACalendarDayCarActivity extends CarActivity {
    private static final Logger LOGGER = LoggerFactory.getLogger(
            "a4a");

    private static final String EXTRA_CALENDAR_YEAR = "extraCalendarYear";
    private static final String EXTRA_CALENDAR_MONTH = "extraCalendarMonth";
    private static final String EXTRA_CALENDAR_DAY = "extraCalendarDay";

    /**
     * Package-private rather than private so the generated
     * A4ACalendarDayCarActivity_MembersInjector in this package can assign it. It is null until
     * inject runs in onCreate.
     */
    IA4ACalendarDayViewModel viewModel;
    /**
     * Holds the appointment subscription. onStop uses clear rather than dispose, so the same
     * container can take a new subscription on the next onStart.
     */
    CompositeDisposable compositeDisposable;

    private CarCalendarDay carCalendarDay;

    /**
     * Return a bundle containing the date to be set in this activity.
     * @param date Date for which this activity must be shown.
     * @return Bundle containing date applicable for this activity.
     */
    static Bundle getBundleForCalendarDay(Calendar date) {
        // Calendar.MONTH counts from 0, so March is stored as 2. setupCarCalendarDayWidget passes
        // the three values to the view model unchanged, so the view model receives that same
        // zero-based month.
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_CALENDAR_YEAR, date.get(Calendar.YEAR));
        bundle.putInt(EXTRA_CALENDAR_MONTH, date.get(Calendar.MONTH));
        bundle.putInt(EXTRA_CALENDAR_DAY, date.get(Calendar.DAY_OF_MONTH));
        return bundle;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before findWidgets and before any onStart, because onStart, onStop and the
        // setup code all dereference the injected viewModel and compositeDisposable.
        AppComponentHolder.getInstance().createCalendarInjector().inject(this);
        findWidgets();
    }

    @Override
    public void onStart(final Bundle data) {
        super.onStart(data);
        if(data != null) {
            CarActivityUtils.runOnCarThread(this, new Function0<Unit>(){
                @Override
                public Unit invoke() {
                    // Bundle.getInt returns 0 for an absent key. A bundle that lacks these extras
                    // therefore reaches setup as year 0, month 0, day 0, not as an error.
                    setupCarCalendarDayWidget(data.getInt(EXTRA_CALENDAR_YEAR), data.getInt(EXTRA_CALENDAR_MONTH), data.getInt(EXTRA_CALENDAR_DAY));
                    return null;
                }
            });
        } else {
            LOGGER.error("onStart received with data being null. We cannot setup the screen");
        }
    }

    @Override
    public void onStop() {
        // Empties the widget and drops the subscription, so the next onStart starts from an empty
        // day and subscribes afresh.
        carCalendarDay.clear();
        compositeDisposable.clear();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Pairs with the createCalendarInjector call in onCreate.
        AppComponentHolder.getInstance().clearCalendarInjector();
        super.onDestroy();
    }

    @Override
    public int getStateId() {
        return 7;
    }

    private void findWidgets() {
        carCalendarDay = (CarCalendarDay) findWidgetById(11);
    }

    private void setupCarCalendarDayWidget(
            int year, int month, int day) {
        // On error the failure is only logged and no appointments are added. The date and
        // listeners below are still set.
        compositeDisposable.add(viewModel.getCarCalendarAppointmentsForYearMonthAndDay(year,
                month,
                day).subscribe(
                new Consumer<List<CarCalendarAppointment>>() {
                    @Override
                    public void accept(
                            final List<CarCalendarAppointment> carCalendarAppointments)
                            throws Exception {
                        CarActivityUtils.runOnCarThread(A4ACalendarDayCarActivity.this, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                carCalendarDay.addAppointments(carCalendarAppointments);
                                return Unit.INSTANCE;
                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable)
                            throws Exception {
                        LOGGER.error("Could not get appointments for today", throwable);
                    }
                }));

        // Set right after subscribing, whether or not the appointment list has arrived yet.
        carCalendarDay.setDate(
                viewModel.getCurrentCalendarForYearMonthAndDay(year, month, day));
        carCalendarDay.setOnAppointmentClickListener(
                new CarCalendarDay.OnAppointmentClickListener() {
                    @Override
                    public void onClick(final CarCalendarAppointment appointment) {
                        // Both branches use the same static getBundleForEventDetails, which the
                        // ID4PP-only activity inherits from A4ACalendarEventDetailsCarActivity.
                        // Both targets therefore read the appointment under the same key.
                        if (viewModel.shouldDisplayID4PPEventDetails()) {
                            Bundle bundle = A4ACalendarEventDetailsID4PPOnlyCarActivity
                                    .getBundleForEventDetails(appointment);
                            startCarActivity(A4ACalendarEventDetailsID4PPOnlyCarActivity.class,
                                    bundle);
                        } else {
                            Bundle bundle = A4ACalendarEventDetailsCarActivity
                                    .getBundleForEventDetails(appointment);
                            startCarActivity(A4ACalendarEventDetailsCarActivity.class, bundle);
                        }
                    }
                });
        carCalendarDay.setOnClickListener(new CarCalendarDay.OnClickListener() {
            @Override
            public void onClick(final CarCalendarDay carCalendarDay) {
                // A click on the day itself opens the month view with an empty bundle, so no date
                // is passed on.
                startCarActivity(A4ACalendarMonthCarActivity.class, new Bundle());
            }
        });
    }
}
