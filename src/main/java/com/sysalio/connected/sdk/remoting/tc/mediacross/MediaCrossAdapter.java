/*
 * Declares the remote contract for cross-media state, where each call except the IVA flags pair is
 * addressed to a ControlSource target. Seven subscribe and unsubscribe pairs each take one
 * property-specific listener together with the target. One further pair, for IVA flags, names no
 * target. Three void commands act on a target, so a command's outcome is not returned to the
 * caller.
 */
package com.sysalio.connected.sdk.remoting.tc.mediacross;

import com.sysalio.connected.sdk.remoting.Adapter;
import com.sysalio.messaging.HeadUnitTypes.ControlSource;

public interface MediaCrossAdapter extends Adapter {
    /**
     * The listener and the ControlSource are passed together, and the matching unsubscribe method
     * takes the same two argument types.
     */
    public void subscribeCoverArt(MediaCrossCoverArtChangedListener listener, ControlSource target) ;
    public void unsubscribeCoverArt(MediaCrossCoverArtChangedListener listener, ControlSource target) ;
    public void subscribeMainMenuMetadata(MediaCrossMainMenuMetadataChangedListener listener, ControlSource target) ;
    public void unsubscribeMainMenuMetadata(MediaCrossMainMenuMetadataChangedListener listener, ControlSource target) ;
    public void subscribeMediaTrackSelection(MediaCrossMediaTrackSelectionChangedListener listener, ControlSource target) ;
    public void unsubscribeMediaTrackSelection(MediaCrossMediaTrackSelectionChangedListener listener, ControlSource target) ;
    public void subscribeMediaTracks(MediaCrossMediaTracksChangedListener listener, ControlSource target) ;
    public void unsubscribeMediaTracks(MediaCrossMediaTracksChangedListener listener, ControlSource target) ;
    public void subscribeMenuEntries(MediaCrossMenuEntriesChangedListener listener, ControlSource target) ;
    public void unsubscribeMenuEntries(MediaCrossMenuEntriesChangedListener listener, ControlSource target) ;
    public void subscribePlayerMetadata(MediaCrossPlayerMetadataChangedListener listener, ControlSource target) ;
    public void unsubscribePlayerMetadata(MediaCrossPlayerMetadataChangedListener listener, ControlSource target) ;
    public void subscribeTrackProgress(MediaCrossTrackProgressChangedListener listener, ControlSource target) ;
    public void unsubscribeTrackProgress(MediaCrossTrackProgressChangedListener listener, ControlSource target) ;

    /**
     * Unlike the seven pairs above, the IVA flags subscription names no ControlSource, and its
     * listener receives a String array rather than a wrapper struct.
     */
    public void subscribeIVAFlags(MediaCrossIVAFlagsChangedListener listener);
    public void unsubscribeIVAFlags(MediaCrossIVAFlagsChangedListener listener);

    /**
     * The three commands take boxed Long and Integer values, so a null argument compiles; what a
     * null does is left to the implementation.
     */
    public void selectMenuEntry(java.lang.Long _menuEntryId, ControlSource target);
    public void selectTrack(java.lang.Long _tracknumber, ControlSource target);
    public void switchTracklistWindow(java.lang.Integer _window, ControlSource target);
}
