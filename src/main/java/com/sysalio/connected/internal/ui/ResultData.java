package com.sysalio.connected.internal.ui;

import android.os.Bundle;

/**
 * {@link #mData} - contains arguments to be sent back by an popup. {@link #mResultCode} - the
 * result code returned by the RHMI. {@link #mRequestCode} - the id of the state to return the data
 * and the result to.
 * 
 */
public class ResultData extends TransferData {

    /**
     * The state this entry belongs to; copyToId and containsState match on it.
     */
    private int mStateId;

    /*
     * Result code received from the RHMI
     */
    private int mResultCode;

    /*
     * This is the state id that requires the data and the result code
     */
    private int mRequestCode;

    /*
     * This flag is true if we have received a set result action
     */
    private boolean isReady;

    /**
     * Data is kept by the TransferData base. The setters run in order, and none of them checks its
     * value.
     */
    public ResultData(int stateId, Bundle data, int requestCode, int resultCode,
            boolean isReady) {
        super(data);
        setStateId(stateId);
        setRequestCode(requestCode);
        setResultCode(resultCode);
        setReady(isReady);
    }

    /**
     * @return the mRequestCode
     */
    public int getRequestCode() {
        return mRequestCode;
    }

    /**
     * @param requestCode
     *            the requestCode to set
     */
    public void setRequestCode(int requestCode) {
        mRequestCode = requestCode;
    }

    /**
     * @return the mResultCode
     */
    public int getResultCode() {
        return mResultCode;
    }

    /**
     * @param resultCode
     *            the mResultCode to set
     */
    public void setResultCode(int resultCode) {
        mResultCode = resultCode;
    }

    public boolean isReady() {
        return isReady;
    }

    public void setReady(boolean isReady) {
        this.isReady = isReady;
    }

    public int getStateId() {
        return mStateId;
    }

    public void setStateId(int stateId) {
        this.mStateId = stateId;
    }

    @Override
    public String toString() {
        return "ResultData [mStateId=" + mStateId + ", mRequestCode="
                + mRequestCode + ", mResultCode=" + mResultCode + ", isReady="
                + isReady + "]";
    }

}
