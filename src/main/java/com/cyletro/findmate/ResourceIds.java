/*
 * Exposes the library's string resource ids for app name, build date and library version as
 * constants.
 */
package com.cyletro.findmate;

public final class ResourceIds {
    public static final class StringIds {
        public static final int app_name = com.cyletro.findmate.R.string.app_name;
        public static final int build_date = com.cyletro.findmate.R.string.build_date;
        public static final int lib_version = com.cyletro.findmate.R.string.lib_version;
    }
}
