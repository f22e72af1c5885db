package com.sysalio.connected.car.player;

import com.sysalio.connected.car.player.widget.PlaylistItem;

/**
 * A player screen is able to send callbacks.
 */
public interface PlayerScreenListenerId5 extends PlayerScreenListener {

    /**
     * Gets called on each click on artist button.
     */
    void onArtistLabelClick();

    /**
     * Callback which gets called on each click on album button.
     */
    void onAlbumLabelClick();

    /**
     * Callback which gets called on each click on cover image.
     */
    void onCoverImageClick();

    /**
     * Callback which gets called on each click on progress bar.
     * 
     * @param value value on click
     */
    void onProgressBarClick(int value);

    /**
     * Callback for a click on a playlist item.
     * 
     * @param index index of the clicked playlist item
     * @param item {@link PlaylistItem} of the clicked item
     */
    void onPlaylistItemClick(int index, PlaylistItem item);

    /**
     * Callback which gets called on each selected playlist item.
     * 
     * @param index index of the selected playlist item
     * @param item {@link PlaylistItem} of the selected item
     */
    void onPlaylistItemSelected(int index, PlaylistItem item);
}
