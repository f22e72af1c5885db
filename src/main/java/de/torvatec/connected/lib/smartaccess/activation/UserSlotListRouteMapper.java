/*
 * Stateless singleton Function that wraps a list of slot display items in a
 * ShowSlaveSlotsWithoutPendingInvitationRoute.
 */
package de.torvatec.connected.lib.smartaccess.activation;

import de.torvatec.connected.lib.smartaccess.route.SmartAccessRoute;
import de.torvatec.connected.lib.smartaccess.slots.UserSlotDisplayItem;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

final class UserSlotListRouteMapper<T, R> implements Function {
    public static final de.torvatec.connected.lib.smartaccess.activation.UserSlotListRouteMapper INSTANCE = new de.torvatec.connected.lib.smartaccess.activation.UserSlotListRouteMapper();

    @Override
    public Object apply(Object userSlotList) {
        return toUserSlotListRoute((List) userSlotList);
    }

    public final SmartAccessRoute.ShowSlaveSlotsWithoutPendingInvitationRoute toUserSlotListRoute(List<UserSlotDisplayItem> userSlotList) {
        // A null list fails this check. An empty list still yields a route, since nothing is
        // filtered or counted here.
        Intrinsics.checkParameterIsNotNull(userSlotList, "userSlotList");
        return new SmartAccessRoute.ShowSlaveSlotsWithoutPendingInvitationRoute(userSlotList);
    }
}
