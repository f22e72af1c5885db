package de.torvatec.connected.lib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import de.torvatec.connected.lib.legal.views.GdprWebActivity;
import de.torvatec.connected.lib.startup.views.StartupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The app's start: the application class named in the manifest, then its launcher screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class)
@LazyApplication(LazyLoad.ON)
public class AppStartTest {

    @Test
    public void applicationStartsAndLauncherRoutesToTheConsent() {
        AppStart.gateway();
        ConnectedAppImpl app = AppStart.app();
        assertSame(app, ConnectedApp.INSTANCE);
        assertEquals(AppStart.GATEWAY_BASE_URL, app.getString(R.string.GATEWAY_API_BASE_URL));

        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(StartupActivity.class.getName(), launcher.getComponent().getClassName());
        Robolectric.buildActivity(StartupActivity.class, launcher).setup();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(GdprWebActivity.class.getName(), next.getComponent().getClassName());
    }
}
