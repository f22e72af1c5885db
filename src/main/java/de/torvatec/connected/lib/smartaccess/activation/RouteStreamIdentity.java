/*
 * Stateless singleton identity Function over observables of SmartAccessState. It suits operators
 * that need a function returning the inner stream itself.
 */
package de.torvatec.connected.lib.smartaccess.activation;

import de.torvatec.connected.lib.smartaccess.route.SmartAccessState;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class RouteStreamIdentity<T, R> implements Function {
    public static final de.torvatec.connected.lib.smartaccess.activation.RouteStreamIdentity INSTANCE = new de.torvatec.connected.lib.smartaccess.activation.RouteStreamIdentity();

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
