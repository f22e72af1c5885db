/*
 * Maps a CRSResponse to true only when it equals SUCCESS, so activateContactless reports every
 * other response as false; a null response fails the parameter check instead.
 */
package com.torvatec.smartaccess.applet;

import com.brilavio.deviceagent.CRSResponse;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

final class IsCrsSuccessMapper<T, R> implements Function<CRSResponse, Boolean> {

    public static final IsCrsSuccessMapper INSTANCE = new IsCrsSuccessMapper();

    IsCrsSuccessMapper() {
    }

    public final boolean isSuccess(CRSResponse crsResponse) {
        Intrinsics.checkParameterIsNotNull(crsResponse, "crsResponse");
        return crsResponse == CRSResponse.SUCCESS;
    }

    @Override
    public Boolean apply(CRSResponse response) {
        return isSuccess(response);
    }
}
