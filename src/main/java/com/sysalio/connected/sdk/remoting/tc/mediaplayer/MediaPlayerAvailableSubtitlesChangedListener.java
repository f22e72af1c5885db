package com.sysalio.connected.sdk.remoting.tc.mediaplayer;

/**
 * Listener to get notified about the currently available subtitles.
 */
public interface MediaPlayerAvailableSubtitlesChangedListener {

	/**
	 * Callback to get notified about the currently available subtitles.
	 *
	 * @param value  Set of Ids which identify the currently available subtitles.
	 */
	void onAvailableSubtitlesChanged(long[] value);
	
}
