package com.sysalio.connected.internal.ui.resource;

import android.content.Context;
import android.content.res.AssetManager;

import com.sysalio.connected.CarBrand;
import com.sysalio.connected.internal.remoting.etch.HMIType;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * ResourceLocator supplies for an application and a maximum protocol version
 * the filenames of the ui description files and images on device.
 *
 *
 */
public abstract class ResourceLocator {

    protected final String mCarApplicationId;
    protected final AssetManager mAssetManager;
    protected final String mCategory;
    protected final Context mContext;
    /**
     * Maps an HMI version to its description file; versions not present fall back to
     * GUI_DESCRIPTION_FILE.
     */
    protected Map<HMIType, String> mVersionFileNameMap;

    /**
     * Creates a ResourceLocator responsible for retrieving the correct
     * resources for the given application id
     *
     * @param carApplicationId
     *            The application id of the car app
     * @param assetManager
     *            Asset manager required to check if asset files exist
     */
    public ResourceLocator(Context context, String carApplicationId, AssetManager assetManager,
            String category) {
        mCarApplicationId = carApplicationId;
        mAssetManager = assetManager;
        mCategory = category;
        mContext = context;
        // Anonymous HashMap subclass filled by an instance initialiser; it holds a reference to
        // this locator.
        mVersionFileNameMap = new HashMap<HMIType, String>() {
            {
                put(HMIType.ID4, ICarAssetManager.GUI_DESCRIPTION_FILE_ID4);
                put(HMIType.ID4PP, ICarAssetManager.GUI_DESCRIPTION_FILE_ID4PP);
                put(HMIType.ID5, ICarAssetManager.GUI_DESCRIPTION_FILE_ID5);
                put(HMIType.ID6, ICarAssetManager.GUI_DESCRIPTION_FILE_ID6);
                put(HMIType.ID6L, ICarAssetManager.GUI_DESCRIPTION_FILE_ID6Light);
            }
        };
    }

    /**
     * An asset is treated as existing whenever it can be opened; the stream is closed at once
     * since only existence matters.
     */
    protected boolean assetFileExists(String filename) {
        InputStream input;
        try {
            input = mAssetManager.open(filename);
        } catch (IOException e) {
            return false;
        }

        if (input != null) {
            try {
                input.close();
            } catch (IOException e) {
                // IGNORE
            }
        }

        return true;
    }

    /**
     * Returns the filename to a resource file for the given car application
     * brand.
     *
     * @param dir
     *            base dir
     *
     * @param extentionDir
     *            extension directory
     * @param fileName
     *            the file to locate
     * @param brand
     *            the car brand to get the resource for
     * @return file name of the resource
     */
    public String getAssetPath(String dir, String extentionDir, String fileName, CarBrand brand) {
        // Plain concatenation, so dir and extentionDir must end with a separator. With dir "rhmi/"
        // and extentionDir "x/", BMW tries "rhmi/x/bmw/file" and falls back to "rhmi/bmw/file".
        String resourcePath = dir + extentionDir + brandToResourceDir(brand) + fileName;
        // The fallback path is returned without checking that it exists.
        if (!assetFileExists(resourcePath)) {
            // use common resources
            resourcePath = dir + brandToResourceDir(brand) + fileName;
        }

        return resourcePath;
    }

    /**
     * Converts a car brand to the directory name holding the resources for the
     * brand.
     *
     * @param brand
     *            the car brand
     * @return the directory name for the car brand
     */
    protected String brandToResourceDir(CarBrand brand) throws AssertionError {
        // A null brand selects the shared "common/" directory rather than failing.
        if (brand == null) {
            return ICarAssetManager.COMMON_RESOURCES_DIR + File.separator;
        }
        switch (brand) {
            case BMW:
                return ICarAssetManager.BMW_RESOURCES_DIR + File.separator;
            case MINI:
                return ICarAssetManager.MINI_RESOURCES_DIR + File.separator;
            case BMWi:
                return ICarAssetManager.BMWI_RESOURCES_DIR + File.separator;
            default:
                // Any brand without its own directory fails hard, so a new CarBrand value needs a
                // case here.
                throw new AssertionError("Unknown brand.");
        }
    }

    /**
     * Locate p7b file.
     *
     * @return the string
     */
    public abstract String locateP7BFile();

    /**
     * Locate right ui description file, depending on protocol version.
     *
     * @param appVersion
     *            Protocol version of the application ("v1" ... "v4")
     * @param hmiVersionPath
     *            Folder of the HMI version ("id5/"), or null
     * @param hmiVersion
     *            Negotiated HMI protocol version
     * @return the string identifying the ui description file
     */
    public abstract String locateUIDescription(String appVersion, String hmiVersionPath, HMIType hmiVersion);

    /**
     * Locate manifest path.
     *
     * @param hmiVersionPath
     *            Folder of the HMI version ("id5/"), or null
     * @return the string
     */
    public abstract String locateManifestPath(String hmiVersionPath);

    /**
     * Located resource db string.
     *
     * @param fileName
     *            Name of the resource db file
     * @return the string
     */
    public abstract String locateResourceDB(String fileName);

    /**
     * Checks if the given file exists.
     *
     * @param path
     *            the path to the file
     * @return true if the file exists
     */
    protected boolean fileExists(String path) {
        // Checks the device file system, unlike assetFileExists, which looks inside the APK
        // assets.
        if (new File(path).exists()) {
            return true;
        }
        return false;
    }

    /**
     * Gets the file name of the ui description file for the given version.
     *
     * @param hmiVersion
     *            the {@link HMIType} of the protocol the description shall be
     *            in.
     * @return the file name of the ui description file, never {@code null}
     */
    protected String getUiDescriptionFileNameFromVersion(HMIType hmiVersion) {
        // Never null: a null or unmapped version gives the unsuffixed description file.
        if (hmiVersion != null && mVersionFileNameMap.containsKey(hmiVersion)) {
            return mVersionFileNameMap.get(hmiVersion);
        } else {
            return ICarAssetManager.GUI_DESCRIPTION_FILE;
        }
    }
}
