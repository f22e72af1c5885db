/*
 * A Retrofit converter factory that answers only for AudioPlayerResponse results of methods
 * annotated ForwardedEvent, wrapping the converter that would come after it.
 */
package de.torvatec.connected.lib.apis.avs.converter;

import de.torvatec.connected.lib.apis.avs.model.AudioPlayerResponse;

import okhttp3.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * For the calls marked {@link ForwardedEvent}: the voice service answers an event that leads to no
 * directive with an empty body, which is read as a response without directives instead of failing
 * the JSON parsing. Other bodies go on to the next converter.
 */
public final class AvsErrorConverter extends Converter.Factory {

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // Returning null lets Retrofit ask the next registered factory, so other calls are left
        // unchanged.
        if (type != AudioPlayerResponse.class || !isForwardedEvent(annotations)) {
            return null;
        }
        // nextResponseBodyConverter skips this factory, so a later converter that can read
        // AudioPlayerResponse must be registered.
        final Converter<ResponseBody, Object> next = retrofit.nextResponseBodyConverter(this, type, annotations);
        return new Converter<ResponseBody, Object>() {
            @Override
            public Object convert(ResponseBody value) throws java.io.IOException {
                // Only a length of exactly 0 counts as empty; an unknown length of -1 goes on to
                // the next converter. The empty body is closed here because nothing else reads it.
                if (value.contentLength() == 0L) {
                    value.close();
                    return new AudioPlayerResponse(null);
                }
                return next.convert(value);
            }
        };
    }

    private static boolean isForwardedEvent(Annotation[] annotations) {
        for (Annotation annotation : annotations) {
            if (annotation.annotationType() == ForwardedEvent.class) {
                return true;
            }
        }
        return false;
    }
}
