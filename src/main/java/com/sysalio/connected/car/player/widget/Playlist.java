package com.sysalio.connected.car.player.widget;

import com.sysalio.connected.car.list.widget.BaseList;

/**
 * Represents a playlist.
 * 
 */
public interface Playlist extends BaseList {

    /**
     * Sets the text for an empty playlist.
     * 
     * @param emptyListText The text for an empty playlist.
     */
    void setEmptyPlaylistText(String emptyListText);
}
