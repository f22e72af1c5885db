/*
 * Contract for creating the page client and the chrome client that a web view is set up with.
 */
package de.prinolix.bmw.humorbot50.web.client.factory;

import de.prinolix.bmw.humorbot50.web.client.PortChromeClient;
import de.prinolix.bmw.humorbot50.web.client.PortWebViewClient;

public interface WebKitComponentsFactory {

    PortWebViewClient createWebViewClient();

    PortChromeClient createWebChromeClient();
}
