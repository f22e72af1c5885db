/*
 * Final subclass of ApiErrorResponse that adds no fields and cannot be extended.
 */
package com.torvatec.remote.remoteCommunication.errors.network;

import com.torvatec.remote.remoteCommunication.errors.ApiErrorResponse;

public final class ConnectionError extends ApiErrorResponse {
}
