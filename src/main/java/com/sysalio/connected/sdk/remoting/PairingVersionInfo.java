package com.sysalio.connected.sdk.remoting;

/**
 * Delivers version information of pairing service.
 */
public class PairingVersionInfo {

	protected PairingVersionInfo() {
	}

	/**
	 * Retrieve the version (major minor) of the pairing service.
	 * 
	 * @return pairing service version as string
	 */
	public static String getVersionOfPairing() {
		// Format is "major.minor".
		return "4.1";
	}

}
