/*
 * Shared predicate whose call method returns true for any non-null value.
 */
package de.torvatec.connected.lib.common.eventbus;

import rx.functions.Func1;

// Lets only non-null events pass
final class NonNullFilter<T, R> implements Func1
{
    @Override
    public Object call(Object o) {
        // The result is autoboxed to Boolean, which is the value RxJava's filter expects from a
        // raw Func1.
        return isNotNull((T) o);
    }

    public final boolean isNotNull(T value) {
        return value != null;
    }

    public static final NonNullFilter INSTANCE = new NonNullFilter();
}
