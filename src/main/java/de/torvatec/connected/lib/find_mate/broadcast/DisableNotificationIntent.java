/*
 * Plain Intent subclass: the caller chooses the action, and the constructor only adds the tag id
 * under the fixed key.
 */
package de.torvatec.connected.lib.find_mate.broadcast;

import android.content.Intent;

/**
 * Broadcast that turns off a tag's notification; TagManager's receiver reads the tag from the
 * "tagId" extra.
 */
public class DisableNotificationIntent extends Intent
{
    public DisableNotificationIntent(String action, String tagId)
    {
        super(action);
        putExtra("tagId", tagId);
    }
}
