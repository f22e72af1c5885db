/*
 * Holds a Context and hands work for a JobIntentService subclass to JobIntentService.enqueueWork
 * together with a job id and intent.
 */
package de.torvatec.connected.lib.common.service;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

public final class ServiceLauncher {

    private final Context context;

    public ServiceLauncher(Context context) {
        this.context = context;
    }

    public final Context getContext() {
        return context;
    }

    public final <T extends JobIntentService> void startService(Class<T> serviceType,
                                                               int jobId,
                                                               Intent intent) {
        // Each job id should stay the same for a given serviceType across calls, since the
        // platform helper groups queued work by that id.
        JobIntentService.enqueueWork(context, serviceType, jobId, intent);
    }
}
