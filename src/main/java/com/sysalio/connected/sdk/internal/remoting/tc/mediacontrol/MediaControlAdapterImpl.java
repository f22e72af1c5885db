/*
 * Bridges the public media-control API to a remote server reached through EtchCallHelper. Each
 * public method first records or removes a listener in one of the CallbackNotifier instances
 * handed to the constructor, then wraps the matching mRemoteServer call in an anonymous EtchCall.
 * Subscribe methods register a listener and send the remote subscribe. Unsubscribe methods remove
 * the listener and send the remote unsubscribe only once that notifier has no listeners left.
 * Request methods store the listener under the caller's request id and send that same id to the
 * server, while setters only forward values, unwrapping struct wrappers first; every remote call
 * routes ApiException to mExceptionListener.
 */
package com.sysalio.connected.sdk.internal.remoting.tc.mediacontrol;

import com.sysalio.messaging.HeadUnitTypes.ApiException;
import com.sysalio.messaging.HeadUnitTypes.MediaControlMainSoundProperty;
import com.sysalio.messaging.HeadUnitTypes.MediaControlNotificationConfiguration;
import com.sysalio.messaging.HeadUnitTypes.MediaControlSystemProperty;
import com.sysalio.messaging.HeadUnitTypes.MuteState;
import com.sysalio.connected.sdk.internal.connectivity.EtchCallHelper;
import com.sysalio.connected.sdk.internal.remoting.BaseAdapter;
import com.sysalio.connected.sdk.internal.remoting.TouchCommandInternal;
import com.sysalio.connected.sdk.remoting.tc.mediacontrol.MediaControlAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediacontrol.MediaControlConnectResponseListener;
import com.sysalio.connected.sdk.remoting.tc.mediacontrol.MediaControlListMainConnectionsResponseListener;
import com.sysalio.connected.sdk.remoting.tc.mediacontrol.MediaControlListMainSinkNotificationConfigurationsResponseListener;
import com.sysalio.connected.sdk.remoting.tc.mediacontrol.MediaControlListMainSinkSoundPropertiesResponseListener;
import com.sysalio.connected.sdk.remoting.tc.mediacontrol.MediaControlListMainSinksResponseListener;
import com.sysalio.connected.sdk.remoting.tc.mediacontrol.MediaControlListMainSourceNotificationConfigurationsResponseListener;
import com.sysalio.connected.sdk.remoting.tc.mediacontrol.MediaControlListMainSourceSoundPropertiesResponseListener;
import com.sysalio.connected.sdk.remoting.tc.mediacontrol.MediaControlListMainSourcesResponseListener;
import com.sysalio.connected.sdk.remoting.tc.mediacontrol.MediaControlListOfMainConnectionChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediacontrol.MediaControlListSinkClassesResponseListener;
import com.sysalio.connected.sdk.remoting.tc.mediacontrol.MediaControlListSourceClassesResponseListener;
import com.sysalio.connected.sdk.remoting.tc.mediacontrol.MediaControlListSystemPropertiesResponseListener;
import com.sysalio.connected.sdk.remoting.tc.mediacontrol.MediaControlMainConnectionStateChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediacontrol.MediaControlMainSinkNotificationConfigurationChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediacontrol.MediaControlMainSinkSoundPropertyChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediacontrol.MediaControlMainSourceNotificationConfigurationChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediacontrol.MediaControlMainSourceSoundPropertyChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediacontrol.MediaControlNewMainConnectionChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediacontrol.MediaControlNewSinkChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediacontrol.MediaControlNewSourceChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediacontrol.MediaControlNumberOfSinkClassesChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediacontrol.MediaControlNumberOfSourceClassesChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediacontrol.MediaControlRemovedMainConnectionChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediacontrol.MediaControlRemovedSinkChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediacontrol.MediaControlRemovedSourceChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediacontrol.MediaControlSinkAvailabilityChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediacontrol.MediaControlSinkMuteStateChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediacontrol.MediaControlSinkMuteStateResponseListener;
import com.sysalio.connected.sdk.remoting.tc.mediacontrol.MediaControlSinkNotificationChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediacontrol.MediaControlSinkUpdateChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediacontrol.MediaControlSourceAvailabilityChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediacontrol.MediaControlSourceNotificationChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediacontrol.MediaControlSourceUpdateChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediacontrol.MediaControlSystemPropertyChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediacontrol.MediaControlTimingInformationChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediacontrol.MediaControlTimingInformationResponseListener;
import com.sysalio.connected.sdk.remoting.tc.mediacontrol.MediaControlVolumeChangedListener;
import com.sysalio.connected.sdk.remoting.tc.structs.MediaControlMainSoundPropertyWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.MediaControlNotificationConfigurationWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.MediaControlSystemPropertyWrapper;
import com.sysalio.connected.sdk.util.notifier.CallbackNotifier;

/**
 * Holds no state of its own beyond the notifiers. The remote proxy mRemoteServer and the error
 * sink mExceptionListener are inherited from BaseAdapter, which receives the TouchCommandInternal
 * passed to the constructor. The notifiers fall into two groups: ChangedListener notifiers, filled
 * and drained by the subscribe and unsubscribe pairs, and ResponseListener notifiers, filled by
 * the request methods together with a request id. No method here delivers events to any listener,
 * so listeners registered through this class can only be reached through these same notifier
 * objects.
 */
public class MediaControlAdapterImpl extends BaseAdapter<TouchCommandInternal> implements MediaControlAdapter {

   /**
    * 本地监听，新汇的添加
    */
   private final CallbackNotifier<MediaControlNewSinkChangedListener> mMediaControlNewSinkChangedListener;
   /**
    * 本地监听，返回所有汇类别
    */
   private final CallbackNotifier<MediaControlListSinkClassesResponseListener> mMediaControlListSinkClassesResponseListener;
   /**
    * 本地监听，返回所有可用系统属性
    */
   private final CallbackNotifier<MediaControlListSystemPropertiesResponseListener> mMediaControlListSystemPropertiesResponseListener;
   /**
    * 本地监听，汇类别数量变化
    */
   private final CallbackNotifier<MediaControlNumberOfSinkClassesChangedListener> mMediaControlNumberOfSinkClassesChangedListener;
   /**
    * 本地监听，主连接列表变化
    */
   private final CallbackNotifier<MediaControlListOfMainConnectionChangedListener> mMediaControlListOfMainConnectionChangedListener;
   /**
    * 本地监听时间信息变化
    */
   private final CallbackNotifier<MediaControlTimingInformationChangedListener> mMediaControlTimingInformationChangedListener;
   /**
    * 本地监听，某个汇的通知配置
    */
   private final CallbackNotifier<MediaControlSinkNotificationChangedListener> mMediaControlSinkNotificationChangedListener;
   /**
    * 本地监听，汇内容变化
    */
   private final CallbackNotifier<MediaControlSinkUpdateChangedListener> mMediaControlSinkUpdateChangedListener;
   /**
    * 本地监听，汇静音状态变化
    */
   private final CallbackNotifier<MediaControlSinkMuteStateChangedListener> mMediaControlSinkMuteStateChangedListener;
   /**
    * 本地监听，返回所有源类别
    */
   private final CallbackNotifier<MediaControlListSourceClassesResponseListener> mMediaControlListSourceClassesResponseListener;
   /**
    * 本地监听，返回请求连接的结果
    */
   private final CallbackNotifier<MediaControlConnectResponseListener> mMediaControlConnectResponseListener;
   /**
    * 本地监听，返回主汇的音质属性列表
    */
   private final CallbackNotifier<MediaControlListMainSinkSoundPropertiesResponseListener> mMediaControlListMainSinkSoundPropertiesResponseListener;
   /**
    * 本地监听，返回主源的音质属性列表
    */
   private final CallbackNotifier<MediaControlListMainSourceSoundPropertiesResponseListener> mMediaControlListMainSourceSoundPropertiesResponseListener;
   /**
    * 本地监听，某个源的删除
    */
   private final CallbackNotifier<MediaControlRemovedSourceChangedListener> mMediaControlRemovedSourceChangedListener;
   /**
    * 本地监听，媒体控制移除主连接
    */
   private final CallbackNotifier<MediaControlRemovedMainConnectionChangedListener> mMediaControlRemovedMainConnectionChangedListener;
   /**
    * 本地监听，新源的添加
    */
   private final CallbackNotifier<MediaControlNewSourceChangedListener> mMediaControlNewSourceChangedListener;
   /**
    * 本地监听，返回请求时间信息的结果
    */
   private final CallbackNotifier<MediaControlTimingInformationResponseListener> mMediaControlTimingInformationResponseListener;
   /**
    * 本地监听，主汇音质属性变化
    */
   private final CallbackNotifier<MediaControlMainSinkSoundPropertyChangedListener> mMediaControlMainSinkSoundPropertyChangedListener;
   /**
    * 本地监听，主汇通知配置变化
    */
   private final CallbackNotifier<MediaControlMainSinkNotificationConfigurationChangedListener> mMediaControlMainSinkNotificationConfigurationChangedListener;
   /**
    * Notifier for changes of a main source's sound property. subscribeMainSourceSoundProperty adds
    * to it, and unsubscribeMainSourceSoundProperty removes from it and sends the remote
    * unsubscribe once it is empty.
    */
   private final CallbackNotifier<MediaControlMainSourceSoundPropertyChangedListener> mMediaControlMainSourceSoundPropertyChangedListener;
   /**
    * 本地监听，返回主源的所有通知配置
    */
   private final CallbackNotifier<MediaControlListMainSourceNotificationConfigurationsResponseListener> mMediaControlListMainSourceNotificationConfigurationsResponseListener;
   /**
    * 本地监听，返回所有主汇
    */
   private final CallbackNotifier<MediaControlListMainSinksResponseListener> mMediaControlListMainSinksResponseListener;
   /**
    * 本地监听，汇音量变化
    */
   private final CallbackNotifier<MediaControlVolumeChangedListener> mMediaControlVolumeChangedListener;
   /**
    * 本地监听，源的内容变化
    */
   private final CallbackNotifier<MediaControlSourceUpdateChangedListener> mMediaControlSourceUpdateChangedListener;

