/*
 * Maps a legal screen to the URL of the page that displays it.
 */
package de.torvatec.connected.lib.eula.legal;

import de.torvatec.connected.lib.actions.LegalScreen;

/**
 * Resolves the page a legal screen shows.
 */
public interface LegalUrlResolver {

    String getUrl(LegalScreen screen);
}
