/*
 * Reads a gateway response body as raw text for loadKeyToken, which reaches it through mapResponse
 * only after error statuses have been ruled out. One stateless shared instance serves every call.
 */
package de.torvatec.connected.lib.smartaccess.services;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.ResponseBody;

import retrofit2.Response;

final class KeysBodyReader extends Lambda implements Function1 {
    public static final KeysBodyReader INSTANCE = new KeysBodyReader();

    public final String read(Response<ResponseBody> it) {
        try {
            Intrinsics.checkParameterIsNotNull(it, "it");
            ResponseBody body = it.body();
            if (body != null) {
                // string() reads the whole body, and any I/O failure is caught below and rethrown
                // unchanged.
                String content = body.string();
                if (content != null) {
                    return content;
                }
            }
            // Reached when the body or its text is null, for example a 204 reply that Retrofit
            // gives a null body; the catch rethrows this same Throwable.
            throw new Throwable("Empty keys body");
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public Object invoke(Object object) {
        return read((Response) object);
    }

    KeysBodyReader() {
        super(1);
    }

    // Rethrows any throwable without it having to be declared.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
