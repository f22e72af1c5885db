/*
 * Returns the response body unread, so whoever receives it must read and close it.
 */
package de.torvatec.connected.lib.apis.avs.converter;

import okhttp3.ResponseBody;

import retrofit2.Converter;

/**
 * Hands the response body on as it came, for the methods marked RawResponse.
 */
public final class RawBodyConverter implements Converter<ResponseBody, ResponseBody> {
    @Override
    public ResponseBody convert(ResponseBody value) {
        return value;
    }
}
