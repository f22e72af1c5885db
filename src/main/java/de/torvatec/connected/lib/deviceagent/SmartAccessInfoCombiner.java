/*
 * Zip function that builds a SecureElementIdsContainer from a secure element id and a transponder
 * id, in that argument order. getSmartAccessInfo supplies the secure element id as the first
 * source.
 */
package de.torvatec.connected.lib.deviceagent;

import de.torvatec.connected.lib.smartaccess.model.SecureElementIdsContainer;

import io.reactivex.functions.BiFunction;

import kotlin.jvm.internal.Intrinsics;

final class SmartAccessInfoCombiner<T1, T2, R> implements BiFunction {

    public static final SmartAccessInfoCombiner INSTANCE = new SmartAccessInfoCombiner<>();

    /**
     * A null in either argument throws from the Kotlin parameter check before the container is
     * built.
     */
    public final SecureElementIdsContainer combine(String seId, String transponderId) {
        Intrinsics.checkParameterIsNotNull(seId, "seId");
        Intrinsics.checkParameterIsNotNull(transponderId, "transponderId");
        SecureElementIdsContainer result = new SecureElementIdsContainer(seId, transponderId);
        return result;
    }

    public Object apply(Object first, Object second) {
        return combine((String) first, (String) second);

    }
}
