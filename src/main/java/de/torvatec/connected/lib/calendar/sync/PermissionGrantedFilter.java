/*
 * Stateless predicate that lets a Boolean stream's true values through and rejects its false ones;
 * the single INSTANCE is reused.
 */
package de.torvatec.connected.lib.calendar.sync;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Predicate;

final class PermissionGrantedFilter<T> implements Predicate<T>
{
    public static final PermissionGrantedFilter INSTANCE;
    
    static {
        INSTANCE = new PermissionGrantedFilter();
    }
    
    public final Boolean asGranted(final Boolean b) {
        // A null value throws here instead of being filtered out.
        Intrinsics.checkParameterIsNotNull(b, "permissionGranted");
        return b;
    }
    
    @Override
    public final boolean test(final Object o) {
        return this.asGranted((Boolean)o);
    }
}
