/*
 * Singleton that records the host activity, the selected map library type and a table from short
 * class names to per-library package names. Until initVelmeToAPIManager runs, the table is unset
 * and lookups yield empty package names.
 */
package com.velmeto.api;

import android.app.Activity;

import com.velmeto.api.maps.PackageClassNameMap;
import com.velmeto.api.maps.util.VelmeToAPIUtil;

import java.util.Map;

public enum VelmeToAPIManager {

    INSTANCE;

    private Activity mActivity;

    private int mVelmeToAPIType = Constants.INVALID_TYPE;

    private Map<String, String[]> mClassPackageMap;

    public void initVelmeToAPIManager(Activity activity) {
        mActivity = activity;
        mVelmeToAPIType = VelmeToAPIUtil.getVelmeToAPIType(mActivity);
        initClassPackageMap();
    }

    public int getVelmeToAPIType() {
        return mVelmeToAPIType;
    }

    /**
     * Loads the table once; later calls keep the existing table.
     */
    public void initClassPackageMap() {
        if(mClassPackageMap != null) {
            return;
        }

        mClassPackageMap = PackageClassNameMap.getPackageClassNameMap();
    }

    public String getPackageNameByClassName(String clz) {
        if(mClassPackageMap != null && mClassPackageMap.containsKey(clz)) {
            return mClassPackageMap.get(clz)[mVelmeToAPIType];
        }else {
            // An unknown key or an unloaded table yields "", so getFullNameByClassName returns
            // ".Marker" for "X_Marker".
            return "";
        }
    }

    public String getFullNameByClassName(String clz){
        return getPackageNameByClassName(clz) + "." + clz.substring(clz.indexOf('_') + 1);
    }

    public Activity getActivity() {
        return mActivity;
    }

}
