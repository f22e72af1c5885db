/*
 * Carries the three side-of-route flags of a NavigationSideOfRoute message in a Serializable bean,
 * with each Boolean left null when it is not set. The wrapping constructor copies the message's
 * public fields, and the setters can change them afterwards. unwrap builds a new message from the
 * non-null flags only. equals and hashCode both use the same three fields in the same order,
 * through the shared EqualsUtil and HashCodeUtil helpers.
 */
package com.sysalio.connected.sdk.remoting.tc.navigation;

import com.sysalio.messaging.HeadUnitTypes.NavigationSideOfRoute;
import com.sysalio.connected.sdk.util.EqualsUtil;
import com.sysalio.connected.sdk.util.HashCodeUtil;

import java.io.Serializable;

public class NavigationSideOfRouteWrapper implements Serializable {
    /**
     * A null value means the flag is not set. In that case unwrap skips this setter, so the new
     * message keeps whatever a freshly constructed NavigationSideOfRoute holds.
     */
    private Boolean isOnRightSideOfRoute = null;

    private Boolean isOnLeftSideOfRoute = null;

    private Boolean isOnRoute = null;

    /** Constructor */
    public NavigationSideOfRouteWrapper() {
    }

    /** @param obj NavigationSideOfRoute object to wrap. */
    public NavigationSideOfRouteWrapper(NavigationSideOfRoute obj) {
        // A null message leaves all three flags null, which is the same state the no-argument
        // constructor produces.
        if (obj != null) {
            this.isOnRightSideOfRoute = obj.isOnRightSideOfRoute;            this.isOnLeftSideOfRoute = obj.isOnLeftSideOfRoute;            this.isOnRoute = obj.isOnRoute;        }
    }

    @Override
    public String toString() {
        return String.format("NavigationSideOfRoute(isOnRightSideOfRoute=%s; isOnLeftSideOfRoute=%s; isOnRoute=%s)", isOnRightSideOfRoute, isOnLeftSideOfRoute, isOnRoute);
    }

    public Boolean getIsOnRightSideOfRoute() {
        return this.isOnRightSideOfRoute;
    }

    public void setIsOnRightSideOfRoute(Boolean isOnRightSideOfRoute) {
        this.isOnRightSideOfRoute = isOnRightSideOfRoute;
    }

    public Boolean getIsOnLeftSideOfRoute() {
        return this.isOnLeftSideOfRoute;
    }

    public void setIsOnLeftSideOfRoute(Boolean isOnLeftSideOfRoute) {
        this.isOnLeftSideOfRoute = isOnLeftSideOfRoute;
    }

    public Boolean getIsOnRoute() {
        return this.isOnRoute;
    }

    public void setIsOnRoute(Boolean isOnRoute) {
        this.isOnRoute = isOnRoute;
    }

    /** @return Unwrapped NavigationSideOfRoute */
    public NavigationSideOfRoute unwrap() {
        // Each flag reaches its setter only when it is non-null. A wrapper with every flag null
        // therefore unwraps to an untouched new NavigationSideOfRoute.
        NavigationSideOfRoute obj = new NavigationSideOfRoute();
        if (isOnRightSideOfRoute != null) {
            obj.setIsOnRightSideOfRoute(isOnRightSideOfRoute);
        }
        if (isOnLeftSideOfRoute != null) {
            obj.setIsOnLeftSideOfRoute(isOnLeftSideOfRoute);
        }
        if (isOnRoute != null) {
            obj.setIsOnRoute(isOnRoute);
        }
        return obj;
    }

    @Override
    public boolean equals(Object that) {
        if (that == null) {
            return false;
        }

        if (that == this) {
            return true;
        }

        // The instanceof test also accepts subclasses of this wrapper. Their flags are read
        // through the getters, so an override of a getter takes part in the comparison.
        if (!(that instanceof NavigationSideOfRouteWrapper)) {
            return false;
        }

        NavigationSideOfRouteWrapper thatObj = (NavigationSideOfRouteWrapper)that;
        boolean retVal = true;

        // every field comparison is evaluated
        retVal = retVal & EqualsUtil.equals(this.isOnRightSideOfRoute, this, thatObj.getIsOnRightSideOfRoute(), thatObj);
        retVal = retVal & EqualsUtil.equals(this.isOnLeftSideOfRoute, this, thatObj.getIsOnLeftSideOfRoute(), thatObj);
        retVal = retVal & EqualsUtil.equals(this.isOnRoute, this, thatObj.getIsOnRoute(), thatObj);
        return retVal;
    }

    @Override
    public int hashCode() {
        // The hash starts from the seed 17 and folds in the flags one after another, right, left,
        // then on-route. The fields match those compared in equals, so a field added to one method
        // must be added to the other.
        int result = 17;
        result = HashCodeUtil.hash(result, this.isOnRightSideOfRoute, this);
        result = HashCodeUtil.hash(result, this.isOnLeftSideOfRoute, this);
        result = HashCodeUtil.hash(result, this.isOnRoute, this);
        return result;
    }
}
