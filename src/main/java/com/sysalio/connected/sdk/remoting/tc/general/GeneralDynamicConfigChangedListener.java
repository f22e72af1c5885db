package com.sysalio.connected.sdk.remoting.tc.general;

/**
 TC general dynamic config changed interface.

 @brief Telematic Client general dynamic config changed interface.
 */
public interface GeneralDynamicConfigChangedListener {

    /**
     Method to notify dynamic config changed event.

     @param dynamicConfig
     The dynamic config object.
     */
    void onDynamicConfigChanged(GeneralDynamicConfigWrapper dynamicConfig);
}
