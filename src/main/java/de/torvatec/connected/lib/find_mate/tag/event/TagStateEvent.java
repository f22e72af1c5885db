/*
 * Immutable pairing of a tag id with the TagState reported for it. The constructor stores both as
 * passed, with no null checks, and the getters only read them.
 */
package de.torvatec.connected.lib.find_mate.tag.event;

import de.torvatec.connected.lib.find_mate.tag.TagState;

/**
 * A connection state reported by a tag.
 */
public final class TagStateEvent
{
    private final String tagId;
    private final TagState state;

    public TagStateEvent(String tagId, TagState state)
    {
        this.tagId = tagId;
        this.state = state;
    }

    public String getTagId()
    {
        return tagId;
    }

    public TagState getState()
    {
        return state;
    }
}
