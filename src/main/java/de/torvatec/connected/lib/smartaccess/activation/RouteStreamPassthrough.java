/*
 * Stateless singleton identity Function over observables of SmartAccessState, with the same
 * behavior as RouteStreamIdentity.
 */
package de.torvatec.connected.lib.smartaccess.activation;

import de.torvatec.connected.lib.smartaccess.route.SmartAccessState;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class RouteStreamPassthrough<T, R> implements Function {
    public static final de.torvatec.connected.lib.smartaccess.activation.RouteStreamPassthrough INSTANCE = new de.torvatec.connected.lib.smartaccess.activation.RouteStreamPassthrough();

    @Override
    public Object apply(Object it) {
        return passThrough((Observable) it);
    }

    public final Observable<? extends SmartAccessState> passThrough(Observable<? extends SmartAccessState> it) {
        // A null observable fails this check; otherwise the argument is returned as is.
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it;
    }
}
