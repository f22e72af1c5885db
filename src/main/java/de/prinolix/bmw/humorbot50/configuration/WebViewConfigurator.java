/*
 * Contract for a single step that prepares a given Humorbot50WebView.
 */
package de.prinolix.bmw.humorbot50.configuration;

import de.prinolix.bmw.humorbot50.user_interface.base.Humorbot50WebView;

public interface WebViewConfigurator {

    void configure(Humorbot50WebView webView);
}
