/*
 * Callback that is handed one PinKeyboardItem per result.
 */
package de.torvatec.connected.lib.pin.model;

public interface PinResultListener {
   void onResult(PinKeyboardItem item);
}
