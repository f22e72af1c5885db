/*
 * Creates one RhmiAdapterWrapper lazily on the first getService call and returns it on every later
 * call; only the first app name is used.
 */
package com.sysalio.connected.internal.ui;

/**
 * Singleton provider for RhmiAdapterWrapper.
 * 
 */
public class RhmiAdapterWrapperProvider implements IServiceProvider {
    private RhmiAdapterWrapper mRhmiAdapterWrapper;

    @Override
    public synchronized Object getService(String appName) {
        if (mRhmiAdapterWrapper == null) {
            mRhmiAdapterWrapper = new RhmiAdapterWrapper(appName, -1);
        }
        return mRhmiAdapterWrapper;
    }
}
