/*
 * Retrofit call that downloads a fixed zip archive from the gateway content server and returns the
 * unparsed ResponseBody.
 */
package de.torvatec.connected.lib.apis.avs;

import okhttp3.ResponseBody;

import io.reactivex.Single;

import retrofit2.http.GET;

public interface IAvsPrerecordedAudioApi {

    @GET("/api/gateway/contentserver/staticcontent/amazonAlexa/prerecordedaudio/alexa_error_all.zip")
    Single<ResponseBody> getZipFile();
}
