/*
 * Forwards FM/AM/DAB station, seek, switch-status and EPG operations from the SDK to a remote
 * server object, mRemoteServer, which is inherited from BaseAdapter. Each call is wrapped in a
 * closure and handed to EtchCallHelper.executeEtchCall. Most methods are fire-and-forget: they
 * return nothing, and a HeadUnitTypes.ApiException from the remote side is caught and passed to
 * the inherited mExceptionListener instead of reaching the caller. The two getters instead submit
 * a Callable, block on the returned Future and return null when the call fails. The fifteen
 * CallbackNotifier instances supplied to the constructor are the shared state: subscribe methods
 * register a listener and then send a remote subscribe, and unsubscribe methods remove it and send
 * the remote unsubscribe only once no listener of that kind remains.
 */
package com.sysalio.connected.sdk.internal.remoting.tc.mediatunerfmamdab;

import com.sysalio.connected.sdk.internal.connectivity.EtchCallHelper;
import com.sysalio.connected.sdk.internal.connectivity.EtchCallHelper.EtchCall;
import com.sysalio.connected.sdk.internal.remoting.BaseAdapter;
import com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal;
import com.sysalio.connected.sdk.remoting.tc.mediatunerfmamdab.MediaTunerFmAmDabAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediatunerfmamdab.MediaTunerFmAmDabCurrentStationAmChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediatunerfmamdab.MediaTunerFmAmDabCurrentStationFmDabAmChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediatunerfmamdab.MediaTunerFmAmDabCurrentStationFmDabChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediatunerfmamdab.MediaTunerFmAmDabDataTrafficAnnouncementChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediatunerfmamdab.MediaTunerFmAmDabFmAmDabDataSeekChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediatunerfmamdab.MediaTunerFmAmDabFmAmDabDataStationListchangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediatunerfmamdab.MediaTunerFmAmDabFmAmDabEpgReferenceTimeChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediatunerfmamdab.MediaTunerFmAmDabFmDabFmFollowingSwitchStatusChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediatunerfmamdab.MediaTunerFmAmDabFrequencyManualSeekAmChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediatunerfmamdab.MediaTunerFmAmDabFrequencyManualSeekFmChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediatunerfmamdab.MediaTunerFmAmDabHdSwitchStatusChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediatunerfmamdab.MediaTunerFmAmDabMetadataStationListResponseListener;
import com.sysalio.connected.sdk.remoting.tc.mediatunerfmamdab.MediaTunerFmAmDabMissingMetadataStationListChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediatunerfmamdab.MediaTunerFmAmDabRdsSwitchStatusChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediatunerfmamdab.MediaTunerFmAmDabTpSwitchStatusChangedListener;
import com.sysalio.connected.sdk.remoting.tc.structs.FrequencyKhzWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.NStepsWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.StationListEntryWrapper;
import com.sysalio.connected.sdk.util.notifier.CallbackNotifier;
import com.sysalio.connected.util.etch.UntypedMapConverter;
import com.sysalio.messaging.HeadUnitTypes;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;

/**
 * Both mRemoteServer and mExceptionListener, used by every method below, come from BaseAdapter and
 * are not declared here. Each remote call follows one pattern: capture the arguments in a closure,
 * run it through EtchCallHelper, and turn a HeadUnitTypes.ApiException into a call on
 * mExceptionListener rather than a thrown exception. Any other exception thrown inside a
 * fire-and-forget closure is not caught in this class and is left to EtchCallHelper.
 */
public class MediaTunerFmAmDabAdapterImpl extends BaseAdapter<TouchCommandInternal> implements MediaTunerFmAmDabAdapter {

  
  /**
   * This is the only notifier that is not driven by subscribe and unsubscribe.
   * requestMetadataStationList files a listener in it against a request id through request(),
   * instead of calling register().
   */
  private final CallbackNotifier<MediaTunerFmAmDabMetadataStationListResponseListener> mMediaTunerFmAmDabMetadataStationListResponseListener;
  /**
   * This field and each one after it hold the listeners for exactly one subscription. The matching
   * subscribeX method adds to it, and unsubscribeX removes from it and consults
   * hasAnyListenerRegistered() before sending the remote unsubscribe. No method of this class
   * dispatches events to these listeners; it only adds and removes them.
   */
  private final CallbackNotifier<MediaTunerFmAmDabHdSwitchStatusChangedListener> mMediaTunerFmAmDabHdSwitchStatusChangedListener;
  private final CallbackNotifier<MediaTunerFmAmDabFrequencyManualSeekFmChangedListener> mMediaTunerFmAmDabFrequencyManualSeekFmChangedListener;
  private final CallbackNotifier<MediaTunerFmAmDabFmDabFmFollowingSwitchStatusChangedListener> mMediaTunerFmAmDabFmDabFmFollowingSwitchStatusChangedListener;
  private final CallbackNotifier<MediaTunerFmAmDabCurrentStationAmChangedListener> mMediaTunerFmAmDabCurrentStationAmChangedListener;
  private final CallbackNotifier<MediaTunerFmAmDabFrequencyManualSeekAmChangedListener> mMediaTunerFmAmDabFrequencyManualSeekAmChangedListener;
  private final CallbackNotifier<MediaTunerFmAmDabCurrentStationFmDabChangedListener> mMediaTunerFmAmDabCurrentStationFmDabChangedListener;
  private final CallbackNotifier<MediaTunerFmAmDabFmAmDabDataSeekChangedListener> mMediaTunerFmAmDabFmAmDabDataSeekChangedListener;
  private final CallbackNotifier<MediaTunerFmAmDabDataTrafficAnnouncementChangedListener> mMediaTunerFmAmDabDataTrafficAnnouncementChangedListener;
  private final CallbackNotifier<MediaTunerFmAmDabRdsSwitchStatusChangedListener> mMediaTunerFmAmDabRdsSwitchStatusChangedListener;
  /**
   * This notifier decides when unsubscribeCurrentStationFmDabAm may tell the remote side to stop.
   * Only an empty notifier triggers the remote unsubscribe.
   */
  private final CallbackNotifier<MediaTunerFmAmDabCurrentStationFmDabAmChangedListener> mMediaTunerFmAmDabCurrentStationFmDabAmChangedListener;
  private final CallbackNotifier<MediaTunerFmAmDabMissingMetadataStationListChangedListener> mMediaTunerFmAmDabMissingMetadataStationListChangedListener;
  private final CallbackNotifier<MediaTunerFmAmDabTpSwitchStatusChangedListener> mMediaTunerFmAmDabTpSwitchStatusChangedListener;
  private final CallbackNotifier<MediaTunerFmAmDabFmAmDabEpgReferenceTimeChangedListener> mMediaTunerFmAmDabFmAmDabEpgReferenceTimeChangedListener;
  /**
   * This notifier serves the station-list subscription. triggerFmAmDabStationListBroadcast does
   * not touch it.
   */
  private final CallbackNotifier<MediaTunerFmAmDabFmAmDabDataStationListchangedListener> mMediaTunerFmAmDabFmAmDabDataStationListchangedListener;

