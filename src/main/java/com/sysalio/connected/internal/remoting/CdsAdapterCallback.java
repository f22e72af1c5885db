/*
 * Receives property changes in text or MIME-typed binary form.
 */
package com.sysalio.connected.internal.remoting;

public interface CdsAdapterCallback {

    /**
     * Called when a property has changed
     */
    public void onPropertyChanged(int nInstanceId, String sObjectId, String sPropertyId,
            String value);

    /**
     * Binary variant; sMimeType describes the format of data.
     */
    public void onPropertyChangedBinary(int nInstanceId, String sObjectId, String sPropertyId,
            String sMimeType, byte[] data);
}
