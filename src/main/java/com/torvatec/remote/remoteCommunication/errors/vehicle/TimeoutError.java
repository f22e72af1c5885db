/*
 * Adds nothing to ApiErrorResponse; callers can tell it apart only by its type.
 */
package com.torvatec.remote.remoteCommunication.errors.vehicle;

import com.torvatec.remote.remoteCommunication.errors.ApiErrorResponse;

public class TimeoutError extends ApiErrorResponse {
}
