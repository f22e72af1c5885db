/*
 * An immutable value holding a call's name, number and number type, with a toString that prints
 * each field on its own line.
 */
package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

/**
 * A call of the phone connected to the vehicle: name and number of the other party.
 */
public class CommunicationCallInfo extends BaseCarDataValue {

    /**
     * UNKNOWN comes last, after the specific number types.
     */
    public enum PhoneNumberType {
        OTHER, WORK, HOME, MOBILE, PAGER, FAX, UNKNOWN
    }

    public final String name;

    public final String number;

    public final PhoneNumberType numberType;

    public CommunicationCallInfo(String name, String number, PhoneNumberType numberType) {
        this.name = name;
        this.number = number;
        this.numberType = numberType;
    }

    @Override
    public String toString() {
        // A null field prints as the text null; the result always ends with a newline.
        return "name=" + name + "\n"
                + "number=" + number + "\n"
                + "numberType=" + numberType + "\n";
    }
}
