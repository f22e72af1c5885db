/*
 * Stateless RxJava function that wraps a throwable in a SmartAccessError state; the view model
 * uses it as the device-swap fallback, so a failure arrives as an emitted state.
 */
package de.torvatec.connected.lib.smartaccess.activation;

import de.torvatec.connected.lib.smartaccess.route.SmartAccessRoute.SmartAccessError;
import io.reactivex.functions.Function;

final class OwnSlotErrorMapper<T, R> implements Function<Throwable, SmartAccessError> {

    public static final OwnSlotErrorMapper INSTANCE = new OwnSlotErrorMapper();

    private OwnSlotErrorMapper() {
    }

    @Override
    public SmartAccessError apply(Throwable it) {
        return new SmartAccessError(it);
    }

}