   /**
    * 本地监听，返回所有活动的主连接
    */
   private final CallbackNotifier<MediaControlListMainConnectionsResponseListener> mMediaControlListMainConnectionsResponseListener;
   /**
    * 本地监听，某个汇的删除
    */
   private final CallbackNotifier<MediaControlRemovedSinkChangedListener> mMediaControlRemovedSinkChangedListener;
   /**
    * 本地监听，控制部件返回一个汇的静音状态
    */
   private final CallbackNotifier<MediaControlSinkMuteStateResponseListener> mMediaControlSinkMuteStateResponseListener;
   /**
    * 本地监听，汇可用性变化
    */
   private final CallbackNotifier<MediaControlSinkAvailabilityChangedListener> mMediaControlSinkAvailabilityChangedListener;

   /**
    * 本地监听，新主连接的添加
    */
   private final CallbackNotifier<MediaControlNewMainConnectionChangedListener> mMediaControlNewMainConnectionChangedListener;
   /**
    * 本地监听，返回所有可用的汇的通知配置
    */
   private final CallbackNotifier<MediaControlListMainSinkNotificationConfigurationsResponseListener> mMediaControlListMainSinkNotificationConfigurationsResponseListener;
   /**
    * 本地监听，源类别数量变化
    */
   private final CallbackNotifier<MediaControlNumberOfSourceClassesChangedListener> mMediaControlNumberOfSourceClassesChangedListener;
   /**
    * 本地监听，主连接的状态变化
    */
   private final CallbackNotifier<MediaControlMainConnectionStateChangedListener> mMediaControlMainConnectionStateChangedListener;
   /**
    * 本地监听，返回所有主源
    */
   private final CallbackNotifier<MediaControlListMainSourcesResponseListener> mMediaControlListMainSourcesResponseListener;
   /**
    * 本地监听，系统属性变化
    */
   private final CallbackNotifier<MediaControlSystemPropertyChangedListener> mMediaControlSystemPropertyChangedListener;
   /**
    * 本地监听，源通知配置变化
    */
   private final CallbackNotifier<MediaControlSourceNotificationChangedListener> mMediaControlSourceNotificationChangedListener;
   /**
    * 本地监听，主源通知配置变化
    */
   private final CallbackNotifier<MediaControlMainSourceNotificationConfigurationChangedListener> mMediaControlMainSourceNotificationConfigurationChangedListener;
   /**
    * 本地监听，源可用性变化
    */
   private final CallbackNotifier<MediaControlSourceAvailabilityChangedListener> mMediaControlSourceAvailabilityChangedListener;

