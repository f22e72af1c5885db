/*
 * Declares the same subscriptions and commands as MediaCrossAdapter but with no ControlSource
 * argument, so no per-call source is chosen by the caller. Eight subscribe and unsubscribe pairs
 * each take one listener from the sibling listener interfaces. Three void commands select a menu
 * entry, select a track or switch the tracklist window.
 */
package com.sysalio.connected.sdk.remoting.tc.mediacross;

import com.sysalio.connected.sdk.remoting.Adapter;

public interface MediaCrossMguAdapter extends Adapter {
    /**
     * These methods take only the listener, so the same listener instance is the sole argument
     * both for registering and for removing it.
     */
    public void subscribeCoverArt(MediaCrossCoverArtChangedListener listener) ;
    public void unsubscribeCoverArt(MediaCrossCoverArtChangedListener listener) ;
    public void subscribeMainMenuMetadata(MediaCrossMainMenuMetadataChangedListener listener) ;
    public void unsubscribeMainMenuMetadata(MediaCrossMainMenuMetadataChangedListener listener) ;
    public void subscribeMediaTrackSelection(MediaCrossMediaTrackSelectionChangedListener listener) ;
    public void unsubscribeMediaTrackSelection(MediaCrossMediaTrackSelectionChangedListener listener) ;
    public void subscribeMediaTracks(MediaCrossMediaTracksChangedListener listener) ;
    public void unsubscribeMediaTracks(MediaCrossMediaTracksChangedListener listener) ;
    public void subscribeMenuEntries(MediaCrossMenuEntriesChangedListener listener) ;
    public void unsubscribeMenuEntries(MediaCrossMenuEntriesChangedListener listener) ;
    public void subscribePlayerMetadata(MediaCrossPlayerMetadataChangedListener listener) ;
    public void unsubscribePlayerMetadata(MediaCrossPlayerMetadataChangedListener listener) ;
    public void subscribeTrackProgress(MediaCrossTrackProgressChangedListener listener) ;
    public void unsubscribeTrackProgress(MediaCrossTrackProgressChangedListener listener) ;

    public void subscribeIVAFlags(MediaCrossIVAFlagsChangedListener listener);
    public void unsubscribeIVAFlags(MediaCrossIVAFlagsChangedListener listener);

    /**
     * Boxed Long and Integer parameters accept null at compile time; handling of null is left to
     * the implementing adapter.
     */
    public void selectMenuEntry(java.lang.Long _menuEntryId);
    public void selectTrack(java.lang.Long _tracknumber);
    public void switchTracklistWindow(java.lang.Integer _window);
}
