/*
 * Holds the application and its id as process-wide state in one enum constant, and every access
 * synchronizes on it. InternalApplication.init calls setApplication and terminate calls reset.
 * getCore looks up the remoting session by the stored id on every call.
 */
package com.sysalio.connected.car.internal;

import com.sysalio.connected.car.internal.app.InternalApplication;
import com.sysalio.connected.car.internal.remoting.CarCore;
import com.sysalio.remoting.core.AppSession;

/**
 * The state of the SDK side of a car application: the application and the way to the car core.
 */
public enum SdkManager {
    INSTANCE;

    private InternalApplication mApplication;

    private String mAppId;

    public synchronized void setApplication(String appId, InternalApplication application) {
        mAppId = appId;
        mApplication = application;
    }

    public synchronized InternalApplication getApplication() {
        return mApplication;
    }

    /** @return the car core of the application; its calls go out as broadcasts */
    public synchronized CarCore getCore() {
        // Uses the id stored by setApplication, so it belongs between setApplication and reset;
        // after reset the id is null.
        return (CarCore) AppSession.getInstance(mAppId).getProxy(CarCore.class);
    }

    /** Forgets the application. */
    public synchronized void reset() {
        mApplication = null;
        mAppId = null;
    }
}
