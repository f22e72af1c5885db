/*
 * Defines the contract for an in-memory set of tags that can be replaced, added to or removed from
 * by identifier, queried in several ways and observed as a list.
 */
package de.torvatec.connected.lib.find_mate.tags;

import de.torvatec.connected.lib.find_mate.tag.Tag;

import io.reactivex.Observable;

import java.util.List;
import java.util.Set;

public interface TagCollection {
    void addTag(Tag tag);

    void setTags(List<Tag> tags);

    void removeTag(String tagId);

    Observable<List<Tag>> observeTags();

    List<Tag> getTags();

    Tag getTag(final String tagIdentifier);

    int getTagCount();

    List<Tag> getActiveTags();

    Set<String> getRegisteredTagIds();

    Tag findTag(final String tagId);
}
