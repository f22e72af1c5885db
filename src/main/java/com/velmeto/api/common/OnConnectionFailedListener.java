package com.velmeto.api.common;

import com.google.android.gms.common.ConnectionResult;

/**
 * Provides callbacks that are called when the client is or attempts to
 * connect to the Service.
 *
 */
public interface OnConnectionFailedListener {

	/**
	 * Called when there was an error connecting the client to the service.
	 * <p/>
	 * result A ConnectionResult that can be used for resolving the error.
	 */
	void onConnectionFailed(ConnectionResult result);
}
