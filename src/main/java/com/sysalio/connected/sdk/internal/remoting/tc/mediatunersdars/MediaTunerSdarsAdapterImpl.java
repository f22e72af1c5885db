/*
 * Connects SDK callers to the head unit's SDARS tuner commands by turning each public method into
 * one call on the inherited mRemoteServer, wrapped in an EtchCall or Callable and handed to
 * EtchCallHelper.executeEtchCall. Listener methods pair a local CallbackNotifier with a remote
 * subscription: the listener is registered before the remote subscribe is sent, and the remote
 * unsubscribe goes out only once the notifier reports no listeners left. Command methods return
 * nothing and pass any ApiException to the inherited mExceptionListener instead of throwing it.
 * The four query methods block on the returned Future, report failures to the same listener and
 * then return null. Three of them also turn the untyped reply map into a list of wrapper objects.
 */
package com.sysalio.connected.sdk.internal.remoting.tc.mediatunersdars;

import com.sysalio.connected.sdk.internal.connectivity.EtchCallHelper;
import com.sysalio.connected.sdk.internal.connectivity.EtchCallHelper.EtchCall;
import com.sysalio.connected.sdk.internal.remoting.BaseAdapter;
import com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal;
import com.sysalio.connected.sdk.remoting.tc.mediatunersdars.MediaTunerSdarsAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediatunersdars.MediaTunerSdarsCategoryListChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediatunersdars.MediaTunerSdarsCurrentStationSdarsChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediatunersdars.MediaTunerSdarsFavoriteAlertSwitchStatusChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediatunersdars.MediaTunerSdarsFavoritesChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediatunersdars.MediaTunerSdarsPhoneNumberNameChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediatunersdars.MediaTunerSdarsRadioIdNameChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediatunersdars.MediaTunerSdarsSdarsDataSeekChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediatunersdars.MediaTunerSdarsSdarsDataStationListchangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediatunersdars.MediaTunerSdarsSdarsEpgReferenceTimeChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediatunersdars.MediaTunerSdarsSeekAlertChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediatunersdars.MediaTunerSdarsServiceProviderChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediatunersdars.MediaTunerSdarsSmartFavoritesChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediatunersdars.MediaTunerSdarsSportsLeagueListChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediatunersdars.MediaTunerSdarsStatusSdarsModuleChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediatunersdars.MediaTunerSdarsSubscriptionReminderAckChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediatunersdars.MediaTunerSdarsSubscriptionReminderDayToExpireChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediatunersdars.MediaTunerSdarsTimeShiftModeChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediatunersdars.MediaTunerSdarsTimeShiftStatusChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediatunersdars.MediaTunerSdarsTimeShiftSwitchStatusChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediatunersdars.MediaTunerSdarsTrafficJumpChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediatunersdars.MediaTunerSdarsTrafficWeatherListChangedListener;
import com.sysalio.connected.sdk.remoting.tc.structs.FrequencyKhzWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.NStepsWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.SeekInfoWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.SportsTeamListEntryWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.StationListEntryWrapper;
import com.sysalio.connected.sdk.util.notifier.CallbackNotifier;
import com.sysalio.connected.util.etch.UntypedMapConverter;
import com.sysalio.messaging.HeadUnitTypes.ApiException;
import com.sysalio.messaging.HeadUnitTypes.ContentType;
import com.sysalio.messaging.HeadUnitTypes.EpgRequestType;
import com.sysalio.messaging.HeadUnitTypes.FrequencyKhz;
import com.sysalio.messaging.HeadUnitTypes.ListType;
import com.sysalio.messaging.HeadUnitTypes.MediaTimeOffset;
import com.sysalio.messaging.HeadUnitTypes.NSteps;
import com.sysalio.messaging.HeadUnitTypes.OnOff;
import com.sysalio.messaging.HeadUnitTypes.PlayPositionType;
import com.sysalio.messaging.HeadUnitTypes.SeekDirection;
import com.sysalio.messaging.HeadUnitTypes.SeekInfo;
import com.sysalio.messaging.HeadUnitTypes.SeekMode;
import com.sysalio.messaging.HeadUnitTypes.SportsTeamListEntry;
import com.sysalio.messaging.HeadUnitTypes.StationListEntry;
import com.sysalio.messaging.HeadUnitTypes.TjState;
import com.sysalio.messaging.HeadUnitTypes.TsMode;
import com.sysalio.messaging.HeadUnitTypes.TsSeekWindowState;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * This class handles all interaction with the remote server related to the
 * touch command feature 'MediaTunerSdars'.
 */
public class MediaTunerSdarsAdapterImpl extends BaseAdapter<TouchCommandInternal> implements MediaTunerSdarsAdapter {

