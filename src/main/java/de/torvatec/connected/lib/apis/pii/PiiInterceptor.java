package de.torvatec.connected.lib.apis.pii;

import f.u;

/**
 * Marker type so proxy interceptors can be registered and looked up apart from other interceptors.
 */
public interface PiiInterceptor extends u {
}
