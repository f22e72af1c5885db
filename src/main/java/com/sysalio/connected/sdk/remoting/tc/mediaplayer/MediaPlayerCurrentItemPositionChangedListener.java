/*
 * Callback that receives the current item position wrapped in an ItemPositionWrapper, not a bare
 * Long.
 */
package com.sysalio.connected.sdk.remoting.tc.mediaplayer;

import com.sysalio.connected.sdk.remoting.tc.structs.ItemPositionWrapper;

public interface MediaPlayerCurrentItemPositionChangedListener {
    void onCurrentItemPositionChanged(ItemPositionWrapper itemPosition);
}
