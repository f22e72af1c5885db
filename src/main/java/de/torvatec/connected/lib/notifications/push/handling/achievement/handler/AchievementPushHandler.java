package de.torvatec.connected.lib.notifications.push.handling.achievement.handler;

import de.torvatec.connected.lib.notifications.push.message.UserAchievementMessageTransferObject;

/**
 * A handler for achievement push messages
 */
public interface AchievementPushHandler {
    /**
     * Show a notification for an incoming achievement message
     *
     * @param message the message
     */
    void handle( UserAchievementMessageTransferObject message );
}
