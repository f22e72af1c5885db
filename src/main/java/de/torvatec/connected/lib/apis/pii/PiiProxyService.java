package de.torvatec.connected.lib.apis.pii;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Interface for services that can transform an {@link URL}.
 */
public interface PiiProxyService {
    /**
     * Implementations return the same URL instance when nothing should change, since callers
     * compare old and new.
     */
    URL rewrite(URL requestUrl) throws MalformedURLException;
}
