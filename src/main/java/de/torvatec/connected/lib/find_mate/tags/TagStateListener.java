package de.torvatec.connected.lib.find_mate.tags;

import de.torvatec.connected.lib.find_mate.tag.Tag;
import de.torvatec.connected.lib.find_mate.tag.TagState;

/**
 * Called when the state of a tag changes.
 */
public interface TagStateListener {
    /**
     * Called when the state of a tag changes.
     *
     * @param tag      tag with updated state
     * @param oldState old state
     * @param newState new state
     */
    void onTagStateChanged(Tag tag, TagState oldState, TagState newState);
}
