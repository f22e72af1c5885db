/*
 * Carries the inherited error code, description and status code with nothing added.
 */
package com.torvatec.remote.remoteCommunication.errors.generic;

import com.torvatec.remote.remoteCommunication.errors.ApiErrorResponse;

public class GenericError extends ApiErrorResponse {
}
