package com.sysalio.connected.sdk.remoting.tc.general;

/**
 TC general static config response interface.

 @brief Telematic Client general static config response interface.
 */
public interface GeneralStaticConfigResponseListener {

    /**
     Method to notify asynchronous response on static config request.

     @param staticConfig
     The static config object.
     */
    void onStaticConfigResponse(Integer error, GeneralStaticConfigWrapper staticConfig);
}
