/*
 * Stateless RxJava function that wraps a throwable in a SmartAccessError state; it is the error
 * fallback of the key route built from slots that have an expiry date.
 */
package de.torvatec.connected.lib.smartaccess.activation;

import de.torvatec.connected.lib.smartaccess.route.SmartAccessRoute.SmartAccessError;
import io.reactivex.functions.Function;

final class SlotErrorMapper<T, R> implements Function<Throwable, SmartAccessError> {

    public static final SlotErrorMapper INSTANCE = new SlotErrorMapper();

    private SlotErrorMapper() {
    }

    @Override
    public SmartAccessError apply(Throwable it) {
        return new SmartAccessError(it);
    }
}
