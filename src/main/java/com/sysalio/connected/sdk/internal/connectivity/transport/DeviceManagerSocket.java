/*
 * Lets transport code use either link through one byte stream contract whose read, write and flush
 * overloads take the same arguments as InputStream and OutputStream; close and the two queries
 * declare no IOException.
 */
package com.sysalio.connected.sdk.internal.connectivity.transport;

import java.io.IOException;

/**
 * The byte channel to the head unit's device manager, over Bluetooth (SPP) or Wi-Fi (TCP/TLS).
 */
interface DeviceManagerSocket {

    void connect() throws IOException;

    int read() throws IOException;

    int read(byte[] buffer) throws IOException;

    int read(byte[] buffer, int offset, int length) throws IOException;

    void flush() throws IOException;

    void write(byte[] buffer) throws IOException;

    void write(byte[] buffer, int offset, int length) throws IOException;

    void close();

    boolean isConnected();

    String getAddress();
}
