package de.torvatec.connected.lib.common.util.device2;

/**
 * Simple interface to provide a short description of the phone.
 */
public interface DeviceDescriptor {

    /**
     * return a Device short description which makes sense to the user.
     *
     * @return the descriptor.
     *
     */
    String getDescription();
}
