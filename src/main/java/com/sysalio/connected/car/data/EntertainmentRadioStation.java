/*
 * Describes the tuned radio station by name, a NameInfo tag, frequency and high-definition flag
 * and channel, all fixed at construction and printed by toString.
 */
package com.sysalio.connected.car.data;

import com.sysalio.connected.car.BaseCarDataValue;

public class EntertainmentRadioStation extends BaseCarDataValue {

    public enum NameInfo {
        RDS, NO_RDS, CUSTOM, HD
    }

    public enum HDChannel {
        NO_HD_STATION, HD_MPS_AUDIO, HD_SPS_AUDIO2, HD_SPS_AUDIO3, HD_SPS_AUDIO4, HD_SPS_AUDIO5, HD_SPS_AUDIO6, HD_SPS_AUDIO7, HD_SPS_AUDIO8
    }

    public final String name;
    public final NameInfo nameInfo;
    public final int frequency;
    public final boolean isHighDefinition;

    /**
     * Unlike the other fields this one is private, so outside code sees the channel only through
     * toString.
     */
    private final HDChannel hdChannel;

    public EntertainmentRadioStation(String name, NameInfo nameInfo, int frequency,
            boolean isHighDefinition, HDChannel hdChannel) {
        this.name = name;
        this.nameInfo = nameInfo;
        this.frequency = frequency;
        this.isHighDefinition = isHighDefinition;
        this.hdChannel = hdChannel;
    }

    /**
     * Prints one name=value pair per line, with the channel included last.
     */
    @Override
    public String toString() {
        return "name=" + this.name + "\n" + "nameInfo=" + this.nameInfo + "\n" + "frequency="
                + this.frequency + "\n" + "isHighDefinition=" + this.isHighDefinition + "\n"
                + "hdChannel =" + this.hdChannel + "\n";
    }

}
