/*
 * Defines a route to master details keyed by a vin. Equals compares vins with null-safe equality
 * and hashCode uses the vin's hash, so equal routes hash alike.
 */
package de.torvatec.connected.lib.smartaccess.route;

import kotlin.jvm.internal.Intrinsics;

public final class NavigateToMasterDetailsScreenRoute extends SmartAccessBaseRoute{public final String getVin(){return this.vin;}
@Override public boolean equals(Object other){if(this !=other){if(other instanceof NavigateToMasterDetailsScreenRoute){NavigateToMasterDetailsScreenRoute navigateToMasterDetailsScreenRoute=(NavigateToMasterDetailsScreenRoute)other;if(Intrinsics.areEqual(this.vin,navigateToMasterDetailsScreenRoute.vin)){return true;}}
return false;}return true;}
@Override public int hashCode(){String vinStr=this.vin;return vinStr!=null?vinStr.hashCode():0;}
@Override public String toString(){return "NavigateToMasterDetailsScreenRoute(vin="+this.vin+")";}private final String vin;
/**
 * Construction throws on a null vin, and the value stays fixed once set.
 */
public NavigateToMasterDetailsScreenRoute(String vin){super();Intrinsics.checkParameterIsNotNull(vin,"vin");this.vin=vin;}
}
