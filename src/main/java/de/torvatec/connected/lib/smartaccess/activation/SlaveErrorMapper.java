/*
 * Stateless RxJava function that wraps a throwable in a SmartAccessError state; it is the error
 * fallback of the emergency-period route, so failures arrive as a state.
 */
package de.torvatec.connected.lib.smartaccess.activation;

import de.torvatec.connected.lib.smartaccess.route.SmartAccessRoute.SmartAccessError;
import io.reactivex.functions.Function;

final class SlaveErrorMapper<T, R> implements Function<Throwable, SmartAccessError> {
    public static final SlaveErrorMapper INSTANCE = new SlaveErrorMapper();

    private SlaveErrorMapper() {
    }

    @Override
    public SmartAccessError apply(Throwable it) {
        return new SmartAccessError(it);
    }
}
