/*
 * Returns the path with exactly one trailing slash added, if it lacks one: "a/b" becomes "a/b/".
 */
package com.torvatec.view3d.util;

public final class PathUtils {
    public static String appendSlash(final String path) {
        String retPath = path;
        // An empty string makes charAt(-1) throw StringIndexOutOfBoundsException.
        if (retPath.charAt(retPath.length() - 1) != '/') {
            retPath += "/";
        }
        return retPath;
    }
}
