package com.sysalio.connected.util.cache;

import java.io.File;

/**
 * <p>
 * This interface allows to have a mockable dummy implementation of the file system access that {@link FileBackedCache} needs.
 * </p>
 * <p>
 * The intention of this interface is to allow testing of expiration of cached value.
 * </p>
 * 
 * @param <T>
 *            type of the values on which this file system access operates
 */
@Deprecated
interface FileSystemAccess<T> extends FileReaderWriter<T> {

    /**
     * Checks whether a file is expired or not.
     * 
     * @param file
     *            file to check for expiration
     * @return true, if the file is expired
     */
    boolean isExpired(File file);

    /**
     * Deletes the given file.
     * 
     * @param file
     *            file to delete
     * @return true, if successful
     */
    boolean delete(File file);

}
