/*
 * Serializes a subclass instance's fields to JSON through Gson reflection.
 */
package com.sysalio.connected.car;

import com.google.gson.Gson;

public class BaseCarDataValue implements CarDataValue {

    @Override
    public String toJSON() {
        Gson gson = new Gson();

        return gson.toJson(this);
    }
}
