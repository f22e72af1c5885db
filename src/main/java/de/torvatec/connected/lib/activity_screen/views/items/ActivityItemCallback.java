/*
 * Declares a single no-argument callback, onAction, that implementers supply.
 */
package de.torvatec.connected.lib.activity_screen.views.items;

public interface ActivityItemCallback {
    public void onAction();
}