  /**
   * Every notifier is received ready-made and stored as given; the constructor creates none
   * itself. The code that builds this adapter therefore owns the notifiers and can share them with
   * whatever delivers incoming events. No argument is checked for null here, so a null notifier
   * only fails, with a NullPointerException, when a method that uses it runs. The last argument
   * goes to BaseAdapter's constructor.
   */
  public MediaTunerFmAmDabAdapterImpl(final CallbackNotifier<MediaTunerFmAmDabMetadataStationListResponseListener> mediaTunerFmAmDabMetadataStationListResponseListener, 
  				final CallbackNotifier<MediaTunerFmAmDabHdSwitchStatusChangedListener> mediatunerfmamdabhdswitchstatuschangedlistener, 
  				final CallbackNotifier<MediaTunerFmAmDabFrequencyManualSeekFmChangedListener> mediatunerfmamdabfrequencymanualseekfmchangedlistener, 
  				final CallbackNotifier<MediaTunerFmAmDabFmDabFmFollowingSwitchStatusChangedListener> mediatunerfmamdabfmdabfmfollowingswitchstatuschangedlistener, 
  				final CallbackNotifier<MediaTunerFmAmDabCurrentStationAmChangedListener> mediatunerfmamdabcurrentstationamchangedlistener, 
  				final CallbackNotifier<MediaTunerFmAmDabFrequencyManualSeekAmChangedListener> mediatunerfmamdabfrequencymanualseekamchangedlistener, 
  				final CallbackNotifier<MediaTunerFmAmDabCurrentStationFmDabChangedListener> mediatunerfmamdabcurrentstationfmdabchangedlistener, 
  				final CallbackNotifier<MediaTunerFmAmDabFmAmDabDataSeekChangedListener> mediatunerfmamdabfmamdabdataseekchangedlistener, 
  				final CallbackNotifier<MediaTunerFmAmDabDataTrafficAnnouncementChangedListener> mediatunerfmamdabdatatrafficannouncementchangedlistener, 
  				final CallbackNotifier<MediaTunerFmAmDabRdsSwitchStatusChangedListener> mediatunerfmamdabrdsswitchstatuschangedlistener, 
  				final CallbackNotifier<MediaTunerFmAmDabCurrentStationFmDabAmChangedListener> mediatunerfmamdabcurrentstationfmdabamchangedlistener, 
  				final CallbackNotifier<MediaTunerFmAmDabMissingMetadataStationListChangedListener> mediatunerfmamdabmissingmetadatastationlistchangedlistener, 
  				final CallbackNotifier<MediaTunerFmAmDabTpSwitchStatusChangedListener> mediatunerfmamdabtpswitchstatuschangedlistener, 
  				final CallbackNotifier<MediaTunerFmAmDabFmAmDabEpgReferenceTimeChangedListener> mediatunerfmamdabfmamdabepgreferencetimechangedlistener, 
  				final CallbackNotifier<MediaTunerFmAmDabFmAmDabDataStationListchangedListener> mediatunerfmamdabfmamdabdatastationlistchangedlistener, 
  				TouchCommandInternal mediatunerfmamdabadapterinternal) {
		
	super(mediatunerfmamdabadapterinternal);	
    mMediaTunerFmAmDabMetadataStationListResponseListener = mediaTunerFmAmDabMetadataStationListResponseListener;
    mMediaTunerFmAmDabHdSwitchStatusChangedListener = mediatunerfmamdabhdswitchstatuschangedlistener;
    mMediaTunerFmAmDabFrequencyManualSeekFmChangedListener = mediatunerfmamdabfrequencymanualseekfmchangedlistener;
    mMediaTunerFmAmDabFmDabFmFollowingSwitchStatusChangedListener = mediatunerfmamdabfmdabfmfollowingswitchstatuschangedlistener;
    mMediaTunerFmAmDabCurrentStationAmChangedListener = mediatunerfmamdabcurrentstationamchangedlistener;
    mMediaTunerFmAmDabFrequencyManualSeekAmChangedListener = mediatunerfmamdabfrequencymanualseekamchangedlistener;
    mMediaTunerFmAmDabCurrentStationFmDabChangedListener = mediatunerfmamdabcurrentstationfmdabchangedlistener;
    mMediaTunerFmAmDabFmAmDabDataSeekChangedListener = mediatunerfmamdabfmamdabdataseekchangedlistener;
    mMediaTunerFmAmDabDataTrafficAnnouncementChangedListener = mediatunerfmamdabdatatrafficannouncementchangedlistener;
    mMediaTunerFmAmDabRdsSwitchStatusChangedListener = mediatunerfmamdabrdsswitchstatuschangedlistener;
    mMediaTunerFmAmDabCurrentStationFmDabAmChangedListener = mediatunerfmamdabcurrentstationfmdabamchangedlistener;
    mMediaTunerFmAmDabMissingMetadataStationListChangedListener = mediatunerfmamdabmissingmetadatastationlistchangedlistener;
    mMediaTunerFmAmDabTpSwitchStatusChangedListener = mediatunerfmamdabtpswitchstatuschangedlistener;
    mMediaTunerFmAmDabFmAmDabEpgReferenceTimeChangedListener = mediatunerfmamdabfmamdabepgreferencetimechangedlistener;
    mMediaTunerFmAmDabFmAmDabDataStationListchangedListener = mediatunerfmamdabfmamdabdatastationlistchangedlistener;
  }
  
