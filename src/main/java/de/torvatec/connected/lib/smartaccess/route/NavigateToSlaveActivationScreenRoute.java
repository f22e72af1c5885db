/*
 * Defines a route that holds a user slot id, with equality, hash and text form all derived from
 * that one id. For example, two routes built from the same id are equal and share a hash.
 */
package de.torvatec.connected.lib.smartaccess.route;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateToSlaveActivationScreenRoute extends SmartAccessBaseRoute{public final String getUserSlotId(){return this.userSlotId;}
@Override public boolean equals(Object other){if(this !=other){if(other instanceof NavigateToSlaveActivationScreenRoute){NavigateToSlaveActivationScreenRoute navigateToSlaveActivationScreenRoute=(NavigateToSlaveActivationScreenRoute)other;if(Intrinsics.areEqual(this.userSlotId,navigateToSlaveActivationScreenRoute.userSlotId)){return true;}}
return false;}return true;}
@Override public int hashCode(){String userSlotIdStr=this.userSlotId;return userSlotIdStr!=null?userSlotIdStr.hashCode():0;}
@Override public String toString(){return "NavigateToSlaveActivationScreenRoute(userSlotId="+this.userSlotId+")";}private final String userSlotId;
/**
 * The id must not be null; if it is, the error names the parameter userSlotId.
 */
public NavigateToSlaveActivationScreenRoute(String userSlotId){super();Intrinsics.checkParameterIsNotNull(userSlotId,"userSlotId");this.userSlotId=userSlotId;}
}
