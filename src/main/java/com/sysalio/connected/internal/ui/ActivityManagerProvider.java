package com.sysalio.connected.internal.ui;

/**
 * Class to handle the singleton instance of the current {@link ActivityManager}
 */
public class ActivityManagerProvider implements IServiceProvider {

    private ActivityManager mActivityManager;

    /**
     * Only the first appId is used; every later call, whatever the appId, returns that same
     * manager.
     */
    @Override
    public synchronized Object getService(String appId) {
        if (mActivityManager == null) {
            mActivityManager = new ActivityManager(appId);
        }
        return mActivityManager;
    }

}
