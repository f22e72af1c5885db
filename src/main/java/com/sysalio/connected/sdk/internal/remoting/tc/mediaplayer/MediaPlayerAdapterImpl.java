/*
 * Sends media-player commands, queries and change-event subscriptions to a remote head-unit
 * server, each aimed at one media instance identified by a HeadUnitTypes.Payload2. Most operations
 * come in two overloads: one takes the Payload2 as its last argument, the other uses the Payload2
 * fixed at construction, and both write into the same shared notifiers. A subscribe call registers
 * the listener in its notifier under the instance key and then sends the remote subscribe. An
 * unsubscribe call removes the listener and sends the remote unsubscribe only when the notifier
 * reports no listener left for that key. Each remote call is wrapped in an EtchCall or a Callable
 * and handed to executeEtchCall, and an ApiException raised inside goes to mExceptionListener
 * instead of back to the caller; the two getSongsPlayedInLUM overloads are the only methods
 * returning a value, and they wait on a Future and yield null on any failure.
 */
package com.sysalio.connected.sdk.internal.remoting.tc.mediaplayer;

import com.sysalio.connected.sdk.internal.remoting.BaseAdapter;
import com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerAudioVisualEffectsPlayerAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerAvailableAudioStreamsChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerAvailableCameraAnglesChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerAvailableSubtitlesChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCarLifeMediaAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCarPlayMediaAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerChapterChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCopyProtectionEventChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCurrentItemIdChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCurrentItemMetadataChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCurrentItemMetadataConfigChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCurrentItemPathChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCurrentItemPositionChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCurrentItemTimeChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCurrentPlayerCacheStatusChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCurrentRandomModeChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCurrentRepeatModeChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerCurrentShuffleModeChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerDeviceInfoChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerExternalDeviceBtAAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerExternalDeviceBtBAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerExternalDeviceUsbFrontAAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerExternalDeviceUsbFrontAInstanceRearLAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerExternalDeviceUsbFrontAInstanceRearRAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerExternalDeviceUsbFrontASingleAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerExternalDeviceUsbFrontBAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerExternalDeviceUsbFrontBInstanceRearLAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerExternalDeviceUsbFrontBInstanceRearRAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerExternalDeviceUsbFrontBSingleAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerExternalDeviceUsbRearAAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerExternalDeviceUsbRearAInstanceRearLAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerExternalDeviceUsbRearAInstanceRearRAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerExternalDeviceUsbRearASingleAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerExternalDeviceUsbRearBAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerExternalDeviceUsbRearBInstanceRearLAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerExternalDeviceUsbRearBInstanceRearRAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerExternalDeviceUsbRearBSingleAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerHdmiAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerIbaInstanceFrontAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerIbaInstanceRearLAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerIbaInstanceRearRAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerMiracastAAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerMiracastBAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerMiracastCAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerMmpRequestFocusEventChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerMusicCollectionInstanceFrontAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerMusicCollectionInstanceRearLAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerMusicCollectionInstanceRearRAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerNextItemMetadataChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerNextLifecycleAutoplayChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerOnlineEntertainmentComponent1Adapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerOpticalDriveFrontAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerOpticalDriveRearAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerPipEnabledChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerPipSuppressedEventChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerPlaybackErrorEventChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerPlaybackSpeedChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerPlayerCacheSizeChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerPlayerCapabilitiesChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerPlayerStateChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerPlaylistNumAlbumsChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerPlaylistNumArtistsChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerPrevItemMetadataChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerQueryOfCurrentPlaylistChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerSelectedAngleIndexChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerSelectedAudioStreamIndexChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerSelectedSubtitleIndexChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerThirdPartyModeActivityChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerUopRestrictionEventChangedListener;
import com.sysalio.connected.sdk.util.notifier.FilteredCallbackNotifier;
import com.sysalio.messaging.HeadUnitTypes;
import timber.log.Timber;
import com.sysalio.connected.sdk.internal.connectivity.EtchCallHelper.EtchCall;
import com.sysalio.connected.sdk.internal.connectivity.EtchCallHelper;
import com.sysalio.connected.sdk.remoting.tc.structs.LanguageCodeWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.MediaListElementWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.PlaybackSpeedWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.QueryWrapper;
import com.sysalio.messaging.HeadUnitTypes.ApiException;
import com.sysalio.messaging.HeadUnitTypes.PlayerKey;
import com.sysalio.messaging.HeadUnitTypes.KeyAction;
import com.sysalio.messaging.HeadUnitTypes.CombiListMode;
import com.sysalio.messaging.HeadUnitTypes.LanguageCode;
import com.sysalio.messaging.HeadUnitTypes.MediaMetadataKey;
import com.sysalio.messaging.HeadUnitTypes.Payload2;
import com.sysalio.messaging.HeadUnitTypes.PlaybackSpeed;
import com.sysalio.messaging.HeadUnitTypes.Query2;
import com.sysalio.messaging.HeadUnitTypes.TouchEventType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import static com.sysalio.connected.sdk.internal.connectivity.EtchCallHelper.executeEtchCall;

/**
 * Implements the generic adapter interface and every per-source player interface with one set of
 * method bodies, so a caller holding any of those interface types reaches the same code. Which
 * source is actually driven is decided by the Payload2 passed to a call or, for overloads without
 * one, by the Payload2 given to the constructor; the interface type the caller uses changes
 * nothing. Because the class implements all of them at once, a method added to any of these
 * interfaces has to be implemented here for every source together.
 */
