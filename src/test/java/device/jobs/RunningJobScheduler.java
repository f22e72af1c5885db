// Stand-in for the device's job scheduler (Robolectric's keeps enqueued work pending and drops it): work
// enqueued for a JobIntentService is run as the platform runs it, by the service on a background thread.
package device.jobs;

import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.JobIntentService;

import java.lang.reflect.Method;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;

/** Named in robolectric.properties: the job stays pending as before, and its work is done. */
@Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
public class RunningJobScheduler extends ShadowJobScheduler.ShadowJobSchedulerImpl {

    /**
     * Used in place of the enqueue that JobScheduler calls for JobIntentService work.
     */
    @Implementation
    @Override
    public int enqueue(JobInfo job, JobWorkItem work) {
        // The superclass still records the job as pending, and its result is what this method
        // returns.
        int result = super.enqueue(job, work);
        // This intent is the one the service's onHandleWork receives.
        Intent intent = work.getIntent();
        // The service is created on the main thread, as the platform creates it; its work runs beside it.
        new Handler(Looper.getMainLooper()).post(() -> {
            try {
                // The service class is loaded by the name held in the JobInfo; a class that is
                // missing or not a Service ends in IllegalStateException on the main looper.
                Class<? extends Service> type = Class.forName(job.getService().getClassName()).asSubclass(Service.class);
                // Any service other than a JobIntentService is left alone and its work does not
                // run.
                if (JobIntentService.class.isAssignableFrom(type)) {
                    // A new service instance goes through onCreate for each work item and is never
                    // destroyed.
                    Service service = Robolectric.buildService(type, intent).create().get();
                    // onHandleWork is looked up on JobIntentService, but invoking it dispatches to
                    // the subclass's override; setAccessible is needed because it is protected.
                    Method onHandleWork = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
                    onHandleWork.setAccessible(true);
                    // The work runs off the main thread, so the main looper stays free while a
                    // test waits on the result.
                    new Thread(() -> {
                        try {
                            onHandleWork.invoke(service, intent);
                        } catch (ReflectiveOperationException e) {
                            // An exception from onHandleWork arrives wrapped in
                            // InvocationTargetException, and it is rethrown only on this thread,
                            // not in the test.
                            throw new IllegalStateException(e);
                        }
                    }).start();
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        return result;
    }
}
