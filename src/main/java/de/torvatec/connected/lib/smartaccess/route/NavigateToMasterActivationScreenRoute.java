/*
 * Defines a route that carries a vin and behaves as a value. Two routes are equal exactly when
 * their vins are equal, and the hash is the vin's hash.
 */
package de.torvatec.connected.lib.smartaccess.route;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateToMasterActivationScreenRoute extends SmartAccessBaseRoute{public final String getVin(){return this.vin;}
@Override public boolean equals(Object other){if(this !=other){if(other instanceof NavigateToMasterActivationScreenRoute){NavigateToMasterActivationScreenRoute navigateToMasterActivationScreenRoute=(NavigateToMasterActivationScreenRoute)other;if(Intrinsics.areEqual(this.vin,navigateToMasterActivationScreenRoute.vin)){return true;}}
return false;}return true;}
@Override public int hashCode(){String vinStr=this.vin;return vinStr!=null?vinStr.hashCode():0;}
@Override public String toString(){return "NavigateToMasterActivationScreenRoute(vin="+this.vin+")";}private final String vin;
/**
 * A null vin is rejected here, so the null branch in hashCode, which would yield 0, is never
 * reached through this constructor.
 */
public NavigateToMasterActivationScreenRoute(String vin){super();Intrinsics.checkParameterIsNotNull(vin,"vin");this.vin=vin;}
}
