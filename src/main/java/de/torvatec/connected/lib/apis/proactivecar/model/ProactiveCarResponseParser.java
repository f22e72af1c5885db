/*
 * Converts a Retrofit Result from the proactive-car API into a ProactiveCarDetails that is never
 * null. parseResponse checks for an HTTP error body first and decodes it with parseErrorBody into
 * ErrorDetailsResponse. Otherwise it returns the decoded body. It falls back to
 * EmptyDetails.INSTANCE whenever neither path yields a value. The Gson used for error bodies is
 * created once, on first use, through the lazy holder.
 */
package de.torvatec.connected.lib.apis.proactivecar.model;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import okhttp3.ResponseBody;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Response;
import retrofit2.adapter.rxjava2.Result;

public final class ProactiveCarResponseParser {
    public static final ProactiveCarResponseParser INSTANCE = new ProactiveCarResponseParser();
    static final KProperty[] $$delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ProactiveCarResponseParser.class), "gson", "getGson()Lcom/google/gson/Gson;"))};
    private static final Logger LOG = LoggerFactory.getLogger("app");
    private static final Lazy gsonLazy = LazyKt.lazy(ProactiveCarResponseParser$gsonLazy$1.INSTANCE);

    private ProactiveCarResponseParser() {
    }

    /**
     * The error body is tested before isError. An HTTP response carrying an error body therefore
     * yields error details, while a Result holding only a throwable has no response and reaches
     * the final branch.
     */
    public final ProactiveCarDetails parseResponse(Result<? extends ProactiveCarDetails> response) {
        Intrinsics.checkParameterIsNotNull(response, "response");
        ProactiveCarDetails errorDetailsResponse;
        Response<? extends ProactiveCarDetails> response2 = response.response();
        if ((response2 != null ? response2.errorBody() : null) != null) {
            String errorBodyText = null;
            response2 = response.response();
            if (response2 != null) {
                ResponseBody errorBody = response2.errorBody();
                if (errorBody != null) {
                    try {
                        // OkHttp's string() consumes the body, so it can be read only once; later
                        // reads of this errorBody would fail.
                        errorBodyText = errorBody.string();
                    } catch (IOException e) {
                        // The IOException leaves parseResponse unchanged and unwrapped, even
                        // though no throws clause declares it.
                        throw sneakyThrow(e);
                    }
                }
            }
            ProactiveCarDetails.ErrorDetailsResponse errorDetails = INSTANCE.parseErrorBody(errorBodyText);
            // An absent or malformed error body gives EmptyDetails, never null.
            errorDetailsResponse = errorDetails != null ? errorDetails : ProactiveCarDetails.EmptyDetails.INSTANCE;
        } else if (!response.isError()) {
            response2 = response.response();
            ProactiveCarDetails body = response2 != null ? response2.body() : null;
            // A successful reply without a body, such as HTTP 204, for which Retrofit gives a null
            // body, also maps to EmptyDetails.
            errorDetailsResponse = body != null ? body : ProactiveCarDetails.EmptyDetails.INSTANCE;
        } else {
            errorDetailsResponse = ProactiveCarDetails.EmptyDetails.INSTANCE;
        }

        return errorDetailsResponse;
    }

    /**
     * Returns null for null input or for JSON that raises JsonSyntaxException, which is logged.
     * Other Gson exceptions are not caught here.
     */
    private final ProactiveCarDetails.ErrorDetailsResponse parseErrorBody(String json) {
        ProactiveCarDetails.ErrorDetailsResponse errorDetailsResponse = null;
        if (json != null) {
            try {
                errorDetailsResponse = getGson().fromJson(json, ProactiveCarDetails.ErrorDetailsResponse.class);
            } catch (JsonSyntaxException throwable) {
                LOG.warn("Exception raised during parsing error! " + throwable.getLocalizedMessage());
            }
        }
        return errorDetailsResponse;
    }

    private final Gson getGson() {
        // Kotlin's lazy defaults to synchronized initialization, so concurrent first calls still
        // create exactly one Gson.
        Lazy lazy = gsonLazy;
        KProperty property = $$delegatedProperties[0];
        return (Gson) lazy.getValue();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
