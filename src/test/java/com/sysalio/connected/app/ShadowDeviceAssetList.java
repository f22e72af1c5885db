/*
 * Replaces AssetManager's list call so that a folder lists only its direct children. Each path
 * returned by Robolectric is cut to its first segment.
 */
package com.sysalio.connected.app;

import android.content.res.AssetManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager10;
import org.robolectric.shadows.ShadowArscAssetManager14;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Lists an asset folder as a device does, by the names of its files and folders. Robolectric walks
 * the resource package's entries and names every nested file by its path under the folder.
 * Registered for all tests in robolectric.properties.
 */
@Implements(AssetManager.class)
public class ShadowDeviceAssetList extends ShadowArscAssetManager14 {

    @Implementation
    protected static String[] nativeList(long ptr, String path) throws IOException {
        // The LinkedHashSet drops the repeats this creates and keeps first-seen order. For
        // example, "a/x", "a/y" and "b" list as "a" and "b".
        Set<String> names = new LinkedHashSet<String>();
        for (String name : ShadowArscAssetManager10.nativeList(ptr, path)) {
            names.add(name.split("/")[0]);
        }
        return names.toArray(new String[0]);
    }
}
