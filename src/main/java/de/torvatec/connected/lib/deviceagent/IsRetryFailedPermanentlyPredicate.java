/*
 * Filter that passes only RETRY_FAILED_PERMANENTLY, the status set once the retry counter exceeds
 * five. deviceAgentFailedPermanently uses it to signal that initialization was abandoned.
 */
package de.torvatec.connected.lib.deviceagent;

import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

final class IsRetryFailedPermanentlyPredicate<T> implements Predicate {

    public static final IsRetryFailedPermanentlyPredicate INSTANCE = new IsRetryFailedPermanentlyPredicate<>();

    public final boolean isRetryFailedPermanently(InitializationStatus it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it == InitializationStatus.RETRY_FAILED_PERMANENTLY;
    }

    public boolean test(Object value) {
        return isRetryFailedPermanently((InitializationStatus) value);

    }
}
