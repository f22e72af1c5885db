/*
 * Creates the page and chrome clients, giving every PortWebViewClient the same OkHttpClient and
 * WebMessageLink that were passed to the constructor.
 */
package de.prinolix.bmw.humorbot50.web.client.factory;

import de.prinolix.bmw.humorbot50.web.client.PortChromeClient;
import de.prinolix.bmw.humorbot50.web.client.PortWebViewClient;
import de.prinolix.bmw.humorbot50.messaging.WebMessageLink;

import okhttp3.OkHttpClient;

public final class DefaultWebKitComponentsFactory implements WebKitComponentsFactory {
    private final OkHttpClient okHttpClient;
    private final WebMessageLink webPortCommunicator;


    public DefaultWebKitComponentsFactory(OkHttpClient okHttpClient, WebMessageLink webPortCommunicator) {
        this.okHttpClient = okHttpClient;
        this.webPortCommunicator = webPortCommunicator;
    }


    @Override
    public PortWebViewClient createWebViewClient() {
        return new PortWebViewClient(okHttpClient,webPortCommunicator);
    }

    @Override
    public PortChromeClient createWebChromeClient() {
        return new PortChromeClient();
    }
}