  /**
   * No result is returned and nothing is sent to any notifier. If the remote side rejects the
   * request with ApiException, only mExceptionListener hears of it, so a caller cannot tell
   * success from failure by the return.
   */
  @Override
  public void stopTA() {
    EtchCallHelper.executeEtchCall(new EtchCall() {
      @Override
      public void run() {
        try {
          mRemoteServer.stopTA();
        } catch (HeadUnitTypes.ApiException e) {
          // The exception is reported, not rethrown. Execution continues normally in
          // EtchCallHelper after the listener returns.
          mExceptionListener.onException(e);
        }
      }});
  }
  /**
   * This has the same shape as stopTA: no arguments, no return value, and ApiException routed to
   * mExceptionListener.
   */
  @Override
  public void tuneBestTrfStation() {
    EtchCallHelper.executeEtchCall(new EtchCall() {
      @Override
      public void run() {
        try {
          mRemoteServer.tuneBestTrfStation();
        } catch (HeadUnitTypes.ApiException e) {
          mExceptionListener.onException(e);
        }
      }});
  }
  //<editor-fold defaultstate="collapsed" desc="Service: CurrentStationFmDabAm">
  
  @Override
  public void subscribeCurrentStationFmDabAm(MediaTunerFmAmDabCurrentStationFmDabAmChangedListener listener) {
    // The listener is registered locally before the remote subscribe goes out, so it is already in
    // the notifier by the time the remote side can start reporting. If the remote subscribe then
    // fails, the listener stays registered and only mExceptionListener learns of the failure.
    mMediaTunerFmAmDabCurrentStationFmDabAmChangedListener.register(listener);
    // The remote subscribe is sent on every call, not just for the first listener. Two subscribers
    // therefore cause two remote subscribes, while the unsubscribe side sends its remote call only
    // when the notifier becomes empty.
    EtchCallHelper.executeEtchCall(new EtchCall() {
      @Override
      public void run() {
        try {
          mRemoteServer.subscribeCurrentStationFmDabAm();
        } catch (HeadUnitTypes.ApiException e) {
          mExceptionListener.onException(e);
        }
      }});
  }
  
  @Override
  public void unsubscribeCurrentStationFmDabAm(MediaTunerFmAmDabCurrentStationFmDabAmChangedListener listener) {
    // The local removal happens first and unconditionally, so it stands even if the remote
    // unsubscribe below fails.
    mMediaTunerFmAmDabCurrentStationFmDabAmChangedListener.unregister(listener);
    // Worked case: listeners A and B are subscribed. Unsubscribing A leaves B, so no remote call
    // is made. Unsubscribing B then empties the notifier, and only at that point is the remote
    // unsubscribe sent.
    if (!mMediaTunerFmAmDabCurrentStationFmDabAmChangedListener.hasAnyListenerRegistered()) {
    	EtchCallHelper.executeEtchCall(new EtchCall() {
      @Override
      public void run() {
        try {
          mRemoteServer.unsubscribeCurrentStationFmDabAm();
        } catch (HeadUnitTypes.ApiException e) {
          mExceptionListener.onException(e);
        }
      }});
    }
  }
  //</editor-fold>
  
  //<editor-fold defaultstate="collapsed" desc="Service: CurrentStationFmDab">
  
  @Override
  public void subscribeCurrentStationFmDab(MediaTunerFmAmDabCurrentStationFmDabChangedListener listener) {
    // This follows the same register-then-subscribe order as subscribeCurrentStationFmDabAm. It
    // uses a separate notifier, so CurrentStationFmDab listeners are counted independently of the
    // FmDabAm ones.
    mMediaTunerFmAmDabCurrentStationFmDabChangedListener.register(listener);
    EtchCallHelper.executeEtchCall(new EtchCall() {
      @Override
      public void run() {
        try {
          mRemoteServer.subscribeCurrentStationFmDab();
        } catch (HeadUnitTypes.ApiException e) {
          mExceptionListener.onException(e);
        }
      }});
  }
  
  @Override
  public void unsubscribeCurrentStationFmDab(MediaTunerFmAmDabCurrentStationFmDabChangedListener listener) {
    // Removing the last CurrentStationFmDab listener ends only this remote subscription. The
    // FmDabAm and Am subscriptions have their own notifiers and are unaffected.
    mMediaTunerFmAmDabCurrentStationFmDabChangedListener.unregister(listener);
    if (!mMediaTunerFmAmDabCurrentStationFmDabChangedListener.hasAnyListenerRegistered()) {
    	EtchCallHelper.executeEtchCall(new EtchCall() {
      @Override
      public void run() {
        try {
          mRemoteServer.unsubscribeCurrentStationFmDab();
        } catch (HeadUnitTypes.ApiException e) {
          mExceptionListener.onException(e);
        }
      }});
    }
  }
  //</editor-fold>
  
  //<editor-fold defaultstate="collapsed" desc="Service: CurrentStationAm">
  
  @Override
  public void subscribeCurrentStationAm(MediaTunerFmAmDabCurrentStationAmChangedListener listener) {
    // The AM current-station subscription keeps its own listener set. Subscribing here does not
    // subscribe the FmDab or FmDabAm variants.
    mMediaTunerFmAmDabCurrentStationAmChangedListener.register(listener);
    EtchCallHelper.executeEtchCall(new EtchCall() {
      @Override
      public void run() {
        try {
          mRemoteServer.subscribeCurrentStationAm();
        } catch (HeadUnitTypes.ApiException e) {
          mExceptionListener.onException(e);
        }
      }});
  }
  
  @Override
  public void unsubscribeCurrentStationAm(MediaTunerFmAmDabCurrentStationAmChangedListener listener) {
    // Removal is local first; the emptiness check below then decides whether the remote side is
    // told.
    mMediaTunerFmAmDabCurrentStationAmChangedListener.unregister(listener);
    if (!mMediaTunerFmAmDabCurrentStationAmChangedListener.hasAnyListenerRegistered()) {
    	EtchCallHelper.executeEtchCall(new EtchCall() {
      @Override
      public void run() {
        try {
          mRemoteServer.unsubscribeCurrentStationAm();
        } catch (HeadUnitTypes.ApiException e) {
          mExceptionListener.onException(e);
        }
      }});
    }
  }
  //</editor-fold>
  
  //<editor-fold defaultstate="collapsed" desc="Service: FrequencyManualSeekFm">
  
  @Override
  public void subscribeFrequencyManualSeekFm(MediaTunerFmAmDabFrequencyManualSeekFmChangedListener listener) {
    // The FM manual-seek listeners are registered before the remote subscribe, in the same order
    // as the other subscriptions.
    mMediaTunerFmAmDabFrequencyManualSeekFmChangedListener.register(listener);
    EtchCallHelper.executeEtchCall(new EtchCall() {
      @Override
      public void run() {
        try {
          mRemoteServer.subscribeFrequencyManualSeekFm();
        } catch (HeadUnitTypes.ApiException e) {
          mExceptionListener.onException(e);
        }
      }});
  }
  
