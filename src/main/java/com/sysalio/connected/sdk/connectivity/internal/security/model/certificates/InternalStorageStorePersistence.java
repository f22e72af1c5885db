/*
 * Saves one keystore as a single file in the app's internal files directory, named by the file
 * name given to the constructor. Reading yields null when no file exists, writing creates the file
 * if needed, and deleting reports success when there is nothing to delete. The path is rebuilt on
 * every call from Context.getFilesDir().
 */
package com.sysalio.connected.sdk.connectivity.internal.security.model.certificates;

import android.content.Context;

import com.sysalio.connected.sdk.internal.remoting.security.model.certificates.StorePersistence;

import timber.log.Timber;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Implementation of {@link StorePersistence} that stores
 * {@link java.security.KeyStore} instances to internal storage
 */
public class InternalStorageStorePersistence implements StorePersistence {

    private final String mFileName;

    private final Context mContext;

    /**
     * Default Constructor
     * 
     * @param fileName The local file name to store the keystore on internal
     *            storage
     * @param context Application {@link Context}
     */
    public InternalStorageStorePersistence(String fileName, Context context) {
        mFileName = fileName;
        mContext = context;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public InputStream getInputStream() {
        FileInputStream fis;
        File internalDir = mContext.getFilesDir();
        File file = new File(internalDir + File.separator + mFileName);
        try {
            // isFile is false for a missing path or a directory, so both yield null, which
            // BKSCertificateStore treats as no saved store.
            if (file.isFile()) {
                fis = new FileInputStream(file);
            } else {
                fis = null;
            }

        } catch (IOException e) {
            fis = null;
        }
        return fis;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public OutputStream getOutputStream() {
        FileOutputStream fos;

        File internalDir = mContext.getFilesDir();
        File file = new File(internalDir + File.separator + mFileName);
        try {
            if (file.isFile()) {
                // FileOutputStream truncates an existing file, so the previous keystore bytes are
                // gone as soon as the stream opens.
                fos = new FileOutputStream(file);
            } else {
                file.createNewFile();
                fos = new FileOutputStream(file);
            }
        } catch (IOException e) {
            // Any I/O failure while creating or opening the file yields a null stream instead of
            // an exception.
            fos = null;
        }

        return fos;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean deleteStore() {
        boolean deleted;
        File internalDir = mContext.getFilesDir();
        File keyStorePath = new File(internalDir + File.separator + mFileName);
        if (keyStorePath.exists()) {
            Timber.v("%s exists. Trying to delete it",
                    keyStorePath.getAbsolutePath());
            deleted = keyStorePath.delete();
        } else {
            Timber.v("%s does not exist. Do nothing",
                    keyStorePath.getAbsolutePath());
            // A missing file counts as deleted, so a caller such as BKSCertificateStore goes on to
            // create a fresh store.
            deleted = true;
        }

        Timber.v("deleteStore() -> %b", deleted);
        return deleted;
    }
}
