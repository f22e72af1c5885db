/*
 * Turns an Android Address into a list of its address lines. lines reads every line index in
 * order, and nonEmptyLines filters that list down to the entries StringUtils.isNotEmpty accepts.
 */
package de.torvatec.connected.lib.common.extensions;

import android.location.Address;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;

import org.jetbrains.annotations.NotNull;

public final class AddressLinesKt {
    /**
     * Extension method returning [Address.getAddressLine] for every index from 0 up to
     * [Address.getMaxAddressLineIndex].
     */
    @NotNull
    public static final List<String> lines(@NotNull Address address) {
        // IntRange includes both ends, so a max index of 2 yields indices 0, 1 and 2. Address
        // reports -1 when it has no lines, which gives an empty range and an empty list.
        Iterable indices = (Iterable) new IntRange(0, address.getMaxAddressLineIndex());
        Collection result = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(indices, 10)));
        Iterator iterator = indices.iterator();

        while(iterator.hasNext()) {
            int index = ((IntIterator)iterator).nextInt();
            result.add(address.getAddressLine(index));
        }

        return (List)result;
    }

    @NotNull
    public static final List<String> nonEmptyLines(@NotNull Address address) {
        Iterable lineList = (Iterable)lines(address);
        Collection result = (Collection)(new ArrayList());
        Iterator iterator = lineList.iterator();

        while(iterator.hasNext()) {
            Object element = iterator.next();
            String it = (String)element;
            // A new list is built, so the list from lines is left unchanged and the kept lines
            // stay in their original order.
            if(StringUtils.isNotEmpty(it)) {
                result.add(element);
            }
        }

        return (List)result;
    }
}
