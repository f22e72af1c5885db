/*
 * Debug image view contract: loading and preview state, screenshots and recording, with streams
 * for captured bitmaps and messages.
 */
package de.torvatec.connected.lib.bender.debug;

import android.graphics.Bitmap;

import io.reactivex.Observable;

public interface DebugImageView {
	void reset();

	void setLoading(boolean loading);

	void showPreview();

	void hidePreview();

	void takeScreenshot();

	void startRecording();

	void stopRecording();

	Observable<Bitmap> observeScreenshot();

	Observable<String> observeMessage();

	void release();
}
