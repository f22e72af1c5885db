/*
 * Defines a route to a user slot's details that carries only the slot id. Equals, hashCode and
 * toString depend on that id alone, so two routes for the same id compare equal.
 */
package de.torvatec.connected.lib.smartaccess.route;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateToUserSlotDetailsScreenRoute extends SmartAccessBaseRoute{public final String getUserSlotId(){return this.userSlotId;}
@Override public boolean equals(Object other){if(this !=other){if(other instanceof NavigateToUserSlotDetailsScreenRoute){NavigateToUserSlotDetailsScreenRoute navigateToUserSlotDetailsScreenRoute=(NavigateToUserSlotDetailsScreenRoute)other;if(Intrinsics.areEqual(this.userSlotId,navigateToUserSlotDetailsScreenRoute.userSlotId)){return true;}}
return false;}return true;}
@Override public int hashCode(){String userSlotIdStr=this.userSlotId;return userSlotIdStr!=null?userSlotIdStr.hashCode():0;}
/**
 * The text form prints the id, e.g. NavigateToUserSlotDetailsScreenRoute(userSlotId=abc) for id
 * abc.
 */
@Override public String toString(){return "NavigateToUserSlotDetailsScreenRoute(userSlotId="+this.userSlotId+")";}private final String userSlotId;
/**
 * A null id fails here.
 */
public NavigateToUserSlotDetailsScreenRoute(String userSlotId){super();Intrinsics.checkParameterIsNotNull(userSlotId,"userSlotId");this.userSlotId=userSlotId;}
}