  @Override
  public void unsubscribeFrequencyManualSeekFm(MediaTunerFmAmDabFrequencyManualSeekFmChangedListener listener) {
    // The remote unsubscribe for FM manual seek is sent only when no FM manual-seek listener
    // remains. AM manual-seek listeners live in a different notifier and do not count.
    mMediaTunerFmAmDabFrequencyManualSeekFmChangedListener.unregister(listener);
    if (!mMediaTunerFmAmDabFrequencyManualSeekFmChangedListener.hasAnyListenerRegistered()) {
    	EtchCallHelper.executeEtchCall(new EtchCall() {
      @Override
      public void run() {
        try {
          mRemoteServer.unsubscribeFrequencyManualSeekFm();
        } catch (HeadUnitTypes.ApiException e) {
          mExceptionListener.onException(e);
        }
      }});
    }
  }
  //</editor-fold>
  
  //<editor-fold defaultstate="collapsed" desc="Service: FrequencyManualSeekAm">
  
  @Override
  public void subscribeFrequencyManualSeekAm(MediaTunerFmAmDabFrequencyManualSeekAmChangedListener listener) {
    // The AM counterpart of subscribeFrequencyManualSeekFm registers into its own notifier and
    // sends its own remote subscribe.
    mMediaTunerFmAmDabFrequencyManualSeekAmChangedListener.register(listener);
    EtchCallHelper.executeEtchCall(new EtchCall() {
      @Override
      public void run() {
        try {
          mRemoteServer.subscribeFrequencyManualSeekAm();
        } catch (HeadUnitTypes.ApiException e) {
          mExceptionListener.onException(e);
        }
      }});
  }
  
  @Override
  public void unsubscribeFrequencyManualSeekAm(MediaTunerFmAmDabFrequencyManualSeekAmChangedListener listener) {
    // The AM manual-seek subscription is ended remotely only once its own notifier is empty.
    mMediaTunerFmAmDabFrequencyManualSeekAmChangedListener.unregister(listener);
    if (!mMediaTunerFmAmDabFrequencyManualSeekAmChangedListener.hasAnyListenerRegistered()) {
    	EtchCallHelper.executeEtchCall(new EtchCall() {
      @Override
      public void run() {
        try {
          mRemoteServer.unsubscribeFrequencyManualSeekAm();
        } catch (HeadUnitTypes.ApiException e) {
          mExceptionListener.onException(e);
        }
      }});
    }
  }
  //</editor-fold>
  
  //<editor-fold defaultstate="collapsed" desc="Service: DataTrafficAnnouncement">
  
  @Override
  public void subscribeDataTrafficAnnouncement(MediaTunerFmAmDabDataTrafficAnnouncementChangedListener listener) {
    // Traffic-announcement listeners are registered here. stopTA and tuneBestTrfStation neither
    // add to nor read this notifier.
    mMediaTunerFmAmDabDataTrafficAnnouncementChangedListener.register(listener);
    EtchCallHelper.executeEtchCall(new EtchCall() {
      @Override
      public void run() {
        try {
          mRemoteServer.subscribeDataTrafficAnnouncement();
        } catch (HeadUnitTypes.ApiException e) {
          mExceptionListener.onException(e);
        }
      }});
  }
  
  @Override
  public void unsubscribeDataTrafficAnnouncement(MediaTunerFmAmDabDataTrafficAnnouncementChangedListener listener) {
    // If the notifier still holds another traffic-announcement listener after this removal, the
    // remote subscription is kept alive.
    mMediaTunerFmAmDabDataTrafficAnnouncementChangedListener.unregister(listener);
    if (!mMediaTunerFmAmDabDataTrafficAnnouncementChangedListener.hasAnyListenerRegistered()) {
    	EtchCallHelper.executeEtchCall(new EtchCall() {
      @Override
      public void run() {
        try {
          mRemoteServer.unsubscribeDataTrafficAnnouncement();
        } catch (HeadUnitTypes.ApiException e) {
          mExceptionListener.onException(e);
        }
      }});
    }
  }
  //</editor-fold>
  
  //<editor-fold defaultstate="collapsed" desc="Service: FmDabFmFollowingSwitchStatus">
  
  @Override
  public void subscribeFmDabFmFollowingSwitchStatus(MediaTunerFmAmDabFmDabFmFollowingSwitchStatusChangedListener listener) {
    // This registers for changes of the FM/DAB following switch. Setting the switch is a separate
    // call, setFmDabFmFollowingSwitchStatus.
    mMediaTunerFmAmDabFmDabFmFollowingSwitchStatusChangedListener.register(listener);
    EtchCallHelper.executeEtchCall(new EtchCall() {
      @Override
      public void run() {
        try {
          mRemoteServer.subscribeFmDabFmFollowingSwitchStatus();
        } catch (HeadUnitTypes.ApiException e) {
          mExceptionListener.onException(e);
        }
      }});
  }
  
  @Override
  public void unsubscribeFmDabFmFollowingSwitchStatus(MediaTunerFmAmDabFmDabFmFollowingSwitchStatusChangedListener listener) {
    // The remote unsubscribe is sent only after the last following-switch listener is removed.
    mMediaTunerFmAmDabFmDabFmFollowingSwitchStatusChangedListener.unregister(listener);
    if (!mMediaTunerFmAmDabFmDabFmFollowingSwitchStatusChangedListener.hasAnyListenerRegistered()) {
    	EtchCallHelper.executeEtchCall(new EtchCall() {
      @Override
      public void run() {
        try {
          mRemoteServer.unsubscribeFmDabFmFollowingSwitchStatus();
        } catch (HeadUnitTypes.ApiException e) {
          mExceptionListener.onException(e);
        }
      }});
    }
  }
  
  /**
   * The value is sent straight to the remote side, and the method does not notify the local
   * following-switch listeners itself. The parameter is final because the anonymous EtchCall
   * captures it.
   */
  @Override
  public void setFmDabFmFollowingSwitchStatus(final HeadUnitTypes.FmDabFollowingSwitch switchStatus_in) {
    EtchCallHelper.executeEtchCall(new EtchCall() {
      @Override
      public void run() {
        try {
          mRemoteServer.setFmDabFmFollowingSwitchStatus(switchStatus_in);
        } catch (HeadUnitTypes.ApiException e) {
          mExceptionListener.onException(e);
        }
      }});
  }
  //</editor-fold>
  
