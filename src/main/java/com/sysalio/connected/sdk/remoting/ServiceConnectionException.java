/*
 * Checked IOException subtype that carries only a message.
 */
package com.sysalio.connected.sdk.remoting;

import java.io.IOException;

public class ServiceConnectionException extends IOException {

	public ServiceConnectionException(String msg) {
		super(msg);
	}
}
