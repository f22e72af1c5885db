package de.torvatec.connected.lib.find_mate.tag;

/**
 * Options for photo source.
 */
public enum PhotoSource
{
    /**
     * Where a custom tag image comes from.
     */
    SELECT_FROM_GALLERY,
    TAKE_PICTURE,
    USE_OLD_PHOTO
}
