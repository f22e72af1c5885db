/*
 * ErrorHandler parses any HTTP 401 into this unless the requested class already is this type or a
 * subtype.
 */
package com.torvatec.remote.remoteCommunication.errors;

public class UnauthorizedException extends ApiException {
}
