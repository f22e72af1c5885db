/*
 * Combines the id-mapping map and the id set read from the repository into one Kotlin Pair, so
 * Single.zip in the sync can pass both to a single lambda. The shared INSTANCE holds no state and
 * can be reused.
 */
package de.torvatec.connected.lib.journey_management.api;

import kotlin.Pair;
import kotlin.TuplesKt;

import io.reactivex.functions.BiFunction;

import java.util.Map;
import java.util.Set;

final class MappingsZipper implements BiFunction<Map<String, Long>, Set<String>, Pair<Map<String, Long>, Set<String>>> {
    public static final MappingsZipper INSTANCE = new MappingsZipper();

    MappingsZipper() {
    }

    @Override
    public Pair<Map<String, Long>, Set<String>> apply(Map<String, Long> mappings, Set<String> perseusSyncErrorIds) {
        return zip(mappings, perseusSyncErrorIds);
    }

    public final Pair<Map<String, Long>, Set<String>> zip(Map<String, Long> mappings, Set<String> perseusSyncErrorIds) {
        return TuplesKt.to(mappings, perseusSyncErrorIds);
    }
}
