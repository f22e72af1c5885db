/*
 * Reads a gateway response body as raw text for loadDeviceId, which has already turned a 204 into
 * an error and lets mapResponse reject error statuses before calling this. One stateless shared
 * instance serves every call.
 */
package de.torvatec.connected.lib.smartaccess.services;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.ResponseBody;

import retrofit2.Response;

final class PermissionBodyReader extends Lambda implements Function1 {
    public static final PermissionBodyReader INSTANCE = new PermissionBodyReader();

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
            // Reached when the body or its text is null; the catch passes this same Throwable on
            // through sneakyThrow.
            throw new Throwable("Empty permission body");
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public Object invoke(Object object) {
        return read((Response) object);
    }

    PermissionBodyReader() {
        super(1);
    }

    // Rethrows any throwable without it having to be declared.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
