/*
 * Reshapes maps while keeping insertion order through LinkedHashMap. mapToFirstValue keeps the
 * first element of each key's iterable, then filterNotNullValues drops every key whose value ended
 * up null.
 */
package de.torvatec.connected.lib.common.extensions;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import org.jetbrains.annotations.NotNull;

public final class MapExtensionsKt {
    @NotNull
    public static final <K, V> Map<K, V> mapToFirstValue(@NotNull Map<K, ? extends Iterable<? extends V>> map) {
        Map result = (Map)(new LinkedHashMap(MapsKt.mapCapacity(map.size())));
        Iterator iterator = map.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry element = (Map.Entry)iterator.next();
            // firstOrNull yields null for an empty iterable. For example, {a=[1, 2], b=[]} becomes
            // {a=1}, because b is filtered out next.
            result.put(element.getKey(), CollectionsKt.firstOrNull((Iterable)element.getValue()));
        }

        return filterNotNullValues((Map)result);
    }

    @NotNull
    public static final <K, V> Map<K, V> filterNotNullValues(@NotNull Map<K, ? extends V> map) {
        // Capacity is the source map's size, but never below 32.
        Map result = (Map)(new LinkedHashMap(kotlin.ranges.RangesKt.coerceAtLeast(map.size(), 32)));
        Iterator iterator = map.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry element = (Map.Entry)iterator.next();
            Object value = element.getValue();
            if(value != null) {
                result.put(element.getKey(), value);
            }
        }

        return (Map)result;
    }
}
