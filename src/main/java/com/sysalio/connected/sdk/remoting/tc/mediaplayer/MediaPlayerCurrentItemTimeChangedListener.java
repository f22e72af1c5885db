/*
 * Callback that receives the current item time as an ItemTimeWrapper, not setTime's bare Long.
 */
package com.sysalio.connected.sdk.remoting.tc.mediaplayer;

import com.sysalio.connected.sdk.remoting.tc.structs.ItemTimeWrapper;

public interface MediaPlayerCurrentItemTimeChangedListener {
    void onCurrentItemTimeChanged(ItemTimeWrapper itemTime);
}
