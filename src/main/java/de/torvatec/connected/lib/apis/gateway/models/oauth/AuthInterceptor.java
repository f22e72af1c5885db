package de.torvatec.connected.lib.apis.gateway.models.oauth;

import okhttp3.Interceptor;

/**
 * Marker interface for the interceptor that adds authentication headers to requests.
 */

public interface AuthInterceptor extends Interceptor {
}
