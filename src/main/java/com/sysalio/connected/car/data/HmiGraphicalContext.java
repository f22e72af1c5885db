/*
 * Holds four mutable Integer fields with no constructor, so each starts null until assigned, and
 * toString prints null for any unset field.
 */
package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

public class HmiGraphicalContext extends BaseCarDataValue {
    public Integer visibleContext;
    public Integer focusIndex;
    public Integer listIndex;
    public Integer executeFunction;

    @Override
    public String toString() {
        return "visibleContext=" + this.visibleContext + "\n" + "focusIndex="
                + this.focusIndex + "\n" + "listIndex=" + this.listIndex + "\n"
                + "executeFunction=" + this.executeFunction + "\n";
    }

}
