/*
 * Builds a new tag for an id with placeholder settings and an unknown battery and state.
 */
package de.torvatec.connected.lib.find_mate.tag;

import java.util.Date;

/**
 * Default tag factory
 */
public class DefaultTagFactory implements TagCreator
{
    @Override
    public Tag create(String id)
    {
        Date now = new Date();
        // The epoch date marks the tag as never seen.
        Date lastSeenDate = new Date(0);
        return new Tag(id, BatteryState.UNKNOWN, now, lastSeenDate, now,
                "", TagIconType.BACKPACK, null, null, true,
                false, true, true, TagState.UNKNOWN);
    }
}
