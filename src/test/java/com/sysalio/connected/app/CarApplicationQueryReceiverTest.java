package com.sysalio.connected.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowJobScheduler;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = CarApplicationQueryReceiverTest.ShadowWorkKeepingJobScheduler.class)
public class CarApplicationQueryReceiverTest {

    /** Robolectric's scheduler keeps the jobs only; this one keeps the work enqueued for them too. */
    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    public static class ShadowWorkKeepingJobScheduler extends ShadowJobScheduler.ShadowJobSchedulerImpl {
        static final List<Intent> sWork = new ArrayList<Intent>();

        @Override
        @Implementation
        public int enqueue(JobInfo job, JobWorkItem work) {
            sWork.add(work.getIntent());
            return super.enqueue(job, work);
        }
    }

    @Test
    public void queryOfTheHeadUnitsBrandRegistersTheInstalledCarApplications() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // the car attached is of the brand asked for (a car attached in an earlier test of the process may have set another)
        com.sysalio.connected.Connected.sAccessoryBrand = "bmw";
        // a third-party car application installed for this brand
        File app = new File(Environment.getExternalStorageDirectory(), "sysalio/com.example.legacyapp");
        app.mkdirs();
        FileOutputStream out = new FileOutputStream(new File(app, "brand.txt"));
        out.write("bmw".getBytes("UTF-8"));
        out.close();

        Intent query = new Intent("com.sysalio.connected.app.ACTION_CAR_APPLICATION_QUERY")
                .putExtra("EXTRA_REQUESTED_BRAND", "bmw")
                .putExtra("EXTRA_REQUESTED_APP_TYPE", "rest_of_the_world")
                .putExtra("EXTRA_KNOWN_APPS", new String[0])
                .putExtra("EXTRA_QUERY_REQUESTOR_PKG_NAME", context.getPackageName());
        new CarApplicationQueryReceiver().onReceive(context, query);

        // of the assets' car applications, the manager ones are ignored, the app's own (a4a, a4acalendar) are
        // registered and basecore hands on the installed ones: their registration is handed to the
        // update service as work, by their ids
        List<String> ids = new ArrayList<String>();
        for (Intent work : ShadowWorkKeepingJobScheduler.sWork) {
            ids.add(work.getStringExtra("EXTRA_APPLICATION_ID"));
        }
        assertEquals(java.util.Arrays.asList("a4a", "a4acalendar", "com.example.legacyapp"), ids);
        List<JobInfo> jobs = ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE))
                .getAllPendingJobs();
        assertEquals(1, jobs.size());
        assertEquals("com.sysalio.connected.core.services.application.CarApplicationUpdateService",
                jobs.get(0).getService().getClassName());
    }

    @Test
    public void queryOfAnotherAppStartsThatAppsUpdateServiceInsteadOfSchedulingAJob() {
        Context context = RuntimeEnvironment.getApplication();
        Intent query = new Intent("com.sysalio.connected.app.ACTION_CAR_APPLICATION_QUERY")
                .putExtra("EXTRA_REQUESTED_BRAND", "bmw")
                .putExtra("EXTRA_REQUESTED_APP_TYPE", "rest_of_the_world")
                .putExtra("EXTRA_KNOWN_APPS", new String[0])
                .putExtra("EXTRA_QUERY_REQUESTOR_PKG_NAME", "com.example.headunitapp");
        new CarApplicationQueryReceiver().onReceive(context, query);

        // the job scheduler refuses jobs for another app's service: the update goes to it as a start
        Intent update = shadowOf((Application) context).getNextStartedService();
        assertEquals(new ComponentName("com.example.headunitapp",
                "com.sysalio.connected.core.services.application.CarApplicationUpdateService"), update.getComponent());
        assertEquals("a4a", update.getStringExtra("EXTRA_APPLICATION_ID"));
        assertEquals(0, ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE))
                .getAllPendingJobs().size());
    }
}
