package com.sysalio.connected;

/**
 * Placeholder resource class of the library.
 */
public final class R {
	
	private R() {
	}
}
