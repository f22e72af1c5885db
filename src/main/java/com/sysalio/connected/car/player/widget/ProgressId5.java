package com.sysalio.connected.car.player.widget;

/**
 * Progress bar widget, used to define the current playback position.
 * Supports displaying download progress.
 * 
 */
public interface ProgressId5 extends Progress {

    /**
     * Sets the download progress position.
     * 
     * @param downloadPosition The download progress position.
     * @throws IllegalArgumentException if the given value is not accepted.
     */
    void setDownloadPosition(int downloadPosition) throws IllegalArgumentException;
}
