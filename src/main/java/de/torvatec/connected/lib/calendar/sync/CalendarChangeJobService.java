/*
 * Job scheduler entry point that reports each started job to CalendarChangeHandler as a calendar
 * change.
 */
package de.torvatec.connected.lib.calendar.sync;

import android.app.job.JobParameters;
import android.app.job.JobService;

import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;

import kotlin.jvm.internal.Intrinsics;

public final class CalendarChangeJobService extends JobService
{
    public CalendarChangeHandler changeHandler;
    
    public void onCreate() {
        super.onCreate();
        // This must run before onStartJob, because the changeHandler field is only set through
        // this app component call.
        AppComponentHolder.getInstance().getAppComponent().inject(this);
    }
    
    public boolean onStartJob(final JobParameters jobParameters) {
        final CalendarChangeHandler changeHandler = this.changeHandler;
        if (changeHandler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("calendarChangeHandler");
        }
        changeHandler.onCalendarChanged("CalendarChangeJobService");
        // The job is finished with the reschedule flag set as soon as the handler returns.
        this.jobFinished(jobParameters, true);
        return true;
    }
    
    public boolean onStopJob(final JobParameters jobParameters) {
        // Returning true asks the scheduler to reschedule a job that is stopped early.
        return true;
    }
}