    /**
     * Each notifier holds the local listeners for one remote property. This class only registers
     * and unregisters listeners on it and asks whether any remain; nothing in this class fires
     * them. The objects are supplied through the constructor rather than created here.
     */
    private final CallbackNotifier<MediaTunerSdarsSubscriptionReminderAckChangedListener> mMediaTunerSdarsSubscriptionReminderAckChangedListener;
    private final CallbackNotifier<MediaTunerSdarsCategoryListChangedListener> mMediaTunerSdarsCategoryListChangedListener;
    private final CallbackNotifier<MediaTunerSdarsTimeShiftModeChangedListener> mMediaTunerSdarsTimeShiftModeChangedListener;
    private final CallbackNotifier<MediaTunerSdarsSmartFavoritesChangedListener> mMediaTunerSdarsSmartFavoritesChangedListener;
    private final CallbackNotifier<MediaTunerSdarsRadioIdNameChangedListener> mMediaTunerSdarsRadioIdNameChangedListener;
    private final CallbackNotifier<MediaTunerSdarsSportsLeagueListChangedListener> mMediaTunerSdarsSportsLeagueListChangedListener;
    private final CallbackNotifier<MediaTunerSdarsPhoneNumberNameChangedListener> mMediaTunerSdarsPhoneNumberNameChangedListener;
    private final CallbackNotifier<MediaTunerSdarsTrafficJumpChangedListener> mMediaTunerSdarsTrafficJumpChangedListener;
    private final CallbackNotifier<MediaTunerSdarsSeekAlertChangedListener> mMediaTunerSdarsSeekAlertChangedListener;
    private final CallbackNotifier<MediaTunerSdarsTimeShiftSwitchStatusChangedListener> mMediaTunerSdarsTimeShiftSwitchStatusChangedListener;
    private final CallbackNotifier<MediaTunerSdarsCurrentStationSdarsChangedListener> mMediaTunerSdarsCurrentStationSdarsChangedListener;
    private final CallbackNotifier<MediaTunerSdarsTimeShiftStatusChangedListener> mMediaTunerSdarsTimeShiftStatusChangedListener;
    private final CallbackNotifier<MediaTunerSdarsStatusSdarsModuleChangedListener> mMediaTunerSdarsStatusSdarsModuleChangedListener;
    private final CallbackNotifier<MediaTunerSdarsSdarsEpgReferenceTimeChangedListener> mMediaTunerSdarsSdarsEpgReferenceTimeChangedListener;
    private final CallbackNotifier<MediaTunerSdarsSubscriptionReminderDayToExpireChangedListener> mMediaTunerSdarsSubscriptionReminderDayToExpireChangedListener;
    private final CallbackNotifier<MediaTunerSdarsSdarsDataSeekChangedListener> mMediaTunerSdarsSdarsDataSeekChangedListener;
    private final CallbackNotifier<MediaTunerSdarsSdarsDataStationListchangedListener> mMediaTunerSdarsSdarsDataStationListchangedListener;
    private final CallbackNotifier<MediaTunerSdarsFavoriteAlertSwitchStatusChangedListener> mMediaTunerSdarsFavoriteAlertSwitchStatusChangedListener;
    private final CallbackNotifier<MediaTunerSdarsServiceProviderChangedListener> mMediaTunerSdarsServiceProviderChangedListener;
    private final CallbackNotifier<MediaTunerSdarsTrafficWeatherListChangedListener> mMediaTunerSdarsTrafficWeatherListChangedListener;
    private final CallbackNotifier<MediaTunerSdarsFavoritesChangedListener> mMediaTunerSdarsFavoritesChangedListener;

    /**
     * Creates a new object of MediaTunerSdarsAdapterImpl using the given object as remote
     * interface.
     *
     * @param creator
     *         The object of TouchCommandInternal to use as remote interface.
     */
    public MediaTunerSdarsAdapterImpl(
            // @formatter:off
            CallbackNotifier<MediaTunerSdarsSubscriptionReminderAckChangedListener> mMediaTunerSdarsSubscriptionReminderAckChangedListener,
            CallbackNotifier<MediaTunerSdarsCategoryListChangedListener> mMediaTunerSdarsCategoryListChangedListener,
            CallbackNotifier<MediaTunerSdarsTimeShiftModeChangedListener> mMediaTunerSdarsTimeShiftModeChangedListener,
            CallbackNotifier<MediaTunerSdarsSmartFavoritesChangedListener> mMediaTunerSdarsSmartFavoritesChangedListener,
            CallbackNotifier<MediaTunerSdarsRadioIdNameChangedListener> mMediaTunerSdarsRadioIdNameChangedListener,
            CallbackNotifier<MediaTunerSdarsSportsLeagueListChangedListener> mMediaTunerSdarsSportsLeagueListChangedListener,
            CallbackNotifier<MediaTunerSdarsPhoneNumberNameChangedListener> mMediaTunerSdarsPhoneNumberNameChangedListener,
            CallbackNotifier<MediaTunerSdarsTrafficJumpChangedListener> mMediaTunerSdarsTrafficJumpChangedListener,
            CallbackNotifier<MediaTunerSdarsSeekAlertChangedListener> mMediaTunerSdarsSeekAlertChangedListener,
            CallbackNotifier<MediaTunerSdarsTimeShiftSwitchStatusChangedListener> mMediaTunerSdarsTimeShiftSwitchStatusChangedListener,
            CallbackNotifier<MediaTunerSdarsCurrentStationSdarsChangedListener> mMediaTunerSdarsCurrentStationSdarsChangedListener,
            CallbackNotifier<MediaTunerSdarsTimeShiftStatusChangedListener> mMediaTunerSdarsTimeShiftStatusChangedListener,
            CallbackNotifier<MediaTunerSdarsStatusSdarsModuleChangedListener> mMediaTunerSdarsStatusSdarsModuleChangedListener,
            CallbackNotifier<MediaTunerSdarsSdarsEpgReferenceTimeChangedListener> mMediaTunerSdarsSdarsEpgReferenceTimeChangedListener,
            CallbackNotifier<MediaTunerSdarsSubscriptionReminderDayToExpireChangedListener> mMediaTunerSdarsSubscriptionReminderDayToExpireChangedListener,
            CallbackNotifier<MediaTunerSdarsSdarsDataSeekChangedListener> mMediaTunerSdarsSdarsDataSeekChangedListener,
            CallbackNotifier<MediaTunerSdarsSdarsDataStationListchangedListener> mMediaTunerSdarsSdarsDataStationListchangedListener,
            CallbackNotifier<MediaTunerSdarsFavoriteAlertSwitchStatusChangedListener> mMediaTunerSdarsFavoriteAlertSwitchStatusChangedListener,
            CallbackNotifier<MediaTunerSdarsServiceProviderChangedListener> mMediaTunerSdarsServiceProviderChangedListener,
            CallbackNotifier<MediaTunerSdarsTrafficWeatherListChangedListener> mMediaTunerSdarsTrafficWeatherListChangedListener,
            CallbackNotifier<MediaTunerSdarsFavoritesChangedListener> mMediaTunerSdarsFavoritesChangedListener,
            //@formatter:on
            TouchCommandInternal creator) {
        // super(creator) has to run before the field assignments. Every method below then reaches
        // the head unit through mRemoteServer and reports errors through mExceptionListener, which
        // come from BaseAdapter and are never assigned in this class.
        super(creator);
        // Notifiers are stored exactly as passed, with no null check. A null notifier is only
        // noticed at the first subscribe or unsubscribe call for that property, when register or
        // unregister is called on it.
        this.mMediaTunerSdarsSubscriptionReminderAckChangedListener = mMediaTunerSdarsSubscriptionReminderAckChangedListener;
        this.mMediaTunerSdarsCategoryListChangedListener = mMediaTunerSdarsCategoryListChangedListener;
        this.mMediaTunerSdarsTimeShiftModeChangedListener = mMediaTunerSdarsTimeShiftModeChangedListener;
        this.mMediaTunerSdarsSmartFavoritesChangedListener = mMediaTunerSdarsSmartFavoritesChangedListener;
        this.mMediaTunerSdarsRadioIdNameChangedListener = mMediaTunerSdarsRadioIdNameChangedListener;
        this.mMediaTunerSdarsSportsLeagueListChangedListener = mMediaTunerSdarsSportsLeagueListChangedListener;
        this.mMediaTunerSdarsPhoneNumberNameChangedListener = mMediaTunerSdarsPhoneNumberNameChangedListener;
        this.mMediaTunerSdarsTrafficJumpChangedListener = mMediaTunerSdarsTrafficJumpChangedListener;
        this.mMediaTunerSdarsSeekAlertChangedListener = mMediaTunerSdarsSeekAlertChangedListener;
        this.mMediaTunerSdarsTimeShiftSwitchStatusChangedListener = mMediaTunerSdarsTimeShiftSwitchStatusChangedListener;
        this.mMediaTunerSdarsCurrentStationSdarsChangedListener = mMediaTunerSdarsCurrentStationSdarsChangedListener;
        this.mMediaTunerSdarsTimeShiftStatusChangedListener = mMediaTunerSdarsTimeShiftStatusChangedListener;
        this.mMediaTunerSdarsStatusSdarsModuleChangedListener = mMediaTunerSdarsStatusSdarsModuleChangedListener;
        this.mMediaTunerSdarsSdarsEpgReferenceTimeChangedListener = mMediaTunerSdarsSdarsEpgReferenceTimeChangedListener;
        this.mMediaTunerSdarsSubscriptionReminderDayToExpireChangedListener = mMediaTunerSdarsSubscriptionReminderDayToExpireChangedListener;
        this.mMediaTunerSdarsSdarsDataSeekChangedListener = mMediaTunerSdarsSdarsDataSeekChangedListener;
        this.mMediaTunerSdarsSdarsDataStationListchangedListener = mMediaTunerSdarsSdarsDataStationListchangedListener;
        this.mMediaTunerSdarsFavoriteAlertSwitchStatusChangedListener = mMediaTunerSdarsFavoriteAlertSwitchStatusChangedListener;
        this.mMediaTunerSdarsServiceProviderChangedListener = mMediaTunerSdarsServiceProviderChangedListener;
        this.mMediaTunerSdarsTrafficWeatherListChangedListener = mMediaTunerSdarsTrafficWeatherListChangedListener;
        this.mMediaTunerSdarsFavoritesChangedListener = mMediaTunerSdarsFavoritesChangedListener;
    }

