/*
 * Three notification modes: always, silent, or off entirely.
 */
package com.torvatec.remote.remoteCommunication.push;

public enum NotificationMode {
    ALWAYS,
    SILENT,
    OFF
}
