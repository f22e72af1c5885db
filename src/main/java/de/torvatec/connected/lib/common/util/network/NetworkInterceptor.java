package de.torvatec.connected.lib.common.util.network;

import okhttp3.Interceptor;

/**
 * Marker interface for {@link Interceptor} instances used on network requests.
 *
 * @see Interceptor
 */
public interface NetworkInterceptor extends Interceptor {

}
