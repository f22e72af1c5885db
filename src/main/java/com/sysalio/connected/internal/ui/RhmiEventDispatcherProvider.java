/*
 * Creates one RhmiEventDispatcher on the first getService call, named after that call's appName,
 * and returns it on every later call; synchronized so that racing first calls share one instance.
 */
package com.sysalio.connected.internal.ui;

public class RhmiEventDispatcherProvider implements IServiceProvider {
    private RhmiEventDispatcher mEventDispatcher;

    @Override
    public synchronized Object getService(String appName) {
        if (mEventDispatcher == null) {
            mEventDispatcher = new RhmiEventDispatcher(appName);
        }
        return mEventDispatcher;
    }
}
