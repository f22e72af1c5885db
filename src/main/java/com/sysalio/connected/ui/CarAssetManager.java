package com.sysalio.connected.ui;

import java.io.IOException;
import java.io.InputStream;

/**
 * A facade to the default android asset manager to be able to encode assets
 * such as texts not at compile time but during execution.
 * 
 * @see com.sysalio.connected.ui.CarActivity#getCarApplication()
 */
public interface CarAssetManager {

    /**
     * Opens an input stream to retrieve the data of the asset. Use this method
     * whenever values depend on the selected local.
     * 
     * @param assetReference
     *            the name of the asset. The folder assets is implicitly
     *            included.
     * @return An input stream from which you can read the data.
     * @throws IOException
     *             if it cannot access the resource, for example the resource
     *             does not exist.
     */
    InputStream open(String assetReference) throws IOException;

}
