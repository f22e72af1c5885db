package com.sysalio.connected.internal.ui.resource;

import android.content.Context;
import android.content.res.AssetManager;

import com.sysalio.connected.internal.util.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

/**
 * ThirdPartyAppLegacyResourceLocator supplies for an application and a maximum
 * protocol version the filenames of the ui description files and images on
 * device.
 * 
 */
public class ThirdPartyAppLegacyResourceLocator extends BaseCoreResourceLocator {

    private static final Logger sLogger = Logger.getLogger("connected.library.ui");

    private static final String CATEGORY_FILE = "category.txt";

    /**
     * Creates a ResourceLocator responsible for retrieving the correct
     * resources for the given application id
     * 
     * @param carApplicationId
     *            The application id of the car app
     * @param assetManager
     *            Asset manager required to check if asset files exist
     */
    public ThirdPartyAppLegacyResourceLocator(Context context, String carApplicationId,
            AssetManager assetManager, String category) {
        super(context, carApplicationId, assetManager, category);
    }

    @Override
    public String locateP7BFile() {
        // The signing key is read from the external storage directory of the app, not from assets.
        String path = getThirdPartyApplicationResourceDirectory() + File.separator + "key.p7b";
        sLogger.v("locateP7BFile: " + path);
        return path;
    }

    /**
     * Existence checks for this locator use the file system rather than APK assets.
     */
    @Override
    protected boolean checkExist(String str){
        return fileExists(str);
    }

    /**
     * Returns the app category
     * 
     * @return app category
     */
    private String getCategory() {
        String category = getStringFromFile(getThirdPartyApplicationResourceDirectory(),
                CATEGORY_FILE);
        return category;
    }

    /**
     * Returns the file content as String.
     * 
     * @param dir
     *            The directory containing the file
     * @param filename
     *            Filename of file containing the String result
     * @return A String if the file containing the String is found
     */
    private String getStringFromFile(String dir, String filename) {
        String result = null;
        File file = new File(dir, filename);
        if (file.exists()) {
            InputStream fis = null;
            try {
                fis = new FileInputStream(file);
                // available() is taken as the full file size and a single read() is assumed to
                // fill the buffer.
                int size = fis.available();
                byte[] buffer = new byte[size];
                fis.read(buffer);
                fis.close();
                // On any exception the stack trace is printed and null is returned, as it is when
                // the file is absent.
                result = new String(buffer, "UTF-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    @Override
    public String getThirdPartyApplicationResourceDirectory() {
        // Resolves to "<external storage>/sysalio/<carApplicationId>", with no trailing
        // separator.
        return ICarAssetManager.EXTERNAL_SYSALIO_RESOURCES_DIR + mCarApplicationId;
    }
}
