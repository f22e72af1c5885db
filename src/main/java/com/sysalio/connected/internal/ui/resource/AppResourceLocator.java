/*
 * Builds asset paths for an application that carries its own RHMI files. Everything lives under
 * the application's own folder inside CAR_APPLICATION_DIR, with the RHMI files in its RHMI_DIR
 * subfolder. The description and manifest paths may insert an HMI version folder. Only the
 * manifest lookup checks the assets, and it falls back to the RHMI root when the version folder
 * has no manifest.
 */
package com.sysalio.connected.internal.ui.resource;

import android.content.Context;
import android.content.res.AssetManager;

import com.sysalio.connected.internal.remoting.etch.HMIType;

import java.io.File;

/**
 * Locates the resources of a car application that ships them in its own assets, under
 * carapplications/[applicationId]/ (rhmi/[id4|id5|id6/]...).
 */
public class AppResourceLocator extends ResourceLocator {

    public AppResourceLocator(Context context, String carApplicationId, AssetManager assetManager,
            String category) {
        super(context, carApplicationId, assetManager, category);
    }

    private String getRhmiDir() {
        // The trailing separator lets callers append a file name or a version folder directly.
        return ICarAssetManager.CAR_APPLICATION_DIR + File.separator + mCarApplicationId
                + File.separator + ICarAssetManager.RHMI_DIR + File.separator;
    }

    @Override
    public String locateP7BFile() {
        // The file lies beside the RHMI folder, not in it: for application id foo the path is
        // CAR_APPLICATION_DIR/foo/foo.p7b.
        return ICarAssetManager.CAR_APPLICATION_DIR + File.separator + mCarApplicationId
                + File.separator + mCarApplicationId + ".p7b";
    }

    /**
     * @param appVersion not used: an application has one description per HMI version
     * @param hmiVersionPath the folder of the HMI version ("id5/"), or null
     */
    @Override
    public String locateUIDescription(String appVersion, String hmiVersionPath, HMIType hmiVersion) {
        // For id foo and path "id5/", this gives CAR_APPLICATION_DIR/foo/RHMI_DIR/id5/ followed by
        // the file name for hmiVersion; the folder has to end in a separator because it is joined
        // without one.
        return getRhmiDir() + (hmiVersionPath != null ? hmiVersionPath : "")
                + getUiDescriptionFileNameFromVersion(hmiVersion);
    }

    /**
     * @param hmiVersionPath the folder of the HMI version ("id5/"); the manifest of the rhmi
     *            folder is taken when that folder has none
     */
    @Override
    public String locateManifestPath(String hmiVersionPath) {
        String path = getRhmiDir() + (hmiVersionPath != null ? hmiVersionPath : "")
                + ICarAssetManager.MANIFEST_JSON_FILE;
        if (!assetFileExists(path)) {
            // The fallback path is returned as is.
            path = getRhmiDir() + ICarAssetManager.MANIFEST_JSON_FILE;
        }
        return path;
    }

    @Override
    public String locateResourceDB(String fileName) {
        // Resource files are looked up in the RHMI root, never in a version folder.
        return getRhmiDir() + fileName;
    }
}
