package de.torvatec.connected.lib.bender.adapter;

import androidx.annotation.NonNull;

import e.g.a.Function1;
import e.g.b.Intrinsics;
import e.g.b.Lambda;
import e.l.MatchResult;

/**
 * Replacement function for the cleanup regex: returns the matched text followed by a newline.
 */
final class MatchLineFormatter extends Lambda implements Function1<MatchResult, CharSequence> {

    public static final MatchLineFormatter INSTANCE = new MatchLineFormatter();

    MatchLineFormatter() {
        super(1);
    }

    @NonNull
    @Override
    public final String invoke(@NonNull MatchResult matchResult) {
        Intrinsics.b(matchResult, "matchResult");
        // The match is kept and a newline appended, so no characters are lost. A comma becomes a
        // comma and a line break.
        return matchResult.b() + "\n";
    }
}
