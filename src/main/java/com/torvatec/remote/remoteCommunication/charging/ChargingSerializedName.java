/*
 * Final subclass of ApiErrorResponse that adds no members.
 */
package com.torvatec.remote.remoteCommunication.charging;

import com.torvatec.remote.remoteCommunication.errors.ApiErrorResponse;

public final class ChargingSerializedName extends ApiErrorResponse {
}
