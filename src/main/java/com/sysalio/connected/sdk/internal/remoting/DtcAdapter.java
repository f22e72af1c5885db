package com.sysalio.connected.sdk.internal.remoting;

import com.sysalio.connected.sdk.remoting.Adapter;

/**
 * Interface for a {@link DtcAdapter}. This adapter is used to report
 * DTCs to the remote side of the connection.
 */

public interface DtcAdapter extends Adapter {

	/**
	 * Sets the IDL mismatch DTC.
	 * 
	 * @param idlCompilerVersion
	 *            the IDL compiler version.
	 */
	void setIdlMismatchDtc(byte[] idlCompilerVersion);
}
