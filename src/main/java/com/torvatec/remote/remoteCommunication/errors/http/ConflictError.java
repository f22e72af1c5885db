/*
 * Extends ApiException directly, so it has a status code but no parsed error body.
 */
package com.torvatec.remote.remoteCommunication.errors.http;

import com.torvatec.remote.remoteCommunication.errors.ApiException;

public class ConflictError extends ApiException {
}
