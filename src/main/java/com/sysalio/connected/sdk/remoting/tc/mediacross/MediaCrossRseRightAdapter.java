/*
 * Declares the same calls as MediaCrossRseLeftAdapter and MediaCrossMguAdapter, with identical
 * signatures and no ControlSource argument. Eight subscribe and unsubscribe pairs register or
 * remove listeners from the sibling listener interfaces. Three void commands act on menu entries,
 * tracks and the tracklist window. None of its methods returns a value.
 */
package com.sysalio.connected.sdk.remoting.tc.mediacross;

import com.sysalio.connected.sdk.remoting.Adapter;

public interface MediaCrossRseRightAdapter extends Adapter {
    /**
     * Only the IVA flags listener receives a raw String array; the other seven listener types here
     * each receive a wrapper struct.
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
     * The command arguments are boxed numbers, so a null can be passed; how it is handled depends
     * on the implementing adapter.
     */
    public void selectMenuEntry(java.lang.Long _menuEntryId);
    public void selectTrack(java.lang.Long _tracknumber);
    public void switchTracklistWindow(java.lang.Integer _window);
}
