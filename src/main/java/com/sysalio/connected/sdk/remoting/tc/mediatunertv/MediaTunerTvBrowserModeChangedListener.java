/*
 * Single callback delivering the new BrowserSupport value when the browser mode changes.
 */
package com.sysalio.connected.sdk.remoting.tc.mediatunertv;

import com.sysalio.messaging.HeadUnitTypes.BrowserSupport;

public interface MediaTunerTvBrowserModeChangedListener {
    void onBrowserModeChanged(BrowserSupport newBrowserMode);
}
