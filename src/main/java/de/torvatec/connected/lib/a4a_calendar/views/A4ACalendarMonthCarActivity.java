/*
 * Drives a car-screen month calendar. onCreate injects the view model and disposables and looks up
 * the month widget, onStart subscribes to the view model's calendar-permission stream, and
 * onResume configures the widget. Without permission it starts the no-access activity and opens
 * HMI state 8. With permission it shows the last tapped date, or the view model's current date,
 * and asks the view model which days to highlight, again after each month change. A tapped day is
 * remembered, reported to the view model and opened in the day activity; all subscriptions share
 * one CompositeDisposable that onStop clears.
 */
package de.torvatec.connected.lib.a4a_calendar.views;

import android.os.Bundle;

import com.sysalio.connected.ui.CarActivity;
import com.sysalio.connected.ui.widget.CarCalendarMonthView;

import de.torvatec.connected.lib.a4a_calendar.gen.CarR;
import de.torvatec.connected.lib.a4a_calendar.view_models.month.IA4ACalendarMonthViewModel;
import de.torvatec.connected.lib.common.safecall.CarActivityUtils;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.Calendar;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * CarActivity for the Calendar Month State. Uses a {@link IA4ACalendarMonthViewModel }
 * to retrieve the necessary calendar data.
 *
 * @see CarActivityUtils#runOnCarThread(CarActivity, Function0)
 */
public class A4ACalendarMonthCarActivity extends CarActivity {

    private static final Logger LOGGER = LoggerFactory.getLogger("a4a");

    //region fields

    IA4ACalendarMonthViewModel viewModel;

    /**
     * This field and viewModel are package-private and stay null until the injector sets them in
     * onCreate, so no lifecycle step may read them before that.
     */
    CompositeDisposable disposables;

    /**
     * Looked up once in onCreate and reused by every later callback.
     */
    private CarCalendarMonthView calendarMonthView;

    /**
     * Day from the latest tap; null until the first tap, and then the view model's current date is
     * used instead.
     */
    private Calendar lastSelectedDate;
    //endregion

    //region lifecycle methods

    @Override
    public void onCreate() {
        super.onCreate();

        // Must come before anything reads viewModel or disposables, which onStart and onResume
        // both do.
        AppComponentHolder.getInstance().createCalendarInjector().inject(this);

        calendarMonthView = (CarCalendarMonthView) findWidgetById(CarR.layout.MonthView);
    }

    @Override
    public void onStart(Bundle bundle) {
        super.onStart(bundle);

        subscribeToCalendarPermissions();
    }

    @Override
    public void onResume() {
        super.onResume();
        setupCalendar();
    }

    @Override
    public void onStop() {
        // clear disposes every subscription but leaves the container usable, so the permission
        // subscription that onStart adds on the next start can still join it.
        disposables.clear();
        super.onStop();
    }

    //endregion

    @Override
    public void onDestroy() {
        // Releases the calendar injector that onCreate created, before the superclass teardown
        // runs.
        AppComponentHolder.getInstance().clearCalendarInjector();
        super.onDestroy();
    }

    //region subscriptions

    private void subscribeToCalendarPermissions() {
        disposables.add(viewModel.hasCalendarPermission()
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean isPermissionGranted) {
                        // On false the widget is never set up; the user gets the no-access
                        // activity with an empty bundle, and HMI state 8 is opened.
                        if (!isPermissionGranted) {
                            startCarActivity(A4ANoCalendarAccessCarActivity.class, new Bundle());
                            getCarApplication().getHmiManager().openState(8);
                        } else {
                            setupCalendar();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Errors are only logged, and the screen stays as it was.
                        LOGGER.error("Unable to get calendar", throwable);
                    }
                }));
    }

    private void setupCalendar() {
        CarActivityUtils.runOnCarThread(this, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Both the shown date and the first highlight query use the same fallback from
                // lastSelectedOrTodayDate.
                calendarMonthView.setDate(lastSelectedOrTodayDate());
                updateHighlightedDays(lastSelectedOrTodayDate());
                // Each month change starts another highlight query whose subscription joins the
                // shared container and lives until onStop.
                calendarMonthView.setOnMonthChangedListener(new CarCalendarMonthView.OnMonthChangedListener() {
                    @Override
                    public void onMonthChanged(Calendar calendar) {
                        updateHighlightedDays(calendar);
                    }
                });
                calendarMonthView.setOnClickListener(new CarCalendarMonthView.OnClickListener() {
                    @Override
                    public void onClick(Calendar calendar) {
                        // Remembering the tap makes the next onResume, for example after coming
                        // back from the day screen, reopen on this date.
                        lastSelectedDate = calendar;
                        viewModel.onDateSelected(calendar);
                        Bundle calendarDayBundle = A4ACalendarDayCarActivity.getBundleForCalendarDay(calendar);
                        startCarActivity(A4ACalendarDayCarActivity.class, calendarDayBundle);
                    }
                });
                return null;
            }
        });
    }

    private void updateHighlightedDays(final Calendar firstDayOfDisplayedMonth) {
        disposables.add(viewModel.getListOfHighlightedDays(firstDayOfDisplayedMonth)
                .subscribe(new Consumer<List<Calendar>>() {
                    @Override
                    public void accept(final List<Calendar> daysToHighlight) throws Exception {
                        // The result reaches this Rx callback, and the widget update is handed to
                        // runOnCarThread like the other widget calls.
                        CarActivityUtils.runOnCarThread(A4ACalendarMonthCarActivity.this, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                calendarMonthView.setHighlightedDays(daysToHighlight);
                                return Unit.INSTANCE;
                            }
                        });
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LOGGER.error("Unable to query highlighted calendar days", throwable);
                    }
                }));
    }
    //endregion

    //region helpers
    private Calendar lastSelectedOrTodayDate() {
        // Before any tap this returns viewModel.getCurrentDate(); after a tap it returns the
        // tapped Calendar object itself.
        return lastSelectedDate != null ? lastSelectedDate : viewModel.getCurrentDate();
    }

    //endregion

    @Override
    public int getStateId() {
        return 6;
    }
}
