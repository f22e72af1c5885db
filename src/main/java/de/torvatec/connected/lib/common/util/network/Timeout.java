package de.torvatec.connected.lib.common.util.network;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Annotates an API method with the maximum time its network call should be allowed to take.
 * The timeout is applied by {@link TimeoutInterceptor} to the call's timeout.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Timeout {

    /**
     * The timeout in seconds.
     */
    long seconds();
}