   /**
    * Constructs a MediaControlAdapterImpl.
    */
   public MediaControlAdapterImpl(//@formatter:off
      CallbackNotifier<MediaControlNewSinkChangedListener> pMediaControlNewSinkChangedListener,
      CallbackNotifier<MediaControlListSinkClassesResponseListener> pMediaControlListSinkClassesResponseListener,
      CallbackNotifier<MediaControlListSystemPropertiesResponseListener> pMediaControlListSystemPropertiesResponseListener,
      CallbackNotifier<MediaControlNumberOfSinkClassesChangedListener> pMediaControlNumberOfSinkClassesChangedListener,
      CallbackNotifier<MediaControlListOfMainConnectionChangedListener> pMediaControlListOfMainConnectionChangedListener,
      CallbackNotifier<MediaControlTimingInformationChangedListener> pMediaControlTimingInformationChangedListener,
      CallbackNotifier<MediaControlSinkNotificationChangedListener> pMediaControlSinkNotificationChangedListener,
      CallbackNotifier<MediaControlSinkUpdateChangedListener> pMediaControlSinkUpdateChangedListener,
      CallbackNotifier<MediaControlSinkMuteStateChangedListener> pMediaControlSinkMuteStateChangedListener,
      CallbackNotifier<MediaControlListSourceClassesResponseListener> pMediaControlListSourceClassesResponseListener,
      CallbackNotifier<MediaControlConnectResponseListener> pMediaControlConnectResponseListener,
      CallbackNotifier<MediaControlListMainSinkSoundPropertiesResponseListener> pMediaControlListMainSinkSoundPropertiesResponseListener,
      CallbackNotifier<MediaControlListMainSourceSoundPropertiesResponseListener> pMediaControlListMainSourceSoundPropertiesResponseListener,
      CallbackNotifier<MediaControlRemovedSourceChangedListener> pMediaControlRemovedSourceChangedListener,
      CallbackNotifier<MediaControlRemovedMainConnectionChangedListener> pMediaControlRemovedMainConnectionChangedListener,
      CallbackNotifier<MediaControlNewSourceChangedListener> pMediaControlNewSourceChangedListener,
      CallbackNotifier<MediaControlTimingInformationResponseListener> pMediaControlTimingInformationResponseListener,
      CallbackNotifier<MediaControlMainSinkSoundPropertyChangedListener> pMediaControlMainSinkSoundPropertyChangedListener,
      CallbackNotifier<MediaControlMainSinkNotificationConfigurationChangedListener> pMediaControlMainSinkNotificationConfigurationChangedListener,
      CallbackNotifier<MediaControlMainSourceSoundPropertyChangedListener> pMediaControlMainSourceSoundPropertyChangedListener,
      CallbackNotifier<MediaControlListMainSourceNotificationConfigurationsResponseListener> pMediaControlListMainSourceNotificationConfigurationsResponseListener,
      CallbackNotifier<MediaControlListMainSinksResponseListener> pMediaControlListMainSinksResponseListener,
      CallbackNotifier<MediaControlVolumeChangedListener> pMediaControlVolumeChangedListener,
      CallbackNotifier<MediaControlSourceUpdateChangedListener> pMediaControlSourceUpdateChangedListener,
      CallbackNotifier<MediaControlListMainConnectionsResponseListener> pMediaControlListMainConnectionsResponseListener,
      CallbackNotifier<MediaControlRemovedSinkChangedListener> pMediaControlRemovedSinkChangedListener,
      CallbackNotifier<MediaControlSinkMuteStateResponseListener> pMediaControlSinkMuteStateResponseListener,
      CallbackNotifier<MediaControlSinkAvailabilityChangedListener> pMediaControlSinkAvailabilityChangedListener,
      CallbackNotifier<MediaControlNewMainConnectionChangedListener> pMediaControlNewMainConnectionChangedListener,
      CallbackNotifier<MediaControlListMainSinkNotificationConfigurationsResponseListener> pMediaControlListMainSinkNotificationConfigurationsResponseListener,
      CallbackNotifier<MediaControlNumberOfSourceClassesChangedListener> pMediaControlNumberOfSourceClassesChangedListener,
      CallbackNotifier<MediaControlMainConnectionStateChangedListener> pMediaControlMainConnectionStateChangedListener,
      CallbackNotifier<MediaControlListMainSourcesResponseListener> pMediaControlListMainSourcesResponseListener,
      CallbackNotifier<MediaControlSystemPropertyChangedListener> pMediaControlSystemPropertyChangedListener,
      CallbackNotifier<MediaControlSourceNotificationChangedListener> pMediaControlSourceNotificationChangedListener,
      CallbackNotifier<MediaControlMainSourceNotificationConfigurationChangedListener> pMediaControlMainSourceNotificationConfigurationChangedListener,
      CallbackNotifier<MediaControlSourceAvailabilityChangedListener> pMediaControlSourceAvailabilityChangedListener,
      TouchCommandInternal pRemoteMethods) {
      //@formatter:on

      super(pRemoteMethods);

      // Each of the thirty-seven notifiers is stored exactly as passed, with no null check. A null
      // notifier is only noticed later, as a NullPointerException in the first subscribe,
      // unsubscribe or request method that dereferences it.
      mMediaControlNewSinkChangedListener = pMediaControlNewSinkChangedListener;
      mMediaControlListSinkClassesResponseListener = pMediaControlListSinkClassesResponseListener;
      mMediaControlListSystemPropertiesResponseListener = pMediaControlListSystemPropertiesResponseListener;
      mMediaControlNumberOfSinkClassesChangedListener = pMediaControlNumberOfSinkClassesChangedListener;
      mMediaControlListOfMainConnectionChangedListener = pMediaControlListOfMainConnectionChangedListener;
      mMediaControlTimingInformationChangedListener = pMediaControlTimingInformationChangedListener;
      mMediaControlSinkNotificationChangedListener = pMediaControlSinkNotificationChangedListener;
      mMediaControlSinkUpdateChangedListener = pMediaControlSinkUpdateChangedListener;
      mMediaControlSinkMuteStateChangedListener = pMediaControlSinkMuteStateChangedListener;
      mMediaControlListSourceClassesResponseListener = pMediaControlListSourceClassesResponseListener;
      mMediaControlConnectResponseListener = pMediaControlConnectResponseListener;
      mMediaControlListMainSinkSoundPropertiesResponseListener = pMediaControlListMainSinkSoundPropertiesResponseListener;
      mMediaControlListMainSourceSoundPropertiesResponseListener = pMediaControlListMainSourceSoundPropertiesResponseListener;
      mMediaControlRemovedSourceChangedListener = pMediaControlRemovedSourceChangedListener;
      mMediaControlRemovedMainConnectionChangedListener = pMediaControlRemovedMainConnectionChangedListener;
      mMediaControlNewSourceChangedListener = pMediaControlNewSourceChangedListener;
      mMediaControlTimingInformationResponseListener = pMediaControlTimingInformationResponseListener;
      mMediaControlMainSinkSoundPropertyChangedListener = pMediaControlMainSinkSoundPropertyChangedListener;
      mMediaControlMainSinkNotificationConfigurationChangedListener = pMediaControlMainSinkNotificationConfigurationChangedListener;
      mMediaControlMainSourceSoundPropertyChangedListener = pMediaControlMainSourceSoundPropertyChangedListener;
      mMediaControlListMainSourceNotificationConfigurationsResponseListener = pMediaControlListMainSourceNotificationConfigurationsResponseListener;
      mMediaControlListMainSinksResponseListener = pMediaControlListMainSinksResponseListener;
      mMediaControlVolumeChangedListener = pMediaControlVolumeChangedListener;
      mMediaControlSourceUpdateChangedListener = pMediaControlSourceUpdateChangedListener;
      mMediaControlListMainConnectionsResponseListener = pMediaControlListMainConnectionsResponseListener;
      mMediaControlRemovedSinkChangedListener = pMediaControlRemovedSinkChangedListener;
      mMediaControlSinkMuteStateResponseListener = pMediaControlSinkMuteStateResponseListener;
      mMediaControlSinkAvailabilityChangedListener = pMediaControlSinkAvailabilityChangedListener;
      mMediaControlNewMainConnectionChangedListener = pMediaControlNewMainConnectionChangedListener;
      mMediaControlListMainSinkNotificationConfigurationsResponseListener = pMediaControlListMainSinkNotificationConfigurationsResponseListener;
      mMediaControlNumberOfSourceClassesChangedListener = pMediaControlNumberOfSourceClassesChangedListener;
      mMediaControlMainConnectionStateChangedListener = pMediaControlMainConnectionStateChangedListener;
      mMediaControlListMainSourcesResponseListener = pMediaControlListMainSourcesResponseListener;
      mMediaControlSystemPropertyChangedListener = pMediaControlSystemPropertyChangedListener;
      mMediaControlSourceNotificationChangedListener = pMediaControlSourceNotificationChangedListener;
      mMediaControlMainSourceNotificationConfigurationChangedListener = pMediaControlMainSourceNotificationConfigurationChangedListener;
      // The fields are final and assigned once here, so every method of this instance works on the
      // same notifier objects for its whole life; replacing a notifier means building a new
      // adapter.
      mMediaControlSourceAvailabilityChangedListener = pMediaControlSourceAvailabilityChangedListener;
   }

