/*
 * Callback interface with one method, onFinished, which takes no arguments and returns nothing.
 */
package de.torvatec.connected.lib.cararea.remote;

public interface CommandCallback {

    void onFinished();
}
