/*
 * Signals that several VINs matched. The list is kept and also rendered into the message through
 * its toString; for an ArrayList of A and B the message is "VINs matching: [A, B]".
 */
package de.torvatec.connected.lib.gatewayerrors;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class AmbiguousVinException extends Exception {
    private final List<String> matchingVins;

    public AmbiguousVinException(List<String> matchingVins) {
        super("VINs matching: " + matchingVins);
        // rejects a null list
        Intrinsics.checkParameterIsNotNull(matchingVins, "matchingVins");
        this.matchingVins = matchingVins;
    }
}