  //<editor-fold defaultstate="collapsed" desc="Service: HdSwitchStatus">
  
  @Override
  public void subscribeHdSwitchStatus(MediaTunerFmAmDabHdSwitchStatusChangedListener listener) {
    // HD switch listeners are registered before the remote subscribe is sent.
    mMediaTunerFmAmDabHdSwitchStatusChangedListener.register(listener);
    EtchCallHelper.executeEtchCall(new EtchCall() {
      @Override
      public void run() {
        try {
          mRemoteServer.subscribeHdSwitchStatus();
        } catch (HeadUnitTypes.ApiException e) {
          mExceptionListener.onException(e);
        }
      }});
  }
  
  @Override
  public void unsubscribeHdSwitchStatus(MediaTunerFmAmDabHdSwitchStatusChangedListener listener) {
    // HD switch listeners are counted on their own; TP and RDS switch listeners use other
    // notifiers.
    mMediaTunerFmAmDabHdSwitchStatusChangedListener.unregister(listener);
    if (!mMediaTunerFmAmDabHdSwitchStatusChangedListener.hasAnyListenerRegistered()) {
    	EtchCallHelper.executeEtchCall(new EtchCall() {
      @Override
      public void run() {
        try {
          mRemoteServer.unsubscribeHdSwitchStatus();
        } catch (HeadUnitTypes.ApiException e) {
          mExceptionListener.onException(e);
        }
      }});
    }
  }
  
  /**
   * The OnOff value is forwarded unchanged, null included, with no local check. No local HD switch
   * listener is called from here.
   */
  @Override
  public void setHdSwitchStatus(final HeadUnitTypes.OnOff onOffSwitchStatus_in) {
    EtchCallHelper.executeEtchCall(new EtchCall() {
      @Override
      public void run() {
        try {
          mRemoteServer.setHdSwitchStatus(onOffSwitchStatus_in);
        } catch (HeadUnitTypes.ApiException e) {
          mExceptionListener.onException(e);
        }
      }});
  }
  //</editor-fold>
  
  //<editor-fold defaultstate="collapsed" desc="Service: TpSwitchStatus">
  
  @Override
  public void subscribeTpSwitchStatus(MediaTunerFmAmDabTpSwitchStatusChangedListener listener) {
    // TP switch listeners are registered first, then the remote subscribe is sent.
    mMediaTunerFmAmDabTpSwitchStatusChangedListener.register(listener);
    EtchCallHelper.executeEtchCall(new EtchCall() {
      @Override
      public void run() {
        try {
          mRemoteServer.subscribeTpSwitchStatus();
        } catch (HeadUnitTypes.ApiException e) {
          mExceptionListener.onException(e);
        }
      }});
  }
  
  @Override
  public void unsubscribeTpSwitchStatus(MediaTunerFmAmDabTpSwitchStatusChangedListener listener) {
    // The remote TP unsubscribe is sent only when this notifier has no listener left.
    mMediaTunerFmAmDabTpSwitchStatusChangedListener.unregister(listener);
    if (!mMediaTunerFmAmDabTpSwitchStatusChangedListener.hasAnyListenerRegistered()) {
    	EtchCallHelper.executeEtchCall(new EtchCall() {
      @Override
      public void run() {
        try {
          mRemoteServer.unsubscribeTpSwitchStatus();
        } catch (HeadUnitTypes.ApiException e) {
          mExceptionListener.onException(e);
        }
      }});
    }
  }
  
  /**
   * This has the same pass-through shape as setHdSwitchStatus, but it targets the TP switch. The
   * method stores no state locally.
   */
  @Override
  public void setTpSwitchStatus(final HeadUnitTypes.OnOff onOffSwitchStatus_in) {
    EtchCallHelper.executeEtchCall(new EtchCall() {
      @Override
      public void run() {
        try {
          mRemoteServer.setTpSwitchStatus(onOffSwitchStatus_in);
        } catch (HeadUnitTypes.ApiException e) {
          mExceptionListener.onException(e);
        }
      }});
  }
  //</editor-fold>
  
  //<editor-fold defaultstate="collapsed" desc="Service: RdsSwitchStatus">
  
  @Override
  public void subscribeRdsSwitchStatus(MediaTunerFmAmDabRdsSwitchStatusChangedListener listener) {
    // RDS switch listeners go into their own notifier before the remote subscribe.
    mMediaTunerFmAmDabRdsSwitchStatusChangedListener.register(listener);
    EtchCallHelper.executeEtchCall(new EtchCall() {
      @Override
      public void run() {
        try {
          mRemoteServer.subscribeRdsSwitchStatus();
        } catch (HeadUnitTypes.ApiException e) {
          mExceptionListener.onException(e);
        }
      }});
  }
  
  @Override
  public void unsubscribeRdsSwitchStatus(MediaTunerFmAmDabRdsSwitchStatusChangedListener listener) {
    // Only an empty RDS notifier causes the remote unsubscribe.
    mMediaTunerFmAmDabRdsSwitchStatusChangedListener.unregister(listener);
    if (!mMediaTunerFmAmDabRdsSwitchStatusChangedListener.hasAnyListenerRegistered()) {
    	EtchCallHelper.executeEtchCall(new EtchCall() {
      @Override
      public void run() {
        try {
          mRemoteServer.unsubscribeRdsSwitchStatus();
        } catch (HeadUnitTypes.ApiException e) {
          mExceptionListener.onException(e);
        }
      }});
    }
  }
  
  /**
   * The value is forwarded to the remote RDS switch setter without local validation or caching.
   */
  @Override
  public void setRdsSwitchStatus(final HeadUnitTypes.OnOff onOffSwitchStatus_in) {
    EtchCallHelper.executeEtchCall(new EtchCall() {
      @Override
      public void run() {
        try {
          mRemoteServer.setRdsSwitchStatus(onOffSwitchStatus_in);
        } catch (HeadUnitTypes.ApiException e) {
          mExceptionListener.onException(e);
        }
      }});
  }
  //</editor-fold>
  
  //<editor-fold defaultstate="collapsed" desc="Service: FmAmDabDataStationList">
  
