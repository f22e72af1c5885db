package de.torvatec.connected.lib.find_mate.tag;

/**
 * Utility class to create default tags.
 */
public interface TagCreator
{
    /**
     * @param id identifier of the new tag.
     * @return {@link Tag} new instance of the tag.
     */
   Tag create(String id);


}
