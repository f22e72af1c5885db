/*
 * Locates car application resources that another installed app serves through a content provider
 * with authority <carAppId>.provider. exist() detects such a provider by asking for the MIME type
 * of its base URI. The instance methods build content URIs and test a resource by opening an asset
 * descriptor on it and closing it again. Lookups drop the HMI version directory when the versioned
 * path is not found.
 */
package com.sysalio.connected.internal.ui.resource;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.net.Uri;
import android.util.Log;

import com.sysalio.connected.CarBrand;
import com.sysalio.connected.internal.util.Logger;

import java.io.File;
import java.io.FileNotFoundException;

public class ContentProviderResourceLocator extends BaseCoreResourceLocator {

    /**
     * MIME type the provider must report for its base URI before exist() accepts it.
     */
    private static final String ASSETS_PROVIDER_TYPE = "assets_provider";
    private static final Logger sLogger = Logger.getLogger("connected.library.ui");

    private static final String TAG = "ContentProviderRL";
    private final String mContentUri;

    public ContentProviderResourceLocator(Context context, String carAppId, AssetManager assetManager, String category) {
        super(context, carAppId, assetManager, category);
        mContentUri = constructContentUri(carAppId);
    }

    private static String constructContentUri(String aCarAppId) {
        return new StringBuilder()
                .append("content://")
                .append(aCarAppId)
                .append(".provider")
                .append("/")
                .append("carapplications")
                .append("/")
                .append(aCarAppId)
                .append("/")
                .append("rhmi").toString();
    }

    @Override
    public String getAssetPath(String pathPrefix, String pathInter, String resource, CarBrand brand) {
        // Example: prefix .../rhmi/, version id5/ and texts.zip first try .../rhmi/id5/<brand
        // dir>texts.zip. If that does not exist, .../rhmi/<brand dir>texts.zip is returned without
        // a check.
        String path = pathPrefix + pathInter + brandToResourceDir(brand) + resource;
        if (!assetFileExists(path)) {
            return pathPrefix + brandToResourceDir(brand) + resource;
        }
        return path;
    }

    @Override
    public String locateP7BFile() {
        String baseUri = constructContentBaseUri(mCarApplicationId);
        String p7bUri = baseUri + File.separator
                + "carapplications" + File.separator
                + mCarApplicationId + File.separator + mCarApplicationId
                + ".p7b";
        sLogger.v("locateP7BFile: " + p7bUri);
        return p7bUri;
    }

    @Override
    public boolean fileExists(final String fileName) {
        boolean result = false;

        try {
            result = super.fileExists(fileName);

            // Check Content Uri only if the result is false.
            if (result || resourceExists(fileName)) {
                result = true;
            }
        } catch (Exception e) {
            // If the inherited check throws, the provider is asked directly instead.
            result = resourceExists(fileName);
        }

        return result;
    }

    @Override
    public String getThirdPartyApplicationResourceDirectory() {
        return mContentUri;
    }

    public static boolean exist(Context context, String carAppId) {
        String baseUri = constructContentBaseUri(carAppId);
        Uri uri = Uri.parse(baseUri);
        // An id that does not parse into a non-empty authority cannot name a provider, so it is
        // rejected before the resolver is queried.
        if (uri == null || uri.getAuthority() == null || uri.getAuthority().equals("")) {
            return false;
        }
        try {
            ContentResolver contentResolver = context.getContentResolver();
            String type = contentResolver.getType(uri);
            return type != null && type.equals(ASSETS_PROVIDER_TYPE);
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "exist: ", e);
            return false;
        } catch (Exception e) {
            Log.e(TAG, "exist: ", e);
            return false;
        }
    }

    @Override
    protected boolean checkExist(String str) {
        // The name is lowercased before the provider is asked.
        return resourceExists(str.toLowerCase());
    }

    private static String constructContentBaseUri(String aCarAppId) {
        return new StringBuilder()
                .append("content://")
                .append(aCarAppId)
                .append(".provider")
                .toString();
    }

    private boolean resourceExists(String fileName) {
        boolean result = false;
        try {
            Uri uri = Uri.parse(fileName);
            AssetFileDescriptor fd = null;

            try {
                // The descriptor is opened only to prove the resource exists and is closed at
                // once. A missing resource or any other failure gives false.
                fd = mContext.getContentResolver().openAssetFileDescriptor(uri, "r");
                result = fd != null;
                if (result) {
                    fd.close();
                }

            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            result = false;
        }
        return result;
    }
}