  @Override
  public void subscribeFmAmDabDataStationList(MediaTunerFmAmDabFmAmDabDataStationListchangedListener listener) {
    // Station-list listeners are registered here. getFmAmDabStationListMetaData does not use this
    // notifier; it returns its data directly.
    mMediaTunerFmAmDabFmAmDabDataStationListchangedListener.register(listener);
    EtchCallHelper.executeEtchCall(new EtchCall() {
      @Override
      public void run() {
        try {
          mRemoteServer.subscribeFmAmDabDataStationList();
        } catch (HeadUnitTypes.ApiException e) {
          mExceptionListener.onException(e);
        }
      }});
  }
  
  @Override
  public void unsubscribeFmAmDabDataStationList(MediaTunerFmAmDabFmAmDabDataStationListchangedListener listener) {
    // The station-list subscription is ended remotely only once its last listener is gone.
    mMediaTunerFmAmDabFmAmDabDataStationListchangedListener.unregister(listener);
    if (!mMediaTunerFmAmDabFmAmDabDataStationListchangedListener.hasAnyListenerRegistered()) {
    	EtchCallHelper.executeEtchCall(new EtchCall() {
      @Override
      public void run() {
        try {
          mRemoteServer.unsubscribeFmAmDabDataStationList();
        } catch (HeadUnitTypes.ApiException e) {
          mExceptionListener.onException(e);
        }
      }});
    }
  }
  //</editor-fold>
  
  //<editor-fold defaultstate="collapsed" desc="Service: FmAmDabDataSeek">
  
  @Override
  public void subscribeFmAmDabDataSeek(MediaTunerFmAmDabFmAmDabDataSeekChangedListener listener) {
    // Seek-data listeners are registered before the remote subscribe, in the same order as the
    // others.
    mMediaTunerFmAmDabFmAmDabDataSeekChangedListener.register(listener);
    EtchCallHelper.executeEtchCall(new EtchCall() {
      @Override
      public void run() {
        try {
          mRemoteServer.subscribeFmAmDabDataSeek();
        } catch (HeadUnitTypes.ApiException e) {
          mExceptionListener.onException(e);
        }
      }});
  }
  
  @Override
  public void unsubscribeFmAmDabDataSeek(MediaTunerFmAmDabFmAmDabDataSeekChangedListener listener) {
    // The remote seek-data unsubscribe is sent only when this notifier is empty.
    mMediaTunerFmAmDabFmAmDabDataSeekChangedListener.unregister(listener);
    if (!mMediaTunerFmAmDabFmAmDabDataSeekChangedListener.hasAnyListenerRegistered()) {
    	EtchCallHelper.executeEtchCall(new EtchCall() {
      @Override
      public void run() {
        try {
          mRemoteServer.unsubscribeFmAmDabDataSeek();
        } catch (HeadUnitTypes.ApiException e) {
          mExceptionListener.onException(e);
        }
      }});
    }
  }
  //</editor-fold>
  
  //<editor-fold defaultstate="collapsed" desc="Method: TriggerFmAmDabStationListBroadcast">
  
  @Override
  public void triggerFmAmDabStationListBroadcast(final HeadUnitTypes.ListType listType_in) {
    // This only asks the remote side to broadcast the list for listType_in and returns nothing. It
    // registers no listener of its own.
    EtchCallHelper.executeEtchCall(new EtchCall() {
      @Override
      public void run() {
        try {
          mRemoteServer.triggerFmAmDabStationListBroadcast(listType_in);
        } catch (HeadUnitTypes.ApiException e) {
          mExceptionListener.onException(e);
        }
      }});
  }
  //</editor-fold>
  
  //<editor-fold defaultstate="collapsed" desc="Method: GetFmAmDabStationListMetaData">
  
  @Override
  public Collection<com.sysalio.connected.sdk.remoting.tc.structs.StationListEntryWrapper> getFmAmDabStationListMetaData(final HeadUnitTypes.ListType listType_in, final HeadUnitTypes.OnOff pictures, final HeadUnitTypes.EpgRequestType epgDataScope, final Integer startPosition, final Integer length) {
  	
    
    // This stays null when the remote call fails, and it is also null when the remote side returns
    // a null map. The return value alone does not separate the two cases; only mExceptionListener
    // does.
    Collection<com.sysalio.connected.sdk.remoting.tc.structs.StationListEntryWrapper> ret = null;
    // Unlike the fire-and-forget methods, this submits a Callable and receives a Future, then
    // blocks on it below, so the calling thread waits for the remote reply and the converted list.
    Future<Collection<com.sysalio.connected.sdk.remoting.tc.structs.StationListEntryWrapper>> future =
        EtchCallHelper.executeEtchCall(new Callable<Collection<com.sysalio.connected.sdk.remoting.tc.structs.StationListEntryWrapper>>() {
      
      @Override
      public Collection<com.sysalio.connected.sdk.remoting.tc.structs.StationListEntryWrapper> call() throws Exception {
        Map val = null;
        // An ApiException thrown here is not caught inside call(). Under the Future contract it
        // surfaces from future.get() as the cause of the thrown exception, which is why the catch
        // below inspects getCause().
        val = mRemoteServer.getFmAmDabStationListMetaData(listType_in, 
          pictures, 
          epgDataScope, 
          startPosition, 
          length);
        Collection<com.sysalio.connected.sdk.remoting.tc.structs.StationListEntryWrapper> ret1 = null;
        try {
          // A null map gives a null result rather than an empty list, while a map with no entries
          // gives an empty list.
          if (val != null) {
            ret1 = new ArrayList<com.sysalio.connected.sdk.remoting.tc.structs.StationListEntryWrapper>();
          
            // the remote side delivers the entries as an untyped map keyed by position
            for (Object entry : UntypedMapConverter.convertToSortedList(val)) {
              // Each element is cast to StationListEntry. An element of any other type throws
              // ClassCastException, which ends the loop and lands in the catch below.
              HeadUnitTypes.StationListEntry i = (HeadUnitTypes.StationListEntry) entry;
              // Null elements are kept as null slots rather than dropped, so indexes match the
              // converted order. Worked example: a converted list [e0, null, e2] becomes
              // [wrap(e0), null, wrap(e2)], still three elements long.
              if (i != null) {
                ret1.add(new com.sysalio.connected.sdk.remoting.tc.structs.StationListEntryWrapper(i));
              } else {
                ret1.add(null);
              }
            }
          }
        } catch (ClassCastException e) {
          // The cast failure is only logged. ret1 is returned holding the entries added before the
          // failing element, and mExceptionListener is not called for it.
          Timber.w(e);
        }
        
        return ret1;
      }
    });
    try {
      // This blocks with no timeout until the remote call completes or fails.
      ret = future.get();
    } catch (Exception e) {
      // When the cause is an ApiException it is unwrapped, so the listener receives the same type
      // the fire-and-forget methods report. Any other exception, such as an interruption, is
      // passed on as caught.
      if (e.getCause() instanceof HeadUnitTypes.ApiException) {
        mExceptionListener.onException((HeadUnitTypes.ApiException) e.getCause());
      } else {
        mExceptionListener.onException(e);
      }
      
      // The failure is logged in both branches, in addition to being reported to the listener.
      Timber.w(e);
    }
    
    // The method returns null after any failure that reaches the catch above. Otherwise it returns
    // the list built inside call().
    return ret;
  
  }
  //</editor-fold>
  
