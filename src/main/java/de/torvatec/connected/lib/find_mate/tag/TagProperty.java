/*
 * Lists seven tag settings, from name and icon to notification and finder flags.
 */
package de.torvatec.connected.lib.find_mate.tag;

/**
 * Properties of a tag.
 */
public enum TagProperty
{
    NAME,
    ICON_TYPE,
    IMAGE_URL,
    NOTIFICATION_IN_MINI,
    NOTIFICATION_ON_PHONE,
    NOTIFICATION_WITH_SOUND,
    SMARTPHONE_FINDER
}
