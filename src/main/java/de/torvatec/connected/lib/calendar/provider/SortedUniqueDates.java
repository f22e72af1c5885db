/*
 * Sorts a list of Calendars and removes duplicates through a TreeSet, which compares Calendars by
 * their millisecond instant. Two Calendars for the same moment in different zones therefore
 * collapse into one. getCalendars applies it to its day list.
 */
package de.torvatec.connected.lib.calendar.provider;

import io.reactivex.functions.Function;

import java.util.Calendar;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

final class SortedUniqueDates<T, R> implements Function<T, R> {

    public static final SortedUniqueDates INSTANCE = new SortedUniqueDates();

    public final List<Calendar> sortUniqueDates(List<Calendar> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        // A null element makes TreeSet throw NullPointerException; toList then copies the set into
        // a new list in ascending order.
        Set set = (Set) (new TreeSet((Collection) list));
        return CollectionsKt.toList((Iterable)set);
    }

    @Override
    public R apply(T t) {
        return (R) sortUniqueDates((List<Calendar>) t);
    }
}
