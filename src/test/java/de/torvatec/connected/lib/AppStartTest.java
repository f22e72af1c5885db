package de.torvatec.connected.lib;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import de.torvatec.connected.lib.startup.views.StartupActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The app's start: the application class named in the manifest, then its launcher screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class)
public class AppStartTest {

    @Test
    public void applicationStartsAndLauncherOpensTheFirstScreen() {
        ConnectedAppImpl app = (ConnectedAppImpl) RuntimeEnvironment.getApplication();
        assertSame(app, ConnectedApp.INSTANCE);

        Robolectric.buildActivity(StartupActivity.class, StartupActivity.Companion.createIntent(app)).setup();
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        System.out.println("NEXT " + next.getComponent());
    }
}
