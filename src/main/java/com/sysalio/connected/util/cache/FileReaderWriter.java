package com.sysalio.connected.util.cache;

import java.io.File;
import java.io.IOException;

/**
 * <p>
 * Interface which specifies file read and write access operations.
 * </p>
 * <p>
 * It is used by the {@link FileBackedCache} when it is reading or writing values to files.
 * </p>
 */
@Deprecated
interface FileReaderWriter<T> {

    /**
     * Writes the given value to the given file.
     * 
     * @param file
     *            file to write the value to
     * @param value
     *            value to write to file
     * @throws IOException
     *             if an exception occurs during the write operation
     */
    void write(File file, T value) throws IOException;

    /**
     * Reads a value from the given file.
     * 
     * @param file
     *            file to read from
     * @return the value read from the file
     * @throws IOException
     *             if an exception occurs during the read operation
     */
    T read(File file) throws IOException;
}