  //<editor-fold defaultstate="collapsed" desc="Method: SeekFmAmDab">
  
  @Override
  public void seekFmAmDab(final HeadUnitTypes.SeekMode seekMode, final com.sysalio.connected.sdk.remoting.tc.structs.FrequencyKhzWrapper frequencyKhzOrChannel) {
    // The seek mode and the wrapped frequency or channel are forwarded in one remote call. Nothing
    // is returned, and no seek listener is touched.
    EtchCallHelper.executeEtchCall(new EtchCall() {
      @Override
      public void run() {
        try {
        	// A null wrapper becomes a null FrequencyKhz rather than an error. The remote side
        	// receives null and decides how to treat the missing frequency for the given seekMode.
        	HeadUnitTypes.FrequencyKhz frequencyKhzOrChannel_unwrapped = null;
        	if (frequencyKhzOrChannel != null) {
        		frequencyKhzOrChannel_unwrapped = frequencyKhzOrChannel.unwrap();
        	}
          mRemoteServer.seekFmAmDab(seekMode, frequencyKhzOrChannel_unwrapped);
        } catch (HeadUnitTypes.ApiException e) {
          mExceptionListener.onException(e);
        }
      }});
  }
  //</editor-fold>
  
  //<editor-fold defaultstate="collapsed" desc="Method: SkipFmAmDab">
  
  @Override
  public void skipFmAmDab(final HeadUnitTypes.ListType listType, final HeadUnitTypes.SeekDirection searchDirection, final com.sysalio.connected.sdk.remoting.tc.structs.NStepsWrapper nsteps) {
    // The list type, direction and step count are forwarded to the remote skip call; nothing is
    // returned.
    EtchCallHelper.executeEtchCall(new EtchCall() {
      @Override
      public void run() {
        try {
        	// A null NSteps wrapper is passed on as null, the same way seekFmAmDab treats a null
        	// frequency.
        	HeadUnitTypes.NSteps nsteps_unwrapped = null;
        	if (nsteps != null) {
        		nsteps_unwrapped = nsteps.unwrap();
        	}
          mRemoteServer.skipFmAmDab(listType, searchDirection, nsteps_unwrapped);
        } catch (HeadUnitTypes.ApiException e) {
          mExceptionListener.onException(e);
        }
      }});
  }
  //</editor-fold>
  
  //<editor-fold defaultstate="collapsed" desc="Method: SelectFmAmDabStation">
  
  @Override
  public void selectFmAmDabStation(final HeadUnitTypes.ListType listType, final Long dataBaseIdentifier, final Integer positionIndex) {
    // Boxed Long and Integer arguments are passed as given, nulls included, with no range or null
    // check in this class.
    EtchCallHelper.executeEtchCall(new EtchCall() {
      @Override
      public void run() {
        try {
          mRemoteServer.selectFmAmDabStation(listType, dataBaseIdentifier, positionIndex);
        } catch (HeadUnitTypes.ApiException e) {
          mExceptionListener.onException(e);
        }
      }});
  }
  //</editor-fold>
  
  //<editor-fold defaultstate="collapsed" desc="Method: SaveFmAmDabStation">
  
  @Override
  public void saveFmAmDabStation(final HeadUnitTypes.ListType listType, final Long dataBaseIdentifier, final Integer presetNumber) {
    // The station identifier and preset number go to the remote side unchanged. This class keeps
    // no preset table to update.
    EtchCallHelper.executeEtchCall(new EtchCall() {
      @Override
      public void run() {
        try {
          mRemoteServer.saveFmAmDabStation(listType, dataBaseIdentifier, presetNumber);
        } catch (HeadUnitTypes.ApiException e) {
          mExceptionListener.onException(e);
        }
      }});
  }
  //</editor-fold>
  
  //<editor-fold defaultstate="collapsed" desc="Method: MoveFmAmDabStation">
  
  @Override
  public void moveFmAmDabStation(final HeadUnitTypes.ListType listType, final Long dataBaseIdentifier, final Integer presetNumberSource, final Integer presetNumberTarget) {
    // Both the source and the target preset numbers are sent along with the identifier, and no
    // local reordering happens here.
    EtchCallHelper.executeEtchCall(new EtchCall() {
      @Override
      public void run() {
        try {
          mRemoteServer.moveFmAmDabStation(listType, dataBaseIdentifier, presetNumberSource, presetNumberTarget);
        } catch (HeadUnitTypes.ApiException e) {
          mExceptionListener.onException(e);
        }
      }});
  }
  //</editor-fold>
  
  //<editor-fold defaultstate="collapsed" desc="Method: DeleteFmAmDabStation">
  
  @Override
  public void deleteFmAmDabStation(final HeadUnitTypes.ListType listType, final Long dataBaseIdentifier, final Integer presetNumber) {
    // This takes the same argument set as saveFmAmDabStation and is forwarded the same way. It
    // returns no confirmation.
    EtchCallHelper.executeEtchCall(new EtchCall() {
      @Override
      public void run() {
        try {
          mRemoteServer.deleteFmAmDabStation(listType, dataBaseIdentifier, presetNumber);
        } catch (HeadUnitTypes.ApiException e) {
          mExceptionListener.onException(e);
        }
      }});
  }
  //</editor-fold>
  
  //<editor-fold defaultstate="collapsed" desc="Method: DeleteAllFmAmDabStations">
  
