/*
 * Maps a list of stored card rows to their ids in the same order. It is a raw RxJava Function with
 * a single shared instance, so the repository can pass it to flattenAsObservable and can also
 * apply it directly when re-marking pending deletes.
 */
package de.torvatec.connected.lib.content;

import de.torvatec.connected.lib.database.tables.CardTemplateContentTable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Function to map pending deletes to String ids.
 */
final class PendingDeleteIdMapper<T, R> implements Function {
    public static final PendingDeleteIdMapper INSTANCE = new PendingDeleteIdMapper<>();

    @Override
    public Object apply(Object itemsPendingDelete) {
        // The input must be a list of card rows; any other type fails with a ClassCastException.
        return mapToIds((List) itemsPendingDelete);
    }

    public final List<String> mapToIds(List<CardTemplateContentTable> itemsPendingDelete) {
        Intrinsics.checkParameterIsNotNull(itemsPendingDelete, "itemsPendingDelete");
        // Capacity matches the input size; an empty input gives an empty list.
        Collection<String> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(itemsPendingDelete, 10));

        for (CardTemplateContentTable item : itemsPendingDelete) {
            ids.add(item.getId());
        }

        return (List<String>) ids;
    }
}
