/*
 * Turns a failed Retrofit call into a failing Single that carries a typed ApiException. Non-HTTP
 * throwables pass through unchanged. For an HttpException the error body is read as text and
 * parsed with Gson into the requested class, except that a 401 is parsed as UnauthorizedException;
 * the HTTP status code is then stored on the result.
 */
package com.torvatec.remote.remoteCommunication.errors;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import io.reactivex.Single;

import java.io.IOException;

import retrofit2.HttpException;

public class ErrorHandler {
    public static Single fromThrowable(Throwable t, Class<? extends ApiException> errorClass) {

        if (t instanceof HttpException) {
            HttpException e = (HttpException) t;
            return fromHttpException(e, errorClass);
        }
        return Single.error(t);
    }

    private static Single fromHttpException(HttpException e, Class<? extends ApiException> errorClass) {

        ApiException error = null;
        try {
            // This reflective instance needs an accessible no-arg constructor, and it survives
            // only when the Gson parse below throws, since every other path replaces it.
            error = errorClass.newInstance();
        } catch (InstantiationException e1) {
            e1.printStackTrace();
        } catch (IllegalAccessException e1) {
            e1.printStackTrace();
        }

        String errorBodyAsString = "";

        // parsing the response
        try {
            errorBodyAsString = e.response().errorBody().string();
            // An empty body falls back to the exception's message, so Gson has non-empty text to
            // parse.
            if(errorBodyAsString.isEmpty()) {
                errorBodyAsString = e.getMessage();
            }
        } catch (IOException e1) {
            e1.printStackTrace();
        }

        // a 401 is parsed as UnauthorizedException unless the caller already expects one
        if( (e.code() == 401) && (!UnauthorizedException.class.isAssignableFrom(errorClass) )){
            // A non-JSON 401 body still yields an UnauthorizedException, just without parsed fields.
            try {
                error = new GsonBuilder().create().fromJson(errorBodyAsString, UnauthorizedException.class);
            } catch (JsonSyntaxException e1) {
                e1.printStackTrace();
                error = new GsonBuilder().create().fromJson("{}", UnauthorizedException.class);
            }
        } else {
            try {
                error = new GsonBuilder().create().fromJson(errorBodyAsString, errorClass);
            } catch (JsonSyntaxException e1) {
                e1.printStackTrace();
            }
        }

        // Skipped when no error object exists, so no status code is stored then.
        if(error != null){
            error.setStatusCode(e.code());
        }

        // The returned Single never emits a value; it only signals this error.
        return Single.error(error);
    }

}
