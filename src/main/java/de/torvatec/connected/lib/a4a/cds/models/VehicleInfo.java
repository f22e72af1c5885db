/*
 * Base for vehicle info models, providing a null-aware equality helper.
 */
package de.torvatec.connected.lib.a4a.cds.models;

abstract class VehicleInfo {

    /**
     * True when both are null, or both are non-null and equal. For example, (null, null) gives
     * true, (null, 5) gives false and (5, 5) gives true.
     */
    boolean propertyCheck(Object left, Object right) {
        return bothNullCheck(left, right) || (bothNotNullCheck(left, right) && left.equals(right));
    }

    boolean bothNotNullCheck(Object left, Object right) {
        return left != null && right != null;
    }

    boolean bothNullCheck(Object left, Object right) {
        return left == null && right == null;
    }

}
