/*
 * Predicate used by removeOnCompleteEvents between materialize and dematerialize: it keeps onNext
 * and onError notifications and drops onComplete, so downstream sees values and errors but no
 * completion.
 */
package de.torvatec.connected.lib.common.extensions;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Notification;
import io.reactivex.functions.Predicate;

final class NonCompleteFilter<T> implements Predicate {
    public boolean test(Notification<T> t) {
        Intrinsics.checkParameterIsNotNull(t, "notification");
        return !t.isOnComplete();
    }

    public boolean test(Object o) {
        return test((Notification)o);
    }

    public static final NonCompleteFilter INSTANCE;

    static {
        NonCompleteFilter instance = new NonCompleteFilter();
        INSTANCE = instance;
    }
}
