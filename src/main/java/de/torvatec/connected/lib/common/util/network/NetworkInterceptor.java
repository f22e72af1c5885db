package de.torvatec.connected.lib.common.util.network;

import f.Interceptor;

/**
 * Marker interface for {@link Interceptor} instances used on network requests.
 *
 * @see Interceptor
 */
public interface NetworkInterceptor extends Interceptor {

}
