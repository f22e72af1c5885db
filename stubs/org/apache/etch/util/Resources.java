// Replacement for Apache Etch's runtime (not served on Maven Central): written from its callers.
package org.apache.etch.util;

import java.util.HashMap;

/** Named settings handed down the transport stack (value factory, pools, socket listener, ...). */
public class Resources extends HashMap<String, Object> {
    public Resources() {
    }

    public Resources(Resources parent) {
        if (parent != null) {
            putAll(parent);
        }
    }
}
