/*
 * Sets up periodic calendar syncing tied to the user session. schedule() subscribes to Session2
 * events. On unlock or login, it registers an inexact repeating alarm that fires the given
 * PendingIntent every two days; on Android N and later it also registers a JobScheduler job
 * triggered by changes under the calendar content URI. On logout, it cancels the alarm and the
 * job. The static accessors give the anonymous Consumer callbacks access to private fields and to
 * scheduleJob, and the first trigger time is fixed once, when the object is built.
 */
package de.torvatec.connected.lib.journey_management.background;

import android.annotation.SuppressLint;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.provider.CalendarContract;

import de.torvatec.connected.lib.calendar.sync.CalendarChangeJobService;
import de.torvatec.connected.lib.common.session.Session2;
import de.torvatec.connected.lib.common.util.calendar.CalendarProvider;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Consumer;

import java.util.Calendar;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CalendarSyncScheduler implements AlarmScheduler {

    /**
     * Milliseconds in a day: 24 * 60 * 60 * 1000.
     */
    private static final long DAY = 86400000L;

    /**
     * Two days, 172,800,000 ms, used both as the alarm period and as the delay before the first
     * trigger.
     */
    private final long intervalMillis = DAY * 2;

    private final long firstTriggerMillis;

    private final PendingIntent pendingIntent;

    private final AlarmManager alarmManager;

    private final Session2 eventsProvider;

    private final Context context;

    /**
     * Fixed id shared by scheduleJob and the logout handler, so the cancel removes exactly the job
     * scheduled here and rescheduling replaces it.
     */
    private final int jobId = 220989;

    private final Logger logger = LoggerFactory.getLogger("app");

    public CalendarSyncScheduler(final PendingIntent pendingIntent, final AlarmManager alarmManager,
                                 final CalendarProvider calendarFactory, final Session2 eventsProvider, final Context context) {
        Intrinsics.checkParameterIsNotNull(pendingIntent, "pendingIntent");
        Intrinsics.checkParameterIsNotNull(alarmManager, "alarmManager");
        Intrinsics.checkParameterIsNotNull(calendarFactory, "calendarFactory");
        Intrinsics.checkParameterIsNotNull(eventsProvider, "eventsProvider");
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.pendingIntent = pendingIntent;
        this.alarmManager = alarmManager;
        this.eventsProvider = eventsProvider;
        this.context = context;
        Calendar scheduleCalendar = calendarFactory.getCurrentCalendar();
        Intrinsics.checkExpressionValueIsNotNull(scheduleCalendar, "calendarFactory.createCalendar()");
        // Only the calendar's current time is read. For example, a current time of 1,000,000 ms
        // gives a first trigger at 173,800,000 ms, in epoch wall-clock time as the alarm type
        // expects.
        this.firstTriggerMillis = scheduleCalendar.getTimeInMillis() + this.intervalMillis;
    }

    /**
     * These static accessors take the instance explicitly so that the anonymous callbacks below
     * can reach private state.
     */
    public static final AlarmManager getAlarmManager(CalendarSyncScheduler scheduler) {
        return scheduler.alarmManager;
    }

    public static final long getFirstTriggerMillis(CalendarSyncScheduler scheduler) {
        return scheduler.firstTriggerMillis;
    }

    public static final long getIntervalMillis(CalendarSyncScheduler scheduler) {
        return scheduler.intervalMillis;
    }

    public static final PendingIntent getPendingIntent(CalendarSyncScheduler scheduler) {
        return scheduler.pendingIntent;
    }

    public static final Logger getLogger(CalendarSyncScheduler scheduler) {
        return scheduler.logger;
    }

    public static final void triggerScheduleJob(CalendarSyncScheduler scheduler) {
        scheduler.scheduleJob();
    }

    public static final Context getContext(CalendarSyncScheduler scheduler) {
        return scheduler.context;
    }

    public static final int getJobId(CalendarSyncScheduler scheduler) {
        return scheduler.jobId;
    }

    @Override
    public void schedule() {
        // Each step only subscribes; no alarm or job changes until the session emits an event.
        scheduleAlarm();
        // Does not cancel now: it subscribes so that the alarm is cancelled when a logout event
        // arrives.
        cancelAlarm();
        registerJobScheduling();
    }

    @SuppressLint(value = {"RxLeakedSubscription"})
    private void scheduleAlarm() {
        eventsProvider.unlockOrLoginEvents().subscribe(
                new Consumer<Unit>() {
                    @Override
                    public void accept(Unit o) {
                        // Type 1 is AlarmManager.RTC, wall-clock time that does not wake the
                        // device. Inexact repeating lets the system batch the alarm, so firings
                        // may drift from exact two-day steps.
                        getAlarmManager(CalendarSyncScheduler.this).setInexactRepeating(1,
                                getFirstTriggerMillis(CalendarSyncScheduler.this), getIntervalMillis(CalendarSyncScheduler.this), getPendingIntent(CalendarSyncScheduler.this));
                    }
                },
                new Consumer<java.lang.Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Errors from the event stream are only logged; the subscription ends, and
                        // no alarm is set from it.
                        CalendarSyncScheduler.getLogger(CalendarSyncScheduler.this).warn(
                                "Could not schedule calendar alarm: " + throwable);
                    }
                });
    }

    @SuppressLint(value = {"RxLeakedSubscription"})
    private void cancelAlarm() {
        eventsProvider.logoutEvents().subscribe(
                new Consumer<Unit>() {
                    @Override
                    public void accept(Unit o) {
                        getAlarmManager(CalendarSyncScheduler.this).cancel(getPendingIntent(CalendarSyncScheduler.this));
                    }
                },
                new Consumer<java.lang.Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        CalendarSyncScheduler.getLogger(CalendarSyncScheduler.this).warn(
                                "Could not cancel calendar alarm: " + throwable);
                    }
                });
    }

    @SuppressLint(value = {"RxLeakedSubscription"})
    private void registerJobScheduling() {
        // Content-URI job triggers need API 24 (N), so older devices rely on the alarm alone.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return;
        }
        eventsProvider.unlockOrLoginEvents().subscribe(
                new Consumer<Unit>() {
                    @Override
                    public void accept(Unit o) {
                        triggerScheduleJob(CalendarSyncScheduler.this);
                    }
                },
                new Consumer<java.lang.Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        CalendarSyncScheduler.getLogger(CalendarSyncScheduler.this).warn(
                                "Could not schedule calendar alarm: " + throwable);
                    }
                });
        eventsProvider.logoutEvents().subscribe(
                new Consumer<Unit>() {
                    @Override
                    public void accept(Unit o) {
                        // If no JobScheduler service is returned, the logout step does nothing.
                        JobScheduler jobScheduler = (JobScheduler) getContext(CalendarSyncScheduler.this).getSystemService("jobscheduler");
                        if (jobScheduler != null) {
                            jobScheduler.cancel(getJobId(CalendarSyncScheduler.this));
                        }
                    }
                },
                new Consumer<java.lang.Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        CalendarSyncScheduler.getLogger(CalendarSyncScheduler.this).warn(
                                "Could not schedule calendar alarm: " + throwable);
                    }
                });
    }

    private void scheduleJob() {
        JobScheduler scheduler = (JobScheduler) this.context.getSystemService("jobscheduler");
        if (scheduler == null) {
            this.logger.warn("No job scheduler service available!");
            return;
        }
        ComponentName componentName = new ComponentName(this.context, CalendarChangeJobService.class);
        JobInfo.Builder builder = new JobInfo.Builder(this.jobId, componentName);
        // Network type 1 is NETWORK_TYPE_ANY: the job runs only while some network is connected.
        builder.setRequiredNetworkType(1);
        // Flag 1 (FLAG_NOTIFY_FOR_DESCENDANTS) makes a change to any URI under the calendar
        // provider's root trigger the job, not only a change to the root itself.
        builder.addTriggerContentUri(new JobInfo.TriggerContentUri(CalendarContract.CONTENT_URI, 1));
        // Not persisted, so the job does not survive a reboot until schedule() has run again and
        // an unlock or login event arrives.
        builder.setPersisted(false);
        JobInfo jobInfo = builder.build();
        // Scheduling with an id that is already scheduled replaces the earlier job, so repeated
        // unlock events do not pile up jobs.
        scheduler.schedule(jobInfo);
        this.logger.debug("Job scheduled for calendar changes");
    }
}
