/*
 * Stateless singleton Function that wraps a list of slot display items in a
 * ShowSlaveSlotsWithPendingInvitationRoute, the counterpart of UserSlotListRouteMapper.
 */
package de.torvatec.connected.lib.smartaccess.activation;

import de.torvatec.connected.lib.smartaccess.route.SmartAccessRoute;
import de.torvatec.connected.lib.smartaccess.slots.UserSlotDisplayItem;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

final class UserSlotRouteMapper<T, R> implements Function {
    public static final de.torvatec.connected.lib.smartaccess.activation.UserSlotRouteMapper INSTANCE = new de.torvatec.connected.lib.smartaccess.activation.UserSlotRouteMapper();

    @Override
    public Object apply(Object userSlotList) {
        return toUserSlotRoute((List) userSlotList);
    }

    public final SmartAccessRoute.ShowSlaveSlotsWithPendingInvitationRoute toUserSlotRoute(List<UserSlotDisplayItem> userSlotList) {
        // A null list fails this check. An empty list still yields a route, since nothing is
        // filtered or counted here.
        Intrinsics.checkParameterIsNotNull(userSlotList, "userSlotList");
        return new SmartAccessRoute.ShowSlaveSlotsWithPendingInvitationRoute(userSlotList);
    }
}
