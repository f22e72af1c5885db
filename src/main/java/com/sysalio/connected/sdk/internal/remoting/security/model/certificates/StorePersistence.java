package com.sysalio.connected.sdk.internal.remoting.security.model.certificates;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * Interface which represent a class that can store a device certificate in the system.
 */
public interface StorePersistence {

    /**
     * Write bytes into storage.
     *
     * @return An OutputStream which allow to write bytes into storage.
     */
    OutputStream getOutputStream();

    /**
     * @return InputStream that can be used to read from the store.
     */
    InputStream getInputStream();

    /**
     * Physical delete of the store.
     *
     * @return TRUE if to store has been deleted, FALSE otherwise.
     */
    boolean deleteStore();
}
