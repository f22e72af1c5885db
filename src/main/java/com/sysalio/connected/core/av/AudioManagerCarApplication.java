/*
 * Ties the InternalCarAudioManager singleton to this car application's lifecycle. It is
 * initialized with this application as its car context after the base onCreate. It is torn down
 * with the application name after the base onTerminate, so the receiver and connections exist
 * while the application runs.
 */
package com.sysalio.connected.core.av;

import android.content.Context;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.internal.util.Logger;

import de.torvatec.idrive.BMWRemoting;

public class AudioManagerCarApplication extends CarApplication {

    private static final Logger sLogger = Logger.getLogger("AUDIO_MANAGER");

    public AudioManagerCarApplication(String applicationName, String applicationId,
            String applicationPath, String applicationIconName, Context androidContext,
            BMWRemoting.RHMIVersion rhmiVersion) {
        super(applicationName, applicationId, applicationPath,
                applicationIconName, androidContext, rhmiVersion);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        InternalCarAudioManager.INSTANCE.initialize(this);
    }

    @Override
    protected void onTerminate() {
        super.onTerminate();
        InternalCarAudioManager.INSTANCE.destroy(getApplicationName());
    }
}
