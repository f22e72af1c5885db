package com.sysalio.connected.internal.am;

/**
 * Listener for ApplicationManager events
 */
public interface ApplicationManagerEventListener {

    /** Will be called automatically once the app has been started. */
    void onAppStarted(String baseActivityId);

}
