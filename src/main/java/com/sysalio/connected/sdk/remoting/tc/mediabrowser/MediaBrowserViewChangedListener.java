package com.sysalio.connected.sdk.remoting.tc.mediabrowser;

import com.sysalio.messaging.HeadUnitTypes;

/**
 * Registered through subscribeView on any media browser adapter. The handle here is an Integer,
 * the same type that createView returns.
 */
public interface MediaBrowserViewChangedListener {

    /**
     * This method is called each time the MediaBrowser notifies about a change
     * of a registered view.
     * 
     * @param type
     *            type of the view.
     * @param handle
     *            handle of the view.
     * @param position
     *            current position.
     */
    public abstract void onViewChanged(HeadUnitTypes.BrowserView type,
            Integer handle, Long position);

}
