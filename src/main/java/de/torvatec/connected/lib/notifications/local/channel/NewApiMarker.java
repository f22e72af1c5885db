/*
 * Empty base class carrying the NewApi lint suppression; NotificationData extends it.
 */
package de.torvatec.connected.lib.notifications.local.channel;

import android.annotation.SuppressLint;

@SuppressLint(value = "NewApi")
public class NewApiMarker {
}
