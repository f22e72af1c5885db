/*
 * Wraps a protocol data exception as an unchecked exception whose reason is copied by constant
 * name and whose message shows only that reason.
 */
package com.sysalio.connected.sdk.remoting.devicelink;

import com.sysalio.cegateway.Protocol;

public class DeviceLinkServiceException extends RuntimeException{
	
	public static enum Reason {
		INVALID_ARGUMENT,
		DATA_SIZE_EXCEEDED,
		ALREADY_IN_USE,
		PERMISSION_DENIED,
		UNKNOWN_OAP_APP
	}

	private final Reason mReason;
	
	public DeviceLinkServiceException(Protocol.DataException exception) {
		super();
		// Takes over the wrapped exception's stack trace; no cause is attached.
		setStackTrace(exception.getStackTrace());
		if(exception.getReason() != null){
			// Matching is by name: valueOf throws IllegalArgumentException for any name not
			// declared in Reason.
			mReason = Reason.valueOf(exception.getReason().toString());
		} else {
			mReason = null;
		}
	}

	@Override
	public String getMessage(){
		return String.format("reason=%s", mReason);
	}

	public Reason getReason() {
		return mReason;
	}
	
}