public class MediaPlayerAdapterImpl extends BaseAdapter<TouchCommandInternal> implements MediaPlayerAdapter,
MediaPlayerAudioVisualEffectsPlayerAdapter,
MediaPlayerCarLifeMediaAdapter,
MediaPlayerCarPlayMediaAdapter,
MediaPlayerExternalDeviceBtAAdapter,
MediaPlayerExternalDeviceBtBAdapter,
MediaPlayerExternalDeviceUsbFrontAAdapter,
MediaPlayerExternalDeviceUsbFrontAInstanceRearLAdapter,
MediaPlayerExternalDeviceUsbFrontAInstanceRearRAdapter,
MediaPlayerExternalDeviceUsbFrontASingleAdapter,
MediaPlayerExternalDeviceUsbFrontBAdapter,
MediaPlayerExternalDeviceUsbFrontBInstanceRearLAdapter,
MediaPlayerExternalDeviceUsbFrontBInstanceRearRAdapter,
MediaPlayerExternalDeviceUsbFrontBSingleAdapter,
MediaPlayerExternalDeviceUsbRearAAdapter,
MediaPlayerExternalDeviceUsbRearAInstanceRearLAdapter,
MediaPlayerExternalDeviceUsbRearAInstanceRearRAdapter,
MediaPlayerExternalDeviceUsbRearASingleAdapter,
MediaPlayerExternalDeviceUsbRearBAdapter,
MediaPlayerExternalDeviceUsbRearBInstanceRearLAdapter,
MediaPlayerExternalDeviceUsbRearBInstanceRearRAdapter,
MediaPlayerExternalDeviceUsbRearBSingleAdapter,
MediaPlayerHdmiAdapter,
MediaPlayerIbaInstanceFrontAdapter,
MediaPlayerIbaInstanceRearLAdapter,
MediaPlayerIbaInstanceRearRAdapter,
MediaPlayerMiracastAAdapter,
MediaPlayerMiracastBAdapter,
MediaPlayerMiracastCAdapter,
MediaPlayerMusicCollectionInstanceFrontAdapter,
MediaPlayerMusicCollectionInstanceRearLAdapter,
MediaPlayerMusicCollectionInstanceRearRAdapter,
MediaPlayerOnlineEntertainmentComponent1Adapter,
MediaPlayerOpticalDriveFrontAdapter,
MediaPlayerOpticalDriveRearAdapter {

    // Every notifier field is typed on HeadUnitTypes.Payload2 as its first parameter.
    // Listeners are therefore kept per media instance rather than in one shared list. A new
    // listener type added to this class should follow the same pairing, or it cannot be filtered
    // the same way.
    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerPlaylistNumArtistsChangedListener>              mMediaPlayerPlaylistNumArtistsChangedListener;
    // Capability-change notifier. Both subscribePlayerCapabilities overloads write into it; this
    // class only calls register, unregister and hasAnyListenerRegistered on its notifiers, so
    // delivering events to these listeners is done by whoever else holds the same notifier object.
    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerPlayerCapabilitiesChangedListener>             mMediaPlayerPlayerCapabilitiesChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerCopyProtectionEventChangedListener>            mMediaPlayerCopyProtectionEventChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerAvailableCameraAnglesChangedListener>          mMediaPlayerAvailableCameraAnglesChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerCurrentItemPositionChangedListener>            mMediaPlayerCurrentItemPositionChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerPlaybackSpeedChangedListener>                  mMediaPlayerPlaybackSpeedChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerSelectedSubtitleIndexChangedListener>          mMediaPlayerSelectedSubtitleIndexChangedListener;
    // Cache-status notifier, separate from the cache-size notifier below, so a cache-size listener
    // is not counted when deciding whether the remote cache-status subscription for an instance
    // can be cancelled.
    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerCurrentPlayerCacheStatusChangedListener>       mMediaPlayerCurrentPlayerCacheStatusChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerDeviceInfoChangedListener>                     mMediaPlayerDeviceInfoChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerPlayerCacheSizeChangedListener>                mMediaPlayerPlayerCacheSizeChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerCurrentRepeatModeChangedListener>              mMediaPlayerCurrentRepeatModeChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerAvailableSubtitlesChangedListener>             mMediaPlayerAvailableSubtitlesChangedListener;
    // Player-state listeners for both subscribePlayerState overloads; its per-instance count alone
    // decides whether unsubscribePlayerState sends the remote unsubscribe.
    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerPlayerStateChangedListener>                    mMediaPlayerPlayerStateChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerNextLifecycleAutoplayChangedListener>          mMediaPlayerNextLifecycleAutoplayChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerMmpRequestFocusEventChangedListener>           mMediaPlayerMmpRequestFocusEventChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerPipEnabledChangedListener>                     mMediaPlayerPipEnabledChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerCurrentItemMetadataChangedListener>            mMediaPlayerCurrentItemMetadataChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerCurrentRandomModeChangedListener>             mMediaPlayerCurrentRandomModeChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerAvailableAudioStreamsChangedListener>         mMediaPlayerAvailableAudioStreamsChangedListener;
    // Playback-error listeners. The explicit-instance and fixed-instance overloads share this one
    // notifier, so a listener added through one form can be removed through the other as long as
    // the Payload2 key is the same.
    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerPlaybackErrorEventChangedListener>            mMediaPlayerPlaybackErrorEventChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerCurrentItemIdChangedListener>                 mMediaPlayerCurrentItemIdChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerNextItemMetadataChangedListener>              mMediaPlayerNextItemMetadataChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerCurrentItemMetadataConfigChangedListener>     mMediaPlayerCurrentItemMetadataConfigChangedListener;
    // Elapsed-time listeners. The fixed-instance variants copy their argument into a local named
    // callback before registering here; the copy does not change the key or the listener stored.
    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerCurrentItemTimeChangedListener>               mMediaPlayerCurrentItemTimeChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerPipSuppressedEventChangedListener>            mMediaPlayerPipSuppressedEventChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerCurrentShuffleModeChangedListener>            mMediaPlayerCurrentShuffleModeChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerQueryOfCurrentPlaylistChangedListener>        mMediaPlayerQueryOfCurrentPlaylistChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerChapterChangedListener>                       mMediaPlayerChapterChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerCurrentItemPathChangedListener>               mMediaPlayerCurrentItemPathChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerSelectedAngleIndexChangedListener>            mMediaPlayerSelectedAngleIndexChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerThirdPartyModeActivityChangedListener>        mMediaPlayerThirdPartyModeActivityChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerPrevItemMetadataChangedListener>             mMediaPlayerPrevItemMetadataChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerSelectedAudioStreamIndexChangedListener>      mMediaPlayerSelectedAudioStreamIndexChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerUopRestrictionEventChangedListener>           mMediaPlayerUopRestrictionEventChangedListener;
    private final FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerPlaylistNumAlbumsChangedListener>             mMediaPlayerPlaylistNumAlbumsChangedListener;
    // Key for every overload that takes no Payload2 argument: those methods pass it both to the
    // notifier and to mRemoteServer. Overloads that declare a parameter named mediaInstance shadow
    // this field, so inside them the field is not read at all and the caller's value is used
    // instead.
    private final HeadUnitTypes.Payload2                                                                                    mediaInstance;

    // ----------------------------------------------------------------------------------------------------------
    /*
     * One class implements every per-source media player interface listed here, so all sources share
     * the same fields and behaviour. What separates one source's adapter from another is the
     * Payload2 passed at construction, not the interface it is used through.
     */
    // ----------------------------------------------------------------------------------------------------------
    // Each notifier is keyed by HeadUnitTypes.Payload2, so listeners can be filtered by the
    // media instance they belong to. The notifiers are passed in rather than created here, so
    // several adapters can register into the same notifier and each filter by its own instance.
    // The fields are final, so an adapter keeps the notifier it was built with and never swaps it.


    public MediaPlayerAdapterImpl(FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerMmpRequestFocusEventChangedListener> mediaPlayerMmpRequestFocusEventChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerPipEnabledChangedListener> mediaPlayerPipEnabledChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerCurrentItemMetadataChangedListener> mediaPlayerCurrentItemMetadataChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerCurrentRandomModeChangedListener> mediaPlayerCurrentRandomModeChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerAvailableAudioStreamsChangedListener> mediaPlayerAvailableAudioStreamsChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerPlaybackErrorEventChangedListener> mediaPlayerPlaybackErrorEventChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerCurrentItemIdChangedListener> mediaPlayerCurrentItemIdChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerNextItemMetadataChangedListener> mediaPlayerNextItemMetadataChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerCurrentItemMetadataConfigChangedListener> mediaPlayerCurrentItemMetadataConfigChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerCurrentItemTimeChangedListener> mediaPlayerCurrentItemTimeChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerPipSuppressedEventChangedListener> mediaPlayerPipSuppressedEventChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerCurrentShuffleModeChangedListener> mediaPlayerCurrentShuffleModeChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerQueryOfCurrentPlaylistChangedListener> mediaPlayerQueryOfCurrentPlaylistChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerChapterChangedListener> mediaPlayerChapterChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerCurrentItemPathChangedListener> mediaPlayerCurrentItemPathChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerSelectedAngleIndexChangedListener> mediaPlayerSelectedAngleIndexChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerThirdPartyModeActivityChangedListener> mediaPlayerThirdPartyModeActivityChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerPrevItemMetadataChangedListener> mediaPlayerPrevItemMetadataChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerSelectedAudioStreamIndexChangedListener> mediaPlayerSelectedAudioStreamIndexChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerUopRestrictionEventChangedListener> mediaPlayerUopRestrictionEventChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerPlaylistNumAlbumsChangedListener> mediaPlayerPlaylistNumAlbumsChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerPlaylistNumArtistsChangedListener> mediaPlayerPlaylistNumArtistsChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerPlayerCapabilitiesChangedListener> mediaPlayerPlayerCapabilitiesChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerCopyProtectionEventChangedListener> mediaPlayerCopyProtectionEventChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerAvailableCameraAnglesChangedListener> mediaPlayerAvailableCameraAnglesChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerCurrentItemPositionChangedListener> mediaPlayerCurrentItemPositionChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerPlaybackSpeedChangedListener> mediaPlayerPlaybackSpeedChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerSelectedSubtitleIndexChangedListener> mediaPlayerSelectedSubtitleIndexChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerCurrentPlayerCacheStatusChangedListener> mediaPlayerCurrentPlayerCacheStatusChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerDeviceInfoChangedListener> mediaPlayerDeviceInfoChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerPlayerCacheSizeChangedListener> mediaPlayerPlayerCacheSizeChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerCurrentRepeatModeChangedListener> mediaPlayerCurrentRepeatModeChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerAvailableSubtitlesChangedListener> mediaPlayerAvailableSubtitlesChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerPlayerStateChangedListener> mediaPlayerPlayerStateChangedListener,
                              FilteredCallbackNotifier<HeadUnitTypes.Payload2, MediaPlayerNextLifecycleAutoplayChangedListener> mediaPlayerNextLifecycleAutoplayChangedListener,
                              TouchCommandInternal touchCommandInternal, HeadUnitTypes.Payload2 mediaInstance) {
        // Hands touchCommandInternal to BaseAdapter; mRemoteServer and mExceptionListener, used by
        // every method below, are not declared in this class and are inherited. Java requires this
        // superclass call before any field is assigned.
        super(touchCommandInternal);
        // Each notifier is stored by reference, not copied, so adapters built with the same
        // notifier object share its listener lists. The parameters arrive in a different order
        // from the field declarations; assignment is by name, so only callers need to match the
        // parameter order.
        this.mMediaPlayerMmpRequestFocusEventChangedListener = mediaPlayerMmpRequestFocusEventChangedListener;
        this.mMediaPlayerPipEnabledChangedListener = mediaPlayerPipEnabledChangedListener;
        this.mMediaPlayerCurrentItemMetadataChangedListener = mediaPlayerCurrentItemMetadataChangedListener;
        this.mMediaPlayerCurrentRandomModeChangedListener = mediaPlayerCurrentRandomModeChangedListener;
        this.mMediaPlayerAvailableAudioStreamsChangedListener = mediaPlayerAvailableAudioStreamsChangedListener;
        this.mMediaPlayerPlaybackErrorEventChangedListener = mediaPlayerPlaybackErrorEventChangedListener;
        this.mMediaPlayerCurrentItemIdChangedListener = mediaPlayerCurrentItemIdChangedListener;
        this.mMediaPlayerNextItemMetadataChangedListener = mediaPlayerNextItemMetadataChangedListener;
        this.mMediaPlayerCurrentItemMetadataConfigChangedListener = mediaPlayerCurrentItemMetadataConfigChangedListener;
        this.mMediaPlayerCurrentItemTimeChangedListener = mediaPlayerCurrentItemTimeChangedListener;
        this.mMediaPlayerPipSuppressedEventChangedListener = mediaPlayerPipSuppressedEventChangedListener;
        this.mMediaPlayerCurrentShuffleModeChangedListener = mediaPlayerCurrentShuffleModeChangedListener;
        this.mMediaPlayerQueryOfCurrentPlaylistChangedListener = mediaPlayerQueryOfCurrentPlaylistChangedListener;
        this.mMediaPlayerChapterChangedListener = mediaPlayerChapterChangedListener;
        this.mMediaPlayerCurrentItemPathChangedListener = mediaPlayerCurrentItemPathChangedListener;
        this.mMediaPlayerSelectedAngleIndexChangedListener = mediaPlayerSelectedAngleIndexChangedListener;
        this.mMediaPlayerThirdPartyModeActivityChangedListener = mediaPlayerThirdPartyModeActivityChangedListener;
        this.mMediaPlayerPrevItemMetadataChangedListener = mediaPlayerPrevItemMetadataChangedListener;
        this.mMediaPlayerSelectedAudioStreamIndexChangedListener = mediaPlayerSelectedAudioStreamIndexChangedListener;
        this.mMediaPlayerUopRestrictionEventChangedListener = mediaPlayerUopRestrictionEventChangedListener;
        this.mMediaPlayerPlaylistNumAlbumsChangedListener = mediaPlayerPlaylistNumAlbumsChangedListener;
        this.mMediaPlayerPlaylistNumArtistsChangedListener = mediaPlayerPlaylistNumArtistsChangedListener;
        this.mMediaPlayerPlayerCapabilitiesChangedListener = mediaPlayerPlayerCapabilitiesChangedListener;
        this.mMediaPlayerCopyProtectionEventChangedListener = mediaPlayerCopyProtectionEventChangedListener;
        this.mMediaPlayerAvailableCameraAnglesChangedListener = mediaPlayerAvailableCameraAnglesChangedListener;
        this.mMediaPlayerCurrentItemPositionChangedListener = mediaPlayerCurrentItemPositionChangedListener;
        this.mMediaPlayerPlaybackSpeedChangedListener = mediaPlayerPlaybackSpeedChangedListener;
        this.mMediaPlayerSelectedSubtitleIndexChangedListener = mediaPlayerSelectedSubtitleIndexChangedListener;
        this.mMediaPlayerCurrentPlayerCacheStatusChangedListener = mediaPlayerCurrentPlayerCacheStatusChangedListener;
        this.mMediaPlayerDeviceInfoChangedListener = mediaPlayerDeviceInfoChangedListener;
        this.mMediaPlayerPlayerCacheSizeChangedListener = mediaPlayerPlayerCacheSizeChangedListener;
        this.mMediaPlayerCurrentRepeatModeChangedListener = mediaPlayerCurrentRepeatModeChangedListener;
        this.mMediaPlayerAvailableSubtitlesChangedListener = mediaPlayerAvailableSubtitlesChangedListener;
        this.mMediaPlayerPlayerStateChangedListener = mediaPlayerPlayerStateChangedListener;
        this.mMediaPlayerNextLifecycleAutoplayChangedListener = mediaPlayerNextLifecycleAutoplayChangedListener;
        // Stored last. Nothing here checks it, so whatever Payload2 the constructor receives, null
        // included, is what the fixed-instance overloads later hand to the notifiers and to the
        // remote server.
        this.mediaInstance = mediaInstance;
    }

    // ----------------------------------------------------------------------------------------------------------
    /*
     * Single adapter behind every media-player interface listed here. Each call carries a
     * HeadUnitTypes.Payload2 that selects the player it targets, so one instance of this class
     * serves all sources and seats. Every remote call is wrapped in an EtchCall, and an ApiException
     * from the head unit is passed to mExceptionListener instead of being thrown to the caller.
     * Callers therefore never learn of a failure through the return path.
     */
    // ----------------------------------------------------------------------------------------------------------
    // Listeners are kept per Payload2, so one listener registered for two instances counts
    // separately for each. The same holds for the other notifier fields below.
    @Override
    public void subscribePlaybackErrorEvent(final MediaPlayerPlaybackErrorEventChangedListener listener, final HeadUnitTypes.Payload2 mediaInstance) {
        // Registration comes first, so the listener is already in the notifier under this Payload2
        // before the remote request is even built. If that request later fails with ApiException,
        // the listener stays registered; the failure only reaches mExceptionListener, and nothing
        // here undoes the registration.
        mMediaPlayerPlaybackErrorEventChangedListener.register(mediaInstance, listener);

        // The remote request is packaged as an EtchCall and handed to executeEtchCall instead of
        // being made directly; the parameters it captures are declared final because the anonymous
        // class reads them.
        EtchCallHelper.EtchCall etchCall = new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    // Uses the caller's Payload2, not the field, because the parameter of the same
                    // name shadows it in this overload. The request is sent on every call, so two
                    // subscribes for one instance produce two remote subscribe requests.
                    mRemoteServer.subscribePlaybackErrorEvent(mediaInstance);
                } catch (final HeadUnitTypes.ApiException e) {
                    // Only ApiException is caught; any other runtime exception thrown by the
                    // remote call is not handled here and is left to whatever executeEtchCall does
                    // with it.
                    mExceptionListener.onException(e);
                }
            }
        };
        EtchCallHelper.executeEtchCall(etchCall);
    }
    // Worked example: listeners L1 and L2 subscribed for instance P cause two remote subscribes.
    // Removing L1 leaves L2 under P, so no remote call goes out; removing L2 leaves P empty and
    // exactly one remote unsubscribe is sent. Every unsubscribe method in the class counts the
    // same way.
    @Override
    public void unsubscribePlaybackErrorEvent(final MediaPlayerPlaybackErrorEventChangedListener listener, final HeadUnitTypes.Payload2 mediaInstance) {
        // Removal happens before the check below, so the listener being removed is no longer
        // counted; doing the check first would keep the remote subscription alive after the last
        // listener had gone.
        mMediaPlayerPlaybackErrorEventChangedListener.unregister(mediaInstance, listener);

        // only drop the remote subscription once no listener is left for this instance
        if (!mMediaPlayerPlaybackErrorEventChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.EtchCall etchCall = new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        // If this request fails, the local removal already done above is not
                        // reversed; the ApiException is only reported.
                        mRemoteServer.unsubscribePlaybackErrorEvent(mediaInstance);
                    } catch (final HeadUnitTypes.ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            };
            EtchCallHelper.executeEtchCall(etchCall);
        }
    }


    // Same two steps as the playback-error subscribe: register under the given Payload2 in the
    // copy-protection notifier, then queue the remote subscribe unconditionally. The
    // fixed-instance overload further down writes into the same notifier.
    @Override
    public void subscribeCopyProtectionEvent(final MediaPlayerCopyProtectionEventChangedListener listener, final HeadUnitTypes.Payload2 mediaInstance) {
        mMediaPlayerCopyProtectionEventChangedListener.register(mediaInstance, listener);

        EtchCallHelper.EtchCall etchCall = new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeCopyProtectionEvent(mediaInstance);
                } catch (final HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        };
        EtchCallHelper.executeEtchCall(etchCall);
    }
    // Unregisters from the copy-protection notifier and sends the remote unsubscribe only if the
    // notifier then reports no listener for this Payload2. If nothing was registered under that
    // key in the first place, the check still finds none and the remote unsubscribe is still sent.
    @Override
    public void unsubscribeCopyProtectionEvent(final MediaPlayerCopyProtectionEventChangedListener listener, final HeadUnitTypes.Payload2 mediaInstance) {
        mMediaPlayerCopyProtectionEventChangedListener.unregister(mediaInstance, listener);

        if (!mMediaPlayerCopyProtectionEventChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.EtchCall etchCall = new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeCopyProtectionEvent(mediaInstance);
                    } catch (final HeadUnitTypes.ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            };
            EtchCallHelper.executeEtchCall(etchCall);
        }
    }


    // MmpRequestFocus subscription for an explicit instance; as with the other event
    // subscriptions, a failed remote subscribe leaves the listener registered and is visible only
    // through mExceptionListener.
    @Override
    public void subscribeMmpRequestFocusEvent(final MediaPlayerMmpRequestFocusEventChangedListener listener, final HeadUnitTypes.Payload2 mediaInstance) {
        mMediaPlayerMmpRequestFocusEventChangedListener.register(mediaInstance, listener);

        EtchCallHelper.EtchCall etchCall = new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeMmpRequestFocusEvent(mediaInstance);
                } catch (final HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        };
        EtchCallHelper.executeEtchCall(etchCall);
    }
    // The count is taken per Payload2, so listeners held for other instances in the same notifier
    // do not keep this instance's remote MmpRequestFocus subscription alive.
    @Override
    public void unsubscribeMmpRequestFocusEvent(final MediaPlayerMmpRequestFocusEventChangedListener listener, final HeadUnitTypes.Payload2 mediaInstance) {
        mMediaPlayerMmpRequestFocusEventChangedListener.unregister(mediaInstance, listener);

        if (!mMediaPlayerMmpRequestFocusEventChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.EtchCall etchCall = new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeMmpRequestFocusEvent(mediaInstance);
                    } catch (final HeadUnitTypes.ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            };
            EtchCallHelper.executeEtchCall(etchCall);
        }
    }


    // Adds a UopRestriction listener under the given Payload2 and sends the remote subscribe for
    // that same key; the request does not depend on whether listeners already existed for it.
    @Override
    public void subscribeUopRestrictionEvent(final MediaPlayerUopRestrictionEventChangedListener listener, final HeadUnitTypes.Payload2 mediaInstance) {
        mMediaPlayerUopRestrictionEventChangedListener.register(mediaInstance, listener);

        EtchCallHelper.EtchCall etchCall = new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeUopRestrictionEvent(mediaInstance);
                } catch (final HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        };
        EtchCallHelper.executeEtchCall(etchCall);
    }
    // Counterpart of subscribeUopRestrictionEvent: whether the remote unsubscribe is sent depends
    // only on what the notifier still holds for this key after the removal.
    @Override
    public void unsubscribeUopRestrictionEvent(final MediaPlayerUopRestrictionEventChangedListener listener, final HeadUnitTypes.Payload2 mediaInstance) {
        mMediaPlayerUopRestrictionEventChangedListener.unregister(mediaInstance, listener);

        if (!mMediaPlayerUopRestrictionEventChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.EtchCall etchCall = new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeUopRestrictionEvent(mediaInstance);
                    } catch (final HeadUnitTypes.ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            };
            EtchCallHelper.executeEtchCall(etchCall);
        }
    }


    // PipSuppressed event subscription for an explicit instance. Calling it twice for one instance
    // sends the remote subscribe twice, since the notifier is not consulted before the request.
    @Override
    public void subscribePipSuppressedEvent(final MediaPlayerPipSuppressedEventChangedListener listener, final HeadUnitTypes.Payload2 mediaInstance) {
        mMediaPlayerPipSuppressedEventChangedListener.register(mediaInstance, listener);

        EtchCallHelper.EtchCall etchCall = new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribePipSuppressedEvent(mediaInstance);
                } catch (final HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        };
        EtchCallHelper.executeEtchCall(etchCall);
    }
    // The remote PipSuppressed unsubscribe goes out only once the last listener for this Payload2
    // has been taken out of its notifier.
    @Override
    public void unsubscribePipSuppressedEvent(final MediaPlayerPipSuppressedEventChangedListener listener, final HeadUnitTypes.Payload2 mediaInstance) {
        mMediaPlayerPipSuppressedEventChangedListener.unregister(mediaInstance, listener);

        if (!mMediaPlayerPipSuppressedEventChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.EtchCall etchCall = new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribePipSuppressedEvent(mediaInstance);
                    } catch (final HeadUnitTypes.ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            };
            EtchCallHelper.executeEtchCall(etchCall);
        }
    }


    // Plain command with no local state: nothing is registered or checked, and the request just
    // carries the caller's Payload2 to mRemoteServer.clearPlayerCache.
    @Override
    public void clearPlayerCache(final HeadUnitTypes.Payload2 mediaInstance) {
        EtchCallHelper.EtchCall etchCall = new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.clearPlayerCache(mediaInstance);
                } catch (final HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        };
        EtchCallHelper.executeEtchCall(etchCall);
    }
    // Forwards the key and its action unchanged; no validation or mapping happens here, so a null
    // button or action reaches the remote server as null.
    @Override
    public void sendButtonEvent(final HeadUnitTypes.PlayerKey button, final HeadUnitTypes.KeyAction action, final HeadUnitTypes.Payload2 mediaInstance) {
        EtchCallHelper.EtchCall etchCall = new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.sendButtonEvent(button, action, mediaInstance);
                } catch (final HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        };
        EtchCallHelper.executeEtchCall(etchCall);
    }
    // Coordinates are boxed Integers passed through as given; nothing here clamps, scales or
    // null-checks them, so their range and origin are whatever the remote side accepts.
    @Override
    public void sendTouchEvent(final Integer x, final Integer y, final HeadUnitTypes.TouchEventType action, final HeadUnitTypes.Payload2 mediaInstance) {
        EtchCallHelper.EtchCall etchCall = new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.sendTouchEvent(x, y, action, mediaInstance);
                } catch (final HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        };
        EtchCallHelper.executeEtchCall(etchCall);
    }
    // Turns the caller's collection into a position-keyed map before queuing the call. Example:
    // keys [A, B, C] become {0: A, 1: B, 2: C}; a null collection gives an empty map, so the
    // remote side receives an empty configuration rather than null.
    @Override
    public void setMetadataConfig(final Collection<HeadUnitTypes.MediaMetadataKey> collection, final HeadUnitTypes.Payload2 mediaInstance) {
        // the remote side expects the entries keyed by their position
        final Map<Integer, HeadUnitTypes.MediaMetadataKey> newConfigMap = new HashMap<Integer, HeadUnitTypes.MediaMetadataKey>();
        if (collection != null) {
            // Copying into an ArrayList fixes the collection's iteration order as the index order.
            // The map is filled here on the calling thread, so later changes to the caller's
            // collection do not reach the map that is sent.
            List<HeadUnitTypes.MediaMetadataKey> list = new ArrayList<HeadUnitTypes.MediaMetadataKey>(collection);
            for (int i = 0; i < list.size(); i++) {
                // Null elements are not filtered out, unlike in createPlaylist, so [A, null]
                // becomes {0: A, 1: null}.
                newConfigMap.put(i, list.get(i));
            }
        }

        // The map is captured by the EtchCall, which is why it is declared final above.
        EtchCallHelper.EtchCall etchCall = new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.setMetadataConfig(newConfigMap, mediaInstance);
                } catch (final HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        };
        EtchCallHelper.executeEtchCall(etchCall);
    }
    // The CombiListMode value, null included, is sent exactly as given for the caller's instance.
    @Override
    public void setCombiListMode(final HeadUnitTypes.CombiListMode combiListMode, final HeadUnitTypes.Payload2 mediaInstance) {
        EtchCallHelper.EtchCall etchCall = new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.setCombiListMode(combiListMode, mediaInstance);
                } catch (final HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        };
        EtchCallHelper.executeEtchCall(etchCall);
    }
    // Seeks by elapsed time. The Long is forwarded unchanged, so its unit and valid range are
    // defined by the remote API, and a null value is sent as null.
    @Override
    public void setTime(final Long newTimeElapsed, final HeadUnitTypes.Payload2 mediaInstance) {
        EtchCallHelper.EtchCall etchCall = new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.setTime(newTimeElapsed, mediaInstance);
                } catch (final HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        };
        EtchCallHelper.executeEtchCall(etchCall);
    }
    // The item is identified by a raw byte array captured by reference. If the caller changes the
    // array before the EtchCall runs, the changed contents are what get sent.
    @Override
    public void setCurrentItem(final byte[] newItem, final HeadUnitTypes.Payload2 mediaInstance) {
        EtchCallHelper.EtchCall etchCall = new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.setCurrentItem(newItem, mediaInstance);
                } catch (final HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        };
        EtchCallHelper.executeEtchCall(etchCall);
    }
    // Moves to a playlist position given as a Long; no bounds check is made here, so an
    // out-of-range position is left for the remote server to reject.
    @Override
    public void setCurrentItemPosition(final Long newPosition, final HeadUnitTypes.Payload2 mediaInstance) {
        EtchCallHelper.EtchCall etchCall = new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.setCurrentItemPosition(newPosition, mediaInstance);
                } catch (final HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        };
        EtchCallHelper.executeEtchCall(etchCall);
    }
    // Selects a chapter by a byte-array id, with the same by-reference capture as setCurrentItem.
    @Override
    public void setChapter(final byte[] newChapter, final HeadUnitTypes.Payload2 mediaInstance) {
        EtchCallHelper.EtchCall etchCall = new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.setChapter(newChapter, mediaInstance);
                } catch (final HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        };
        EtchCallHelper.executeEtchCall(etchCall);
    }

    // ----------------------------------------------------------------------------------------------------------
    // One notifier per change event, each keyed by media instance, so a single adapter can serve
    // all of the player instances it implements.

    @Override
    public void setPlaybackSpeed(final PlaybackSpeedWrapper newSpeed, final Payload2 mediaInstance) {
        // Unlike setMetadataConfig, the wrapper is unwrapped inside the EtchCall rather than
        // before it, so the unwrap runs wherever executeEtchCall runs the call. A null wrapper
        // sends a null PlaybackSpeed instead of failing.
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    // An exception from unwrap that is not an ApiException is not caught by the
                    // handler below.
                    PlaybackSpeed unwrappedNewSpeed = newSpeed != null ? newSpeed.unwrap() : null;
                    mRemoteServer.setPlaybackSpeed(unwrappedNewSpeed, mediaInstance);
                } catch (ApiException apiException) {
                    mExceptionListener.onException(apiException);
                }
            }
        });
    }

    // Starts playback of a path with an optional language. A null LanguageCodeWrapper becomes a
    // null LanguageCode, while the path string is passed as given, null or empty included.
    @Override
    public void playFile(final String path, final LanguageCodeWrapper languageCode, final Payload2 mediaInstance) {
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    LanguageCode unwrappedLanguageCode = languageCode != null ? languageCode.unwrap() : null;
                    mRemoteServer.playFile(path, unwrappedLanguageCode, mediaInstance);
                } catch (ApiException apiException) {
                    mExceptionListener.onException(apiException);
                }
            }
        });
    }

    // Replaces the playlist with one described by a query; the QueryWrapper is unwrapped to a
    // Query2 inside the call, and a null wrapper becomes a null Query2.
    @Override
    public void setPlaylist(final QueryWrapper newPlaylist, final Payload2 mediaInstance) {
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    Query2 unwrappedNewPlaylist = newPlaylist != null ? newPlaylist.unwrap() : null;
                    mRemoteServer.setPlaylist(unwrappedNewPlaylist, mediaInstance);
                } catch (ApiException apiException) {
                    mExceptionListener.onException(apiException);
                }
            }
        });
    }

    // Builds a position-keyed map of unwrapped elements. Null elements are skipped but their
    // positions are kept, so [a, null, b] yields keys 0 and 2 only, leaving a gap at 1. A null
    // collection sends an empty map.
    @Override
    public void createPlaylist(Collection<MediaListElementWrapper> collection, final Payload2 mediaInstance) {
        // Raw HashMap: keys are Integer indexes, values are whatever
        // MediaListElementWrapper.unwrap returns, and the compiler checks neither.
        final Map newPlaylistMap = new HashMap();
        if (collection != null) {
            List<MediaListElementWrapper> newPlaylist = new ArrayList<MediaListElementWrapper>(collection);
            for (int i = 0; i < newPlaylist.size(); i++) {
                if (newPlaylist.get(i) != null) {
                    // Unwrapping happens here on the calling thread, before executeEtchCall, so
                    // the captured map holds unwrapped values and not the wrappers.
                    newPlaylistMap.put(Integer.valueOf(i), newPlaylist.get(i).unwrap());
                }
            }
        }
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.createPlaylist(newPlaylistMap, mediaInstance);
                } catch (ApiException apiException) {
                    mExceptionListener.onException(apiException);
                }
            }
        });
    }

    // Inserts elements at pos using the same index-keyed map as createPlaylist, so gaps appear
    // where null elements were skipped. pos is passed through unchecked, null included. Example:
    // [x, null, y] with pos 5 sends keys 0 and 2 with their unwrapped values, and 5.
    @Override
    public void addToPlaylist(Collection<MediaListElementWrapper> collection, final Long pos, final Payload2 mediaInstance) {
        final Map mediaListMap = new HashMap();
        if (collection != null) {
            List<MediaListElementWrapper> mediaList = new ArrayList<MediaListElementWrapper>(collection);
            for (int i = 0; i < mediaList.size(); i++) {
                if (mediaList.get(i) != null) {
                    mediaListMap.put(Integer.valueOf(i), mediaList.get(i).unwrap());
                }
            }
        }
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.addToPlaylist(mediaListMap, pos, mediaInstance);
                } catch (ApiException apiException) {
                    mExceptionListener.onException(apiException);
                }
            }
        });
    }

    // The position array goes to the remote server as the same array object. An empty array still
    // produces a remote call, and the positions are not sorted or de-duplicated here.
    @Override
    public void removeFromPlaylist(final long[] positions, final Payload2 mediaInstance) {
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.removeFromPlaylist(positions, mediaInstance);
                } catch (ApiException apiException) {
                    mExceptionListener.onException(apiException);
                }
            }
        });
    }
    
    // The only method in this group that returns data, and it blocks: it submits a Callable and
    // waits on the Future before returning. The result is null both when the remote getter returns
    // null and when anything fails, so a null return does not tell the two apart; failures are
    // still reported and logged.
    @Override
    public QueryWrapper getSongsPlayedInLUM(final Payload2 mediaInstance) {
        // A Callable is used instead of an EtchCall because a value has to come back;
        // executeEtchCall returns a Future for it.
        Future<QueryWrapper> ret = EtchCallHelper.executeEtchCall(new Callable<QueryWrapper>() {
            @Override
            public QueryWrapper call() throws Exception {
                // The remote getter is called once for the null test and again for the value that
                // gets wrapped, so the QueryWrapper holds the Query2 from the second call.
                return mRemoteServer.getSongsPlayedInLUM(mediaInstance) != null
                        ? new QueryWrapper(mRemoteServer.getSongsPlayedInLUM(mediaInstance)) : null;
            }
        });
        // Stays null unless get() completes normally, which is what the method returns on the
        // failure path.
        QueryWrapper ReturnType = null;
        try {
            // Future.get blocks the calling thread until the Callable has finished or failed.
            ReturnType = ret.get();
        } catch (Exception e) {
            // An exception thrown inside call() reaches here wrapped in an ExecutionException, so
            // the ApiException is taken from getCause() to report the original error.
            if (e.getCause() instanceof ApiException) {
                mExceptionListener.onException((ApiException) e.getCause());
            } else {
                // Anything else, such as an interrupt while waiting or a non-API failure inside
                // call(), is reported as the caught exception itself.
                mExceptionListener.onException(e);
            }
            // Logged at error level in addition to the listener report; the fixed-instance
            // overload logs the same situation at warning level.
            Timber.e(e);
        }
        return ReturnType;
    }

    // The listener parameter need not be final because only the notifier call outside the EtchCall
    // reads it; mediaInstance is final because the anonymous class captures it.
    @Override
    public void subscribePlayerCapabilities(MediaPlayerPlayerCapabilitiesChangedListener listener, final Payload2 mediaInstance) {
        mMediaPlayerPlayerCapabilitiesChangedListener.register(mediaInstance, listener);
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribePlayerCapabilities(mediaInstance);
                } catch (ApiException apiException) {
                    mExceptionListener.onException(apiException);
                }
            }
        });
    }

    // The capabilities unsubscribe is held back while any listener for this Payload2 remains,
    // including listeners added through the fixed-instance overload when its key is the same.
    @Override
    public void unsubscribePlayerCapabilities(MediaPlayerPlayerCapabilitiesChangedListener listener, final Payload2 mediaInstance) {
        mMediaPlayerPlayerCapabilitiesChangedListener.unregister(mediaInstance, listener);
        if (!mMediaPlayerPlayerCapabilitiesChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribePlayerCapabilities(mediaInstance);
                    } catch (ApiException apiException) {
                        mExceptionListener.onException(apiException);
                    }
                }
            });
        }
    }

    // Registers a state listener for the given instance and requests remote updates for it.
    // Nothing in this class delivers an initial state, so the listener hears only what its
    // notifier is later given.
    @Override
    public void subscribePlayerState(MediaPlayerPlayerStateChangedListener listener, final Payload2 mediaInstance) {
        mMediaPlayerPlayerStateChangedListener.register(mediaInstance, listener);
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribePlayerState(mediaInstance);
                } catch (ApiException apiException) {
                    mExceptionListener.onException(apiException);
                }
            }
        });
    }

    // Drops one state listener; the remote subscription for this instance is cancelled only when
    // that removal leaves the notifier with none for the key.
    @Override
    public void unsubscribePlayerState(MediaPlayerPlayerStateChangedListener listener, final Payload2 mediaInstance) {
        mMediaPlayerPlayerStateChangedListener.unregister(mediaInstance, listener);
        if (!mMediaPlayerPlayerStateChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribePlayerState(mediaInstance);
                    } catch (ApiException apiException) {
                        mExceptionListener.onException(apiException);
                    }
                }
            });
        }
    }

    // Device-info subscription for an explicit instance, following the same register-then-request
    // order as every subscribe method here.
    @Override
    public void subscribeDeviceInfo(MediaPlayerDeviceInfoChangedListener listener, final Payload2 mediaInstance) {
        mMediaPlayerDeviceInfoChangedListener.register(mediaInstance, listener);
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeDeviceInfo(mediaInstance);
                } catch (ApiException apiException) {
                    mExceptionListener.onException(apiException);
                }
            }
        });
    }

    // Cancels the remote device-info subscription only when this removal leaves the instance
    // without listeners in mMediaPlayerDeviceInfoChangedListener.
    @Override
    public void unsubscribeDeviceInfo(MediaPlayerDeviceInfoChangedListener listener, final Payload2 mediaInstance) {
        mMediaPlayerDeviceInfoChangedListener.unregister(mediaInstance, listener);
        if (!mMediaPlayerDeviceInfoChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeDeviceInfo(mediaInstance);
                    } catch (ApiException apiException) {
                        mExceptionListener.onException(apiException);
                    }
                }
            });
        }
    }

    // Listens for CurrentItemId changes on the given instance; the listener is stored in
    // mMediaPlayerCurrentItemIdChangedListener under that key before the remote subscribe is
    // queued.
    @Override
    public void subscribeCurrentItemId(MediaPlayerCurrentItemIdChangedListener listener, final Payload2 mediaInstance) {
        mMediaPlayerCurrentItemIdChangedListener.register(mediaInstance, listener);
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeCurrentItemId(mediaInstance);
                } catch (ApiException apiException) {
                    mExceptionListener.onException(apiException);
                }
            }
        });
    }

    // If two separate adapters share this notifier and use the same Payload2, a listener added by
    // either keeps the remote CurrentItemId subscription alive, because the count is taken from
    // the notifier, not from this adapter.
    @Override
    public void unsubscribeCurrentItemId(MediaPlayerCurrentItemIdChangedListener listener, final Payload2 mediaInstance) {
        mMediaPlayerCurrentItemIdChangedListener.unregister(mediaInstance, listener);
        if (!mMediaPlayerCurrentItemIdChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeCurrentItemId(mediaInstance);
                    } catch (ApiException apiException) {
                        mExceptionListener.onException(apiException);
                    }
                }
            });
        }
    }

    // PipEnabled subscription for the given instance. It registers first and then asks the remote
    // side for updates, whatever the current listener count.
    @Override
    public void subscribePipEnabled(MediaPlayerPipEnabledChangedListener listener, final Payload2 mediaInstance) {
        mMediaPlayerPipEnabledChangedListener.register(mediaInstance, listener);
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribePipEnabled(mediaInstance);
                } catch (ApiException apiException) {
                    mExceptionListener.onException(apiException);
                }
            }
        });
    }

    // Remote PipEnabled unsubscribe only when no listener is left under this Payload2; otherwise
    // the call only changes the local notifier.
    @Override
    public void unsubscribePipEnabled(MediaPlayerPipEnabledChangedListener listener, final Payload2 mediaInstance) {
        mMediaPlayerPipEnabledChangedListener.unregister(mediaInstance, listener);
        if (!mMediaPlayerPipEnabledChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribePipEnabled(mediaInstance);
                    } catch (ApiException apiException) {
                        mExceptionListener.onException(apiException);
                    }
                }
            });
        }
    }

    // ----------------------------------------------------------------------------------------------------------
    /*
     * Bridges one set of media-player remote calls to the head unit for every media source interface
     * listed here; each call is keyed by a HeadUnitTypes.Payload2 media instance, so one adapter
     * object serves all sources and instances.
     */
    // ----------------------------------------------------------------------------------------------------------
    @Override
    public void setPipEnabled(final Boolean value, final HeadUnitTypes.Payload2 mediaInstance) {

        // Sets the PipEnabled flag for the given instance. The Boolean is boxed, so null is a
        // third possible value and is passed on unchanged. Nothing here calls the PipEnabled
        // listeners; any change they see comes through their notifier.
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {

                try {
                    mRemoteServer.setPipEnabled(value, mediaInstance);
                } catch (HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    // Subscribes to CurrentItemMetadataConfig changes for the given instance; setMetadataConfig
    // itself neither registers nor notifies anything, so a listener must be added here to hear of
    // changes.
    @Override
    public void subscribeCurrentItemMetadataConfig(MediaPlayerCurrentItemMetadataConfigChangedListener listener,
        final HeadUnitTypes.Payload2 mediaInstance) {

        mMediaPlayerCurrentItemMetadataConfigChangedListener.register(mediaInstance, listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {

                try {
                    mRemoteServer.subscribeCurrentItemMetadataConfig(mediaInstance);
                } catch (HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    // Removes the listener from the metadata-config notifier, then cancels the remote subscription
    // if that key is now empty.
    @Override
    public void unsubscribeCurrentItemMetadataConfig(MediaPlayerCurrentItemMetadataConfigChangedListener listener,
        final HeadUnitTypes.Payload2 mediaInstance) {

        mMediaPlayerCurrentItemMetadataConfigChangedListener.unregister(mediaInstance, listener);
        if (!mMediaPlayerCurrentItemMetadataConfigChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {

                    try {
                        mRemoteServer.unsubscribeCurrentItemMetadataConfig(mediaInstance);
                    } catch (HeadUnitTypes.ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    // QueryOfCurrentPlaylist subscription for an explicit instance; the remote request is queued
    // after the local registration succeeds.
    @Override
    public void subscribeQueryOfCurrentPlaylist(MediaPlayerQueryOfCurrentPlaylistChangedListener listener,
        final HeadUnitTypes.Payload2 mediaInstance) {

        mMediaPlayerQueryOfCurrentPlaylistChangedListener.register(mediaInstance, listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {

                try {
                    mRemoteServer.subscribeQueryOfCurrentPlaylist(mediaInstance);
                } catch (HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    // The remote QueryOfCurrentPlaylist unsubscribe depends on the per-instance count after this
    // removal.
    @Override
    public void unsubscribeQueryOfCurrentPlaylist(MediaPlayerQueryOfCurrentPlaylistChangedListener listener,
        final HeadUnitTypes.Payload2 mediaInstance) {

        mMediaPlayerQueryOfCurrentPlaylistChangedListener.unregister(mediaInstance, listener);
        if (!mMediaPlayerQueryOfCurrentPlaylistChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {

                    try {
                        mRemoteServer.unsubscribeQueryOfCurrentPlaylist(mediaInstance);
                    } catch (HeadUnitTypes.ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    // PlaylistNumAlbums subscription; unlike most methods in this part, the listener parameter is
    // not final, which works because the anonymous EtchCall never reads it.
    @Override
    public void subscribePlaylistNumAlbums(MediaPlayerPlaylistNumAlbumsChangedListener listener,
        final HeadUnitTypes.Payload2 mediaInstance) {
        mMediaPlayerPlaylistNumAlbumsChangedListener.register(mediaInstance, listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {

                try {
                    mRemoteServer.subscribePlaylistNumAlbums(mediaInstance);
                } catch (HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    // Sends the remote PlaylistNumAlbums unsubscribe only when this Payload2 has no listener left
    // in the notifier.
    @Override
    public void unsubscribePlaylistNumAlbums(MediaPlayerPlaylistNumAlbumsChangedListener listener,
        final HeadUnitTypes.Payload2 mediaInstance) {
        mMediaPlayerPlaylistNumAlbumsChangedListener.unregister(mediaInstance, listener);
        if (!mMediaPlayerPlaylistNumAlbumsChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {

                    try {
                        mRemoteServer.unsubscribePlaylistNumAlbums(mediaInstance);
                    } catch (HeadUnitTypes.ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    // PlaylistNumArtists subscription; kept in a notifier separate from the album-count one, so
    // the two remote subscriptions are counted and cancelled independently.
    @Override
    public void subscribePlaylistNumArtists(MediaPlayerPlaylistNumArtistsChangedListener listener,
        final HeadUnitTypes.Payload2 mediaInstance) {
        mMediaPlayerPlaylistNumArtistsChangedListener.register(mediaInstance, listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {

                try {
                    mRemoteServer.subscribePlaylistNumArtists(mediaInstance);
                } catch (HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    // Cancels the remote PlaylistNumArtists subscription once the notifier reports no listener for
    // this Payload2.
    @Override
    public void unsubscribePlaylistNumArtists(MediaPlayerPlaylistNumArtistsChangedListener listener,
        final HeadUnitTypes.Payload2 mediaInstance) {
        mMediaPlayerPlaylistNumArtistsChangedListener.unregister(mediaInstance, listener);
        if (!mMediaPlayerPlaylistNumArtistsChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {

                    try {
                        mRemoteServer.unsubscribePlaylistNumArtists(mediaInstance);
                    } catch (HeadUnitTypes.ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    // Position-change subscription for the given instance; the remote request is sent on every
    // call, not only for the first listener.
    @Override
    public void subscribeCurrentItemPosition(MediaPlayerCurrentItemPositionChangedListener listener,
        final HeadUnitTypes.Payload2 mediaInstance) {

        mMediaPlayerCurrentItemPositionChangedListener.register(mediaInstance, listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {

                try {
                    mRemoteServer.subscribeCurrentItemPosition(mediaInstance);
                } catch (HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    // Worked example: with one position listener under P, this removes it, the check finds none,
    // and one remote unsubscribe for P is queued.
    @Override
    public void unsubscribeCurrentItemPosition(MediaPlayerCurrentItemPositionChangedListener listener,
        final HeadUnitTypes.Payload2 mediaInstance) {

        mMediaPlayerCurrentItemPositionChangedListener.unregister(mediaInstance, listener);
        if (!mMediaPlayerCurrentItemPositionChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {

                    try {
                        mRemoteServer.unsubscribeCurrentItemPosition(mediaInstance);
                    } catch (HeadUnitTypes.ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    // PrevItemMetadata subscription; a failed remote request leaves the listener registered and
    // only reaches mExceptionListener.
    @Override
    public void subscribePrevItemMetadata(MediaPlayerPrevItemMetadataChangedListener listener,
        final HeadUnitTypes.Payload2 mediaInstance) {
        mMediaPlayerPrevItemMetadataChangedListener.register(mediaInstance, listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {

                try {
                    mRemoteServer.subscribePrevItemMetadata(mediaInstance);
                } catch (HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    // Unregisters the PrevItemMetadata listener and sends the remote unsubscribe only when no
    // listener remains under this key.
    @Override
    public void unsubscribePrevItemMetadata(MediaPlayerPrevItemMetadataChangedListener listener,
        final HeadUnitTypes.Payload2 mediaInstance) {
        mMediaPlayerPrevItemMetadataChangedListener.unregister(mediaInstance, listener);
        if (!mMediaPlayerPrevItemMetadataChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {

                    try {
                        mRemoteServer.unsubscribePrevItemMetadata(mediaInstance);
                    } catch (HeadUnitTypes.ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    // CurrentItemMetadata subscription. Its notifier is distinct from the next-item and
    // previous-item metadata notifiers, so each of the three has its own listener count.
    @Override
    public void subscribeCurrentItemMetadata(MediaPlayerCurrentItemMetadataChangedListener listener,
        final HeadUnitTypes.Payload2 mediaInstance) {

        mMediaPlayerCurrentItemMetadataChangedListener.register(mediaInstance, listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {

                try {
                    mRemoteServer.subscribeCurrentItemMetadata(mediaInstance);
                } catch (HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    // The remote CurrentItemMetadata unsubscribe is tied to the count in
    // mMediaPlayerCurrentItemMetadataChangedListener only.
    @Override
    public void unsubscribeCurrentItemMetadata(MediaPlayerCurrentItemMetadataChangedListener listener,
        final HeadUnitTypes.Payload2 mediaInstance) {

        mMediaPlayerCurrentItemMetadataChangedListener.unregister(mediaInstance, listener);
        if (!mMediaPlayerCurrentItemMetadataChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {

                    try {
                        mRemoteServer.unsubscribeCurrentItemMetadata(mediaInstance);
                    } catch (HeadUnitTypes.ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    // NextItemMetadata subscription for the given instance, registered before the remote request
    // is queued.
    @Override
    public void subscribeNextItemMetadata(MediaPlayerNextItemMetadataChangedListener listener,
        final HeadUnitTypes.Payload2 mediaInstance) {
        mMediaPlayerNextItemMetadataChangedListener.register(mediaInstance, listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {

                try {
                    mRemoteServer.subscribeNextItemMetadata(mediaInstance);
                } catch (HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }


    // ----------------------------------------------------------------------------------------------------------
    /*
     * Media player adapter that keeps the notification listeners per media instance
     * and forwards the matching subscribe and unsubscribe calls to the remote server.
     */
    // ----------------------------------------------------------------------------------------------------------
	// Unsubscribe methods drop only this listener locally and tell the remote server to stop
	// sending updates only once no listener is left for the given media instance, so other
	// listeners on the same instance keep receiving notifications.
	@Override
	public void unsubscribeNextItemMetadata(MediaPlayerNextItemMetadataChangedListener listener, final HeadUnitTypes.Payload2 mediaInstance) {
		// The Payload2 parameter shadows the field here as well, so this removes the listener
		// under the caller's key, not under the adapter's own instance.
		mMediaPlayerNextItemMetadataChangedListener.unregister(mediaInstance, listener);
		if (!mMediaPlayerNextItemMetadataChangedListener.hasAnyListenerRegistered(mediaInstance)) {
			EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
				@Override
				public void run() {
					try {
						mRemoteServer.unsubscribeNextItemMetadata(mediaInstance);
					} catch (HeadUnitTypes.ApiException ex) {
						mExceptionListener.onException(ex);
					}
				}
			});
		}
	}

	// Chapter-change subscription for an explicit instance; setChapter above changes the chapter
	// but does not touch this notifier.
	@Override
	public void subscribeChapter(MediaPlayerChapterChangedListener listener, final HeadUnitTypes.Payload2 mediaInstance) {
		mMediaPlayerChapterChangedListener.register(mediaInstance, listener);
		EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
			@Override
			public void run() {
				try {
					mRemoteServer.subscribeChapter(mediaInstance);
				} catch (HeadUnitTypes.ApiException ex) {
					mExceptionListener.onException(ex);
				}
			}
		});
	}

	// Remote chapter unsubscribe only when the notifier has nothing left under this Payload2.
	@Override
	public void unsubscribeChapter(MediaPlayerChapterChangedListener listener, final HeadUnitTypes.Payload2 mediaInstance) {
		mMediaPlayerChapterChangedListener.unregister(mediaInstance, listener);
		if (!mMediaPlayerChapterChangedListener.hasAnyListenerRegistered(mediaInstance)) {
			EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
				@Override
				public void run() {
					try {
						mRemoteServer.unsubscribeChapter(mediaInstance);
					} catch (HeadUnitTypes.ApiException ex) {
						mExceptionListener.onException(ex);
					}
				}
			});
		}
	}

	// PlaybackSpeed subscription; setPlaybackSpeed and this listener path share no code, so
	// changing the speed here does not by itself call these listeners.
	@Override
	public void subscribePlaybackSpeed(MediaPlayerPlaybackSpeedChangedListener listener, final HeadUnitTypes.Payload2 mediaInstance) {
		mMediaPlayerPlaybackSpeedChangedListener.register(mediaInstance, listener);
		EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
			@Override
			public void run() {
				try {
					mRemoteServer.subscribePlaybackSpeed(mediaInstance);
				} catch (HeadUnitTypes.ApiException ex) {
					mExceptionListener.onException(ex);
				}
			}
		});
	}

	// Sends the remote PlaybackSpeed unsubscribe only when the last listener for this key has
	// gone.
	@Override
	public void unsubscribePlaybackSpeed(MediaPlayerPlaybackSpeedChangedListener listener, final HeadUnitTypes.Payload2 mediaInstance) {
		mMediaPlayerPlaybackSpeedChangedListener.unregister(mediaInstance, listener);
		if (!mMediaPlayerPlaybackSpeedChangedListener.hasAnyListenerRegistered(mediaInstance)) {
			EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
				@Override
				public void run() {
					try {
						mRemoteServer.unsubscribePlaybackSpeed(mediaInstance);
					} catch (HeadUnitTypes.ApiException ex) {
						mExceptionListener.onException(ex);
					}
				}
			});
		}
	}

	// CurrentItemPath subscription; repeated calls for the same instance each send their own
	// remote subscribe.
	@Override
	public void subscribeCurrentItemPath(MediaPlayerCurrentItemPathChangedListener listener,
			final HeadUnitTypes.Payload2 mediaInstance) {
		mMediaPlayerCurrentItemPathChangedListener.register(mediaInstance, listener);
		EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
			@Override
			public void run() {
				try {
					mRemoteServer.subscribeCurrentItemPath(mediaInstance);
				} catch (HeadUnitTypes.ApiException ex) {
					mExceptionListener.onException(ex);
				}
			}
		});
	}

	// Removes the listener, then cancels the remote CurrentItemPath subscription if this Payload2
	// has no listener left.
	@Override
	public void unsubscribeCurrentItemPath(MediaPlayerCurrentItemPathChangedListener listener,
			final HeadUnitTypes.Payload2 mediaInstance) {
		mMediaPlayerCurrentItemPathChangedListener.unregister(mediaInstance, listener);
		if (!mMediaPlayerCurrentItemPathChangedListener.hasAnyListenerRegistered(mediaInstance)) {
			EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
				@Override
				public void run() {
					try {
						mRemoteServer.unsubscribeCurrentItemPath(mediaInstance);
					} catch (HeadUnitTypes.ApiException ex) {
						mExceptionListener.onException(ex);
					}
				}
			});
		}
	}

	// CurrentItemTime subscription for the given instance; setTime does not involve this notifier.
	@Override
	public void subscribeCurrentItemTime(MediaPlayerCurrentItemTimeChangedListener listener, final HeadUnitTypes.Payload2 mediaInstance) {
		mMediaPlayerCurrentItemTimeChangedListener.register(mediaInstance, listener);
		EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
			@Override
			public void run() {
				try {
					mRemoteServer.subscribeCurrentItemTime(mediaInstance);
				} catch (HeadUnitTypes.ApiException ex) {
					mExceptionListener.onException(ex);
				}
			}
		});
	}

	// The remote CurrentItemTime unsubscribe is skipped while listeners remain under this key,
	// even if they were added through the fixed-instance overload.
	@Override
	public void unsubscribeCurrentItemTime(MediaPlayerCurrentItemTimeChangedListener listener, final HeadUnitTypes.Payload2 mediaInstance) {
		mMediaPlayerCurrentItemTimeChangedListener.unregister(mediaInstance, listener);
		if (!mMediaPlayerCurrentItemTimeChangedListener.hasAnyListenerRegistered(mediaInstance)) {
			EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
				@Override
				public void run() {
					try {
						mRemoteServer.unsubscribeCurrentItemTime(mediaInstance);
					} catch (HeadUnitTypes.ApiException ex) {
						mExceptionListener.onException(ex);
					}
				}
			});
		}
	}

	// Repeat-mode subscription; the listener is stored under the caller's Payload2 before the
	// remote request is queued.
	@Override
	public void subscribeCurrentRepeatMode(MediaPlayerCurrentRepeatModeChangedListener listener,
			final HeadUnitTypes.Payload2 mediaInstance) {
		mMediaPlayerCurrentRepeatModeChangedListener.register(mediaInstance, listener);
		EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
			@Override
			public void run() {
				try {
					mRemoteServer.subscribeCurrentRepeatMode(mediaInstance);
				} catch (HeadUnitTypes.ApiException ex) {
					mExceptionListener.onException(ex);
				}
			}
		});
	}

	// Remote repeat-mode unsubscribe only when no repeat-mode listener remains for this instance.
	@Override
	public void unsubscribeCurrentRepeatMode(MediaPlayerCurrentRepeatModeChangedListener listener,
			final HeadUnitTypes.Payload2 mediaInstance) {
		mMediaPlayerCurrentRepeatModeChangedListener.unregister(mediaInstance, listener);
		if (!mMediaPlayerCurrentRepeatModeChangedListener.hasAnyListenerRegistered(mediaInstance)) {
			EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
				@Override
				public void run() {
					try {
						mRemoteServer.unsubscribeCurrentRepeatMode(mediaInstance);
					} catch (HeadUnitTypes.ApiException ex) {
						mExceptionListener.onException(ex);
					}
				}
			});
		}
	}

	// Random-mode subscription; kept apart from the shuffle-mode notifier, so the two are counted
	// separately.
	@Override
	public void subscribeCurrentRandomMode(MediaPlayerCurrentRandomModeChangedListener listener,
			final HeadUnitTypes.Payload2 mediaInstance) {
		mMediaPlayerCurrentRandomModeChangedListener.register(mediaInstance, listener);
		EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
			@Override
			public void run() {
				try {
					mRemoteServer.subscribeCurrentRandomMode(mediaInstance);
				} catch (HeadUnitTypes.ApiException ex) {
					mExceptionListener.onException(ex);
				}
			}
		});
	}

	// Cancels the remote random-mode subscription only when this key is empty after the removal.
	@Override
	public void unsubscribeCurrentRandomMode(MediaPlayerCurrentRandomModeChangedListener listener,
			final HeadUnitTypes.Payload2 mediaInstance) {
		mMediaPlayerCurrentRandomModeChangedListener.unregister(mediaInstance, listener);
		if (!mMediaPlayerCurrentRandomModeChangedListener.hasAnyListenerRegistered(mediaInstance)) {
			EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
				@Override
				public void run() {
					try {
						mRemoteServer.unsubscribeCurrentRandomMode(mediaInstance);
					} catch (HeadUnitTypes.ApiException ex) {
						mExceptionListener.onException(ex);
					}
				}
			});
		}
	}

	// Shuffle-mode subscription for an explicit instance, in the usual register-then-request
	// order.
	@Override
	public void subscribeCurrentShuffleMode(MediaPlayerCurrentShuffleModeChangedListener listener, final HeadUnitTypes.Payload2 mediaInstance) {
		mMediaPlayerCurrentShuffleModeChangedListener.register(mediaInstance, listener);
		EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
			@Override
			public void run() {
				try {
					mRemoteServer.subscribeCurrentShuffleMode(mediaInstance);
				} catch (HeadUnitTypes.ApiException ex) {
					mExceptionListener.onException(ex);
				}
			}
		});
	}

	// Removes the shuffle-mode listener and cancels the remote subscription only when none is left
	// under this Payload2.
	@Override
	public void unsubscribeCurrentShuffleMode(MediaPlayerCurrentShuffleModeChangedListener listener, final HeadUnitTypes.Payload2 mediaInstance) {
		mMediaPlayerCurrentShuffleModeChangedListener.unregister(mediaInstance, listener);
		if (!mMediaPlayerCurrentShuffleModeChangedListener.hasAnyListenerRegistered(mediaInstance)) {
			EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
				@Override
				public void run() {
					try {
						mRemoteServer.unsubscribeCurrentShuffleMode(mediaInstance);
					} catch (HeadUnitTypes.ApiException ex) {
						mExceptionListener.onException(ex);
					}
				}
			});
		}
	}

	// AvailableAudioStreams subscription; the remote request is queued after registration whether
	// or not listeners already existed.
	@Override
	public void subscribeAvailableAudioStreams(MediaPlayerAvailableAudioStreamsChangedListener listener,
			final HeadUnitTypes.Payload2 mediaInstance) {
		mMediaPlayerAvailableAudioStreamsChangedListener.register(mediaInstance, listener);
		EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
			@Override
			public void run() {
				try {
					mRemoteServer.subscribeAvailableAudioStreams(mediaInstance);
				} catch (HeadUnitTypes.ApiException ex) {
					mExceptionListener.onException(ex);
				}
			}
		});
	}

    // ----------------------------------------------------------------------------------------------------------
    /*
     * One implementation backs every media player source interface listed here. Calls are told apart
     * only by the mediaInstance argument passed to each method, so the same subscription state is
     * shared by all of these source types.
     */
    // ----------------------------------------------------------------------------------------------------------
    // Each notifier keeps listeners per mediaInstance. The per-instance count decides when the
    // remote unsubscribe is sent, so each event kind needs its own notifier.
    @Override
    public void unsubscribeAvailableAudioStreams(final MediaPlayerAvailableAudioStreamsChangedListener listener, final HeadUnitTypes.Payload2 mediaInstance) {
        // The listener and instance are declared final here although only mediaInstance is
        // captured by the EtchCall; the remote unsubscribe runs only when the notifier is empty
        // for this key.
        mMediaPlayerAvailableAudioStreamsChangedListener.unregister(mediaInstance, listener);
        if (!mMediaPlayerAvailableAudioStreamsChangedListener
                .hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeAvailableAudioStreams(mediaInstance);
                    } catch (HeadUnitTypes.ApiException exception) {
                        mExceptionListener
                                .onException(exception);
                    }
                }
            });
        }
    }

    // SelectedAudioStreamIndex subscription for the given instance; setSelectedAudioStreamIndex
    // below does not call these listeners itself.
    @Override
    public void subscribeSelectedAudioStreamIndex(final MediaPlayerSelectedAudioStreamIndexChangedListener listener, final HeadUnitTypes.Payload2 mediaInstance) {
        mMediaPlayerSelectedAudioStreamIndexChangedListener.register(mediaInstance, listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeSelectedAudioStreamIndex(mediaInstance);
                } catch (HeadUnitTypes.ApiException exception) {
                    mExceptionListener
                            .onException(exception);
                }
            }

        });

    }

    // Remote unsubscribe for the selected audio stream only when the last listener under this key
    // is gone.
    @Override
    public void unsubscribeSelectedAudioStreamIndex(final MediaPlayerSelectedAudioStreamIndexChangedListener listener, final HeadUnitTypes.Payload2 mediaInstance) {
        mMediaPlayerSelectedAudioStreamIndexChangedListener.unregister(mediaInstance, listener);
        if (!mMediaPlayerSelectedAudioStreamIndexChangedListener
                .hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeSelectedAudioStreamIndex(mediaInstance);
                    } catch (HeadUnitTypes.ApiException exception) {
                        mExceptionListener
                                .onException(exception);
                    }
                }
            });
        }
    }


    // The index is a boxed Byte, so it ranges from -128 to 127 or is null, and is sent unchanged;
    // nothing here checks it against the available streams.
    @Override
    public void setSelectedAudioStreamIndex(final Byte index, final HeadUnitTypes.Payload2 mediaInstance) {

        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.setSelectedAudioStreamIndex(index, mediaInstance);
                } catch (HeadUnitTypes.ApiException exception) {
                    mExceptionListener
                            .onException(exception);
                }
            }

        });

    }

    // AvailableSubtitles subscription; registration into
    // mMediaPlayerAvailableSubtitlesChangedListener precedes the remote request.
    @Override
    public void subscribeAvailableSubtitles(final MediaPlayerAvailableSubtitlesChangedListener listener, final HeadUnitTypes.Payload2 mediaInstance) {
        mMediaPlayerAvailableSubtitlesChangedListener.register(mediaInstance, listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeAvailableSubtitles(mediaInstance);
                } catch (HeadUnitTypes.ApiException exception) {
                    mExceptionListener
                            .onException(exception);
                }
            }

        });

    }

    // Cancels the remote AvailableSubtitles subscription once this Payload2 has no listener left.
    @Override
    public void unsubscribeAvailableSubtitles(final MediaPlayerAvailableSubtitlesChangedListener listener, final HeadUnitTypes.Payload2 mediaInstance) {
        mMediaPlayerAvailableSubtitlesChangedListener.unregister(mediaInstance, listener);
        if (!mMediaPlayerAvailableSubtitlesChangedListener
                .hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeAvailableSubtitles(mediaInstance);
                    } catch (HeadUnitTypes.ApiException exception) {
                        mExceptionListener
                                .onException(exception);
                    }
                }
            });
        }
    }

    // SelectedSubtitleIndex subscription for an explicit instance.
    @Override
    public void subscribeSelectedSubtitleIndex(final MediaPlayerSelectedSubtitleIndexChangedListener listener, final HeadUnitTypes.Payload2 mediaInstance) {
        mMediaPlayerSelectedSubtitleIndexChangedListener.register(mediaInstance, listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeSelectedSubtitleIndex(mediaInstance);
                } catch (HeadUnitTypes.ApiException exception) {
                    mExceptionListener
                            .onException(exception);
                }
            }

        });

    }

    // Remote SelectedSubtitleIndex unsubscribe only when the notifier holds none for this key
    // after the removal.
    @Override
    public void unsubscribeSelectedSubtitleIndex(final MediaPlayerSelectedSubtitleIndexChangedListener listener, final HeadUnitTypes.Payload2 mediaInstance) {
        mMediaPlayerSelectedSubtitleIndexChangedListener.unregister(mediaInstance, listener);
        if (!mMediaPlayerSelectedSubtitleIndexChangedListener
                .hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeSelectedSubtitleIndex(mediaInstance);
                    } catch (HeadUnitTypes.ApiException exception) {
                        mExceptionListener
                                .onException(exception);
                    }
                }
            });
        }
    }


    // Sends the Byte subtitle index unchanged, null included; no range check against the available
    // subtitles is made here.
    @Override
    public void setSelectedSubtitleIndex(final Byte value, final HeadUnitTypes.Payload2 mediaInstance) {

        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.setSelectedSubtitleIndex(value, mediaInstance);
                } catch (HeadUnitTypes.ApiException exception) {
                    mExceptionListener
                            .onException(exception);
                }
            }

        });

    }

    // AvailableCameraAngles subscription; a failure in the remote request is reported but does not
    // undo the registration.
    @Override
    public void subscribeAvailableCameraAngles(final MediaPlayerAvailableCameraAnglesChangedListener listener, final HeadUnitTypes.Payload2 mediaInstance) {
        mMediaPlayerAvailableCameraAnglesChangedListener.register(mediaInstance, listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeAvailableCameraAngles(mediaInstance);
                } catch (HeadUnitTypes.ApiException exception) {
                    mExceptionListener
                            .onException(exception);
                }
            }

        });

    }

    // Cancels the remote camera-angle subscription only when no listener remains under this
    // Payload2.
    @Override
    public void unsubscribeAvailableCameraAngles(final MediaPlayerAvailableCameraAnglesChangedListener listener, final HeadUnitTypes.Payload2 mediaInstance) {
        mMediaPlayerAvailableCameraAnglesChangedListener.unregister(mediaInstance, listener);
        if (!mMediaPlayerAvailableCameraAnglesChangedListener
                .hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeAvailableCameraAngles(mediaInstance);
                    } catch (HeadUnitTypes.ApiException exception) {
                        mExceptionListener
                                .onException(exception);
                    }
                }
            });
        }
    }

    // SelectedAngleIndex subscription for the given instance, registered before the remote
    // request.
    @Override
    public void subscribeSelectedAngleIndex(final MediaPlayerSelectedAngleIndexChangedListener listener, final HeadUnitTypes.Payload2 mediaInstance) {
        mMediaPlayerSelectedAngleIndexChangedListener.register(mediaInstance, listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeSelectedAngleIndex(mediaInstance);
                } catch (HeadUnitTypes.ApiException exception) {
                    mExceptionListener
                            .onException(exception);
                }
            }

        });

    }

    // Remote SelectedAngleIndex unsubscribe only once the key is empty.
    @Override
    public void unsubscribeSelectedAngleIndex(final MediaPlayerSelectedAngleIndexChangedListener listener, final HeadUnitTypes.Payload2 mediaInstance) {
        mMediaPlayerSelectedAngleIndexChangedListener.unregister(mediaInstance, listener);
        if (!mMediaPlayerSelectedAngleIndexChangedListener
                .hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeSelectedAngleIndex(mediaInstance);
                    } catch (HeadUnitTypes.ApiException exception) {
                        mExceptionListener
                                .onException(exception);
                    }
                }
            });
        }
    }


    // The Byte angle index is sent as given; values outside the available angles are left for the
    // remote side to handle.
    @Override
    public void setSelectedAngleIndex(final Byte index, final HeadUnitTypes.Payload2 mediaInstance) {

        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.setSelectedAngleIndex(index, mediaInstance);
                } catch (HeadUnitTypes.ApiException exception) {
                    mExceptionListener
                            .onException(exception);
                }
            }

        });

    }

    // ThirdPartyModeActivity subscription; like the others, it sends the remote subscribe on every
    // call.
    @Override
    public void subscribeThirdPartyModeActivity(final MediaPlayerThirdPartyModeActivityChangedListener listener, final HeadUnitTypes.Payload2 mediaInstance) {
        mMediaPlayerThirdPartyModeActivityChangedListener.register(mediaInstance, listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeThirdPartyModeActivity(mediaInstance);
                } catch (HeadUnitTypes.ApiException exception) {
                    mExceptionListener
                            .onException(exception);
                }
            }

        });

    }

    // Cancels the remote ThirdPartyModeActivity subscription when the notifier has nothing left
    // for this Payload2.
    @Override
    public void unsubscribeThirdPartyModeActivity(final MediaPlayerThirdPartyModeActivityChangedListener listener, final HeadUnitTypes.Payload2 mediaInstance) {
        mMediaPlayerThirdPartyModeActivityChangedListener.unregister(mediaInstance, listener);
        if (!mMediaPlayerThirdPartyModeActivityChangedListener
                .hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeThirdPartyModeActivity(mediaInstance);
                    } catch (HeadUnitTypes.ApiException exception) {
                        mExceptionListener
                                .onException(exception);
                    }
                }
            });
        }
    }

    // ----------------------------------------------------------------------------------------------------------
    /*
     * One adapter serves every media player source interface listed here. All of them share the same
     * notifiers and the same remote server. Per-instance subscriptions are keyed by the Payload2 passed
     * in, and event subscriptions use the fixed mediaInstance field.
     */
    // ----------------------------------------------------------------------------------------------------------
    // Media instance used by the event subscriptions that take no explicit instance.

    // Listeners are filtered by media instance. A notification for one instance reaches only the
    // listeners registered with that same Payload2 key.

	@Override
	public void subscribeCurrentPlayerCacheStatus(
			final MediaPlayerCurrentPlayerCacheStatusChangedListener listener,
			final HeadUnitTypes.Payload2 mediaInstance) {
		// CurrentPlayerCacheStatus subscription for an explicit instance; clearPlayerCache does
		// not touch this notifier.
		mMediaPlayerCurrentPlayerCacheStatusChangedListener.register(mediaInstance, listener);
		EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
			@Override
			public void run() {
				try {
					mRemoteServer.subscribeCurrentPlayerCacheStatus(mediaInstance);
				} catch (HeadUnitTypes.ApiException apiException) {
					mExceptionListener.onException(apiException);
				}
			}
		});
	}

	// Remote cache-status unsubscribe only when no cache-status listener remains under this key;
	// cache-size listeners do not count.
	@Override
	public void unsubscribeCurrentPlayerCacheStatus(
			final MediaPlayerCurrentPlayerCacheStatusChangedListener listener,
			final HeadUnitTypes.Payload2 mediaInstance) {
		mMediaPlayerCurrentPlayerCacheStatusChangedListener.unregister(mediaInstance, listener);
		if (!mMediaPlayerCurrentPlayerCacheStatusChangedListener.hasAnyListenerRegistered(mediaInstance)) {
			EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
				@Override
				public void run() {
					try {
						mRemoteServer.unsubscribeCurrentPlayerCacheStatus(mediaInstance);
					} catch (HeadUnitTypes.ApiException apiException) {
						mExceptionListener.onException(apiException);
					}
				}
			});
		}
	}

	// PlayerCacheSize subscription, stored in its own notifier apart from cache status.
	@Override
	public void subscribePlayerCacheSize(
			final MediaPlayerPlayerCacheSizeChangedListener listener,
			final HeadUnitTypes.Payload2 mediaInstance) {
		mMediaPlayerPlayerCacheSizeChangedListener.register(mediaInstance, listener);
		EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
			@Override
			public void run() {
				try {
					mRemoteServer.subscribePlayerCacheSize(mediaInstance);
				} catch (HeadUnitTypes.ApiException apiException) {
					mExceptionListener.onException(apiException);
				}
			}
		});
	}

	// Cancels the remote cache-size subscription once the last listener for this instance is
	// removed.
	@Override
	public void unsubscribePlayerCacheSize(
			final MediaPlayerPlayerCacheSizeChangedListener listener,
			final HeadUnitTypes.Payload2 mediaInstance) {
		mMediaPlayerPlayerCacheSizeChangedListener.unregister(mediaInstance, listener);
		if (!mMediaPlayerPlayerCacheSizeChangedListener.hasAnyListenerRegistered(mediaInstance)) {
			EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
				@Override
				public void run() {
					try {
						mRemoteServer.unsubscribePlayerCacheSize(mediaInstance);
					} catch (HeadUnitTypes.ApiException apiException) {
						mExceptionListener.onException(apiException);
					}
				}
			});
		}
	}

	// NextLifecycleAutoplay subscription for the given instance, in the register-then-request
	// order.
	@Override
	public void subscribeNextLifecycleAutoplay(
			final MediaPlayerNextLifecycleAutoplayChangedListener listener,
			final HeadUnitTypes.Payload2 mediaInstance) {
		mMediaPlayerNextLifecycleAutoplayChangedListener.register(mediaInstance, listener);
		EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
			@Override
			public void run() {
				try {
					mRemoteServer.subscribeNextLifecycleAutoplay(mediaInstance);
				} catch (HeadUnitTypes.ApiException apiException) {
					mExceptionListener.onException(apiException);
				}
			}
		});
	}

	// Remote NextLifecycleAutoplay unsubscribe only when the notifier is empty for this key.
	@Override
	public void unsubscribeNextLifecycleAutoplay(
			final MediaPlayerNextLifecycleAutoplayChangedListener listener,
			final HeadUnitTypes.Payload2 mediaInstance) {
		mMediaPlayerNextLifecycleAutoplayChangedListener.unregister(mediaInstance, listener);
		if (!mMediaPlayerNextLifecycleAutoplayChangedListener.hasAnyListenerRegistered(mediaInstance)) {
			EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
				@Override
				public void run() {
					try {
						mRemoteServer.unsubscribeNextLifecycleAutoplay(mediaInstance);
					} catch (HeadUnitTypes.ApiException apiException) {
						mExceptionListener.onException(apiException);
					}
				}
			});
		}
	}

	// The Boolean is boxed, so null is passed through as a third value; listeners are not called
	// from here.
	@Override
	public void setNextLifecycleAutoplay(final Boolean value,
			final HeadUnitTypes.Payload2 mediaInstance) {
		EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
			@Override
			public void run() {
				try {
					mRemoteServer.setNextLifecycleAutoplay(value, mediaInstance);
				} catch (HeadUnitTypes.ApiException apiException) {
					mExceptionListener.onException(apiException);
				}
			}
		});
	}


	// First of the fixed-instance overloads: no Payload2 parameter exists, so mediaInstance now
	// resolves to the final field and this adapter can only subscribe its own instance. It writes
	// into the same notifier as the explicit-instance subscribePlaybackErrorEvent.
	@Override
	public void subscribePlaybackErrorEvent(
			final MediaPlayerPlaybackErrorEventChangedListener listener) {
		mMediaPlayerPlaybackErrorEventChangedListener.register(mediaInstance, listener);
		EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
			@Override
			public void run() {
				try {
					mRemoteServer.subscribePlaybackErrorEvent(mediaInstance);
				} catch (HeadUnitTypes.ApiException apiException) {
					mExceptionListener.onException(apiException);
				}
			}
		});
	}

	// Mixing overloads matters: a listener added with subscribePlaybackErrorEvent(listener, P)
	// where P differs from the field sits under P, so this overload, which removes under the
	// field's key, does not find it.
	@Override
	public void unsubscribePlaybackErrorEvent(
			final MediaPlayerPlaybackErrorEventChangedListener listener) {
		mMediaPlayerPlaybackErrorEventChangedListener.unregister(mediaInstance, listener);
		if (!mMediaPlayerPlaybackErrorEventChangedListener.hasAnyListenerRegistered(mediaInstance)) {
			EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
				@Override
				public void run() {
					try {
						mRemoteServer.unsubscribePlaybackErrorEvent(mediaInstance);
					} catch (HeadUnitTypes.ApiException apiException) {
						mExceptionListener.onException(apiException);
					}
				}
			});
		}
	}


	// Copy-protection subscription for the adapter's own instance, sharing the notifier with the
	// explicit-instance overload.
	@Override
	public void subscribeCopyProtectionEvent(
			final MediaPlayerCopyProtectionEventChangedListener listener) {
		mMediaPlayerCopyProtectionEventChangedListener.register(mediaInstance, listener);
		EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
			@Override
			public void run() {
				try {
					mRemoteServer.subscribeCopyProtectionEvent(mediaInstance);
				} catch (HeadUnitTypes.ApiException apiException) {
					mExceptionListener.onException(apiException);
				}
			}
		});
	}

	// Removes under the field's key and sends the remote unsubscribe only when that key is empty.
	@Override
	public void unsubscribeCopyProtectionEvent(
			final MediaPlayerCopyProtectionEventChangedListener listener) {
		mMediaPlayerCopyProtectionEventChangedListener.unregister(mediaInstance, listener);
		if (!mMediaPlayerCopyProtectionEventChangedListener.hasAnyListenerRegistered(mediaInstance)) {
			EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
				@Override
				public void run() {
					try {
						mRemoteServer.unsubscribeCopyProtectionEvent(mediaInstance);
					} catch (HeadUnitTypes.ApiException apiException) {
						mExceptionListener.onException(apiException);
					}
				}
			});
		}
	}


	// MmpRequestFocus subscription fixed to the adapter's instance; each call queues its own
	// remote subscribe.
	@Override
	public void subscribeMmpRequestFocusEvent(
			final MediaPlayerMmpRequestFocusEventChangedListener listener) {
		mMediaPlayerMmpRequestFocusEventChangedListener.register(mediaInstance, listener);
		EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
			@Override
			public void run() {
				try {
					mRemoteServer.subscribeMmpRequestFocusEvent(mediaInstance);
				} catch (HeadUnitTypes.ApiException apiException) {
					mExceptionListener.onException(apiException);
				}
			}
		});
	}

	// The remote MmpRequestFocus unsubscribe depends on listeners under the field's key, whichever
	// overload added them.
	@Override
	public void unsubscribeMmpRequestFocusEvent(
			final MediaPlayerMmpRequestFocusEventChangedListener listener) {
		mMediaPlayerMmpRequestFocusEventChangedListener.unregister(mediaInstance, listener);
		if (!mMediaPlayerMmpRequestFocusEventChangedListener.hasAnyListenerRegistered(mediaInstance)) {
			EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
				@Override
				public void run() {
					try {
						mRemoteServer.unsubscribeMmpRequestFocusEvent(mediaInstance);
					} catch (HeadUnitTypes.ApiException apiException) {
						mExceptionListener.onException(apiException);
					}
				}
			});
		}
	}


	// UopRestriction subscription for the adapter's own instance; a remote failure leaves the
	// registration in place.
	@Override
	public void subscribeUopRestrictionEvent(
			final MediaPlayerUopRestrictionEventChangedListener listener) {
		mMediaPlayerUopRestrictionEventChangedListener.register(mediaInstance, listener);
		EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
			@Override
			public void run() {
				try {
					mRemoteServer.subscribeUopRestrictionEvent(mediaInstance);
				} catch (HeadUnitTypes.ApiException apiException) {
					mExceptionListener.onException(apiException);
				}
			}
		});
	}

	// Cancels the remote UopRestriction subscription only when the adapter's key has no listener
	// left.
	@Override
	public void unsubscribeUopRestrictionEvent(
			final MediaPlayerUopRestrictionEventChangedListener listener) {
		mMediaPlayerUopRestrictionEventChangedListener.unregister(mediaInstance, listener);
		if (!mMediaPlayerUopRestrictionEventChangedListener.hasAnyListenerRegistered(mediaInstance)) {
			EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
				@Override
				public void run() {
					try {
						mRemoteServer.unsubscribeUopRestrictionEvent(mediaInstance);
					} catch (HeadUnitTypes.ApiException apiException) {
						mExceptionListener.onException(apiException);
					}
				}
			});
		}
	}


	// PipSuppressed subscription using the field as key and as the remote argument.
	@Override
	public void subscribePipSuppressedEvent(
			final MediaPlayerPipSuppressedEventChangedListener listener) {
		mMediaPlayerPipSuppressedEventChangedListener.register(mediaInstance, listener);
		EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
			@Override
			public void run() {
				try {
					mRemoteServer.subscribePipSuppressedEvent(mediaInstance);
				} catch (HeadUnitTypes.ApiException apiException) {
					mExceptionListener.onException(apiException);
				}
			}
		});
	}

    // ----------------------------------------------------------------------------------------------------------
    /*
     * Adapter that forwards media-player commands to the head unit for one media instance. Every
     * command is scoped by mediaInstance, so one object can serve all of the listed player interfaces;
     * which source it drives is fixed by that payload, not by the interface a caller uses.
     */
    // ----------------------------------------------------------------------------------------------------------
    // Listeners are keyed by mediaInstance, so adapters for different instances sharing a notifier
    // do not see each other's registrations.
    // Passed as the last argument of every remote call; it selects the target player on the head
    // unit.

    @Override
    public void unsubscribePipSuppressedEvent(MediaPlayerPipSuppressedEventChangedListener listener) {
        // The listener parameter is not final, which is allowed because only the notifier call
        // reads it; the EtchCall reaches mediaInstance through the enclosing object.
        mMediaPlayerPipSuppressedEventChangedListener.unregister(mediaInstance, listener);

        if (!mMediaPlayerPipSuppressedEventChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCall() {

                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribePipSuppressedEvent(mediaInstance);
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }

            });
        }
    }

    // Clears the cache of the adapter's own instance; no listener state is involved.
    @Override
    public void clearPlayerCache() {
        EtchCallHelper.executeEtchCall(new EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.clearPlayerCache(mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }

        });
    }

    // button and action are not declared final but are captured by the anonymous EtchCall, so they
    // must stay effectively final: reassigning either in this method would stop it compiling.
    @Override
    public void sendButtonEvent(PlayerKey button, KeyAction action) {
        EtchCallHelper.executeEtchCall(new EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.sendButtonEvent(button, action, mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }

        });
    }

    // Touch coordinates and event type are passed through unchecked for the adapter's own
    // instance.
    @Override
    public void sendTouchEvent(final Integer x, final Integer y, final TouchEventType action) {
        EtchCallHelper.executeEtchCall(new EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.sendTouchEvent(x, y, action, mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }

        });
    }

    // Same position-keyed conversion as the explicit-instance setMetadataConfig, but into a raw
    // HashMap, so the compiler does not check that values are MediaMetadataKey. Example: [A, B]
    // becomes {0: A, 1: B}.
    @Override
    public void setMetadataConfig(Collection<MediaMetadataKey> col) {
        final Map newConfigMap = new HashMap();
        // A null collection leaves the map empty and the call is still sent, so the remote side
        // receives an empty configuration.
        if (col != null) {
            List<MediaMetadataKey> list = new ArrayList<MediaMetadataKey>(col);
            for (int i = 0; i < list.size(); i++) {
                // Null elements are kept as null values, as in the other setMetadataConfig.
                newConfigMap.put(Integer.valueOf(i), list.get(i));
            }
        }
        EtchCallHelper.executeEtchCall(new EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.setMetadataConfig(newConfigMap, mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }

        });
    }

    // Sends the CombiListMode for the adapter's own instance, null included.
    @Override
    public void setCombiListMode(final CombiListMode combiListMode) {
        EtchCallHelper.executeEtchCall(new EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.setCombiListMode(combiListMode, mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }

        });
    }

    // Elapsed time is sent unchanged for the field's instance; its unit is whatever the remote API
    // defines.
    @Override
    public void setTime(final Long newTimeElapsed) {
        EtchCallHelper.executeEtchCall(new EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.setTime(newTimeElapsed, mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }

        });
    }

    // The byte array is captured by reference, so changes made before the EtchCall runs are what
    // get sent.
    @Override
    public void setCurrentItem(final byte[] newItem) {
        EtchCallHelper.executeEtchCall(new EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.setCurrentItem(newItem, mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }

        });
    }

    // Playlist position sent without bounds checking for the adapter's instance.
    @Override
    public void setCurrentItemPosition(final Long newPosition) {
        EtchCallHelper.executeEtchCall(new EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.setCurrentItemPosition(newPosition, mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }

        });
    }

    // Chapter id array is captured by reference, as in setCurrentItem.
    @Override
    public void setChapter(final byte[] newChapter) {
        EtchCallHelper.executeEtchCall(new EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.setChapter(newChapter, mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }

        });
    }

    // Unwraps inside the EtchCall; a null wrapper sends a null PlaybackSpeed for the adapter's
    // instance.
    @Override
    public void setPlaybackSpeed(final PlaybackSpeedWrapper newSpeed) {
        EtchCallHelper.executeEtchCall(new EtchCall() {

            @Override
            public void run() {
                try {
                    // Any non-API exception from unwrap escapes the handler below.
                    final PlaybackSpeed speed = newSpeed != null ? newSpeed.unwrap() : null;
                    mRemoteServer.setPlaybackSpeed(speed, mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }

        });
    }

    // A null LanguageCodeWrapper becomes null; the path is forwarded as given.
    @Override
    public void playFile(final String path, final LanguageCodeWrapper languageCode) {
        EtchCallHelper.executeEtchCall(new EtchCall() {

            @Override
            public void run() {
                try {
                    final LanguageCode language = languageCode != null ? languageCode.unwrap() : null;
                    mRemoteServer.playFile(path, language, mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }

        });
    }

    // The query is unwrapped inside the call, and a null wrapper becomes a null Query2.
    @Override
    public void setPlaylist(final QueryWrapper newPlaylist) {
        EtchCallHelper.executeEtchCall(new EtchCall() {

            @Override
            public void run() {
                try {
                    final Query2 playlist = newPlaylist != null ? newPlaylist.unwrap() : null;
                    mRemoteServer.setPlaylist(playlist, mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }

        });
    }

    // Same gap-keeping map as the explicit-instance createPlaylist: [a, null, b] sends keys 0 and
    // 2 only, and a null collection sends an empty map.
    @Override
    public void createPlaylist(Collection<MediaListElementWrapper> elements) {
        final Map newPlaylistMap = new HashMap();
        if (elements != null) {
            List<MediaListElementWrapper> list = new ArrayList<MediaListElementWrapper>(elements);
            for (int i = 0; i < list.size(); i++) {
                // Null elements are skipped, but the loop index still advances, which is what
                // leaves the gap in the keys.
                if (list.get(i) != null) {
                    newPlaylistMap.put(Integer.valueOf(i), list.get(i).unwrap());
                }
            }
        }
        EtchCallHelper.executeEtchCall(new EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.createPlaylist(newPlaylistMap, mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }

        });
    }

    // Inserts at pos for the adapter's instance, using the same index-keyed map with gaps for null
    // elements; pos is not checked.
    @Override
    public void addToPlaylist(Collection<MediaListElementWrapper> elements, final Long pos) {
        final Map mediaListMap = new HashMap();
        if (elements != null) {
            List<MediaListElementWrapper> list = new ArrayList<MediaListElementWrapper>(elements);
            for (int i = 0; i < list.size(); i++) {
                // Values are unwrapped here on the calling thread, before the EtchCall is queued.
                if (list.get(i) != null) {
                    mediaListMap.put(Integer.valueOf(i), list.get(i).unwrap());
                }
            }
        }
        EtchCallHelper.executeEtchCall(new EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.addToPlaylist(mediaListMap, pos, mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }

        });
    }

    // The positions array is sent as the same object, unsorted; an empty array still produces a
    // remote call.
    @Override
    public void removeFromPlaylist(final long[] positions) {
        EtchCallHelper.executeEtchCall(new EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.removeFromPlaylist(positions, mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }

        });
    }

    // Blocking read for the adapter's own instance. A null result means either that the remote
    // getter returned null or that the call failed; the two cases are not distinguished.
    @Override
    public QueryWrapper getSongsPlayedInLUM() {
        // Submitted as a Callable so that a value can come back through the returned Future.
        Future<QueryWrapper> result = EtchCallHelper.executeEtchCall(new Callable<QueryWrapper>() {

            @Override
            public QueryWrapper call() throws Exception {
                // The getter runs once for the null test and once more for the value that is
                // wrapped.
                return mRemoteServer.getSongsPlayedInLUM(mediaInstance) != null ? new QueryWrapper(
                        mRemoteServer.getSongsPlayedInLUM(mediaInstance)) : null;
            }
        });

        // Remains null when get() throws.
        QueryWrapper query = null;
        try {
            // Blocks the calling thread until the Callable has finished or failed.
            query = result.get();
        } catch (Exception e) {
            // An ApiException thrown inside call() reaches here as the cause of an
            // ExecutionException and is reported unwrapped.
            if (e.getCause() instanceof ApiException) {
                mExceptionListener.onException((ApiException) e.getCause());
            } else {
                mExceptionListener.onException(e);
            }
            // Logged at warning level, whereas the explicit-instance overload logs the same case
            // at error level.
            Timber.w(e);
        }
        // Returns either the wrapped query or null.
        return query;
    }

    // Capabilities subscription keyed by the field, sharing its notifier with the
    // explicit-instance overload.
    @Override
    public void subscribePlayerCapabilities(MediaPlayerPlayerCapabilitiesChangedListener listener) {
        mMediaPlayerPlayerCapabilitiesChangedListener.register(mediaInstance, listener);
        EtchCallHelper.executeEtchCall(new EtchCall() {

            @Override
            public void run() {
                try {
                    mRemoteServer.subscribePlayerCapabilities(mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }

        });
    }

    // Remote capabilities unsubscribe only when nothing is left under the field's key.
    @Override
    public void unsubscribePlayerCapabilities(MediaPlayerPlayerCapabilitiesChangedListener listener) {
        mMediaPlayerPlayerCapabilitiesChangedListener.unregister(mediaInstance, listener);
        if (!mMediaPlayerPlayerCapabilitiesChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCall() {

                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribePlayerCapabilities(mediaInstance);
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }

            });
        }
    }

    // ----------------------------------------------------------------------------------------------------------
	// Each notifier holds listeners grouped by a Payload2 filter; this class always uses
	// mediaInstance as that filter, so another instance's adapter never sees these listeners.











		@Override
		public void subscribePlayerState(final MediaPlayerPlayerStateChangedListener listener) {
			// Player-state subscription for the adapter's own instance; registration precedes the
			// remote request.
			mMediaPlayerPlayerStateChangedListener.register(mediaInstance, listener);
			EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
				@Override
				public void run() {
					try {
						mRemoteServer.subscribePlayerState(mediaInstance);
					} catch (ApiException e) {
						mExceptionListener.onException(e);
					}
				}
			});
		}

		// Cancels the remote player-state subscription only when the field's key has no listener
		// left.
		@Override
		public void unsubscribePlayerState(final MediaPlayerPlayerStateChangedListener listener) {
			mMediaPlayerPlayerStateChangedListener.unregister(mediaInstance, listener);
			if (!mMediaPlayerPlayerStateChangedListener.hasAnyListenerRegistered(mediaInstance)) {
				EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
					@Override
					public void run() {
						try {
							mRemoteServer.unsubscribePlayerState(mediaInstance);
						} catch (ApiException e) {
							mExceptionListener.onException(e);
						}
					}
				});
			}
		}

		// Device-info subscription fixed to the adapter's instance.
		@Override
		public void subscribeDeviceInfo(final MediaPlayerDeviceInfoChangedListener listener) {
			mMediaPlayerDeviceInfoChangedListener.register(mediaInstance, listener);
			EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
				@Override
				public void run() {
					try {
						mRemoteServer.subscribeDeviceInfo(mediaInstance);
					} catch (ApiException e) {
						mExceptionListener.onException(e);
					}
				}
			});
		}

		// The remote device-info unsubscribe depends on listeners under the field's key from
		// either overload.
		@Override
		public void unsubscribeDeviceInfo(final MediaPlayerDeviceInfoChangedListener listener) {
			mMediaPlayerDeviceInfoChangedListener.unregister(mediaInstance, listener);
			if (!mMediaPlayerDeviceInfoChangedListener.hasAnyListenerRegistered(mediaInstance)) {
				EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
					@Override
					public void run() {
						try {
							mRemoteServer.unsubscribeDeviceInfo(mediaInstance);
						} catch (ApiException e) {
							mExceptionListener.onException(e);
						}
					}
				});
			}
		}

		// CurrentItemId subscription for the adapter's own instance.
		@Override
		public void subscribeCurrentItemId(final MediaPlayerCurrentItemIdChangedListener listener) {
			mMediaPlayerCurrentItemIdChangedListener.register(mediaInstance, listener);
			EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
				@Override
				public void run() {
					try {
						mRemoteServer.subscribeCurrentItemId(mediaInstance);
					} catch (ApiException e) {
						mExceptionListener.onException(e);
					}
				}
			});
		}

		// Removes the CurrentItemId listener and cancels the remote subscription once the key is
		// empty.
		@Override
		public void unsubscribeCurrentItemId(final MediaPlayerCurrentItemIdChangedListener listener) {
			mMediaPlayerCurrentItemIdChangedListener.unregister(mediaInstance, listener);
			if (!mMediaPlayerCurrentItemIdChangedListener.hasAnyListenerRegistered(mediaInstance)) {
				EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
					@Override
					public void run() {
						try {
							mRemoteServer.unsubscribeCurrentItemId(mediaInstance);
						} catch (ApiException e) {
							mExceptionListener.onException(e);
						}
					}
				});
			}
		}

		// PipEnabled subscription keyed by the field; each call sends its own remote subscribe.
		@Override
		public void subscribePipEnabled(final MediaPlayerPipEnabledChangedListener listener) {
			mMediaPlayerPipEnabledChangedListener.register(mediaInstance, listener);
			EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
				@Override
				public void run() {
					try {
						mRemoteServer.subscribePipEnabled(mediaInstance);
					} catch (ApiException e) {
						mExceptionListener.onException(e);
					}
				}
			});
		}

		// Remote PipEnabled unsubscribe only when no listener remains under the adapter's key.
		@Override
		public void unsubscribePipEnabled(final MediaPlayerPipEnabledChangedListener listener) {
			mMediaPlayerPipEnabledChangedListener.unregister(mediaInstance, listener);
			if (!mMediaPlayerPipEnabledChangedListener.hasAnyListenerRegistered(mediaInstance)) {
				EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
					@Override
					public void run() {
						try {
							mRemoteServer.unsubscribePipEnabled(mediaInstance);
						} catch (ApiException e) {
							mExceptionListener.onException(e);
						}
					}
				});
			}
		}

		// value is captured without being declared final, so it must not be reassigned in this
		// method; null is sent as null.
		@Override
		public void setPipEnabled(final Boolean value) {
			EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
				@Override
				public void run() {
					try {
						mRemoteServer.setPipEnabled(value, mediaInstance);
					} catch (ApiException e) {
						mExceptionListener.onException(e);
					}
				}
			});
		}

		// CurrentItemMetadataConfig subscription for the adapter's own instance.
		@Override
		public void subscribeCurrentItemMetadataConfig(final MediaPlayerCurrentItemMetadataConfigChangedListener listener) {
			mMediaPlayerCurrentItemMetadataConfigChangedListener.register(mediaInstance, listener);
			EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
				@Override
				public void run() {
					try {
						mRemoteServer.subscribeCurrentItemMetadataConfig(mediaInstance);
					} catch (ApiException e) {
						mExceptionListener.onException(e);
					}
				}
			});
		}

		// Cancels the remote metadata-config subscription when the field's key has no listener
		// left.
		@Override
		public void unsubscribeCurrentItemMetadataConfig(final MediaPlayerCurrentItemMetadataConfigChangedListener listener) {
			mMediaPlayerCurrentItemMetadataConfigChangedListener.unregister(mediaInstance, listener);
			if (!mMediaPlayerCurrentItemMetadataConfigChangedListener.hasAnyListenerRegistered(mediaInstance)) {
				EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
					@Override
					public void run() {
						try {
							mRemoteServer.unsubscribeCurrentItemMetadataConfig(mediaInstance);
						} catch (ApiException e) {
							mExceptionListener.onException(e);
						}
					}
				});
			}
		}

		// QueryOfCurrentPlaylist subscription fixed to the adapter's instance.
		@Override
		public void subscribeQueryOfCurrentPlaylist(final MediaPlayerQueryOfCurrentPlaylistChangedListener listener) {
			mMediaPlayerQueryOfCurrentPlaylistChangedListener.register(mediaInstance, listener);
			EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
				@Override
				public void run() {
					try {
						mRemoteServer.subscribeQueryOfCurrentPlaylist(mediaInstance);
					} catch (ApiException e) {
						mExceptionListener.onException(e);
					}
				}
			});
		}

		// Remote QueryOfCurrentPlaylist unsubscribe only once the key is empty.
		@Override
		public void unsubscribeQueryOfCurrentPlaylist(final MediaPlayerQueryOfCurrentPlaylistChangedListener listener) {
			mMediaPlayerQueryOfCurrentPlaylistChangedListener.unregister(mediaInstance, listener);
			if (!mMediaPlayerQueryOfCurrentPlaylistChangedListener.hasAnyListenerRegistered(mediaInstance)) {
				EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
					@Override
					public void run() {
						try {
							mRemoteServer.unsubscribeQueryOfCurrentPlaylist(mediaInstance);
						} catch (ApiException e) {
							mExceptionListener.onException(e);
						}
					}
				});
			}
		}

		// PlaylistNumAlbums subscription keyed by the field.
		@Override
		public void subscribePlaylistNumAlbums(final MediaPlayerPlaylistNumAlbumsChangedListener listener) {
			mMediaPlayerPlaylistNumAlbumsChangedListener.register(mediaInstance, listener);
			EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
				@Override
				public void run() {
					try {
						mRemoteServer.subscribePlaylistNumAlbums(mediaInstance);
					} catch (ApiException e) {
						mExceptionListener.onException(e);
					}
				}
			});
		}

		// Cancels the remote album-count subscription when no listener is left under the adapter's
		// key.
		@Override
		public void unsubscribePlaylistNumAlbums(final MediaPlayerPlaylistNumAlbumsChangedListener listener) {
			mMediaPlayerPlaylistNumAlbumsChangedListener.unregister(mediaInstance, listener);
			if (!mMediaPlayerPlaylistNumAlbumsChangedListener.hasAnyListenerRegistered(mediaInstance)) {
				EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
					@Override
					public void run() {
						try {
							mRemoteServer.unsubscribePlaylistNumAlbums(mediaInstance);
						} catch (ApiException e) {
							mExceptionListener.onException(e);
						}
					}
				});
			}
		}

		// PlaylistNumArtists subscription for the adapter's own instance, registered before the
		// remote request.
		@Override
		public void subscribePlaylistNumArtists(final MediaPlayerPlaylistNumArtistsChangedListener listener) {
			mMediaPlayerPlaylistNumArtistsChangedListener.register(mediaInstance, listener);
			EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
				@Override
				public void run() {
					try {
						mRemoteServer.subscribePlaylistNumArtists(mediaInstance);
					} catch (ApiException e) {
						mExceptionListener.onException(e);
					}
				}
			});
		}

    // ----------------------------------------------------------------------------------------------------------
    /*
     * One adapter serves every media player source interface it implements. All calls are scoped to
     * the single media instance in mediaInstance, so separate sources need separate adapter objects.
     */
    // ----------------------------------------------------------------------------------------------------------
    // Each event type has its own notifier holding listeners per media instance. A listener
    // registered here is only called for the event type of its own notifier.









    @Override
    public void unsubscribePlaylistNumArtists(final MediaPlayerPlaylistNumArtistsChangedListener listener) {
        // Remote PlaylistNumArtists unsubscribe only when the field's key is empty after the
        // removal.
        mMediaPlayerPlaylistNumArtistsChangedListener.unregister(mediaInstance, listener);

        if (!mMediaPlayerPlaylistNumArtistsChangedListener.hasAnyListenerRegistered(mediaInstance)) {

            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribePlaylistNumArtists(mediaInstance);
                    } catch (HeadUnitTypes.ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    // CurrentItemPosition subscription for the adapter's instance; repeated calls each send a
    // remote subscribe.
    @Override
    public void subscribeCurrentItemPosition(final MediaPlayerCurrentItemPositionChangedListener listener) {
        mMediaPlayerCurrentItemPositionChangedListener.register(mediaInstance, listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeCurrentItemPosition(mediaInstance);
                } catch (HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    // Cancels the remote position subscription only when the adapter's key has no listener left.
    @Override
    public void unsubscribeCurrentItemPosition(final MediaPlayerCurrentItemPositionChangedListener listener) {
        mMediaPlayerCurrentItemPositionChangedListener.unregister(mediaInstance, listener);

        if (!mMediaPlayerCurrentItemPositionChangedListener.hasAnyListenerRegistered(mediaInstance)) {

            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeCurrentItemPosition(mediaInstance);
                    } catch (HeadUnitTypes.ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    // PrevItemMetadata subscription keyed by the field.
    @Override
    public void subscribePrevItemMetadata(final MediaPlayerPrevItemMetadataChangedListener listener) {
        mMediaPlayerPrevItemMetadataChangedListener.register(mediaInstance, listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribePrevItemMetadata(mediaInstance);
                } catch (HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    // Remote PrevItemMetadata unsubscribe once the key is empty.
    @Override
    public void unsubscribePrevItemMetadata(final MediaPlayerPrevItemMetadataChangedListener listener) {
        mMediaPlayerPrevItemMetadataChangedListener.unregister(mediaInstance, listener);

        if (!mMediaPlayerPrevItemMetadataChangedListener.hasAnyListenerRegistered(mediaInstance)) {

            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribePrevItemMetadata(mediaInstance);
                    } catch (HeadUnitTypes.ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    // CurrentItemMetadata subscription fixed to the adapter's instance.
    @Override
    public void subscribeCurrentItemMetadata(final MediaPlayerCurrentItemMetadataChangedListener listener) {
        mMediaPlayerCurrentItemMetadataChangedListener.register(mediaInstance, listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeCurrentItemMetadata(mediaInstance);
                } catch (HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    // Cancels the remote CurrentItemMetadata subscription when no listener remains under the
    // field's key.
    @Override
    public void unsubscribeCurrentItemMetadata(final MediaPlayerCurrentItemMetadataChangedListener listener) {
        mMediaPlayerCurrentItemMetadataChangedListener.unregister(mediaInstance, listener);

        if (!mMediaPlayerCurrentItemMetadataChangedListener.hasAnyListenerRegistered(mediaInstance)) {

            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeCurrentItemMetadata(mediaInstance);
                    } catch (HeadUnitTypes.ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    // NextItemMetadata subscription for the adapter's own instance.
    @Override
    public void subscribeNextItemMetadata(final MediaPlayerNextItemMetadataChangedListener listener) {
        mMediaPlayerNextItemMetadataChangedListener.register(mediaInstance, listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeNextItemMetadata(mediaInstance);
                } catch (HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    // Remote NextItemMetadata unsubscribe only once the adapter's key is empty.
    @Override
    public void unsubscribeNextItemMetadata(final MediaPlayerNextItemMetadataChangedListener listener) {
        mMediaPlayerNextItemMetadataChangedListener.unregister(mediaInstance, listener);

        if (!mMediaPlayerNextItemMetadataChangedListener.hasAnyListenerRegistered(mediaInstance)) {

            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeNextItemMetadata(mediaInstance);
                    } catch (HeadUnitTypes.ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    // Chapter subscription keyed by the field; setChapter does not call these listeners.
    @Override
    public void subscribeChapter(final MediaPlayerChapterChangedListener listener) {
        mMediaPlayerChapterChangedListener.register(mediaInstance, listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeChapter(mediaInstance);
                } catch (HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    // Cancels the remote chapter subscription when the key has no listener left.
    @Override
    public void unsubscribeChapter(final MediaPlayerChapterChangedListener listener) {
        mMediaPlayerChapterChangedListener.unregister(mediaInstance, listener);

        if (!mMediaPlayerChapterChangedListener.hasAnyListenerRegistered(mediaInstance)) {

            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeChapter(mediaInstance);
                    } catch (HeadUnitTypes.ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    // PlaybackSpeed subscription for the adapter's instance.
    @Override
    public void subscribePlaybackSpeed(final MediaPlayerPlaybackSpeedChangedListener listener) {
        mMediaPlayerPlaybackSpeedChangedListener.register(mediaInstance, listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribePlaybackSpeed(mediaInstance);
                } catch (HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    // Remote PlaybackSpeed unsubscribe only when no listener remains under the field's key.
    @Override
    public void unsubscribePlaybackSpeed(final MediaPlayerPlaybackSpeedChangedListener listener) {
        mMediaPlayerPlaybackSpeedChangedListener.unregister(mediaInstance, listener);

        if (!mMediaPlayerPlaybackSpeedChangedListener.hasAnyListenerRegistered(mediaInstance)) {

            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribePlaybackSpeed(mediaInstance);
                    } catch (HeadUnitTypes.ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    // CurrentItemPath subscription fixed to the adapter's instance.
    @Override
    public void subscribeCurrentItemPath(final MediaPlayerCurrentItemPathChangedListener listener) {
        mMediaPlayerCurrentItemPathChangedListener.register(mediaInstance, listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeCurrentItemPath(mediaInstance);
                } catch (HeadUnitTypes.ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    // Cancels the remote CurrentItemPath subscription once the key is empty.
    @Override
    public void unsubscribeCurrentItemPath(final MediaPlayerCurrentItemPathChangedListener listener) {
        mMediaPlayerCurrentItemPathChangedListener.unregister(mediaInstance, listener);

        if (!mMediaPlayerCurrentItemPathChangedListener.hasAnyListenerRegistered(mediaInstance)) {

            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeCurrentItemPath(mediaInstance);
                    } catch (HeadUnitTypes.ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    // ----------------------------------------------------------------------------------------------------------
    /*
     * Adapter that backs many media source interfaces with one implementation, for the instance held
     * in mediaInstance. Each subscribe, unsubscribe and set call is forwarded to mRemoteServer with
     * that instance. The remote call runs inside executeEtchCall, and an ApiException goes to
     * mExceptionListener instead of reaching the caller.
     */
    // ----------------------------------------------------------------------------------------------------------
    // One notifier per change event. Listeners are registered under the mediaInstance payload, so
    // the same notifier can hold listeners for different instances without mixing them.




    @Override
    public void subscribeCurrentItemTime(MediaPlayerCurrentItemTimeChangedListener value) {

        // The final local copy is not read by the EtchCall, which only uses the mediaInstance
        // field, so the listener is registered exactly as passed in.
        final MediaPlayerCurrentItemTimeChangedListener callback = value;

        mMediaPlayerCurrentItemTimeChangedListener.register(mediaInstance, callback);

        executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeCurrentItemTime(mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });

    }

    // CurrentItemTime unsubscribe for the adapter's instance, with the same count check as the
    // other unsubscribe methods.
    @Override
    public void unsubscribeCurrentItemTime(MediaPlayerCurrentItemTimeChangedListener value) {

        // Another final copy that only the notifier call reads.
        final MediaPlayerCurrentItemTimeChangedListener callback = value;

        mMediaPlayerCurrentItemTimeChangedListener.unregister(mediaInstance, callback);

        if (!mMediaPlayerCurrentItemTimeChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            executeEtchCall(new EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeCurrentItemTime(mediaInstance);
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }

    }

    // Repeat-mode subscription keyed by the field; executeEtchCall is reached through the static
    // import here, and it is the same helper as EtchCallHelper.executeEtchCall.
    @Override
    public void subscribeCurrentRepeatMode(MediaPlayerCurrentRepeatModeChangedListener value) {

        final MediaPlayerCurrentRepeatModeChangedListener callback = value;

        mMediaPlayerCurrentRepeatModeChangedListener.register(mediaInstance, callback);

        executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeCurrentRepeatMode(mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });

    }

    // Cancels the remote repeat-mode subscription once the adapter's key has no listener left.
    @Override
    public void unsubscribeCurrentRepeatMode(MediaPlayerCurrentRepeatModeChangedListener value) {

        final MediaPlayerCurrentRepeatModeChangedListener callback = value;

        mMediaPlayerCurrentRepeatModeChangedListener.unregister(mediaInstance, callback);

        if (!mMediaPlayerCurrentRepeatModeChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            executeEtchCall(new EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeCurrentRepeatMode(mediaInstance);
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }

    }

    // Random-mode subscription for the adapter's own instance.
    @Override
    public void subscribeCurrentRandomMode(MediaPlayerCurrentRandomModeChangedListener value) {

        final MediaPlayerCurrentRandomModeChangedListener callback = value;

        mMediaPlayerCurrentRandomModeChangedListener.register(mediaInstance, callback);

        executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeCurrentRandomMode(mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });

    }

    // Remote random-mode unsubscribe only when the field's key is empty.
    @Override
    public void unsubscribeCurrentRandomMode(MediaPlayerCurrentRandomModeChangedListener value) {

        final MediaPlayerCurrentRandomModeChangedListener callback = value;

        mMediaPlayerCurrentRandomModeChangedListener.unregister(mediaInstance, callback);

        if (!mMediaPlayerCurrentRandomModeChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            executeEtchCall(new EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeCurrentRandomMode(mediaInstance);
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }

    }

    // Shuffle-mode subscription keyed by the field.
    @Override
    public void subscribeCurrentShuffleMode(MediaPlayerCurrentShuffleModeChangedListener value) {

        final MediaPlayerCurrentShuffleModeChangedListener callback = value;

        mMediaPlayerCurrentShuffleModeChangedListener.register(mediaInstance, callback);

        executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeCurrentShuffleMode(mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });

    }

    // Cancels the remote shuffle-mode subscription once no listener remains under the adapter's
    // key.
    @Override
    public void unsubscribeCurrentShuffleMode(MediaPlayerCurrentShuffleModeChangedListener value) {

        final MediaPlayerCurrentShuffleModeChangedListener callback = value;

        mMediaPlayerCurrentShuffleModeChangedListener.unregister(mediaInstance, callback);

        if (!mMediaPlayerCurrentShuffleModeChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            executeEtchCall(new EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeCurrentShuffleMode(mediaInstance);
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }

    }

    // AvailableAudioStreams subscription for the adapter's instance.
    @Override
    public void subscribeAvailableAudioStreams(MediaPlayerAvailableAudioStreamsChangedListener value) {

        final MediaPlayerAvailableAudioStreamsChangedListener callback = value;

        mMediaPlayerAvailableAudioStreamsChangedListener.register(mediaInstance, callback);

        executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeAvailableAudioStreams(mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });

    }

    // Remote AvailableAudioStreams unsubscribe only when the field's key is empty.
    @Override
    public void unsubscribeAvailableAudioStreams(MediaPlayerAvailableAudioStreamsChangedListener value) {

        final MediaPlayerAvailableAudioStreamsChangedListener callback = value;

        mMediaPlayerAvailableAudioStreamsChangedListener.unregister(mediaInstance, callback);

        if (!mMediaPlayerAvailableAudioStreamsChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            executeEtchCall(new EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeAvailableAudioStreams(mediaInstance);
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }

    }

    // SelectedAudioStreamIndex subscription fixed to the adapter's instance.
    @Override
    public void subscribeSelectedAudioStreamIndex(MediaPlayerSelectedAudioStreamIndexChangedListener value) {

        final MediaPlayerSelectedAudioStreamIndexChangedListener callback = value;

        mMediaPlayerSelectedAudioStreamIndexChangedListener.register(mediaInstance, callback);

        executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeSelectedAudioStreamIndex(mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });

    }

    // Cancels the remote selected-stream subscription once the key has no listener left.
    @Override
    public void unsubscribeSelectedAudioStreamIndex(MediaPlayerSelectedAudioStreamIndexChangedListener value) {

        final MediaPlayerSelectedAudioStreamIndexChangedListener callback = value;

        mMediaPlayerSelectedAudioStreamIndexChangedListener.unregister(mediaInstance, callback);

        if (!mMediaPlayerSelectedAudioStreamIndexChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            executeEtchCall(new EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeSelectedAudioStreamIndex(mediaInstance);
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }

    }

    // Sends a Byte stream index, -128 to 127 or null, unchanged for the adapter's instance.
    @Override
    public void setSelectedAudioStreamIndex(Byte value) {

        // The EtchCall captures this final copy; the parameter itself would also be capturable as
        // long as it is never reassigned.
        final Byte index = value;

        executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.setSelectedAudioStreamIndex(index, mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });

    }

    // AvailableSubtitles subscription keyed by the field.
    @Override
    public void subscribeAvailableSubtitles(MediaPlayerAvailableSubtitlesChangedListener value) {

        final MediaPlayerAvailableSubtitlesChangedListener callback = value;

        mMediaPlayerAvailableSubtitlesChangedListener.register(mediaInstance, callback);

        executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeAvailableSubtitles(mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });

    }

    // Remote AvailableSubtitles unsubscribe only when no listener remains under the adapter's key.
    @Override
    public void unsubscribeAvailableSubtitles(MediaPlayerAvailableSubtitlesChangedListener value) {

        final MediaPlayerAvailableSubtitlesChangedListener callback = value;

        mMediaPlayerAvailableSubtitlesChangedListener.unregister(mediaInstance, callback);

        if (!mMediaPlayerAvailableSubtitlesChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            executeEtchCall(new EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeAvailableSubtitles(mediaInstance);
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }

    }

    // SelectedSubtitleIndex subscription for the adapter's own instance.
    @Override
    public void subscribeSelectedSubtitleIndex(MediaPlayerSelectedSubtitleIndexChangedListener value) {

        final MediaPlayerSelectedSubtitleIndexChangedListener callback = value;

        mMediaPlayerSelectedSubtitleIndexChangedListener.register(mediaInstance, callback);

        executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeSelectedSubtitleIndex(mediaInstance);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });

    }

    // ----------------------------------------------------------------------------------------------------------
    /*
     * One adapter class serves every media source interface listed here. Each object is bound to a
     * single mediaInstance, and every remote call and listener lookup below is scoped to that
     * instance. Callers reach a given source only through an adapter built for that source's instance.
     */
    // ----------------------------------------------------------------------------------------------------------
    // Each notifier keeps listeners per MediaInstance. Registration and the "any listener left"
    // check both pass mediaInstance, so listeners held for other instances in the same notifier
    // never affect this adapter's subscribe or unsubscribe decisions.
    // This is the key for every notifier call and the argument to every remote call in this class.
    // Because it is final, an adapter can never be moved to another instance.

    @Override
    public void unsubscribeSelectedSubtitleIndex(
            MediaPlayerSelectedSubtitleIndexChangedListener listener) {
        // Removes under the field's key; a listener registered under a different Payload2 through
        // the explicit-instance overload is not affected.
        mMediaPlayerSelectedSubtitleIndexChangedListener.unregister(mediaInstance, listener);
        if (!mMediaPlayerSelectedSubtitleIndexChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeSelectedSubtitleIndex(
                                mediaInstance);
                    } catch (HeadUnitTypes.ApiException exception) {
                        mExceptionListener.onException(exception);
                    }
                }
            });
        }
    }

    // value is captured by the EtchCall without being declared final, so it must stay unassigned
    // in this method; the Byte is sent unchanged.
    @Override
    public void setSelectedSubtitleIndex(Byte value) {
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.setSelectedSubtitleIndex(value,
                            mediaInstance);
                } catch (HeadUnitTypes.ApiException exception) {
                    mExceptionListener.onException(exception);
                }
            }
        });
    }
    
    // AvailableCameraAngles subscription fixed to the adapter's instance.
    @Override
    public void subscribeAvailableCameraAngles(
            MediaPlayerAvailableCameraAnglesChangedListener listener) {
        mMediaPlayerAvailableCameraAnglesChangedListener.register(
                mediaInstance, listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeAvailableCameraAngles(mediaInstance);
                } catch (HeadUnitTypes.ApiException exception) {
                    mExceptionListener.onException(exception);
                }
            }
        });
    }

    // Cancels the remote camera-angle subscription once the field's key is empty.
    @Override
    public void unsubscribeAvailableCameraAngles(
            MediaPlayerAvailableCameraAnglesChangedListener listener) {
        mMediaPlayerAvailableCameraAnglesChangedListener.unregister(
                mediaInstance, listener);
        if (!mMediaPlayerAvailableCameraAnglesChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeAvailableCameraAngles(
                                mediaInstance);
                    } catch (HeadUnitTypes.ApiException exception) {
                        mExceptionListener.onException(exception);
                    }
                }
            });
        }
    }

    // SelectedAngleIndex subscription keyed by the field.
    @Override
    public void subscribeSelectedAngleIndex(
            MediaPlayerSelectedAngleIndexChangedListener listener) {
        mMediaPlayerSelectedAngleIndexChangedListener.register(mediaInstance,
                listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeSelectedAngleIndex(mediaInstance);
                } catch (HeadUnitTypes.ApiException exception) {
                    mExceptionListener.onException(exception);
                }
            }
        });
    }
    
    // Remote SelectedAngleIndex unsubscribe only when no listener is left under the adapter's key.
    @Override
    public void unsubscribeSelectedAngleIndex(
            MediaPlayerSelectedAngleIndexChangedListener listener) {
        mMediaPlayerSelectedAngleIndexChangedListener.unregister(mediaInstance,
                listener);
        if (!mMediaPlayerSelectedAngleIndexChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeSelectedAngleIndex(
                                mediaInstance);
                    } catch (HeadUnitTypes.ApiException exception) {
                        mExceptionListener.onException(exception);
                    }
                }
            });
        }
    }

    // index is captured without being declared final, so it must not be reassigned; the Byte is
    // sent as given.
    @Override
    public void setSelectedAngleIndex(Byte index) {
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.setSelectedAngleIndex(index,
                            mediaInstance);
                } catch (HeadUnitTypes.ApiException exception) {
                    mExceptionListener.onException(exception);
                }
            }
        });
    }

    // ThirdPartyModeActivity subscription for the adapter's own instance.
    @Override
    public void subscribeThirdPartyModeActivity(
            MediaPlayerThirdPartyModeActivityChangedListener listener) {
        mMediaPlayerThirdPartyModeActivityChangedListener.register(
                mediaInstance, listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeThirdPartyModeActivity(mediaInstance);
                } catch (HeadUnitTypes.ApiException exception) {
                    mExceptionListener.onException(exception);
                }
            }
        });
    }

    // Cancels the remote ThirdPartyModeActivity subscription once the key is empty.
    @Override
    public void unsubscribeThirdPartyModeActivity(
            MediaPlayerThirdPartyModeActivityChangedListener listener) {
        mMediaPlayerThirdPartyModeActivityChangedListener.unregister(
                mediaInstance, listener);
        if (!mMediaPlayerThirdPartyModeActivityChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeThirdPartyModeActivity(
                                mediaInstance);
                    } catch (HeadUnitTypes.ApiException exception) {
                        mExceptionListener.onException(exception);
                    }
                }
            });
        }
    }

    // CurrentPlayerCacheStatus subscription keyed by the field.
    @Override
    public void subscribeCurrentPlayerCacheStatus(
            MediaPlayerCurrentPlayerCacheStatusChangedListener listener) {
        mMediaPlayerCurrentPlayerCacheStatusChangedListener.register(
                mediaInstance, listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeCurrentPlayerCacheStatus(
                            mediaInstance);
                } catch (HeadUnitTypes.ApiException exception) {
                    mExceptionListener.onException(exception);
                }
            }
        });
    }

    // Remote cache-status unsubscribe only when the adapter's key has no cache-status listener
    // left.
    @Override
    public void unsubscribeCurrentPlayerCacheStatus(
            MediaPlayerCurrentPlayerCacheStatusChangedListener listener) {
        mMediaPlayerCurrentPlayerCacheStatusChangedListener.unregister(
                mediaInstance, listener);
        if (!mMediaPlayerCurrentPlayerCacheStatusChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeCurrentPlayerCacheStatus(
                                mediaInstance);
                    } catch (HeadUnitTypes.ApiException exception) {
                        mExceptionListener.onException(exception);
                    }
                }
            });
        }
    }

    // PlayerCacheSize subscription for the adapter's own instance.
    @Override
    public void subscribePlayerCacheSize(MediaPlayerPlayerCacheSizeChangedListener listener) {
        mMediaPlayerPlayerCacheSizeChangedListener.register(mediaInstance, listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribePlayerCacheSize(mediaInstance);
                } catch (HeadUnitTypes.ApiException exception) {
                    mExceptionListener.onException(exception);
                }
            }
        });
    }

    // Cancels the remote cache-size subscription once the field's key is empty.
    @Override
    public void unsubscribePlayerCacheSize(MediaPlayerPlayerCacheSizeChangedListener listener) {
        mMediaPlayerPlayerCacheSizeChangedListener.unregister(mediaInstance, listener);
        if (!mMediaPlayerPlayerCacheSizeChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribePlayerCacheSize(mediaInstance);
                    } catch (HeadUnitTypes.ApiException exception) {
                        mExceptionListener.onException(exception);
                    }
                }
            });
        }
    }

    // NextLifecycleAutoplay subscription fixed to the adapter's instance.
    @Override
    public void subscribeNextLifecycleAutoplay(MediaPlayerNextLifecycleAutoplayChangedListener listener) {
        mMediaPlayerNextLifecycleAutoplayChangedListener.register(mediaInstance, listener);
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeNextLifecycleAutoplay(mediaInstance);
                } catch (HeadUnitTypes.ApiException exception) {
                    mExceptionListener.onException(exception);
                }
            }
        });
    }

    // Remote NextLifecycleAutoplay unsubscribe only when no listener remains under the adapter's
    // key.
    @Override
    public void unsubscribeNextLifecycleAutoplay(MediaPlayerNextLifecycleAutoplayChangedListener listener) {
        mMediaPlayerNextLifecycleAutoplayChangedListener.unregister(mediaInstance, listener);
        if (!mMediaPlayerNextLifecycleAutoplayChangedListener.hasAnyListenerRegistered(mediaInstance)) {
            EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeNextLifecycleAutoplay(mediaInstance);
                    } catch (HeadUnitTypes.ApiException exception) {
                        mExceptionListener.onException(exception);
                    }
                }
            });
        }
    }

    // The boxed Boolean, null included, is captured without being declared final and sent
    // unchanged for the adapter's instance.
    @Override
    public void setNextLifecycleAutoplay(Boolean value) {
        EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.setNextLifecycleAutoplay(value, mediaInstance);
                } catch (HeadUnitTypes.ApiException exception) {
                    mExceptionListener.onException(exception);
                }
            }
        });
    }
}
