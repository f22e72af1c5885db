/*
 * Marker subtype of OkHttp's Interceptor that adds no methods, letting PII interceptors be
 * referred to by their own type.
 */
package de.torvatec.connected.lib.apis.pii;

import okhttp3.Interceptor;

public interface PiiInterceptor extends Interceptor {
}
