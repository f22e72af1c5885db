/*
 * Callbacks for AR subscription data updates and icon resource responses, each with a timestamp.
 */
package com.sysalio.cegateway.ar;

public interface ArListener extends ArServiceTypes {
    public void AR_onDataUpdate(String subscriptionId, Timespec timeStamp, String jsonData);

    void AR_NaaS_onIconResource(String requestId, Timespec timeStamp, String jsonData,
            byte[] byteData);

}
