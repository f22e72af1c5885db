/*
 * Predicate that lets only ReviewAction routes through to the portal URL request in the view
 * model; every other route is dropped, and a null route fails the not-null check.
 */
package de.torvatec.connected.lib.profile.viewmodel;

import de.torvatec.connected.lib.actions.WebsiteAction;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Predicate;

final class RouteFilter<T> implements Predicate {
    public static final RouteFilter INSTANCE = new RouteFilter();

    @Override
    public boolean test(Object o) {
        return isLoadingRoute((WebsiteAction) o);
    }

    public final boolean isLoadingRoute(WebsiteAction it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return it instanceof WebsiteAction.ReviewAction;
    }
}
