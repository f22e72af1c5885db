package com.sysalio.connected.internal.ui;

import android.os.Bundle;

/**
 * The TransferData holds some sync data for transferring it.
 * 
 */
public class TransferData implements DataSynchronizer.ISyncData {

    /**
     * May be null; neither the constructor nor the setter checks it.
     */
    private Bundle mData;

    @Override
    public String toString() {
        return "TransferData [mData=" + mData + "]";
    }

    /**
     * Constructor for TransferData.
     * 
     * @param data
     *            some data to sync.
     */
    public TransferData(final Bundle data) {
        // Keeps the Bundle passed in by reference.
        setData(data);
    }

    /**
     * @return the stored sync data.
     */
    @Override
    public Bundle getData() {
        return mData;
    }

    /**
     * Sets some data for synchronization.
     * 
     * @param data
     *            the data to sync.
     */
    @Override
    public void setData(final Bundle data) {
        mData = data;
    }

}
