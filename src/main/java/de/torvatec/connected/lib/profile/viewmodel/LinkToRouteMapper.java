/*
 * Stateless mapper in the view model's route stream that wraps each fetched portal URL string in a
 * ConnectedDriveWebsite route; a null link fails the not-null check.
 */
package de.torvatec.connected.lib.profile.viewmodel;

import de.torvatec.connected.lib.actions.WebsiteAction;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Function;

final class LinkToRouteMapper<T, R> implements Function {
    public static final LinkToRouteMapper INSTANCE = new LinkToRouteMapper();

    @Override
    public Object apply(Object o) {
        return toRoute((String) o);
    }

    public final WebsiteAction.ConnectedDriveWebsite toRoute(String link) {
        Intrinsics.checkParameterIsNotNull(link, "link");
        return new WebsiteAction.ConnectedDriveWebsite(link);
    }
}
