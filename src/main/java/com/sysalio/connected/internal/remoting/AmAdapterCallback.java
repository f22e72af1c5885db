/*
 * Receives application manager events, each carrying the handle, application id, event name and
 * event object.
 */
package com.sysalio.connected.internal.remoting;

import de.torvatec.idrive.BMWRemoting;

public interface AmAdapterCallback {

    /**
     * Broadcast AM (Application Manager) - Events.
     *
     */
    void onAppEvent(int handle,String appId,String event,BMWRemoting.AMEvent amEvent);
}
