/*
 * Callback delivering a ModuleStatusWrapper, registered via subscribeStatusSdarsModule and removed
 * via unsubscribeStatusSdarsModule.
 */
package com.sysalio.connected.sdk.remoting.tc.mediatunersdars;

import com.sysalio.connected.sdk.remoting.tc.structs.ModuleStatusWrapper;

public interface MediaTunerSdarsStatusSdarsModuleChangedListener {

    void onStatusSdarsModuleChanged(ModuleStatusWrapper moduleStatusSdars);

}
