package com.sysalio.connected.sdk.remoting.tc.general;

import com.sysalio.connected.sdk.remoting.Adapter;

/**
 Telematic Client General adapter interface.

 @brief Telematic Client General adapter interface.
 */
public interface GeneralAdapter extends Adapter {

    /**
     Method to subscribe for listening to dynamic config changes.

     @param listener
     The callback object for events.
     */
    void subscribeDynamicConfig(GeneralDynamicConfigChangedListener listener);

    /**
     Method to unsubscribe.

     @param listener
     The corresponding listener which was previously subscribed for
     the specific event.
     */
    void unsubscribeDynamicConfig(GeneralDynamicConfigChangedListener listener);

    /**
     Method to tell TC app the tablet state is charging or not charging

     @param value
     The value which indicates the tablet is charging or not charging
     */
    void setTabletChargingState(Boolean value);

    
    /**
     Method to request static configuration parameters.

     @param listener
     The callback object for events.
     */
    void requestStaticConfig(GeneralStaticConfigResponseListener listener, Integer requestID);
}
