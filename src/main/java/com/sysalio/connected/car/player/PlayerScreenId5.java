package com.sysalio.connected.car.player;

import com.sysalio.connected.car.player.widget.Playlist;
import com.sysalio.connected.car.widget.Widget;

/***
 * 
 * Represents a player screen with alternative text, playlist and status bar image.
 * 
 */
public interface PlayerScreenId5 extends PlayerScreen {

    /**
     * Gets the alternative label.
     * 
     * @return the alternative text.
     */
    AlternativeText getAlternativeText();

    /**
     * Gets the playlist.
     * 
     * @return the playlist.
     */
    Playlist getPlaylist();

    /**
     * Updates the small image in statusbar.
     * 
     * @param statusBarImage
     *            Image of the status bar.
     */
    void setStatusBarImage(byte[] statusBarImage);

    /**
     * Represents a multi-line alternative text.
     */
    public interface AlternativeText extends Widget {

        /**
         * Sets the text lines.
         * 
         * @param textLine1
         *            Text line 1.
         * @param textLine2
         *            Text line 2.
         * @param textLine3
         *            Text line 3.
         */
        void setTextLines(String textLine1, String textLine2, String textLine3);
    }
}
