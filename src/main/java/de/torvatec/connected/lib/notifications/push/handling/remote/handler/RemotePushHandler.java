/*
 * Contract for handling a push message given as a plain string.
 */
package de.torvatec.connected.lib.notifications.push.handling.remote.handler;

public interface RemotePushHandler
{

    void handle( String pushNotificationMessage );
}
