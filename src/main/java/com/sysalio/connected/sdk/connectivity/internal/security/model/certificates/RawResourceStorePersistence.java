package com.sysalio.connected.sdk.connectivity.internal.security.model.certificates;

import android.content.Context;

import com.sysalio.connected.sdk.internal.remoting.security.model.certificates.StorePersistence;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * {@link StorePersistence} implementation that can be used to access
 * certificates located under the raw resources folder
 */
public class RawResourceStorePersistence implements StorePersistence {

    private final int mResourceId;

    private final Context mContext;

    /**
     * Constructor
     * 
     * @param resourceId The raw resource id to retrieve an
     *            {@link InputStream} to read the certificate from
     * @param context Application {@link Context}
     */
    public RawResourceStorePersistence(int resourceId, Context context) {
        mContext = context;
        mResourceId = resourceId;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public InputStream getInputStream() {
        // openRawResource throws Resources.NotFoundException for an unknown id, so this never
        // returns null and the load path always runs.
        return mContext.getResources().openRawResource(mResourceId);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean deleteStore() {
        // Reporting false keeps BKSCertificateStore from replacing a bundled store it failed to
        // read.
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public OutputStream getOutputStream() {
        // A null stream tells BKSCertificateStore to skip writing back.
        return null;
    }

}
