package com.sysalio.connected.app;

import static org.junit.Assert.assertEquals;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CarApplicationQueryReceiverTest {

    @Test
    public void queryOfTheHeadUnitsBrandRegistersTheInstalledCarApplications() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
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

        // its registration is handed to the update service as work
        List<JobInfo> jobs = ((JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE))
                .getAllPendingJobs();
        assertEquals(1, jobs.size());
        assertEquals("com.sysalio.connected.core.services.application.CarApplicationUpdateService",
                jobs.get(0).getService().getClassName());
    }
}
