/*
 * Defines the byte channel to the accessory without naming its transport: a caller opens it with
 * connectAccessory, moves bytes through the read, write and flush calls, which may throw
 * IOException, and ends with closeAccessory.
 */
package com.sysalio.connected.core.services.accessory;

import java.io.IOException;

/**
 * The byte channel to the car's accessory: over USB (accessory mode) or over Bluetooth (SPP).
 */
public interface AccessorySocket {

    /** Opens the channel; @return whether it is open. */
    boolean connectAccessory();

    /** Closes the channel. */
    void closeAccessory();

    int read() throws IOException;

    int read(byte[] buffer) throws IOException;

    int read(byte[] buffer, int offset, int length) throws IOException;

    void flush() throws IOException;

    void write(byte[] buffer) throws IOException;

    void write(byte[] buffer, int offset, int length) throws IOException;
}
