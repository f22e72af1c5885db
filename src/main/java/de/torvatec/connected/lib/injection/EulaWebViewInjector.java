/*
 * Declares the single inject entry point for an EulaWebView instance.
 */
package de.torvatec.connected.lib.injection;

import de.torvatec.connected.lib.eula.views.EulaWebView;

public interface EulaWebViewInjector {

  void inject(EulaWebView eulaWebView);

}
