package de.torvatec.connected.lib.common.util.network;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * A {@link Call.Factory} implementation, that can be used with OkHttp to supply additional
 * {@code HTTP} headers. This implementation wraps an existing one, and adds the additional
 * headers into each {@link Request} as it is created.
 *
 * <p>Any call created with this implementation will behave as one of the base
 * one does, except for the newly added, static request-headers.
 */
public final class HeadersCallFactory implements Call.Factory {
    private final Call.Factory base;
    /**
     * Headers are kept in insertion order and are all applied to every call. The list is not
     * synchronised, so adding headers while calls are being created is not guarded.
     */
    private final List<Header> headers;

    /**
     * Construct a new call factory, that delegates all calls to the supplied {@code base}
     * implementation, with the added headers.
     * @param base The underlying base implementation to use.
     */
    public HeadersCallFactory(final Call.Factory base) {
        super();
        // Rejects a null base up front rather than failing later inside newCall.
        Intrinsics.checkParameterIsNotNull(base, "base");
        this.base = base;
        headers = new ArrayList<>();
    }

    /**
     * Adds a new static header to all requests produced with this call factory.
     * @param name The name of the new request-header.
     * @param value The value of the new request-header.
     * @return {@code true}.
     * @see List#add(Object)
     */
    public final boolean addHeader(final String name, final String value) {
        Intrinsics.checkParameterIsNotNull(name, "name");
        Intrinsics.checkParameterIsNotNull(value, "value");
        // Duplicate names are not merged; each stored entry is added to the request separately.
        return headers.add(new Header(name, value));
    }

    @Override
    public Call newCall(final Request request) {
        Intrinsics.checkParameterIsNotNull(request, "request");
        // Works on a builder copied from the request, so the caller's Request object is left
        // unmodified.
        Request.Builder requestBuilder = request.newBuilder();
        for (Header header : headers) {
            // The builder method is called once per stored header, so a header added twice is
            // applied twice.
            requestBuilder.addHeader(header.getName(), header.getValue());
        }
        // Gives the instrumentation agent the builder before the request is built, so its changes
        // become part of the request passed to base.
        com.appdynamics.eumagent.runtime.a.b_2.c_2.a_2.a_3.a(requestBuilder);
        Call call = base.newCall(requestBuilder.build());
        Intrinsics.checkExpressionValueIsNotNull(call, "base.newCall(newRequestBuilder.build())");
        return call;
    }

    private static final class Header {
        private final String name;
        private final String value;

        public Header(final String name, final String value) {
            super();
            Intrinsics.checkParameterIsNotNull(name, "name");
            Intrinsics.checkParameterIsNotNull(value, "value");
            this.name = name;
            this.value = value;
        }

        public final String getName() {
            return name;
        }

        public final String getValue() {
            return value;
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            }
            if (other instanceof Header) {
                Header header = (Header) other;
                return Intrinsics.areEqual(name, header.name)
                        && Intrinsics.areEqual(value, header.value);
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Same 31-based combination as the generated equals contract, so equal headers produce
            // equal hash codes.
            final int prime = 31;
            int result = 0;
            result = prime * result + ((name == null) ? 0 : name.hashCode());
            result = prime * result + ((value == null) ? 0 : value.hashCode());
            return result;
        }

        @Override
        public String toString() {
            return "Header(name=" + name + ", value=" + value + ")";
        }
    }
}
