/*
 * Builds paths for a third-party application whose screens come from the shared basecore RHMI
 * files. Descriptions and manifests are looked up under the basecore folder whatever the
 * application id. Resource files are read from the directory a subclass supplies, and subclasses
 * also provide an existence check for those files.
 */
package com.sysalio.connected.internal.ui.resource;

import android.content.Context;
import android.content.res.AssetManager;

import com.sysalio.connected.internal.remoting.etch.HMIType;

import java.io.File;

/**
 * Locates the resources of a third-party car application: its screens are those of the car core
 * (the basecore RHMI description of its protocol version, in the assets under
 * carapplications/basecore/), its own texts, images and key come from the resource directory of
 * the third-party application.
 */
public abstract class BaseCoreResourceLocator extends ResourceLocator {

    public BaseCoreResourceLocator(Context context, String carApplicationId,
            AssetManager assetManager, String category) {
        super(context, carApplicationId, assetManager, category);
    }

    /** @return the directory (or content URI) the third-party application's resources are in */
    public abstract String getThirdPartyApplicationResourceDirectory();

    /** @return whether the resource of the third-party application exists */
    protected abstract boolean checkExist(String str);

    /**
     * Static because it never depends on the application: every third-party application shares the
     * basecore RHMI folder.
     */
    private static String getRhmiDir() {
        return ICarAssetManager.CAR_APPLICATION_DIR + File.separator
                + ICarAssetManager.BASECORE_APP_ID + File.separator + ICarAssetManager.RHMI_DIR
                + File.separator;
    }

    /**
     * @param appVersion the protocol version of the application ("v1" ... "v4"): each has its
     *            own description, in the folder of that name
     * @param hmiVersionPath the folder of the HMI version ("id5/"), or null
     */
    @Override
    public String locateUIDescription(String appVersion, String hmiVersionPath, HMIType hmiVersion) {
        // The HMI version folder comes first, then the protocol version: "id5/" and "v2" give
        // .../RHMI_DIR/id5/v2/ plus the file name for hmiVersion, and null parts are left out.
        return getRhmiDir() + (hmiVersionPath != null ? hmiVersionPath : "")
                + (appVersion != null ? appVersion + File.separator : "")
                + getUiDescriptionFileNameFromVersion(hmiVersion);
    }

    @Override
    public String locateManifestPath(String hmiVersionPath) {
        // Manifests depend only on the HMI version, not on appVersion; the RHMI root manifest is
        // used when the version folder has none.
        String path = getRhmiDir() + (hmiVersionPath != null ? hmiVersionPath : "")
                + ICarAssetManager.MANIFEST_JSON_FILE;
        if (!assetFileExists(path)) {
            path = getRhmiDir() + ICarAssetManager.MANIFEST_JSON_FILE;
        }
        return path;
    }

    @Override
    public String locateResourceDB(String fileName) {
        // Joins the subclass's directory and the file name with File.separator, so directory D and
        // file name F give D/F.
        return getThirdPartyApplicationResourceDirectory() + File.separator + fileName;
    }
}
