package com.sysalio.connected.sdk.remoting.tc.telephony;

/**
 * TelephonyRearPhoneChangedListener callback interface.
 */
public interface TelephonyRearPhoneChangedListener {

	/**
	 * public method onRearPhoneChanged
	 */
	public void onRearPhoneChanged(
        TelephonyRearPhoneWrapper rearPhone
    );


}
