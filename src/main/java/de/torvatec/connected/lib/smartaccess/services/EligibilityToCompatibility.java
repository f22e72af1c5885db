/*
 * Converts an eligibility check response into a CompatibilityState with exactly two possible
 * outcomes: COMPATIBLE when isEligible is true and NOT_COMPATIBLE otherwise. The singleton
 * INSTANCE serves as an RxJava mapping function.
 */
package de.torvatec.connected.lib.smartaccess.services;

import de.torvatec.connected.lib.apis.gateway.smart_access.model.EligibilityCheckResponse;
import de.torvatec.connected.lib.smartaccess.model.CompatibilityState;

import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

final class EligibilityToCompatibility<T, R> implements Function<EligibilityCheckResponse, CompatibilityState> {
    public static final EligibilityToCompatibility INSTANCE = new EligibilityToCompatibility();

    EligibilityToCompatibility() {
    }

    @Override
    public CompatibilityState apply(EligibilityCheckResponse eligibilityCheck) {
        return toCompatibility(eligibilityCheck);
    }

    public final CompatibilityState toCompatibility(EligibilityCheckResponse eligibilityCheck) {
        Intrinsics.checkParameterIsNotNull(eligibilityCheck, "eligibilityCheck");
        // No other CompatibilityState value can come out of this mapping.
        return eligibilityCheck.isEligible() ? CompatibilityState.COMPATIBLE : CompatibilityState.NOT_COMPATIBLE;
    }
}
