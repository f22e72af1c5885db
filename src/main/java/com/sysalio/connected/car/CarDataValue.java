/*
 * Contract for car data values that render themselves as JSON text.
 */
package com.sysalio.connected.car;

public interface CarDataValue {

    String toJSON();

}
