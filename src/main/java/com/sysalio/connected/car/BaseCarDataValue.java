package com.sysalio.connected.car;

import com.google.b.f_2;

/**
 * Every car data value serializes itself with the same reflection-based JSON mapping, so
 * subclasses only need to declare fields.
 */
public class BaseCarDataValue implements CarDataValue {

    @Override
    public String toJSON() {
        // A new serializer is built on every call, so nothing is shared between threads.
        f_2 gson = new f_2();

        return gson.b(this);
    }
}