  @Override
  public void deleteAllFmAmDabStations(final HeadUnitTypes.ListType listType) {
    // Only listType is sent. No local station list is cleared, since this class holds none.
    EtchCallHelper.executeEtchCall(new EtchCall() {
      @Override
      public void run() {
        try {
          mRemoteServer.deleteAllFmAmDabStations(listType);
        } catch (HeadUnitTypes.ApiException e) {
          mExceptionListener.onException(e);
        }
      }});
  }
  //</editor-fold>
  
  //<editor-fold defaultstate="collapsed" desc="Method: SaveFmAmDabListStationName">
  
  @Override
  public void saveFmAmDabListStationName(final Long dataBaseIdentifier, final String newListStationName) {
    // Unlike the other station edits, this is not scoped by a list type: only the identifier and
    // the new name are sent.
    EtchCallHelper.executeEtchCall(new EtchCall() {
      @Override
      public void run() {
        try {
          mRemoteServer.saveFmAmDabListStationName(dataBaseIdentifier, newListStationName);
        } catch (HeadUnitTypes.ApiException e) {
          mExceptionListener.onException(e);
        }
      }});
  }
  //</editor-fold>
  
  //<editor-fold defaultstate="collapsed" desc="Method: GetFmAmDabEpgEventInformation">
  
  @Override
  public String getFmAmDabEpgEventInformation(final Long dataBaseIdentifier, final String eventIdIn) {
  	
    
    // This uses the same blocking pattern as getFmAmDabStationListMetaData but performs no
    // conversion. The remote String is returned as received, and null is returned after a failure.
    String ret = null;
    Future<String> future =
        EtchCallHelper.executeEtchCall(new Callable<String>() {
      
      @Override
      public String call() throws Exception {
        // The remote value is returned directly, including null. An ApiException from this call
        // surfaces through the Future rather than being caught inside call().
        String val = null;
        val = mRemoteServer.getFmAmDabEpgEventInformation(dataBaseIdentifier, 
          eventIdIn);
        return val;
      }
    });
    try {
      ret = future.get();
    } catch (Exception e) {
      // The cause is unwrapped on the same rule as the station-list getter, so listeners see the
      // ApiException itself.
      if (e.getCause() instanceof HeadUnitTypes.ApiException) {
        mExceptionListener.onException((HeadUnitTypes.ApiException) e.getCause());
      } else {
        mExceptionListener.onException(e);
      }
      
      Timber.w(e);
    }
    
    return ret;
  
  }
  //</editor-fold>
  
  //<editor-fold defaultstate="collapsed" desc="Service: FmAmDabEpgReferenceTime">
  
  @Override
  public void subscribeFmAmDabEpgReferenceTime(MediaTunerFmAmDabFmAmDabEpgReferenceTimeChangedListener listener) {
    // EPG reference-time listeners are registered before the remote subscribe, in the same order
    // as every other subscription.
    mMediaTunerFmAmDabFmAmDabEpgReferenceTimeChangedListener.register(listener);
    EtchCallHelper.executeEtchCall(new EtchCall() {
      @Override
      public void run() {
        try {
          mRemoteServer.subscribeFmAmDabEpgReferenceTime();
        } catch (HeadUnitTypes.ApiException e) {
          mExceptionListener.onException(e);
        }
      }});
  }
  
  @Override
  public void unsubscribeFmAmDabEpgReferenceTime(MediaTunerFmAmDabFmAmDabEpgReferenceTimeChangedListener listener) {
    // The remote EPG reference-time unsubscribe is sent only once this notifier is empty.
    mMediaTunerFmAmDabFmAmDabEpgReferenceTimeChangedListener.unregister(listener);
    if (!mMediaTunerFmAmDabFmAmDabEpgReferenceTimeChangedListener.hasAnyListenerRegistered()) {
    	EtchCallHelper.executeEtchCall(new EtchCall() {
      @Override
      public void run() {
        try {
          mRemoteServer.unsubscribeFmAmDabEpgReferenceTime();
        } catch (HeadUnitTypes.ApiException e) {
          mExceptionListener.onException(e);
        }
      }});
    }
  }
  //</editor-fold>
  
  //<editor-fold defaultstate="collapsed" desc="Service: MissingMetadataStationList">
  
  @Override
  public void subscribeMissingMetadataStationList(MediaTunerFmAmDabMissingMetadataStationListChangedListener listener) {
    // Listeners for the missing-metadata list are registered first, then the remote subscribe is
    // sent.
    mMediaTunerFmAmDabMissingMetadataStationListChangedListener.register(listener);
    EtchCallHelper.executeEtchCall(new EtchCall() {
      @Override
      public void run() {
        try {
          mRemoteServer.subscribeMissingMetadataStationList();
        } catch (HeadUnitTypes.ApiException e) {
          mExceptionListener.onException(e);
        }
      }});
  }
  
  @Override
  public void unsubscribeMissingMetadataStationList(MediaTunerFmAmDabMissingMetadataStationListChangedListener listener) {
    // The missing-metadata subscription is ended remotely only after its last listener is removed.
    mMediaTunerFmAmDabMissingMetadataStationListChangedListener.unregister(listener);
    if (!mMediaTunerFmAmDabMissingMetadataStationListChangedListener.hasAnyListenerRegistered()) {
    	EtchCallHelper.executeEtchCall(new EtchCall() {
      @Override
      public void run() {
        try {
          mRemoteServer.unsubscribeMissingMetadataStationList();
        } catch (HeadUnitTypes.ApiException e) {
          mExceptionListener.onException(e);
        }
      }});
    }
  }
  //</editor-fold>
  
  //<editor-fold defaultstate="collapsed" desc="Method: RequestMetadataStationList">
  
  @Override
  public void requestMetadataStationList(MediaTunerFmAmDabMetadataStationListResponseListener listener, final Integer requestId) {
    // The listener is filed under requestId before the remote request is sent, so it is already
    // recorded when the request leaves. The same requestId value goes to both the notifier and the
    // remote call.
    mMediaTunerFmAmDabMetadataStationListResponseListener.request(requestId, listener);
    EtchCallHelper.executeEtchCall(new EtchCall() {
      @Override
      public void run() {
        try {
          // No reply is read here and nothing is returned. The listener filed under requestId is
          // the caller's only handle on any answer, and a failure reaches only mExceptionListener.
          mRemoteServer.requestMetadataStationList(requestId);
        } catch (HeadUnitTypes.ApiException e) {
          mExceptionListener.onException(e);
        }
      }});
  }
  //</editor-fold>
}
