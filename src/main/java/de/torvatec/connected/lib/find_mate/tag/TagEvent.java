package de.torvatec.connected.lib.find_mate.tag;

/**
 * Kinds of changes that can occur on a tag.
 */
public enum TagEvent
{
    /**
     * Kinds of change emitted alongside a tag by observeTags.
     */
    ALARM_TRIGGER_CHANGED,
    BATTERY_STATE_CHANGED,
    CONNECTION_STATE_CHANGED,
    LAST_AVAILABLE_LOCATION_CHANGED,
    TAG_SETTINGS_CHANGED
}
