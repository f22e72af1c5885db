/*
 * Lazily creates one CoreManager per application id in a process-wide map and returns the same
 * instance on later calls; managers are never removed.
 */
package com.sysalio.connected.core.car.remoting;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out the {@link CoreManager} of each car application, one per application id.
 */
public enum CoreManagerProvider {
    INSTANCE;

    private final Map<String, CoreManager> mManagers = new HashMap<String, CoreManager>();

    public synchronized CoreManager getManager(String appId) {
        CoreManager manager = mManagers.get(appId);
        if (manager == null) {
            manager = new CoreManager(appId);
            mManagers.put(appId, manager);
        }
        return manager;
    }
}