   /**
    * Registers the listener locally, then hands the remote subscribeNewMainConnection to
    * EtchCallHelper. The remote subscribe goes out on every call, not only the first: with
    * listeners A and B subscribed in turn, the server receives two subscribe calls while the
    * notifier holds both listeners.
    */
   @Override
   public void subscribeNewMainConnection(final MediaControlNewMainConnectionChangedListener pListener) {

      // Registration comes before the remote call is handed over, so the listener is already
      // stored when the server is asked to start reporting new main connections.
      mMediaControlNewMainConnectionChangedListener.register(pListener);

      // The remote work is wrapped in an anonymous EtchCall and passed to
      // EtchCallHelper.executeEtchCall. This method returns void, so a failed remote call reaches
      // nobody but mExceptionListener.
      EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

         @Override
         public void run() {

            // Only ApiException is caught here. The listener registered above stays registered
            // even when the remote subscribe fails, because nothing undoes the local registration.
            try {
               mRemoteServer.subscribeNewMainConnection();
            } catch (ApiException exception) {
               mExceptionListener.onException(exception);
            }
         }
      });
   }

   /**
    * Counts subscribers through the notifier. With A and B registered, unsubscribing A leaves B,
    * hasAnyListenerRegistered stays true and nothing is sent; unsubscribing B empties the notifier
    * and triggers unsubscribeNewMainConnection on the server.
    */
   @Override
   public void unsubscribeNewMainConnection(MediaControlNewMainConnectionChangedListener pListener) {

      // Unregistering must come before the emptiness check. In the other order the departing last
      // listener would still be counted, and the remote unsubscribe would never be sent.
      mMediaControlNewMainConnectionChangedListener.unregister(pListener);

      // Skips the remote call while other listeners remain, so one caller leaving does not stop
      // events that another caller still waits for.
      if (!mMediaControlNewMainConnectionChangedListener.hasAnyListenerRegistered()) {

         EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {

               // When this remote unsubscribe fails, the exception goes to mExceptionListener and
               // the local removal above is not undone.
               try {
                  mRemoteServer.unsubscribeNewMainConnection();
               } catch (ApiException exception) {
                  mExceptionListener.onException(exception);
               }
            }
         });
      }
   }

   /**
    * Same sequence as subscribeNewMainConnection, applied to removals of main connections:
    * register in mMediaControlRemovedMainConnectionChangedListener, then send the remote
    * subscribe.
    */
   @Override
   public void subscribeRemovedMainConnection(final MediaControlRemovedMainConnectionChangedListener pListener) {

      mMediaControlRemovedMainConnectionChangedListener.register(pListener);

      EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

         @Override
         public void run() {

            try {
               // mRemoteServer is read when run() executes, not when the EtchCall is created,
               // because the anonymous class reaches the inherited field through the enclosing
               // instance. Whatever the field holds at run time is used.
               mRemoteServer.subscribeRemovedMainConnection();
            } catch (ApiException exception) {
               mExceptionListener.onException(exception);
            }
         }
      });
   }

   /**
    * Removes the listener and asks the server to stop once no removed-main-connection listeners
    * are left. If unregister returns normally for a listener that was never registered and the
    * notifier is empty, the remote unsubscribe is still sent.
    */
   @Override
   public void unsubscribeRemovedMainConnection(MediaControlRemovedMainConnectionChangedListener pListener) {

      mMediaControlRemovedMainConnectionChangedListener.unregister(pListener);

      // hasAnyListenerRegistered is evaluated on the calling thread, right after unregister. The
      // decision therefore reflects the notifier as it stands at that moment, not when the
      // EtchCall later runs.
      if (!mMediaControlRemovedMainConnectionChangedListener.hasAnyListenerRegistered()) {

         EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {

               try {
                  mRemoteServer.unsubscribeRemovedMainConnection();
               } catch (ApiException exception) {
                  mExceptionListener.onException(exception);
               }
            }
         });
      }
   }

   /**
    * Registers for new-sink events and sends subscribeNewSink. The parameter is declared final,
    * although run() reads only mRemoteServer and mExceptionListener and never the listener.
    */
   @Override
   public void subscribeNewSink(final MediaControlNewSinkChangedListener pListener) {

      mMediaControlNewSinkChangedListener.register(pListener);

      EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

         @Override
         public void run() {

            try {
               // The server call carries no argument, so the listener object itself is never sent.
               // Only the notifier links incoming new-sink events to it.
               mRemoteServer.subscribeNewSink();
            } catch (ApiException exception) {
               mExceptionListener.onException(exception);
            }
         }
      });
   }

   /**
    * Example: three listeners are registered for new sinks. The first two unsubscribes only shrink
    * the notifier, from three to two and then to one; only the third, which leaves it empty, sends
    * unsubscribeNewSink.
    */
   @Override
   public void unsubscribeNewSink(MediaControlNewSinkChangedListener pListener) {

      mMediaControlNewSinkChangedListener.unregister(pListener);

      if (!mMediaControlNewSinkChangedListener.hasAnyListenerRegistered()) {

         EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {

               try {
                  // Runs only when the emptiness test above was true at unregister time. It is not
                  // rechecked inside run(), so a subscribeNewSink issued in between does not
                  // cancel this call.
                  mRemoteServer.unsubscribeNewSink();
               } catch (ApiException exception) {
                  mExceptionListener.onException(exception);
               }
            }
         });
      }
   }

   /**
    * Each subscribe here should be matched by an unsubscribe of the same listener. The remote
    * unsubscribe is sent only when the notifier holds no listeners, so one leftover registration
    * keeps the remote removed-sink subscription alive.
    */
   @Override
   public void subscribeRemovedSink(final MediaControlRemovedSinkChangedListener pListener) {

      mMediaControlRemovedSinkChangedListener.register(pListener);

      EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

         @Override
         public void run() {

            try {
               // On ApiException the removed-sink listener stays registered locally, and the
               // failure is visible only through mExceptionListener.
               mRemoteServer.subscribeRemovedSink();
            } catch (ApiException exception) {
               mExceptionListener.onException(exception);
            }
         }
      });
   }

   /**
    * Mirrors subscribeRemovedSink: removes the listener, then sends unsubscribeRemovedSink only
    * when none remain.
    */
   @Override
   public void unsubscribeRemovedSink(MediaControlRemovedSinkChangedListener pListener) {

      mMediaControlRemovedSinkChangedListener.unregister(pListener);

      // Negated emptiness test: the block runs only when the notifier has just become empty, for
      // example when one remaining listener unsubscribes and the count goes from 1 to 0.
      if (!mMediaControlRemovedSinkChangedListener.hasAnyListenerRegistered()) {

         EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {

               try {
                  mRemoteServer.unsubscribeRemovedSink();
               } catch (ApiException exception) {
                  mExceptionListener.onException(exception);
               }
            }
         });
      }
   }

   /**
    * Subscription for newly added sources. The register-then-send order and the unconditional
    * remote subscribe follow the same pattern as the sink variant.
    */
   @Override
   public void subscribeNewSource(final MediaControlNewSourceChangedListener pListener) {

      mMediaControlNewSourceChangedListener.register(pListener);

      EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

         @Override
         public void run() {

            try {
               // The remote subscribe is issued again even if earlier listeners already caused
               // one, so the server may receive several subscribes for one open subscription.
               mRemoteServer.subscribeNewSource();
            } catch (ApiException exception) {
               mExceptionListener.onException(exception);
            }
         }
      });
   }

   /**
    * Removes a new-source listener and sends unsubscribeNewSource once the notifier is empty.
    * Listeners that remain keep receiving events through the unchanged remote subscription.
    */
   @Override
   public void unsubscribeNewSource(MediaControlNewSourceChangedListener pListener) {

      mMediaControlNewSourceChangedListener.unregister(pListener);

      if (!mMediaControlNewSourceChangedListener.hasAnyListenerRegistered()) {

         EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {

               try {
                  mRemoteServer.unsubscribeNewSource();
               } catch (ApiException exception) {
                  mExceptionListener.onException(exception);
               }
            }
         });
      }
   }

   /**
    * Subscribes to source removals; the listener is stored in
    * mMediaControlRemovedSourceChangedListener before the EtchCall is handed over.
    */
   @Override
   public void subscribeRemovedSource(final MediaControlRemovedSourceChangedListener pListener) {

      mMediaControlRemovedSourceChangedListener.register(pListener);

      EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

         @Override
         public void run() {

            try {
               mRemoteServer.subscribeRemovedSource();
            } catch (ApiException exception) {
               mExceptionListener.onException(exception);
            }
         }
      });
   }

   /**
    * Ends the source-removal subscription only when the last listener leaves. With two listeners
    * registered, one unsubscribe sends nothing and the second sends unsubscribeRemovedSource.
    */
   @Override
   public void unsubscribeRemovedSource(MediaControlRemovedSourceChangedListener pListener) {

      mMediaControlRemovedSourceChangedListener.unregister(pListener);

      if (!mMediaControlRemovedSourceChangedListener.hasAnyListenerRegistered()) {

         EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {

               try {
                  // The anonymous EtchCall captures nothing from this method's scope. Only
                  // inherited fields are used, so pListener needs no final modifier here.
                  mRemoteServer.unsubscribeRemovedSource();
               } catch (ApiException exception) {
                  mExceptionListener.onException(exception);
               }
            }
         });
      }
   }

   /**
    * Registers for changes in the number of sink classes and asks the server to report them. The
    * listener is registered before the remote call is issued.
    */
   @Override
   public void subscribeNumberOfSinkClasses(final MediaControlNumberOfSinkClassesChangedListener pListener) {

      mMediaControlNumberOfSinkClassesChangedListener.register(pListener);

      EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

         @Override
         public void run() {

            try {
               // ApiException from this call is caught inside run() and never propagates to
               // whoever calls subscribeNumberOfSinkClasses.
               mRemoteServer.subscribeNumberOfSinkClasses();
            } catch (ApiException exception) {
               mExceptionListener.onException(exception);
            }
         }
      });
   }

   /**
    * Reference-counted unsubscribe for sink-class-count events: the remote call is made only when
    * the notifier ends up with no listeners.
    */
   @Override
   public void unsubscribeNumberOfSinkClasses(MediaControlNumberOfSinkClassesChangedListener pListener) {

      mMediaControlNumberOfSinkClassesChangedListener.unregister(pListener);

      if (!mMediaControlNumberOfSinkClassesChangedListener.hasAnyListenerRegistered()) {

         EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {

               try {
                  mRemoteServer.unsubscribeNumberOfSinkClasses();
               } catch (ApiException exception) {
                  mExceptionListener.onException(exception);
               }
            }
         });
      }
   }

   /**
    * Same shape as subscribeNumberOfSinkClasses, using the source-class notifier and
    * subscribeNumberOfSourceClasses.
    */
   @Override
   public void subscribeNumberOfSourceClasses(final MediaControlNumberOfSourceClassesChangedListener pListener) {

      mMediaControlNumberOfSourceClassesChangedListener.register(pListener);

      EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

         @Override
         public void run() {

            try {
               mRemoteServer.subscribeNumberOfSourceClasses();
            } catch (ApiException exception) {
               mExceptionListener.onException(exception);
            }
         }
      });
   }

   /**
    * Removing the last source-class-count listener sends unsubscribeNumberOfSourceClasses. While
    * at least one listener remains, the server keeps the subscription.
    */
   @Override
   public void unsubscribeNumberOfSourceClasses(MediaControlNumberOfSourceClassesChangedListener pListener) {

      mMediaControlNumberOfSourceClassesChangedListener.unregister(pListener);

      if (!mMediaControlNumberOfSourceClassesChangedListener.hasAnyListenerRegistered()) {

         EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {

               try {
                  mRemoteServer.unsubscribeNumberOfSourceClasses();
               } catch (ApiException exception) {
                  mExceptionListener.onException(exception);
               }
            }
         });
      }
   }

   /**
    * Subscribes to main-connection state changes. The listener is stored first, so it is present
    * in mMediaControlMainConnectionStateChangedListener by the time the remote subscribe is handed
    * to EtchCallHelper.
    */
   @Override
   public void subscribeMainConnectionState(final MediaControlMainConnectionStateChangedListener pListener) {

      mMediaControlMainConnectionStateChangedListener.register(pListener);

      EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

         @Override
         public void run() {

            try {
               // Failure here is reported but not retried; a caller who needs the subscription has
               // to subscribe again, which registers the listener a second time in the notifier.
               mRemoteServer.subscribeMainConnectionState();
            } catch (ApiException exception) {
               mExceptionListener.onException(exception);
            }
         }
      });
   }

   /**
    * Drops a state-change listener and, only when none remain, sends
    * unsubscribeMainConnectionState. Example: two registered listeners give one silent unsubscribe
    * and then one remote call.
    */
   @Override
   public void unsubscribeMainConnectionState(MediaControlMainConnectionStateChangedListener pListener) {

      mMediaControlMainConnectionStateChangedListener.unregister(pListener);

      if (!mMediaControlMainConnectionStateChangedListener.hasAnyListenerRegistered()) {

         EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {

               try {
                  mRemoteServer.unsubscribeMainConnectionState();
               } catch (ApiException exception) {
                  mExceptionListener.onException(exception);
               }
            }
         });
      }
   }

   /**
    * Subscribes to sound-property changes of main sinks. It registers in the sink-side notifier
    * and is independent of the source-side subscription handled by
    * subscribeMainSourceSoundProperty.
    */
   @Override
   public void subscribeMainSinkSoundProperty(final MediaControlMainSinkSoundPropertyChangedListener pListener) {

      mMediaControlMainSinkSoundPropertyChangedListener.register(pListener);

      EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

         @Override
         public void run() {

            try {
               mRemoteServer.subscribeMainSinkSoundProperty();
            } catch (ApiException exception) {
               mExceptionListener.onException(exception);
            }
         }
      });
   }

   /**
    * Unregisters a main-sink sound-property listener. The server is told to stop only after the
    * last one is gone, so the sink and source sound-property subscriptions are counted separately.
    */
   @Override
   public void unsubscribeMainSinkSoundProperty(MediaControlMainSinkSoundPropertyChangedListener pListener) {

      mMediaControlMainSinkSoundPropertyChangedListener.unregister(pListener);

      if (!mMediaControlMainSinkSoundPropertyChangedListener.hasAnyListenerRegistered()) {

         EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {

               try {
                  mRemoteServer.unsubscribeMainSinkSoundProperty();
               } catch (ApiException exception) {
                  mExceptionListener.onException(exception);
               }
            }
         });
      }
   }

   /**
    * Adds a listener to the main-source sound-property notifier and sends
    * subscribeMainSourceSoundProperty, whatever the state of the sink-side notifier.
    */
   @Override
   public void subscribeMainSourceSoundProperty(final MediaControlMainSourceSoundPropertyChangedListener pListener) {

      mMediaControlMainSourceSoundPropertyChangedListener.register(pListener);

      EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

         @Override
         public void run() {

            try {
               mRemoteServer.subscribeMainSourceSoundProperty();
            } catch (ApiException exception) {
               mExceptionListener.onException(exception);
            }
         }
      });
   }

   /**
    * Removes a main-source sound-property listener; unsubscribeMainSourceSoundProperty is sent
    * only when the notifier is empty afterwards.
    */
   @Override
   public void unsubscribeMainSourceSoundProperty(MediaControlMainSourceSoundPropertyChangedListener pListener) {

      mMediaControlMainSourceSoundPropertyChangedListener.unregister(pListener);

      if (!mMediaControlMainSourceSoundPropertyChangedListener.hasAnyListenerRegistered()) {

         EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {

               try {
                  mRemoteServer.unsubscribeMainSourceSoundProperty();
               } catch (ApiException exception) {
                  mExceptionListener.onException(exception);
               }
            }
         });
      }
   }

   /**
    * Subscribes to sink availability changes with the usual order: register locally, then send the
    * remote subscribe.
    */
   @Override
   public void subscribeSinkAvailability(final MediaControlSinkAvailabilityChangedListener pListener) {

      mMediaControlSinkAvailabilityChangedListener.register(pListener);

      EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

         @Override
         public void run() {

            try {
               // A failure of the remote subscribe goes to mExceptionListener; the availability
               // listener registered just before stays in the notifier.
               mRemoteServer.subscribeSinkAvailability();
            } catch (ApiException exception) {
               mExceptionListener.onException(exception);
            }
         }
      });
   }

   /**
    * Sends unsubscribeSinkAvailability only once no availability listener is left, so other
    * components registered for sink availability are not cut off.
    */
   @Override
   public void unsubscribeSinkAvailability(MediaControlSinkAvailabilityChangedListener pListener) {

      mMediaControlSinkAvailabilityChangedListener.unregister(pListener);

      if (!mMediaControlSinkAvailabilityChangedListener.hasAnyListenerRegistered()) {

         EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {

               try {
                  mRemoteServer.unsubscribeSinkAvailability();
               } catch (ApiException exception) {
                  mExceptionListener.onException(exception);
               }
            }
         });
      }
   }

   /**
    * Source-side counterpart of subscribeSinkAvailability, with its own notifier and remote call;
    * the two availability subscriptions do not affect each other.
    */
   @Override
   public void subscribeSourceAvailability(final MediaControlSourceAvailabilityChangedListener pListener) {

      mMediaControlSourceAvailabilityChangedListener.register(pListener);

      EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

         @Override
         public void run() {

            try {
               mRemoteServer.subscribeSourceAvailability();
            } catch (ApiException exception) {
               mExceptionListener.onException(exception);
            }
         }
      });
   }

   /**
    * Removes a source availability listener. With one listener left, this unsubscribe also sends
    * unsubscribeSourceAvailability.
    */
   @Override
   public void unsubscribeSourceAvailability(MediaControlSourceAvailabilityChangedListener pListener) {

      mMediaControlSourceAvailabilityChangedListener.unregister(pListener);

      if (!mMediaControlSourceAvailabilityChangedListener.hasAnyListenerRegistered()) {

         EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {

               try {
                  mRemoteServer.unsubscribeSourceAvailability();
               } catch (ApiException exception) {
                  mExceptionListener.onException(exception);
               }
            }
         });
      }
   }

   /**
    * Registers for volume change events and sends subscribeVolume. The subscription names no sink,
    * so a single remote subscribe is not tied to one sink id.
    */
   @Override
   public void subscribeVolume(final MediaControlVolumeChangedListener pListener) {

      mMediaControlVolumeChangedListener.register(pListener);

      EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

         @Override
         public void run() {

            try {
               // The call is made even when a volume listener was registered earlier, so repeated
               // subscribes reach the server once per call.
               mRemoteServer.subscribeVolume();
            } catch (ApiException exception) {
               mExceptionListener.onException(exception);
            }
         }
      });
   }

   /**
    * Example: listeners A and B receive volume changes. Unsubscribing A sends nothing, since B
    * remains; unsubscribing B empties the notifier and sends unsubscribeVolume.
    */
   @Override
   public void unsubscribeVolume(MediaControlVolumeChangedListener pListener) {

      mMediaControlVolumeChangedListener.unregister(pListener);

      if (!mMediaControlVolumeChangedListener.hasAnyListenerRegistered()) {

         EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {

               try {
                  mRemoteServer.unsubscribeVolume();
               } catch (ApiException exception) {
                  mExceptionListener.onException(exception);
               }
            }
         });
      }
   }

   /**
    * Subscribes to sink mute-state changes. This notifier is separate from
    * mMediaControlSinkMuteStateResponseListener, which requestSinkMuteState uses for one-off
    * answers keyed by request id.
    */
   @Override
   public void subscribeSinkMuteState(final MediaControlSinkMuteStateChangedListener pListener) {

      mMediaControlSinkMuteStateChangedListener.register(pListener);

      EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

         @Override
         public void run() {

            try {
               mRemoteServer.subscribeSinkMuteState();
            } catch (ApiException exception) {
               mExceptionListener.onException(exception);
            }
         }
      });
   }

   /**
    * Unsubscribing from mute-state changes does not touch pending requestSinkMuteState answers,
    * because those live in the response notifier.
    */
   @Override
   public void unsubscribeSinkMuteState(MediaControlSinkMuteStateChangedListener pListener) {

      mMediaControlSinkMuteStateChangedListener.unregister(pListener);

      if (!mMediaControlSinkMuteStateChangedListener.hasAnyListenerRegistered()) {

         EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {

               try {
                  mRemoteServer.unsubscribeSinkMuteState();
               } catch (ApiException exception) {
                  mExceptionListener.onException(exception);
               }
            }
         });
      }
   }

   /**
    * Registers for system-property changes and sends subscribeSystemProperty. Local registration
    * comes first, so the listener is already in place when the server is asked to report changes.
    */
   @Override
   public void subscribeSystemProperty(final MediaControlSystemPropertyChangedListener pListener) {

      mMediaControlSystemPropertyChangedListener.register(pListener);

      EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

         @Override
         public void run() {

            try {
               mRemoteServer.subscribeSystemProperty();
            } catch (ApiException exception) {
               mExceptionListener.onException(exception);
            }
         }
      });
   }

   /**
    * Ends the system-property subscription when the last listener is removed. setSystemProperty
    * calls still go out whether or not anyone is subscribed.
    */
   @Override
   public void unsubscribeSystemProperty(MediaControlSystemPropertyChangedListener pListener) {

      mMediaControlSystemPropertyChangedListener.unregister(pListener);

      if (!mMediaControlSystemPropertyChangedListener.hasAnyListenerRegistered()) {

         EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {

               try {
                  mRemoteServer.unsubscribeSystemProperty();
               } catch (ApiException exception) {
                  mExceptionListener.onException(exception);
               }
            }
         });
      }
   }

   /**
    * Subscribes to timing-information changes. This is separate from requestTimingInformation,
    * which asks once for one main connection and answers through a request id.
    */
   @Override
   public void subscribeTimingInformation(final MediaControlTimingInformationChangedListener pListener) {

      mMediaControlTimingInformationChangedListener.register(pListener);

      EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

         @Override
         public void run() {

            try {
               mRemoteServer.subscribeTimingInformation();
            } catch (ApiException exception) {
               mExceptionListener.onException(exception);
            }
         }
      });
   }

   /**
    * Removes a timing-information listener; the remote unsubscribe is sent only after the notifier
    * reports no listeners.
    */
   @Override
   public void unsubscribeTimingInformation(MediaControlTimingInformationChangedListener pListener) {

      mMediaControlTimingInformationChangedListener.unregister(pListener);

      if (!mMediaControlTimingInformationChangedListener.hasAnyListenerRegistered()) {

         EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {

               try {
                  mRemoteServer.unsubscribeTimingInformation();
               } catch (ApiException exception) {
                  mExceptionListener.onException(exception);
               }
            }
         });
      }
   }

   /**
    * Subscribes to sink update events, following the same register-then-send sequence as the other
    * subscriptions.
    */
   @Override
   public void subscribeSinkUpdate(final MediaControlSinkUpdateChangedListener pListener) {

      mMediaControlSinkUpdateChangedListener.register(pListener);

      EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

         @Override
         public void run() {

            try {
               mRemoteServer.subscribeSinkUpdate();
            } catch (ApiException exception) {
               mExceptionListener.onException(exception);
            }
         }
      });
   }

   /**
    * Sends unsubscribeSinkUpdate only when the sink-update notifier is empty after removal.
    */
   @Override
   public void unsubscribeSinkUpdate(MediaControlSinkUpdateChangedListener pListener) {

      mMediaControlSinkUpdateChangedListener.unregister(pListener);

      if (!mMediaControlSinkUpdateChangedListener.hasAnyListenerRegistered()) {

         EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {

               try {
                  mRemoteServer.unsubscribeSinkUpdate();
               } catch (ApiException exception) {
                  mExceptionListener.onException(exception);
               }
            }
         });
      }
   }

   /**
    * Source-side counterpart of subscribeSinkUpdate, with its own notifier and remote
    * subscription.
    */
   @Override
   public void subscribeSourceUpdate(final MediaControlSourceUpdateChangedListener pListener) {

      mMediaControlSourceUpdateChangedListener.register(pListener);

      EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

         @Override
         public void run() {

            try {
               mRemoteServer.subscribeSourceUpdate();
            } catch (ApiException exception) {
               mExceptionListener.onException(exception);
            }
         }
      });
   }

   /**
    * With two source-update listeners, the first unsubscribe only unregisters; the second leaves
    * the notifier empty and sends unsubscribeSourceUpdate.
    */
   @Override
   public void unsubscribeSourceUpdate(MediaControlSourceUpdateChangedListener pListener) {

      mMediaControlSourceUpdateChangedListener.unregister(pListener);

      if (!mMediaControlSourceUpdateChangedListener.hasAnyListenerRegistered()) {

         EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {

               try {
                  mRemoteServer.unsubscribeSourceUpdate();
               } catch (ApiException exception) {
                  mExceptionListener.onException(exception);
               }
            }
         });
      }
   }

   /**
    * Subscribes to notification changes of a sink. It is kept apart from the main-sink
    * notification configuration subscription, which has its own notifier and remote call.
    */
   @Override
   public void subscribeSinkNotification(final MediaControlSinkNotificationChangedListener pListener) {

      mMediaControlSinkNotificationChangedListener.register(pListener);

      EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

         @Override
         public void run() {

            try {
               mRemoteServer.subscribeSinkNotification();
            } catch (ApiException exception) {
               mExceptionListener.onException(exception);
            }
         }
      });
   }

   /**
    * Removes a sink-notification listener and sends unsubscribeSinkNotification only if none
    * remain.
    */
   @Override
   public void unsubscribeSinkNotification(MediaControlSinkNotificationChangedListener pListener) {

      mMediaControlSinkNotificationChangedListener.unregister(pListener);

      if (!mMediaControlSinkNotificationChangedListener.hasAnyListenerRegistered()) {

         EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {

               try {
                  mRemoteServer.unsubscribeSinkNotification();
               } catch (ApiException exception) {
                  mExceptionListener.onException(exception);
               }
            }
         });
      }
   }

   /**
    * Source-side counterpart of subscribeSinkNotification. It registers in
    * mMediaControlSourceNotificationChangedListener and then sends the remote subscribe.
    */
   @Override
   public void subscribeSourceNotification(final MediaControlSourceNotificationChangedListener pListener) {

      mMediaControlSourceNotificationChangedListener.register(pListener);

      EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

         @Override
         public void run() {

            try {
               mRemoteServer.subscribeSourceNotification();
            } catch (ApiException exception) {
               mExceptionListener.onException(exception);
            }
         }
      });
   }

   /**
    * Unsubscribes from source notification changes, sending the remote unsubscribe only when the
    * last listener has gone.
    */
   @Override
   public void unsubscribeSourceNotification(MediaControlSourceNotificationChangedListener pListener) {

      mMediaControlSourceNotificationChangedListener.unregister(pListener);

      if (!mMediaControlSourceNotificationChangedListener.hasAnyListenerRegistered()) {

         EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {

               try {
                  mRemoteServer.unsubscribeSourceNotification();
               } catch (ApiException exception) {
                  mExceptionListener.onException(exception);
               }
            }
         });
      }
   }

   /**
    * Subscribes to changes of main-sink notification configurations. The parameter type differs
    * from subscribeSinkNotification, so the two kinds of listener cannot be mixed up at the call
    * site.
    */
   @Override
   public void subscribeMainSinkNotificationConfiguration(
         final MediaControlMainSinkNotificationConfigurationChangedListener pListener) {

      mMediaControlMainSinkNotificationConfigurationChangedListener.register(pListener);

      EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

         @Override
         public void run() {

            try {
               mRemoteServer.subscribeMainSinkNotificationConfiguration();
            } catch (ApiException exception) {
               mExceptionListener.onException(exception);
            }
         }
      });
   }

   /**
    * Sends unsubscribeMainSinkNotificationConfiguration once no main-sink configuration listener
    * remains in the notifier.
    */
   @Override
   public void unsubscribeMainSinkNotificationConfiguration(
         MediaControlMainSinkNotificationConfigurationChangedListener pListener) {

      mMediaControlMainSinkNotificationConfigurationChangedListener.unregister(pListener);

      if (!mMediaControlMainSinkNotificationConfigurationChangedListener.hasAnyListenerRegistered()) {

         EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {

               try {
                  mRemoteServer.unsubscribeMainSinkNotificationConfiguration();
               } catch (ApiException exception) {
                  mExceptionListener.onException(exception);
               }
            }
         });
      }
   }

   /**
    * Registers a main-source notification configuration listener, then sends the remote subscribe
    * regardless of earlier subscriptions.
    */
   @Override
   public void subscribeMainSourceNotificationConfiguration(
         final MediaControlMainSourceNotificationConfigurationChangedListener pListener) {

      mMediaControlMainSourceNotificationConfigurationChangedListener.register(pListener);

      EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

         @Override
         public void run() {

            try {
               mRemoteServer.subscribeMainSourceNotificationConfiguration();
            } catch (ApiException exception) {
               mExceptionListener.onException(exception);
            }
         }
      });
   }

   /**
    * Removes a main-source configuration listener; the remote unsubscribe goes out only when the
    * notifier has become empty.
    */
   @Override
   public void unsubscribeMainSourceNotificationConfiguration(
         MediaControlMainSourceNotificationConfigurationChangedListener pListener) {

      mMediaControlMainSourceNotificationConfigurationChangedListener.unregister(pListener);

      if (!mMediaControlMainSourceNotificationConfigurationChangedListener.hasAnyListenerRegistered()) {

         EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {

               try {
                  mRemoteServer.unsubscribeMainSourceNotificationConfiguration();
               } catch (ApiException exception) {
                  mExceptionListener.onException(exception);
               }
            }
         });
      }
   }

   /**
    * Subscribes to changes of the list of main connections. This is distinct from the new and
    * removed main connection subscriptions, which have their own notifiers and remote calls.
    */
   @Override
   public void subscribeListOfMainConnection(final MediaControlListOfMainConnectionChangedListener pListener) {

      mMediaControlListOfMainConnectionChangedListener.register(pListener);

      EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

         @Override
         public void run() {

            try {
               mRemoteServer.subscribeListOfMainConnection();
            } catch (ApiException exception) {
               mExceptionListener.onException(exception);
            }
         }
      });
   }

   /**
    * Ends the main-connection-list subscription when its notifier is empty. The new and removed
    * main connection subscriptions are unaffected.
    */
   @Override
   public void unsubscribeListOfMainConnection(MediaControlListOfMainConnectionChangedListener pListener) {

      mMediaControlListOfMainConnectionChangedListener.unregister(pListener);

      if (!mMediaControlListOfMainConnectionChangedListener.hasAnyListenerRegistered()) {

         EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {

            @Override
            public void run() {

               try {
                  mRemoteServer.unsubscribeListOfMainConnection();
               } catch (ApiException exception) {
                  mExceptionListener.onException(exception);
               }
            }
         });
      }
   }

   /**
    * Stores the listener under pRequestId, then sends the same id together with the source and
    * sink ids. Example: requestConnect(l, 7, 3, 5) stores l under 7 and sends requestConnect(7, 3,
    * 5). Nothing here checks that the id is unused or that any Integer is non-null.
    */
   @Override
   public void requestConnect(//@formatter:off
      final MediaControlConnectResponseListener pListener, final Integer pRequestId, 
      final Integer pSourceId,
      final Integer pSinkId) {
      //@formatter:on

      mMediaControlConnectResponseListener.request(pRequestId, pListener);

      // The listener is stored before this call is handed over, and it is not removed when the
      // remote call fails with ApiException, so its entry stays under that id.
      EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
         @Override
         public void run() {
            try {
               // The boxed Integers are passed unchanged and in this order: request id, source id,
               // sink id.
               mRemoteServer.requestConnect(pRequestId, pSourceId, pSinkId);
            } catch (ApiException exception) {
               mExceptionListener.onException(exception);
            }
         }
      });
   }

   /**
    * Sends a disconnect for one main connection id. No notifier is involved, so the caller gets no
    * direct answer; only ApiException is reported, through mExceptionListener.
    */
   @Override
   public void disconnect(final Integer pMainConnectionID) {

      EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
         @Override
         public void run() {
            try {
               // pMainConnectionID is final because the anonymous EtchCall reads it inside run(),
               // which Java allows only for final or effectively final locals.
               mRemoteServer.disconnect(pMainConnectionID);
            } catch (ApiException exception) {
               mExceptionListener.onException(exception);
            }
         }
      });
   }

   /**
    * Forwards the sink id and volume value unchanged. No range check is made here, so for example
    * a negative pVolume reaches the server as given.
    */
   @Override
   public void setVolume(final Integer pSinkID, final Integer pVolume) {

      EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
         @Override
         public void run() {
            try {
               mRemoteServer.setVolume(pSinkID, pVolume);
            } catch (ApiException exception) {
               mExceptionListener.onException(exception);
            }
         }
      });
   }

   /**
    * Same forwarding as setVolume, but sends pStep to volumeStep. Neither value is checked
    * locally, so a zero or negative step is passed through unchanged.
    */
   @Override
   public void volumeStep(final Integer pSinkID, final Integer pStep) {

      EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
         @Override
         public void run() {
            try {
               mRemoteServer.volumeStep(pSinkID, pStep);
            } catch (ApiException exception) {
               mExceptionListener.onException(exception);
            }
         }
      });
   }

   /**
    * Request-style counterpart of subscribeSinkMuteState: the listener is stored under pRequestId
    * in the response notifier, and the server is asked for the mute state of pSinkId under that
    * id.
    */
   @Override
   public void requestSinkMuteState(final MediaControlSinkMuteStateResponseListener pListener, final Integer pRequestId,
         final Integer pSinkId) {

      // Storing the listener before handing over the call ensures the id is already mapped when
      // the request goes out; two requests with the same id both reach the server unchanged.
      mMediaControlSinkMuteStateResponseListener.request(pRequestId, pListener);

      EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
         @Override
         public void run() {
            try {
               // The request id comes first and the sink id second, matching the order used by the
               // other request methods.
               mRemoteServer.requestSinkMuteState(pRequestId, pSinkId);
            } catch (ApiException exception) {
               mExceptionListener.onException(exception);
            }
         }
      });
   }

   /**
    * Forwards a sink id and a MuteState to the server. There is no local mute cache, so a
    * mute-state listener hears about the change only through the server.
    */
   @Override
   public void setSinkMuteState(//@formatter:off
      final Integer pSinkID,
      final MuteState pMuteState) {
      //@formatter:on

      EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
         @Override
         public void run() {
            try {
               mRemoteServer.setSinkMuteState(pSinkID, pMuteState);
            } catch (ApiException exception) {
               mExceptionListener.onException(exception);
            }
         }
      });
   }

   /**
    * Sets one sound property of a main sink. The wrapper is converted to the messaging type inside
    * run(), so any change made to the wrapper before run() executes is what gets sent.
    */
   @Override
   public void setMainSinkSoundProperty(//@formatter:off
      final Integer pSinkID,
      final MediaControlMainSoundPropertyWrapper pSoundProperty) {
      //@formatter:on

      EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
         @Override
         public void run() {
            try {
               // Starts from null so that a null wrapper becomes a null property for the server
               // instead of a NullPointerException from unwrap.
               MediaControlMainSoundProperty soundProperty = null;
               if (pSoundProperty != null) {
                  soundProperty = pSoundProperty.unwrap();
               }

               // The unwrapped property, or null, is sent together with pSinkID; ApiException from
               // this call goes to mExceptionListener.
               mRemoteServer.setMainSinkSoundProperty(pSinkID, soundProperty);
            } catch (ApiException exception) {
               mExceptionListener.onException(exception);
            }
         }
      });
   }

   /**
    * Source-side counterpart of setMainSinkSoundProperty. It takes the same wrapper type and
    * unwraps it the same way, but addresses a source id.
    */
   @Override
   public void setMainSourceSoundProperty(//@formatter:off
      final Integer pSourceID,
      final MediaControlMainSoundPropertyWrapper pSoundProperty) {
      //@formatter:on

      EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
         @Override
         public void run() {
            try {
               // A null pSoundProperty leaves soundProperty null; a non-null one is unwrapped when
               // run() executes, not when this method is called.
               MediaControlMainSoundProperty soundProperty = null;
               if (pSoundProperty != null) {
                  soundProperty = pSoundProperty.unwrap();
               }
               mRemoteServer.setMainSourceSoundProperty(pSourceID, soundProperty);
            } catch (ApiException exception) {
               mExceptionListener.onException(exception);
            }
         }
      });
   }

   /**
    * Sends one system property with no sink or source id. A null wrapper is forwarded as a null
    * MediaControlSystemProperty.
    */
   @Override
   public void setSystemProperty(final MediaControlSystemPropertyWrapper pProperty) {

      EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
         @Override
         public void run() {
            try {
               // Converted inside run() like the other wrappers, so the property sent is the
               // wrapper's state when the EtchCall runs.
               MediaControlSystemProperty property = null;
               if (pProperty != null) {
                  property = pProperty.unwrap();
               }
               mRemoteServer.setSystemProperty(property);
            } catch (ApiException exception) {
               mExceptionListener.onException(exception);
            }
         }
      });
   }

   /**
    * Asks for all main connections under pRequestId; the listener is stored under that id first,
    * and the same id is sent as the only argument.
    */
   @Override
   public void requestListMainConnections(final MediaControlListMainConnectionsResponseListener pListener,
         final Integer pRequestId) {

      mMediaControlListMainConnectionsResponseListener.request(pRequestId, pListener);

      EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
         @Override
         public void run() {
            try {
               mRemoteServer.requestListMainConnections(pRequestId);
            } catch (ApiException exception) {
               mExceptionListener.onException(exception);
            }
         }
      });
   }

   /**
    * Same request pattern for the list of main sinks: store the listener under pRequestId, then
    * send requestListMainSinks with that id.
    */
   @Override
   public void requestListMainSinks(final MediaControlListMainSinksResponseListener pListener, final Integer pRequestId) {

      mMediaControlListMainSinksResponseListener.request(pRequestId, pListener);

      EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
         @Override
         public void run() {
            try {
               mRemoteServer.requestListMainSinks(pRequestId);
            } catch (ApiException exception) {
               mExceptionListener.onException(exception);
            }
         }
      });
   }

   /**
    * Requests the main source list. The listener entry is stored even if the remote call later
    * fails with ApiException.
    */
   @Override
   public void requestListMainSources(final MediaControlListMainSourcesResponseListener pListener,
         final Integer pRequestId) {

      mMediaControlListMainSourcesResponseListener.request(pRequestId, pListener);

      EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
         @Override
         public void run() {
            try {
               mRemoteServer.requestListMainSources(pRequestId);
            } catch (ApiException exception) {
               mExceptionListener.onException(exception);
            }
         }
      });
   }

   /**
    * Asks for the sound properties of one main sink. The listener is stored under pRequestId, and
    * the server receives the id pair (pRequestId, pSinkID).
    */
   @Override
   public void requestListMainSinkSoundProperties(//@formatter:off
      final MediaControlListMainSinkSoundPropertiesResponseListener pListener,
      final Integer pRequestId,
      final Integer pSinkID) {
      //@formatter:on

      mMediaControlListMainSinkSoundPropertiesResponseListener.request(pRequestId, pListener);

      // The request id goes first and the sink id second; a null pSinkID is not filtered out here.
      EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
         @Override
         public void run() {
            try {
               mRemoteServer.requestListMainSinkSoundProperties(pRequestId, pSinkID);
            } catch (ApiException exception) {
               mExceptionListener.onException(exception);
            }
         }
      });
   }

   /**
    * Source-side counterpart of requestListMainSinkSoundProperties, keyed by pRequestId and sent
    * with pSourceID.
    */
   @Override
   public void requestListMainSourceSoundProperties(//@formatter:off
      final MediaControlListMainSourceSoundPropertiesResponseListener pListener,
      final Integer pRequestId,
      final Integer pSourceID) {
      //@formatter:on

      mMediaControlListMainSourceSoundPropertiesResponseListener.request(pRequestId, pListener);

      EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
         @Override
         public void run() {
            try {
               mRemoteServer.requestListMainSourceSoundProperties(pRequestId, pSourceID);
            } catch (ApiException exception) {
               mExceptionListener.onException(exception);
            }
         }
      });
   }

   /**
    * Requests the sink classes. Sink-class-count changes come through subscribeNumberOfSinkClasses
    * instead, which uses a different notifier.
    */
   @Override
   public void requestListSinkClasses(final MediaControlListSinkClassesResponseListener pListener,
         final Integer pRequestId) {

      mMediaControlListSinkClassesResponseListener.request(pRequestId, pListener);

      EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
         @Override
         public void run() {
            try {
               mRemoteServer.requestListSinkClasses(pRequestId);
            } catch (ApiException exception) {
               mExceptionListener.onException(exception);
            }
         }
      });
   }

   /**
    * Requests the source classes with the usual order: store the listener under pRequestId, then
    * send the id.
    */
   @Override
   public void requestListSourceClasses(final MediaControlListSourceClassesResponseListener pListener,
         final Integer pRequestId) {

      mMediaControlListSourceClassesResponseListener.request(pRequestId, pListener);

      EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
         @Override
         public void run() {
            try {
               mRemoteServer.requestListSourceClasses(pRequestId);
            } catch (ApiException exception) {
               mExceptionListener.onException(exception);
            }
         }
      });
   }

   /**
    * Asks for the system properties under pRequestId. Later changes are reported only to listeners
    * registered through subscribeSystemProperty.
    */
   @Override
   public void requestListSystemProperties(final MediaControlListSystemPropertiesResponseListener pListener,
         final Integer pRequestId) {

      mMediaControlListSystemPropertiesResponseListener.request(pRequestId, pListener);

      EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
         @Override
         public void run() {
            try {
               mRemoteServer.requestListSystemProperties(pRequestId);
            } catch (ApiException exception) {
               mExceptionListener.onException(exception);
            }
         }
      });
   }

   /**
    * One-off timing request for a single main connection. The listener is stored under pRequestId
    * in the response notifier, not in the timing-change notifier used by
    * subscribeTimingInformation.
    */
   @Override
   public void requestTimingInformation(//@formatter:off
      final MediaControlTimingInformationResponseListener pListener,
      final Integer pRequestId,
      final Integer pMainConnectionID) { 
      //@formatter:on

      mMediaControlTimingInformationResponseListener.request(pRequestId, pListener);

      // The request is handed over only after the listener has been stored, so the id is mapped
      // before the server can be asked.
      EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
         @Override
         public void run() {
            try {
               mRemoteServer.requestTimingInformation(pRequestId, pMainConnectionID);
            } catch (ApiException exception) {
               mExceptionListener.onException(exception);
            }
         }
      });
   }

   /**
    * Requests the notification configurations of one main sink, sending pRequestId and then
    * pSinkID after storing the listener.
    */
   @Override
   public void requestListMainSinkNotificationConfigurations(
         final MediaControlListMainSinkNotificationConfigurationsResponseListener pListener, final Integer pRequestId,
         final Integer pSinkID) {

      mMediaControlListMainSinkNotificationConfigurationsResponseListener.request(pRequestId, pListener);

      EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
         @Override
         public void run() {
            try {
               mRemoteServer.requestListMainSinkNotificationConfigurations(pRequestId, pSinkID);
            } catch (ApiException exception) {
               mExceptionListener.onException(exception);
            }
         }
      });
   }

   /**
    * Source-side counterpart of requestListMainSinkNotificationConfigurations, sending pRequestId
    * and pSourceID.
    */
   @Override
   public void requestListMainSourceNotificationConfigurations(
         final MediaControlListMainSourceNotificationConfigurationsResponseListener pListener,
         final Integer pRequestId, final Integer pSourceID) {

      mMediaControlListMainSourceNotificationConfigurationsResponseListener.request(pRequestId, pListener);

      EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
         @Override
         public void run() {
            try {
               mRemoteServer.requestListMainSourceNotificationConfigurations(pRequestId, pSourceID);
            } catch (ApiException exception) {
               mExceptionListener.onException(exception);
            }
         }
      });
   }

   /**
    * Sets a main sink's notification configuration. The wrapper is unwrapped inside run(), and a
    * null wrapper is sent as a null configuration.
    */
   @Override
   public void setMainSinkNotificationConfiguration(
         final Integer pSinkID,
         final MediaControlNotificationConfigurationWrapper pMainNotificationConfiguration) {

      EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
         @Override
         public void run() {
            try {
               // Null stays the default, so unwrap is called only on a present wrapper; the value
               // is then sent with pSinkID.
               MediaControlNotificationConfiguration notificationConfiguration = null;
               if (pMainNotificationConfiguration != null) {
                  notificationConfiguration = pMainNotificationConfiguration.unwrap();
               }
               mRemoteServer.setMainSinkNotificationConfiguration(pSinkID, notificationConfiguration);
            } catch (ApiException exception) {
               mExceptionListener.onException(exception);
            }
         }
      });
   }

   /**
    * Same as setMainSinkNotificationConfiguration but addressed to a source id. Neither setter
    * stores anything locally, and failures appear only through mExceptionListener.
    */
   @Override
   public void setMainSourceNotificationConfiguration(
         final Integer pSourceID,
         final MediaControlNotificationConfigurationWrapper pMainNotificationConfiguration) {

      EtchCallHelper.executeEtchCall(new EtchCallHelper.EtchCall() {
         @Override
         public void run() {
            try {
               MediaControlNotificationConfiguration notificationConfiguration = null;
               // Unwrapping happens when run() executes, so the configuration sent reflects the
               // wrapper's state at that moment, or null when no wrapper was given.
               if (pMainNotificationConfiguration != null) {
                  notificationConfiguration = pMainNotificationConfiguration.unwrap();
               }
               mRemoteServer.setMainSourceNotificationConfiguration(pSourceID, notificationConfiguration);
            } catch (ApiException exception) {
               mExceptionListener.onException(exception);
            }
         }
      });
   }

}