    /**
     * The template that every other subscribe method in this class follows. The caller's listener
     * goes into the matching notifier, then the remote subscribe is queued through EtchCallHelper.
     * The method returns nothing, so a failed remote subscribe is visible only through
     * mExceptionListener.
     */
    @Override
    public void subscribeSeekAlert(final MediaTunerSdarsSeekAlertChangedListener listener) {
        // Registering first puts the listener in the notifier before the subscription request is
        // sent to the head unit.
        mMediaTunerSdarsSeekAlertChangedListener.register(listener);
        // The remote subscribe is sent on every call, not only for the first listener. Two
        // listeners subscribed one after the other therefore produce two remote subscribeSeekAlert
        // requests.
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeSeekAlert();
                } catch (ApiException e) {
                    // A rejected subscribe is reported but not undone locally: the listener
                    // registered above stays in the notifier.
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * The template for every unsubscribe method in this class. The listener always leaves the
     * local notifier, but the head unit is told only when the last listener has gone.
     */
    @Override
    public void unsubscribeSeekAlert(MediaTunerSdarsSeekAlertChangedListener listener) {
        mMediaTunerSdarsSeekAlertChangedListener.unregister(listener);
        // Trace with listeners A and B registered: unregistering A leaves B, so
        // hasAnyListenerRegistered is true and nothing is sent. Unregistering B then empties the
        // notifier and the remote unsubscribe goes out.
        if (!mMediaTunerSdarsSeekAlertChangedListener.hasAnyListenerRegistered()) {
            EtchCallHelper.executeEtchCall(new EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeSeekAlert();
                    } catch (ApiException e) {
                        // An error from the remote unsubscribe does not put the listener back: the
                        // local unregister above has already happened.
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    /**
     * Same register-then-subscribe order as subscribeSeekAlert, here for the time-shift status
     * notifier. The final modifier on the parameter is not needed, because only the notifier, not
     * the listener, is used inside the EtchCall.
     */
    @Override
    public void subscribeTimeShiftStatus(final MediaTunerSdarsTimeShiftStatusChangedListener listener) {
        mMediaTunerSdarsTimeShiftStatusChangedListener.register(listener);
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeTimeShiftStatus();
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    @Override
    public void unsubscribeTimeShiftStatus(MediaTunerSdarsTimeShiftStatusChangedListener listener) {
        // The unregister comes before the emptiness check; in the reverse order the check would
        // still count the departing listener and the last unsubscribe would never reach the head
        // unit.
        mMediaTunerSdarsTimeShiftStatusChangedListener.unregister(listener);
        if (!mMediaTunerSdarsTimeShiftStatusChangedListener.hasAnyListenerRegistered()) {
            EtchCallHelper.executeEtchCall(new EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeTimeShiftStatus();
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    /**
     * A command with no local state. The position type, move type and offset are forwarded
     * unchanged inside the EtchCall, with no range check on offset here. A rejection comes back
     * only through mExceptionListener, not to the caller.
     */
    @Override
    public void setTimeShiftPlayPosition(final PlayPositionType positionType, final MediaTimeOffset moveType, final Integer offset) {
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    // The parameters are final so the anonymous EtchCall can capture them; the
                    // values read here are the ones given to the method.
                    mRemoteServer.setTimeShiftPlayPosition(positionType, moveType, offset);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * A blocking query: the remote call runs inside a Callable, and this method waits on the
     * Future for the converted list. The result can take three forms. Null means the remote reply
     * was null or the call failed. An empty or partial list means conversion stopped on a
     * ClassCastException. A full list holds one element per converted entry.
     */
    @Override
    public Collection<SeekInfoWrapper> getSeekInfo(final Long dataBaseIdentifier) {
        // Keeps its null default whenever result.get() throws, so null is also what the caller
        // gets after an error has been reported.
        Collection<SeekInfoWrapper> seekInfoArrayReturn = null;
        Future<Collection<SeekInfoWrapper>> result = EtchCallHelper.executeEtchCall(new Callable<Collection<SeekInfoWrapper>>() {
            @Override
            public Collection<SeekInfoWrapper> call() throws Exception {
                Collection<SeekInfoWrapper> seekInfoArray = null;
                // The reply comes as an untyped map and has to be converted before callers can use
                // it.
                Map<?, ?> map = mRemoteServer.getSeekInfo(dataBaseIdentifier);
                // A null map skips conversion, so seekInfoArray stays null and the caller gets
                // null rather than an empty list.
                if (map != null) {
                    try {
                        // The list exists before conversion starts. A ClassCastException caught
                        // below therefore leaves it empty or partly filled, and that list is
                        // returned instead of null.
                        seekInfoArray = new ArrayList<SeekInfoWrapper>();
                        // Because of type erasure, a wrong value type in the map may only fail at
                        // the loop's element assignment, which is still inside this try block.
                        Collection<SeekInfo> tempCollection = UntypedMapConverter.<SeekInfo> convertToSortedList(map);
                        for (SeekInfo seekInfo : tempCollection) {
                            // Null entries are kept as nulls so the list stays the same size as
                            // the converted collection. A reply of three entries with the middle
                            // one null gives a list of size three whose second element is null.
                            if (seekInfo != null) {
                                seekInfoArray.add(new SeekInfoWrapper(seekInfo));
                            } else {
                                seekInfoArray.add(null);
                            }
                        }
                    } catch (ClassCastException cce) {
                        // A conversion failure is only logged, not passed to mExceptionListener;
                        // the caller sees just the shorter list.
                        Timber.w(cce);
                    }
                }
                return seekInfoArray;
            }
        });
        try {
            // Future.get blocks the calling thread until the Callable has finished or thrown.
            seekInfoArrayReturn = result.get();
        } catch (Exception e) {
            // An ApiException thrown inside call() arrives wrapped in an ExecutionException, so
            // its cause is unwrapped and reported as the ApiException itself. Any other failure,
            // such as an InterruptedException (whose cause is null), is reported unchanged.
            if (e.getCause() instanceof ApiException) {
                mExceptionListener.onException((ApiException) e.getCause());
            } else {
                mExceptionListener.onException(e);
            }
            // The failure is logged as well as reported, and the method then falls through to
            // return null.
            Timber.w(e);

        }
        return seekInfoArrayReturn;
    }

    /**
     * The name, id and content type are forwarded unchanged. The adapter keeps no copy of the
     * favorites list, so callers that need the updated list have to rely on the favorites
     * subscription.
     */
    @Override
    public void addFavorite(final String favoriteName, final Long favoriteId, final ContentType contentType) {
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.addFavorite(favoriteName, favoriteId, contentType);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * Removal is identified by favoriteId together with contentType, exactly as passed. Unknown
     * ids are for the head unit to reject through an ApiException, which then goes to
     * mExceptionListener.
     */
    @Override
    public void removeFavorite(final Long favoriteId, final ContentType contentType) {
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.removeFavorite(favoriteId, contentType);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * Only the database identifier is sent. Nothing is checked or cached locally, so adding the
     * same identifier twice sends two identical requests.
     */
    @Override
    public void addSmartFavorite(final Long dataBaseIdentifier) {
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.addSmartFavorite(dataBaseIdentifier);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * Mirrors addSmartFavorite with the same single identifier. Any outcome is visible only
     * through mExceptionListener or through the smart-favorites subscription.
     */
    @Override
    public void removeSmartFavorite(final Long dataBaseIdentifier) {
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.removeSmartFavorite(dataBaseIdentifier);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * Same blocking fetch-and-wrap pipeline as getSeekInfo, keyed by leagueId. Each non-null
     * SportsTeamListEntry becomes a SportsTeamListEntryWrapper. A null reply map or a failed
     * Future gives null, and a ClassCastException gives the entries wrapped before it failed.
     */
    @Override
    public Collection<SportsTeamListEntryWrapper> getSportsTeamList(final Long leagueId) {
        Collection<SportsTeamListEntryWrapper> sportsTeamListArrayReturn = null;
        Future<Collection<SportsTeamListEntryWrapper>> result = EtchCallHelper.executeEtchCall(new Callable<Collection<SportsTeamListEntryWrapper>>() {
            @Override
            public Collection<SportsTeamListEntryWrapper> call() throws Exception {
                Collection<SportsTeamListEntryWrapper> sportsTeamListArray = null;
                // leagueId is captured as a final Long and passed as is. A null id goes to the
                // remote call unchanged.
                Map<?, ?> map = mRemoteServer.getSportsTeamList(leagueId);
                if (map != null) {
                    try {
                        sportsTeamListArray = new ArrayList<SportsTeamListEntryWrapper>();
                        Collection<SportsTeamListEntry> tempCollection = UntypedMapConverter.<SportsTeamListEntry> convertToSortedList(map);
                        for (SportsTeamListEntry sportsTeamList : tempCollection) {
                            if (sportsTeamList != null) {
                                sportsTeamListArray.add(new SportsTeamListEntryWrapper(sportsTeamList));
                            } else {
                                // A null entry keeps its place in the list instead of being
                                // dropped, so indexes match the order produced by
                                // convertToSortedList.
                                sportsTeamListArray.add(null);
                            }
                        }
                    } catch (ClassCastException cce) {
                        Timber.w(cce);
                    }
                }
                return sportsTeamListArray;
            }
        });
        try {
            sportsTeamListArrayReturn = result.get();
        } catch (Exception e) {
            // The same unwrapping as in getSeekInfo: an ApiException from the remote call surfaces
            // as the cause of the exception from result.get().
            if (e.getCause() instanceof ApiException) {
                mExceptionListener.onException((ApiException) e.getCause());
            } else {
                mExceptionListener.onException(e);
            }
            Timber.w(e);

        }
        return sportsTeamListArrayReturn;
    }

    /**
     * The alert state is set per favorite, by id and content type. This differs from
     * setFavoriteAlertSwitchStatusChanged, which sends a single OnOff with no favorite attached.
     */
    @Override
    public void activateFavoriteAlert(final Long favoriteId, final ContentType contentType, final OnOff isfavoriteAlertActivated) {
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.activateFavoriteAlert(favoriteId, contentType, isfavoriteAlertActivated);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * Forwards only the id; the adapter does not compare it with any list it has received.
     */
    @Override
    public void selectTrafficWeather(final Long trafficWeatherId) {
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.selectTrafficWeather(trafficWeatherId);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * Same register-then-subscribe order as subscribeSeekAlert, for the current-station notifier.
     * Calling this twice with the same listener still sends the remote subscribe twice; whether
     * the notifier keeps both registrations depends on CallbackNotifier.
     */
    @Override
    public void subscribeCurrentStationSdars(MediaTunerSdarsCurrentStationSdarsChangedListener listener) {
        mMediaTunerSdarsCurrentStationSdarsChangedListener.register(listener);
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeCurrentStationSdars();
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * The remote unsubscribeCurrentStationSdars is sent only when this call leaves the notifier
     * empty.
     */
    @Override
    public void unsubscribeCurrentStationSdars(MediaTunerSdarsCurrentStationSdarsChangedListener listener) {
        mMediaTunerSdarsCurrentStationSdarsChangedListener.unregister(listener);
        if (!mMediaTunerSdarsCurrentStationSdarsChangedListener.hasAnyListenerRegistered()) {
            EtchCallHelper.executeEtchCall(new EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeCurrentStationSdars();
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    /**
     * Register, then remote subscribe, for the category list. A failure in the remote step goes to
     * mExceptionListener with the listener still registered.
     */
    @Override
    public void subscribeCategoryList(MediaTunerSdarsCategoryListChangedListener listener) {
        mMediaTunerSdarsCategoryListChangedListener.register(listener);
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeCategoryList();
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * Unregistering a listener that was never registered still runs the emptiness check. If the
     * notifier is empty at that point, a remote unsubscribe is sent anyway.
     */
    @Override
    public void unsubscribeCategoryList(MediaTunerSdarsCategoryListChangedListener listener) {
        mMediaTunerSdarsCategoryListChangedListener.unregister(listener);
        if (!mMediaTunerSdarsCategoryListChangedListener.hasAnyListenerRegistered()) {
            EtchCallHelper.executeEtchCall(new EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeCategoryList();
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    /**
     * Subscribes to changes of the favorite-alert switch that setFavoriteAlertSwitchStatusChanged
     * below sets.
     */
    @Override
    public void subscribeFavoriteAlertSwitchStatus(MediaTunerSdarsFavoriteAlertSwitchStatusChangedListener listener) {
        mMediaTunerSdarsFavoriteAlertSwitchStatusChangedListener.register(listener);
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeFavoriteAlertSwitchStatus();
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * The check and the remote unsubscribe follow the same last-listener rule as
     * unsubscribeSeekAlert.
     */
    @Override
    public void unsubscribeFavoriteAlertSwitchStatus(MediaTunerSdarsFavoriteAlertSwitchStatusChangedListener listener) {
        mMediaTunerSdarsFavoriteAlertSwitchStatusChangedListener.unregister(listener);
        if (!mMediaTunerSdarsFavoriteAlertSwitchStatusChangedListener.hasAnyListenerRegistered()) {
            EtchCallHelper.executeEtchCall(new EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeFavoriteAlertSwitchStatus();
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    /**
     * Despite the "Changed" in its name this is a command: it sends the new switch state and
     * updates nothing locally. Listeners added through subscribeFavoriteAlertSwitchStatus are not
     * called from this method.
     */
    @Override
    public void setFavoriteAlertSwitchStatusChanged(final OnOff switchStatus) {
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.setFavoriteAlertSwitchStatusChanged(switchStatus);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * Register-then-subscribe for the radio id name notifier; the remote subscribe goes out even
     * if other listeners were already present.
     */
    @Override
    public void subscribeRadioIdName(MediaTunerSdarsRadioIdNameChangedListener listener) {
        mMediaTunerSdarsRadioIdNameChangedListener.register(listener);
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeRadioIdName();
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * The last listener to leave triggers the remote unsubscribeRadioIdName; earlier ones only
     * change the local notifier.
     */
    @Override
    public void unsubscribeRadioIdName(MediaTunerSdarsRadioIdNameChangedListener listener) {
        mMediaTunerSdarsRadioIdNameChangedListener.unregister(listener);
        if (!mMediaTunerSdarsRadioIdNameChangedListener.hasAnyListenerRegistered()) {
            EtchCallHelper.executeEtchCall(new EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeRadioIdName();
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    /**
     * Register-then-subscribe for the service provider notifier, with errors from the remote step
     * going to mExceptionListener.
     */
    @Override
    public void subscribeServiceProvider(MediaTunerSdarsServiceProviderChangedListener listener) {
        mMediaTunerSdarsServiceProviderChangedListener.register(listener);
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeServiceProvider();
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * The remote unsubscribe runs only after hasAnyListenerRegistered turns false for the service
     * provider notifier.
     */
    @Override
    public void unsubscribeServiceProvider(MediaTunerSdarsServiceProviderChangedListener listener) {
        mMediaTunerSdarsServiceProviderChangedListener.unregister(listener);
        if (!mMediaTunerSdarsServiceProviderChangedListener.hasAnyListenerRegistered()) {
            EtchCallHelper.executeEtchCall(new EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeServiceProvider();
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    /**
     * Register-then-subscribe for the phone number name notifier.
     */
    @Override
    public void subscribePhoneNumberName(MediaTunerSdarsPhoneNumberNameChangedListener listener) {
        mMediaTunerSdarsPhoneNumberNameChangedListener.register(listener);
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribePhoneNumberName();
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * The remote unsubscribePhoneNumberName is tied to the notifier becoming empty, not to the
     * particular listener removed.
     */
    @Override
    public void unsubscribePhoneNumberName(MediaTunerSdarsPhoneNumberNameChangedListener listener) {
        mMediaTunerSdarsPhoneNumberNameChangedListener.unregister(listener);
        if (!mMediaTunerSdarsPhoneNumberNameChangedListener.hasAnyListenerRegistered()) {
            EtchCallHelper.executeEtchCall(new EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribePhoneNumberName();
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    /**
     * Register-then-subscribe for the SDARS module status notifier.
     */
    @Override
    public void subscribeStatusSdarsModule(MediaTunerSdarsStatusSdarsModuleChangedListener listener) {
        mMediaTunerSdarsStatusSdarsModuleChangedListener.register(listener);
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeStatusSdarsModule();
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * Same last-listener rule: while other module-status listeners remain, the head unit keeps the
     * subscription.
     */
    @Override
    public void unsubscribeStatusSdarsModule(MediaTunerSdarsStatusSdarsModuleChangedListener listener) {
        mMediaTunerSdarsStatusSdarsModuleChangedListener.unregister(listener);
        if (!mMediaTunerSdarsStatusSdarsModuleChangedListener.hasAnyListenerRegistered()) {
            EtchCallHelper.executeEtchCall(new EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeStatusSdarsModule();
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    /**
     * Register-then-subscribe for the traffic jump notifier, which pairs with the setTrafficJump
     * command below.
     */
    @Override
    public void subscribeTrafficJump(MediaTunerSdarsTrafficJumpChangedListener listener) {
        mMediaTunerSdarsTrafficJumpChangedListener.register(listener);
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeTrafficJump();
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * The last traffic jump listener to leave triggers the remote unsubscribe.
     */
    @Override
    public void unsubscribeTrafficJump(MediaTunerSdarsTrafficJumpChangedListener listener) {
        mMediaTunerSdarsTrafficJumpChangedListener.unregister(listener);
        if (!mMediaTunerSdarsTrafficJumpChangedListener.hasAnyListenerRegistered()) {
            EtchCallHelper.executeEtchCall(new EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeTrafficJump();
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    /**
     * Sends the TjState as given. Any resulting state change reaches callers only through
     * subscribeTrafficJump listeners, not as a return value.
     */
    @Override
    public void setTrafficJump(final TjState jump) {
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.setTrafficJump(jump);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * Register-then-subscribe for the subscription reminder acknowledgement, which
     * setSubscriptionReminderAck below writes.
     */
    @Override
    public void subscribeSubscriptionReminderAck(MediaTunerSdarsSubscriptionReminderAckChangedListener listener) {
        mMediaTunerSdarsSubscriptionReminderAckChangedListener.register(listener);
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeSubscriptionReminderAck();
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * The remote unsubscribeSubscriptionReminderAck follows the same rule: sent only after the
     * last listener has gone.
     */
    @Override
    public void unsubscribeSubscriptionReminderAck(MediaTunerSdarsSubscriptionReminderAckChangedListener listener) {
        mMediaTunerSdarsSubscriptionReminderAckChangedListener.unregister(listener);
        if (!mMediaTunerSdarsSubscriptionReminderAckChangedListener.hasAnyListenerRegistered()) {
            EtchCallHelper.executeEtchCall(new EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeSubscriptionReminderAck();
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    /**
     * Sends the acknowledgement as an OnOff value with no local bookkeeping. Repeating the call
     * repeats the remote request.
     */
    @Override
    public void setSubscriptionReminderAck(final OnOff value) {
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.setSubscriptionReminderAck(value);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * Register-then-subscribe for the days-to-expire reminder. No setter exists for this property
     * in this class, so the head unit is the only source of its changes.
     */
    @Override
    public void subscribeSubscriptionReminderDayToExpire(MediaTunerSdarsSubscriptionReminderDayToExpireChangedListener listener) {
        mMediaTunerSdarsSubscriptionReminderDayToExpireChangedListener.register(listener);
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeSubscriptionReminderDayToExpire();
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * The remote unsubscribe for the days-to-expire reminder is sent only once its notifier is
     * empty.
     */
    @Override
    public void unsubscribeSubscriptionReminderDayToExpire(MediaTunerSdarsSubscriptionReminderDayToExpireChangedListener listener) {
        mMediaTunerSdarsSubscriptionReminderDayToExpireChangedListener.unregister(listener);
        if (!mMediaTunerSdarsSubscriptionReminderDayToExpireChangedListener.hasAnyListenerRegistered()) {
            EtchCallHelper.executeEtchCall(new EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeSubscriptionReminderDayToExpire();
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    /**
     * Register-then-subscribe for the time-shift switch status, which setTimeShiftSwitchStatus
     * below changes.
     */
    @Override
    public void subscribeTimeShiftSwitchStatus(MediaTunerSdarsTimeShiftSwitchStatusChangedListener listener) {
        mMediaTunerSdarsTimeShiftSwitchStatusChangedListener.register(listener);
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeTimeShiftSwitchStatus();
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * Last-listener rule for the time-shift switch status notifier.
     */
    @Override
    public void unsubscribeTimeShiftSwitchStatus(MediaTunerSdarsTimeShiftSwitchStatusChangedListener listener) {
        mMediaTunerSdarsTimeShiftSwitchStatusChangedListener.unregister(listener);
        if (!mMediaTunerSdarsTimeShiftSwitchStatusChangedListener.hasAnyListenerRegistered()) {
            EtchCallHelper.executeEtchCall(new EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeTimeShiftSwitchStatus();
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    /**
     * Forwards a TsSeekWindowState; the adapter holds no copy of the current state to compare
     * against, so an unchanged value is still sent.
     */
    @Override
    public void setTimeShiftSwitchStatus(final TsSeekWindowState timeShiftSwitchStatus) {
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.setTimeShiftSwitchStatus(timeShiftSwitchStatus);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * Register-then-subscribe for the time-shift mode, which setTimeShiftMode below sets.
     */
    @Override
    public void subscribeTimeShiftMode(MediaTunerSdarsTimeShiftModeChangedListener listener) {
        mMediaTunerSdarsTimeShiftModeChangedListener.register(listener);
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeTimeShiftMode();
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * The remote unsubscribeTimeShiftMode is sent only when this unregister leaves no mode
     * listeners.
     */
    @Override
    public void unsubscribeTimeShiftMode(MediaTunerSdarsTimeShiftModeChangedListener listener) {
        mMediaTunerSdarsTimeShiftModeChangedListener.unregister(listener);
        if (!mMediaTunerSdarsTimeShiftModeChangedListener.hasAnyListenerRegistered()) {
            EtchCallHelper.executeEtchCall(new EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeTimeShiftMode();
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    /**
     * Sends the TsMode unchanged. Failure surfaces only through mExceptionListener, and listeners
     * hear of the result only through the time-shift mode subscription.
     */
    @Override
    public void setTimeShiftMode(final TsMode mode) {
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.setTimeShiftMode(mode);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * Register-then-subscribe for the traffic and weather list, whose entries can then be chosen
     * with selectTrafficWeather.
     */
    @Override
    public void subscribeTrafficWeatherList(MediaTunerSdarsTrafficWeatherListChangedListener listener) {
        mMediaTunerSdarsTrafficWeatherListChangedListener.register(listener);
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeTrafficWeatherList();
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * Last-listener rule for the traffic and weather list notifier.
     */
    @Override
    public void unsubscribeTrafficWeatherList(MediaTunerSdarsTrafficWeatherListChangedListener listener) {
        mMediaTunerSdarsTrafficWeatherListChangedListener.unregister(listener);
        if (!mMediaTunerSdarsTrafficWeatherListChangedListener.hasAnyListenerRegistered()) {
            EtchCallHelper.executeEtchCall(new EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeTrafficWeatherList();
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    /**
     * Register-then-subscribe for the sports league list. The teams of one league are fetched
     * separately, on demand, through getSportsTeamList.
     */
    @Override
    public void subscribeSportsLeagueList(MediaTunerSdarsSportsLeagueListChangedListener listener) {
        mMediaTunerSdarsSportsLeagueListChangedListener.register(listener);
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeSportsLeagueList();
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * The remote unsubscribeSportsLeagueList is sent only after the last league list listener has
     * left.
     */
    @Override
    public void unsubscribeSportsLeagueList(MediaTunerSdarsSportsLeagueListChangedListener listener) {
        mMediaTunerSdarsSportsLeagueListChangedListener.unregister(listener);
        if (!mMediaTunerSdarsSportsLeagueListChangedListener.hasAnyListenerRegistered()) {
            EtchCallHelper.executeEtchCall(new EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeSportsLeagueList();
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    /**
     * Register-then-subscribe for the favorites list that addFavorite and removeFavorite change.
     */
    @Override
    public void subscribeFavorites(MediaTunerSdarsFavoritesChangedListener listener) {
        mMediaTunerSdarsFavoritesChangedListener.register(listener);
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeFavorites();
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * Last-listener rule for the favorites notifier; removing one of several listeners changes
     * only local state.
     */
    @Override
    public void unsubscribeFavorites(MediaTunerSdarsFavoritesChangedListener listener) {
        mMediaTunerSdarsFavoritesChangedListener.unregister(listener);
        if (!mMediaTunerSdarsFavoritesChangedListener.hasAnyListenerRegistered()) {
            EtchCallHelper.executeEtchCall(new EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeFavorites();
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    /**
     * Register-then-subscribe for the smart favorites that addSmartFavorite and
     * removeSmartFavorite change.
     */
    @Override
    public void subscribeSmartFavorites(MediaTunerSdarsSmartFavoritesChangedListener listener) {
        mMediaTunerSdarsSmartFavoritesChangedListener.register(listener);
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeSmartFavorites();
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * The remote unsubscribeSmartFavorites is reserved for the moment the notifier becomes empty.
     */
    @Override
    public void unsubscribeSmartFavorites(MediaTunerSdarsSmartFavoritesChangedListener listener) {
        mMediaTunerSdarsSmartFavoritesChangedListener.unregister(listener);
        if (!mMediaTunerSdarsSmartFavoritesChangedListener.hasAnyListenerRegistered()) {
            EtchCallHelper.executeEtchCall(new EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeSmartFavorites();
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    /**
     * Register-then-subscribe for station list data. The notifier type is spelled "Listchanged"
     * with a lower-case c, unlike the other listener types.
     */
    @Override
    public void subscribeSdarsDataStationList(MediaTunerSdarsSdarsDataStationListchangedListener listener) {
        mMediaTunerSdarsSdarsDataStationListchangedListener.register(listener);
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeSdarsDataStationList();
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * Last-listener rule for the station list data notifier.
     */
    @Override
    public void unsubscribeSdarsDataStationList(MediaTunerSdarsSdarsDataStationListchangedListener listener) {
        mMediaTunerSdarsSdarsDataStationListchangedListener.unregister(listener);
        if (!mMediaTunerSdarsSdarsDataStationListchangedListener.hasAnyListenerRegistered()) {
            EtchCallHelper.executeEtchCall(new EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeSdarsDataStationList();
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    /**
     * Register-then-subscribe for seek data, the pushed counterpart of the getSeekInfo query.
     */
    @Override
    public void subscribeSdarsDataSeek(MediaTunerSdarsSdarsDataSeekChangedListener listener) {
        mMediaTunerSdarsSdarsDataSeekChangedListener.register(listener);
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeSdarsDataSeek();
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * The remote unsubscribeSdarsDataSeek is sent only after the last seek data listener has gone.
     */
    @Override
    public void unsubscribeSdarsDataSeek(MediaTunerSdarsSdarsDataSeekChangedListener listener) {
        mMediaTunerSdarsSdarsDataSeekChangedListener.unregister(listener);
        if (!mMediaTunerSdarsSdarsDataSeekChangedListener.hasAnyListenerRegistered()) {
            EtchCallHelper.executeEtchCall(new EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeSdarsDataSeek();
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

    /**
     * Only asks the head unit to broadcast the given list. Nothing is returned here; any data that
     * follows has to come through a subscription such as subscribeSdarsDataStationList.
     */
    @Override
    public void triggerSdarsStationListBroadcast(final ListType listType) {
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.triggerSdarsStationListBroadcast(listType);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * Paged, blocking query over the same fetch-and-wrap pipeline as getSeekInfo. listType,
     * pictures, epgDataScope, startPosition and length are forwarded unchanged, with no local
     * check that the page lies within the list. A null reply or a failure gives null, and a
     * ClassCastException gives the entries wrapped before it.
     */
    @Override
    public Collection<StationListEntryWrapper> getSdarsStationListMetaData(final ListType listType, final OnOff pictures, final EpgRequestType epgDataScope, final Integer startPosition,
            final Integer length) {
        Collection<StationListEntryWrapper> stationListEntryArrayReturn = null;
        Future<Collection<StationListEntryWrapper>> result = EtchCallHelper.executeEtchCall(new Callable<Collection<StationListEntryWrapper>>() {
            @Override
            public Collection<StationListEntryWrapper> call() throws Exception {
                Collection<StationListEntryWrapper> stationListEntryArray = null;
                // The paging values are sent as given; the number of entries in the reply depends
                // entirely on what the head unit returns.
                Map<?, ?> map = mRemoteServer.getSdarsStationListMetaData(listType, pictures, epgDataScope, startPosition, length);
                if (map != null) {
                    try {
                        stationListEntryArray = new ArrayList<StationListEntryWrapper>();
                        // Conversion yields raw StationListEntry objects, which are then wrapped
                        // one by one in the loop below.
                        Collection<StationListEntry> tempCollection = UntypedMapConverter.<StationListEntry> convertToSortedList(map);
                        for (StationListEntry stationListEntry : tempCollection) {
                            // A null entry is kept as null, so position i in the result still
                            // matches position i in the converted collection.
                            if (stationListEntry != null) {
                                stationListEntryArray.add(new StationListEntryWrapper(stationListEntry));
                            } else {
                                stationListEntryArray.add(null);
                            }
                        }
                    } catch (ClassCastException cce) {
                        Timber.w(cce);
                    }
                }
                return stationListEntryArray;
            }
        });
        try {
            stationListEntryArrayReturn = result.get();
        } catch (Exception e) {
            // As in the other queries, an ApiException is recovered from the cause of the
            // exception thrown by result.get() before being reported.
            if (e.getCause() instanceof ApiException) {
                mExceptionListener.onException((ApiException) e.getCause());
            } else {
                mExceptionListener.onException(e);
            }
            Timber.w(e);

        }
        return stationListEntryArrayReturn;
    }

    /**
     * seekMode is sent as is, but the wrapper has to be converted to the FrequencyKhz type that
     * the remote call takes.
     */
    @Override
    public void seekSdars(final SeekMode seekMode, final FrequencyKhzWrapper frequencyKhzOrChannel) {
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    // The wrapper is unwrapped inside run(), so unwrap is called when the EtchCall
                    // runs rather than at method entry.
                    FrequencyKhz frequencyKhzOrChannelLocal = null;
                    // A null wrapper is not an error: the remote seek then receives a null
                    // frequency or channel.
                    if (frequencyKhzOrChannel != null) {
                        frequencyKhzOrChannelLocal = frequencyKhzOrChannel.unwrap();
                    }
                    mRemoteServer.seekSdars(seekMode, frequencyKhzOrChannelLocal);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * Same unwrap pattern as seekSdars, here turning an NStepsWrapper into NSteps. listType and
     * searchDirection are forwarded unchanged.
     */
    @Override
    public void skipSdars(final ListType listType, final SeekDirection searchDirection, final NStepsWrapper nsteps) {
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    NSteps nstepsLocal = null;
                    // A null nsteps wrapper sends null for the step count instead of failing here.
                    if (nsteps != null) {
                        nstepsLocal = nsteps.unwrap();
                    }
                    mRemoteServer.skipSdars(listType, searchDirection, nstepsLocal);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * The station is identified by list type, database identifier and position index together, all
     * forwarded without local validation.
     */
    @Override
    public void selectSdarsStation(final ListType listType, final Long dataBaseIdentifier, final Integer positionIndex) {
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.selectSdarsStation(listType, dataBaseIdentifier, positionIndex);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * Takes the same three arguments as selectSdarsStation. The adapter keeps no list copy, so the
     * stored position is known only after the head unit reports it through a subscription.
     */
    @Override
    public void saveSdarsStation(final ListType listType, final Long dataBaseIdentifier, final Integer positionIndex) {
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.saveSdarsStation(listType, dataBaseIdentifier, positionIndex);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * Passes both the source and the target index, for example moving from index 2 to index 0
     * sends 2 and 0. Neither index is checked against any list size here.
     */
    @Override
    public void moveSdarsStation(final ListType listType, final Long dataBaseIdentifier, final Integer positionIndexSource, final Integer positionIndexTarget) {
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.moveSdarsStation(listType, dataBaseIdentifier, positionIndexSource, positionIndexTarget);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * Deletes one entry identified by list type, identifier and position. The result is confirmed
     * only through subscriptions, or reported as an error through mExceptionListener.
     */
    @Override
    public void deleteSdarsStation(final ListType listType, final Long dataBaseIdentifier, final Integer positionIndex) {
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.deleteSdarsStation(listType, dataBaseIdentifier, positionIndex);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * Clears a whole list with one remote call. There is no confirmation step in this adapter.
     */
    @Override
    public void deleteAllSdarsStations(final ListType listType) {
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.deleteAllSdarsStations(listType);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * The new name is sent as given, including an empty or null string. Any rule on names is left
     * to the head unit.
     */
    @Override
    public void saveSdarsListStationName(final Long dataBaseIdentifier, final String newListStationName) {
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.saveSdarsListStationName(dataBaseIdentifier, newListStationName);
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * Blocking query that returns the remote string with no conversion. Null has two meanings
     * here: the head unit returned null, or the call failed and the error was already passed to
     * mExceptionListener.
     */
    @Override
    public String getSdarsEpgEventInformation(final Long dataBaseIdentifier, final String eventIdIn) {
        String eventInfoBlobReturn = null;
        Future<String> result = EtchCallHelper.executeEtchCall(new Callable<String>() {
            @Override
            public String call() throws Exception {
                String eventInfoBlob = null;
                // Unlike the other three queries, there is no map to convert, so no
                // ClassCastException handling is needed.
                eventInfoBlob = mRemoteServer.getSdarsEpgEventInformation(dataBaseIdentifier, eventIdIn);
                return eventInfoBlob;
            }
        });
        try {
            eventInfoBlobReturn = result.get();
        } catch (Exception e) {
            // The same unwrapping of ExecutionException causes as the other queries, so
            // ApiException listeners receive the head unit's own exception.
            if (e.getCause() instanceof ApiException) {
                mExceptionListener.onException((ApiException) e.getCause());
            } else {
                mExceptionListener.onException(e);
            }
            Timber.w(e);

        }
        return eventInfoBlobReturn;
    }

    /**
     * Register-then-subscribe for the EPG reference time, the last of the subscription properties
     * handled here.
     */
    @Override
    public void subscribeSdarsEpgReferenceTime(MediaTunerSdarsSdarsEpgReferenceTimeChangedListener listener) {
        mMediaTunerSdarsSdarsEpgReferenceTimeChangedListener.register(listener);
        EtchCallHelper.executeEtchCall(new EtchCall() {
            @Override
            public void run() {
                try {
                    mRemoteServer.subscribeSdarsEpgReferenceTime();
                } catch (ApiException e) {
                    mExceptionListener.onException(e);
                }
            }
        });
    }

    /**
     * Last-listener rule for the EPG reference time notifier: the head unit is told to stop only
     * after every listener has unsubscribed.
     */
    @Override
    public void unsubscribeSdarsEpgReferenceTime(MediaTunerSdarsSdarsEpgReferenceTimeChangedListener listener) {
        mMediaTunerSdarsSdarsEpgReferenceTimeChangedListener.unregister(listener);
        if (!mMediaTunerSdarsSdarsEpgReferenceTimeChangedListener.hasAnyListenerRegistered()) {
            EtchCallHelper.executeEtchCall(new EtchCall() {
                @Override
                public void run() {
                    try {
                        mRemoteServer.unsubscribeSdarsEpgReferenceTime();
                    } catch (ApiException e) {
                        mExceptionListener.onException(e);
                    }
                }
            });
        }
    }

}
