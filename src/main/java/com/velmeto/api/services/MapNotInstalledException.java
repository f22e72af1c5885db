package com.velmeto.api.services;

/**
 * Map not Installed Exception. Root parent class of all Map Not Installed Exceptions
 */
public class MapNotInstalledException extends Exception {
    public MapNotInstalledException() {
        super();
    }

    public MapNotInstalledException(String detailMessage) {
        super(detailMessage);
    }
}
