/*
 * Starts CarApplicationLauncher the way Android would, with a "start" command that names the
 * application and the head unit's remoting address. It judges the outcome by the broadcast the
 * launcher sends when an application cannot start. setUp starts the head unit, binds the SDK's
 * CarSecurityService into Robolectric and registers a receiver that collects those broadcasts.
 * tearDown stops the head unit.
 */
package com.sysalio.connected.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.sysalio.connected.core.services.security.CarSecurityService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import headunit.HeadUnitStandIn;

@RunWith(RobolectricTestRunner.class)
public class CarApplicationLauncherTest {

    private HeadUnitStandIn mHeadUnit;

    /**
     * Filled by the receiver on the main looper, which runs only while the test idles it, so a
     * plain ArrayList is enough.
     */
    private final List<Intent> mBroadcasts = new ArrayList<Intent>();

    @Before
    public void setUp() throws Exception {
        mHeadUnit = new HeadUnitStandIn("127.0.0.1");
        mHeadUnit.start();
        Application app = RuntimeEnvironment.getApplication();
        // the security service the application logs in with is the SDK's own
        CarSecurityService security = Robolectric.setupService(CarSecurityService.class);
        // Makes bindService to CarSecurityService return this in-process service's binder, so the
        // application's login can reach it.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, CarSecurityService.class), security.onBind(null));
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                mBroadcasts.add(intent);
            }
        }, new IntentFilter("com.sysalio.connected.app.ACTION_CAR_APPLICATION_CANNOT_START"));
    }

    @After
    public void tearDown() throws Exception {
        mHeadUnit.stop();
    }

    @Test
    public void startedApplicationConnectsAndIsRefusedByTheCertificateCheck() throws Exception {
        CarApplicationLauncher launcher = Robolectric.setupService(CarApplicationLauncher.class);
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CarApplicationLauncher.class)
                .putExtra("EXTRA_COMMAND", "start")
                .putExtra("EXTRA_APPLICATION_ID", "audiomanager")
                .putExtra("address", "127.0.0.1")
                .putExtra("port", mHeadUnit.port(HeadUnitStandIn.REMOTING))
                .putExtra("instance_id", -1);
        // The outcome is not returned here; it arrives only as a broadcast, which the loop below
        // waits for.
        launcher.onStartCommand(start, 0, 1);

        // Waits up to 30 s and idles the main looper every 20 ms so the launcher's broadcast
        // reaches the receiver. The loop stops at the first broadcast.
        long end = System.currentTimeMillis() + 30000;
        while (mBroadcasts.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Exactly one broadcast, naming the started application.
        assertEquals(1, mBroadcasts.size());
        assertEquals("audiomanager", mBroadcasts.get(0).getStringExtra("EXTRA_APPLICATION_ID"));
        // connected (an unreachable head unit gives CAUSE_TIMEOUT), then refused at the login
        assertEquals("CAUSE_CANNOT_AUTH", mBroadcasts.get(0).getStringExtra("EXTRA_APPLICATION_CAUSE"));
    }
}
