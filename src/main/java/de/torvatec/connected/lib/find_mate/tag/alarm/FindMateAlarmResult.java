/*
 * Immutable value that carries only the id of the tag an alarm command was sent to. For a tag
 * "abc", toString gives FindMateAlarmResult(tagId=abc).
 */
package de.torvatec.connected.lib.find_mate.tag.alarm;

/**
 * Outcome of an alarm command sent to a tag.
 */
public final class FindMateAlarmResult
{
    private final String tagId;

    public FindMateAlarmResult(String tagId)
    {
        this.tagId = tagId;
    }

    public String getTagId()
    {
        return tagId;
    }

    @Override
    public String toString()
    {
        return "FindMateAlarmResult(tagId=" + tagId + ")";
    }
}
