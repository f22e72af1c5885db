/*
 * Callback delivering a TimeWrapper, registered via subscribeSdarsEpgReferenceTime on the adapter.
 */
package com.sysalio.connected.sdk.remoting.tc.mediatunersdars;

import com.sysalio.connected.sdk.remoting.tc.structs.TimeWrapper;

public interface MediaTunerSdarsSdarsEpgReferenceTimeChangedListener {

    void onSdarsEpgReferenceTimeChanged(TimeWrapper time);

}
