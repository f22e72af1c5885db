/*
 * Supplies the stream URL and playlist URL used by debug playback, as plain strings.
 */
package de.torvatec.connected.lib.bender.debug;

public interface DebugUrlProvider {

    String getStreamUrl();

    String getPlaylistUrl();
}
