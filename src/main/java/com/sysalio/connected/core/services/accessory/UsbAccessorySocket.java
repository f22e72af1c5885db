/*
 * Adapts a ParcelFileDescriptor to the AccessorySocket interface, so the connection code can read
 * and write a USB accessory through plain streams. connectAccessory must be called first: it takes
 * the file descriptor from the PFD and opens one output stream and one input stream on it. Each
 * read, write and flush throws an IOException while its stream is null, either before connecting
 * or after closeAccessory. closeAccessory closes each stream and clears its field even when
 * closing fails.
 */
package com.sysalio.connected.core.services.accessory;

import android.os.ParcelFileDescriptor;

import com.sysalio.connected.internal.util.Logger;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * A wrapper for a PFD which assumes a USB connection in the background. It
 * works in the same way as the BtAccessorySocket.
 */
public class UsbAccessorySocket implements AccessorySocket {

    private static final Logger sLogger = Logger
            .getLoggerWithContext("connected.core.accessory.usb", "usb");

    /**
     * Volatile, so a null set by closeAccessory is seen by any thread that later reads.
     */
    private volatile InputStream mAccessoryIn;

    private volatile OutputStream mAccessoryOut;

    private ParcelFileDescriptor mPfd;

    /**
     * Set by connectAccessory; both streams share this one descriptor.
     */
    public FileDescriptor mFd;

    /**
     * Only stores the descriptor; nothing is opened until connectAccessory.
     */
    public UsbAccessorySocket(ParcelFileDescriptor pfd) {
        mPfd = pfd;

    }

    @Override
    public boolean connectAccessory() {

        // Returns false without setting any stream when no descriptor was given.
        if (mPfd == null) {
            sLogger.d("cannot retrieve parcel fd");
            return false;
        }

        mFd = mPfd.getFileDescriptor();

        if (mFd == null) {
            sLogger.d("cannot retrieve fd");
            return false;
        }

        // Both streams wrap the same descriptor, so reads and writes go over the same accessory
        // channel.
        mAccessoryOut = new FileOutputStream(mFd);

        mAccessoryIn = new FileInputStream(mFd);

        return true;
    }

    @Override
    public void closeAccessory() {

        // Output is closed before input; each close is tried even if the other fails, and the
        // finally blocks clear the fields either way.
        if (mAccessoryOut != null) {
            try {
                sLogger.d("closeAccessory() -- closing accessory output stream");
                mAccessoryOut.close();

            } catch (IOException e) {
                sLogger.e(e, "cannot close accessory output stream");
            } finally {
                mAccessoryOut = null;
            }
        }

        if (mAccessoryIn != null) {
            try {
                sLogger.d("closeAccessory() -- closing unbuffered accessory input stream");
                mAccessoryIn.close();

            } catch (IOException e) {
                sLogger.e(e, "cannot close accessory unbuffered input stream");
            } finally {
                mAccessoryIn = null;
            }
        }
    }

    @Override
    public int read() throws IOException {
        // Returns the next byte as 0 to 255, or -1 at end of stream, as InputStream.read does;
        // exceptions from the stream pass through unchanged.
        int value = -1;
        if (mAccessoryIn != null) {
            try {

                value = mAccessoryIn.read();
            } catch (IOException exception) {
                throw exception;
            }
        } else {
            throw new IOException("InputStream not initialized in BtAccessorySocket");
        }

        return value;
    }

    @Override
    public int read(@SuppressWarnings("hiding") final byte[] buffer)
            throws IOException {
        int value = -1;
        if (mAccessoryIn != null) {
            try {

                // Returns the number of bytes read, which may be fewer than the buffer length, or
                // -1 at end of stream.
                value = mAccessoryIn.read(buffer);
            } catch (IOException exception) {
                throw exception;
            }
        } else {
            throw new IOException("InputStream not initialized in BtAccessorySocket");
        }

        return value;
    }

    @Override
    public int read(@SuppressWarnings("hiding") final byte[] buffer,
            @SuppressWarnings("hiding") final int offset,
            @SuppressWarnings("hiding") final int length) throws IOException {
        int value = -1;
        if (mAccessoryIn != null) {
            try {
                // Fills the buffer from offset with at most length bytes.
                value = mAccessoryIn.read(buffer, offset, length);
            } catch (IOException exception) {
                throw exception;
            }
        } else {
            throw new IOException("InputStream not initialized in BtAccessorySocket");
        }

        return value;
    }

    @SuppressWarnings("hiding")
    @Override
    public void flush() throws IOException {
        // Flush needs the output stream, so calling it before connecting or after closing throws.
        if (mAccessoryOut != null) {
            mAccessoryOut.flush();
        } else {
            throw new IOException("OutPutStream not initialized in BtAccessorySocket");
        }
    }

    @SuppressWarnings("hiding")
    @Override
    public void write(final byte[] buffer) throws IOException {
        if (mAccessoryOut != null) {
            try {

                // Writes the whole buffer; an IOException from the stream reaches the caller
                // unchanged.
                mAccessoryOut.write(buffer);
            } catch (IOException e) {
                throw e;
            }
        } else {
            throw new IOException("OutPutStream not initialized in BtAccessorySocket");
        }
    }

    @SuppressWarnings("hiding")
    @Override
    public void write(final byte[] buffer, final int offset, final int count)
            throws IOException {
        if (mAccessoryOut != null) {
            try {

                // Writes count bytes taken from the buffer starting at offset.
                mAccessoryOut.write(buffer, offset, count);
            } catch (IOException e) {
                throw e;
            }
        } else {
            throw new IOException("OutPutStream not initialized in BtAccessorySocket");
        }
    }

}
