/*
 * Abstraction over how the push token is obtained; implementations return it as a Maybe.
 */
package de.torvatec.connected.lib.notifications.push.internal.token;

import io.reactivex.Maybe;

public interface TokenSource {

    Maybe<String> getToken();

}
