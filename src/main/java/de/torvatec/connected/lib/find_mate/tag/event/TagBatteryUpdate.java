/*
 * Immutable pairing of a tag id with the BatteryState that tag reported. Both values are fixed in
 * the constructor, stored as passed without null checks, and afterwards only read.
 */
package de.torvatec.connected.lib.find_mate.tag.event;

import de.torvatec.connected.lib.find_mate.tag.BatteryState;

/**
 * A battery state reported by a tag.
 */
public final class TagBatteryUpdate
{
    private final String tagId;
    private final BatteryState batteryState;

    public TagBatteryUpdate(String tagId, BatteryState batteryState)
    {
        this.tagId = tagId;
        this.batteryState = batteryState;
    }

    public String getTagId()
    {
        return tagId;
    }

    public BatteryState getBatteryState()
    {
        return batteryState;
    }
}
