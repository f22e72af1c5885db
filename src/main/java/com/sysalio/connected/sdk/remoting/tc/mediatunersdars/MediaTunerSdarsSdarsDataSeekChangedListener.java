/*
 * Callback receiving seek data, registered via subscribeSdarsDataSeek and removed via
 * unsubscribeSdarsDataSeek.
 */
package com.sysalio.connected.sdk.remoting.tc.mediatunersdars;

import com.sysalio.connected.sdk.remoting.tc.structs.SeekDataWrapper;

public interface MediaTunerSdarsSdarsDataSeekChangedListener {

    void onSdarsDataSeekChanged(SeekDataWrapper seekData);

}
