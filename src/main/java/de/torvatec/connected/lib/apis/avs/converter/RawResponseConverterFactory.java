/*
 * Retrofit converter factory that offers one shared body converter only for calls whose
 * annotations include RawResponse. For any other call it returns null, which makes Retrofit try
 * the next registered factory.
 */
package de.torvatec.connected.lib.apis.avs.converter;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Hands out the raw body converter for requests annotated with {@link RawResponse}.
 */
public final class RawResponseConverterFactory extends Converter.Factory {

    /**
     * Created once and returned for every matching call, so all such calls share this one
     * instance.
     */
    private final RawBodyConverter converter = new RawBodyConverter();

    public RawResponseConverterFactory() {
        super();
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Intrinsics.checkParameterIsNotNull(annotations, "annotations");
        return hasRawResponseAnnotation(annotations) ? (Converter)this.converter : (Converter)null;
    }

    private boolean hasRawResponseAnnotation(Annotation[] annotations) {
        boolean hasRawResponseAnnotation = false;
        for (Annotation annotation : annotations) {
            // Compares each annotation's own type, obtained through Kotlin's annotationClass and
            // javaClass, with RawResponse and stops at the first match; an empty array gives
            // false.
            if (Intrinsics.areEqual(kotlin.jvm.JvmClassMappingKt.getJavaClass(kotlin.jvm.JvmClassMappingKt.getAnnotationClass(annotation)), RawResponse.class)) {
                hasRawResponseAnnotation = true;
                break;
            }
        }

        return hasRawResponseAnnotation;
    }
}
