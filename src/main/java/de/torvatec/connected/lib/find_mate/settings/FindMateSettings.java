/*
 * Stores, lists and removes registered tags, deleting by tag id rather than by Tag object.
 */
package de.torvatec.connected.lib.find_mate.settings;

import de.torvatec.connected.lib.find_mate.tag.Tag;

import java.util.List;

/**
 * Persistent store of the registered tags.
 */
public interface FindMateSettings
{
    List<Tag> loadTags();

    void saveTag(Tag tag);

    void deleteTag(String tagId);
}
