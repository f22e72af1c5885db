/*
 * Reduces four boolean flags to a single flag that is true only when all four are true. It is
 * shared as one raw Function4 INSTANCE so it can be passed to Observable.combineLatest, and apply
 * unboxes each argument as a Boolean.
 */
package de.torvatec.connected.lib.preconditioning.presentation;

import io.reactivex.functions.Function4;

final class AllTrueCombiner<T1, T2, T3, T4, R>
implements Function4 {
    public static final AllTrueCombiner INSTANCE = new AllTrueCombiner();

    public final boolean allTrue(boolean remoteServicesSupported, boolean remoteServicesActivated, boolean remoteServiceSupported, boolean remoteServiceActivated) {
        return remoteServicesSupported && remoteServicesActivated && remoteServiceSupported && remoteServiceActivated;
    }

    @Override
    public Object apply(Object t1, Object t2, Object t3, Object t4) {
        return allTrue(
        ((Boolean) t1).booleanValue(), ((Boolean) t2).booleanValue(), ((Boolean) t3).booleanValue(),
        ((Boolean) t4).booleanValue()
        );
    }
}
