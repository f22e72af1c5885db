/*
 * Creates one RhmiActionDispatcher lazily on the first getService call and returns it on every
 * later call; only the first app name is used.
 */
package com.sysalio.connected.internal.ui;

/**
 * Singleton provider for RhmiActionDispatcher.
 * 
 */
public class RhmiActionDispatcherProvider implements IServiceProvider {
    private RhmiActionDispatcher mActionDispatcher;

    @Override
    public synchronized Object getService(String appName) {
        if (mActionDispatcher == null) {
            mActionDispatcher = new RhmiActionDispatcher(appName);
        }
        return mActionDispatcher;
    }
}
