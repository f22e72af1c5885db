/*
 * Stateless Kotlin function used as a regex replacement callback: it turns each match into its own
 * text followed by a newline, so one shared INSTANCE serves every call.
 */
package de.torvatec.connected.lib.bender.adapter;

import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.MatchResult;

final class MatchLineFormatter extends Lambda<CharSequence> implements Function1<MatchResult, CharSequence> {

    public static final MatchLineFormatter INSTANCE = new MatchLineFormatter();

    MatchLineFormatter() {
        // Arity 1 matches Function1's single argument.
        super(1);
    }

    @NonNull
    @Override
    public final String invoke(@NonNull MatchResult matchResult) {
        Intrinsics.checkParameterIsNotNull(matchResult, "matchResult");
        // For example a match on "," yields ",\n".
        return matchResult.getValue() + "\n";
    }
}
