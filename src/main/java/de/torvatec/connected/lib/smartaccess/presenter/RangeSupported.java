/*
 * Click callbacks for starting a key swap or opening its details.
 */
package de.torvatec.connected.lib.smartaccess.presenter;

/**
 * Presenter of a key that can be moved to this phone.
 */
public interface RangeSupported {

    void onSwapClick();

    void onSwapDetailsClick();
}
