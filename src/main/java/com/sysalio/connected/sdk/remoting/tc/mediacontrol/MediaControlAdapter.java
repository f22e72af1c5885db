package com.sysalio.connected.sdk.remoting.tc.mediacontrol;

import com.sysalio.connected.sdk.remoting.Adapter;
import com.sysalio.connected.sdk.remoting.tc.structs.MediaControlMainSoundPropertyWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.MediaControlNotificationConfigurationWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.MediaControlSystemPropertyWrapper;
import com.sysalio.messaging.HeadUnitTypes;

/**
 * Every method returns void, so results come back only through listeners: subscribed listeners for
 * ongoing changes, and the listener passed to each request method for that request's answer. In
 * several request methods the sink or source id comes before connectionId, although the Javadoc
 * lists connectionId first. The order in the signature is the one that binds, and since both are
 * Integer, swapping them still compiles.
 */
public interface MediaControlAdapter extends Adapter {
    /**
     * Adds new {@link MediaControlListOfMainConnectionChangedListener}.
     * 
     * @param listener
     *            the listener to be added.
     */
    public abstract void subscribeListOfMainConnection(MediaControlListOfMainConnectionChangedListener listener);

    /**
     * Removes a {@link MediaControlListOfMainConnectionChangedListener}.
     * 
     * @param listener
     *            the listener to be removed.
     */
    public abstract void unsubscribeListOfMainConnection(MediaControlListOfMainConnectionChangedListener listener);

    /**
     * Adds new {@link MediaControlMainConnectionStateChangedListener}.
     * 
     * @param listener
     *            the listener to be added.
     */
    public abstract void subscribeMainConnectionState(MediaControlMainConnectionStateChangedListener listener);

    /**
     * Removes a {@link MediaControlMainConnectionStateChangedListener}.
     * 
     * @param listener
     *            the listener to be removed.
     */
    public abstract void unsubscribeMainConnectionState(MediaControlMainConnectionStateChangedListener listener);

    /**
     * Adds new {@link MediaControlMainSinkNotificationConfigurationChangedListener}.
     * 
     * @param listener
     *            the listener to be added.
     */
    public abstract void subscribeMainSinkNotificationConfiguration(
            MediaControlMainSinkNotificationConfigurationChangedListener listener);

    /**
     * Removes a {@link MediaControlMainSinkNotificationConfigurationChangedListener}.
     * 
     * @param listener
     *            the listener to be removed.
     */
    public abstract void unsubscribeMainSinkNotificationConfiguration(
            MediaControlMainSinkNotificationConfigurationChangedListener listener);

    /**
     * Adds new {@link MediaControlMainSinkSoundPropertyChangedListener}.
     * 
     * @param listener
     *            the listener to be added.
     */
    public abstract void subscribeMainSinkSoundProperty(MediaControlMainSinkSoundPropertyChangedListener listener);

    /**
     * Removes a {@link MediaControlMainSinkSoundPropertyChangedListener}.
     * 
     * @param listener
     *            the listener to be removed.
     */
    public abstract void unsubscribeMainSinkSoundProperty(MediaControlMainSinkSoundPropertyChangedListener listener);

    /**
     * Adds new {@link MediaControlMainSourceNotificationConfigurationChangedListener}.
     * 
     * @param listener
     *            the listener to be added.
     */
    public abstract void subscribeMainSourceNotificationConfiguration(
            MediaControlMainSourceNotificationConfigurationChangedListener listener);

    /**
     * Removes a {@link MediaControlMainSourceNotificationConfigurationChangedListener}.
     * 
     * @param listener
     *            the listener to be removed.
     */
    public abstract void unsubscribeMainSourceNotificationConfiguration(
            MediaControlMainSourceNotificationConfigurationChangedListener listener);

    /**
     * Adds new {@link MediaControlMainSourceSoundPropertyChangedListener}.
     * 
     * @param listener
     *            the listener to be added.
     */
    public abstract void subscribeMainSourceSoundProperty(MediaControlMainSourceSoundPropertyChangedListener listener);

    /**
     * Removes a {@link MediaControlMainSourceSoundPropertyChangedListener}.
     * 
     * @param listener
     *            the listener to be removed.
     */
    public abstract void unsubscribeMainSourceSoundProperty(MediaControlMainSourceSoundPropertyChangedListener listener);

    /**
     * Adds a new {@link MediaControlNewMainConnectionChangedListener}.
     * 
     * @param listener
     *            the listener to be added.
     */
    public abstract void subscribeNewMainConnection(MediaControlNewMainConnectionChangedListener listener);

    /**
     * Removes a {@link MediaControlNewMainConnectionChangedListener}.
     * 
     * @param listener
     *            the listener to be removed.
     */
    public abstract void unsubscribeNewMainConnection(MediaControlNewMainConnectionChangedListener listener);

    /**
     * Adds a new {@link MediaControlNewSinkChangedListener}.
     * 
     * @param listener
     *            the listener to be added.
     */
    public abstract void subscribeNewSink(MediaControlNewSinkChangedListener listener);

    /**
     * Removes a {@link MediaControlNewSinkChangedListener}.
     * 
     * @param listener
     *            the listener to be removed.
     */
    public abstract void unsubscribeNewSink(MediaControlNewSinkChangedListener listener);

    /**
     * Adds a new {@link MediaControlNewSourceChangedListener}.
     * 
     * @param listener
     *            the listener to be added.
     */
    public abstract void subscribeNewSource(MediaControlNewSourceChangedListener listener);

    /**
     * Removes a {@link MediaControlNewSourceChangedListener}.
     * 
     * @param listener
     *            the listener to be removed.
     */
    public abstract void unsubscribeNewSource(MediaControlNewSourceChangedListener listener);

    /**
     * Adds a new {@link MediaControlNumberOfSinkClassesChangedListener}.
     * 
     * @param listener
     *            the listener to be added.
     */
    public abstract void subscribeNumberOfSinkClasses(MediaControlNumberOfSinkClassesChangedListener listener);

    /**
     * Removes a {@link MediaControlNumberOfSinkClassesChangedListener}.
     * 
     * @param listener
     *            the listener to be removed.
     */
    public abstract void unsubscribeNumberOfSinkClasses(MediaControlNumberOfSinkClassesChangedListener listener);

    /**
     * Adds a new {@link MediaControlNumberOfSourceClassesChangedListener}.
     * 
     * @param listener
     *            the listener to be added.
     */
    public abstract void subscribeNumberOfSourceClasses(MediaControlNumberOfSourceClassesChangedListener listener);

    /**
     * Removes a {@link MediaControlNumberOfSourceClassesChangedListener}.
     * 
     * @param listener
     *            the listener to be removed.
     */
    public abstract void unsubscribeNumberOfSourceClasses(MediaControlNumberOfSourceClassesChangedListener listener);

    /**
     * Adds a new {@link MediaControlRemovedMainConnectionChangedListener}.
     * 
     * @param listener
     *            the listener to be added.
     */
    public abstract void subscribeRemovedMainConnection(MediaControlRemovedMainConnectionChangedListener listener);

    /**
     * Removes a {@link MediaControlRemovedMainConnectionChangedListener}.
     * 
     * @param listener
     *            the listener to be removed.
     */
    public abstract void unsubscribeRemovedMainConnection(MediaControlRemovedMainConnectionChangedListener listener);

    /**
     * Adds a new {@link MediaControlRemovedSinkChangedListener}.
     * 
     * @param listener
     *            the listener to be added.
     */
    public abstract void subscribeRemovedSink(MediaControlRemovedSinkChangedListener listener);

    /**
     * Removes a {@link MediaControlRemovedSinkChangedListener}.
     * 
     * @param listener
     *            the listener to be removed.
     */
    public abstract void unsubscribeRemovedSink(MediaControlRemovedSinkChangedListener listener);

    /**
     * Adds a new {@link MediaControlRemovedSourceChangedListener}.
     * 
     * @param listener
     *            the listener to be added.
     */
    public abstract void subscribeRemovedSource(MediaControlRemovedSourceChangedListener listener);

    /**
     * Removes a {@link MediaControlRemovedSourceChangedListener}.
     * 
     * @param listener
     *            the listener to be removed.
     */
    public abstract void unsubscribeRemovedSource(MediaControlRemovedSourceChangedListener listener);

    /**
     * Adds a new {@link MediaControlSinkAvailabilityChangedListener}.
     * 
     * @param listener
     *            the listener to be added.
     */
    public abstract void subscribeSinkAvailability(MediaControlSinkAvailabilityChangedListener listener);

    /**
     * Removes a {@link MediaControlSinkAvailabilityChangedListener}.
     * 
     * @param listener
     *            the listener to be removed.
     */
    public abstract void unsubscribeSinkAvailability(MediaControlSinkAvailabilityChangedListener listener);

    /**
     * Adds a new {@link MediaControlSinkMuteStateChangedListener}.
     * 
     * @param listener
     *            the listener to be added.
     */
    public abstract void subscribeSinkMuteState(MediaControlSinkMuteStateChangedListener listener);

    /**
     * Removes a {@link MediaControlSinkMuteStateChangedListener}.
     * 
     * @param listener
     *            the listener to be removed.
     */
    public abstract void unsubscribeSinkMuteState(MediaControlSinkMuteStateChangedListener listener);

    /**
     * Adds a new {@link MediaControlSinkNotificationChangedListener}.
     * 
     * @param listener
     *            the listener to be added.
     */
    public abstract void subscribeSinkNotification(MediaControlSinkNotificationChangedListener listener);

    /**
     * Removes a {@link MediaControlSinkNotificationChangedListener}.
     * 
     * @param listener
     *            the listener to be removed.
     */
    public abstract void unsubscribeSinkNotification(MediaControlSinkNotificationChangedListener listener);

    /**
     * Adds a new {@link MediaControlSinkUpdateChangedListener}.
     * 
     * @param listener
     *            the listener to be added.
     */
    public abstract void subscribeSinkUpdate(MediaControlSinkUpdateChangedListener listener);

    /**
     * Removes a {@link MediaControlSinkUpdateChangedListener}.
     * 
     * @param listener
     *            the listener to be removed.
     */
    public abstract void unsubscribeSinkUpdate(MediaControlSinkUpdateChangedListener listener);

    /**
     * Adds a new {@link MediaControlSourceAvailabilityChangedListener}.
     * 
     * @param listener
     *            the listener to be added.
     */
    public abstract void subscribeSourceAvailability(MediaControlSourceAvailabilityChangedListener listener);

    /**
     * Removes a {@link MediaControlSourceAvailabilityChangedListener}.
     * 
     * @param listener
     *            the listener to be removed.
     */
    public abstract void unsubscribeSourceAvailability(MediaControlSourceAvailabilityChangedListener listener);

    /**
     * Adds a new {@link MediaControlSourceNotificationChangedListener}.
     * 
     * @param listener
     *            the listener that should be added.
     */
    public abstract void subscribeSourceNotification(MediaControlSourceNotificationChangedListener listener);

    /**
     * Removes the {@link MediaControlSourceNotificationChangedListener} specified by the given listener.
     * 
     * @param listener
     *            the listener that should be removed
     */
    public abstract void unsubscribeSourceNotification(MediaControlSourceNotificationChangedListener listener);

    /**
     * Adds a new {@link MediaControlSourceUpdateChangedListener}.
     * 
     * @param listener
     *            the listener that should be added.
     */
    public abstract void subscribeSourceUpdate(MediaControlSourceUpdateChangedListener listener);

    /**
     * Removes the {@link MediaControlSourceUpdateChangedListener} specified by the given listener.
     * 
     * @param listener
     *            the listener that should be removed
     */
    public abstract void unsubscribeSourceUpdate(MediaControlSourceUpdateChangedListener listener);

    /**
     * Adds a new {@link MediaControlSystemPropertyChangedListener}.
     * 
     * @param listener
     *            the listener that should be added.
     */
    public abstract void subscribeSystemProperty(MediaControlSystemPropertyChangedListener listener);

    /**
     * Removes the {@link MediaControlSystemPropertyChangedListener} specified by the given listener.
     * 
     * @param listener
     *            the listener that should be removed
     */
    public abstract void unsubscribeSystemProperty(MediaControlSystemPropertyChangedListener listener);

    /**
     * Adds a new {@link MediaControlTimingInformationChangedListener}.
     * 
     * @param listener
     *            the listener to be added.
     */
    public abstract void subscribeTimingInformation(MediaControlTimingInformationChangedListener listener);

    /**
     * Removes a {@link MediaControlTimingInformationChangedListener}.
     * 
     * @param listener
     *            the listener to be removed.
     */
    public abstract void unsubscribeTimingInformation(MediaControlTimingInformationChangedListener listener);

    /**
     * Adds a new {@link MediaControlVolumeChangedListener}.
     * 
     * @param listener
     *            the listener to be added.
     */
    public abstract void subscribeVolume(MediaControlVolumeChangedListener listener);

    /**
     * Removes a {@link MediaControlVolumeChangedListener}.
     * 
     * @param listener
     *            the listener to be removed.
     */
    public abstract void unsubscribeVolume(MediaControlVolumeChangedListener listener);

    /**
     * Sends a request to the MediaControl server.
     * 
     * @param listener
     *            the listener which will be informed if the request was a success.
     * @param sourceId
     *            the Id of the Source that should be connected with the Sink.
     * @param sinkId
     *            the Id of the Sink the Source should be connected to.
     * @param connectionType
     *            the preferred type of connection between Source and Sink.
     */
    public abstract void requestConnect(MediaControlConnectResponseListener listener, Integer sourceId,
            Integer sinkId, Integer connectionType);

    /**
     * Sends a request to the MediaControl server.
     * 
     * @param listener
     *            the listener which will be informed if the request was a success.
     * @param connectionId
     *            the ID of the MainConnectionStruct.
     */
    public abstract void requestListMainConnections(MediaControlListMainConnectionsResponseListener listener,
            Integer connectionId);

    /**
     * Sends a request to the MediaControl server.
     * 
     * @param listener
     *            the listener which will be informed if the request was a success.
     * @param connectionId
     *            the ID of the MainConnectionStruct in which the Sink is included in.
     * @param sinkId
     *            the ID of the Sink from which you want to have all its notification configurations.
     */
    public abstract void requestListMainSinkNotificationConfigurations(
            MediaControlListMainSinkNotificationConfigurationsResponseListener listener, Integer sinkId,
            Integer connectionId);

    /**
     * Sends a request to the MediaControl server.
     * 
     * @param listener
     *            the listener which will be informed if the request was a success.
     * @param connectionId
     *            the ID of the MainConnectionStruct in which the Sink is included in.
     * @param sinkId
     *            the ID of the Sink from which you want to have all its SoundProperty specifications.
     */
    public abstract void requestListMainSinkSoundProperties(
            MediaControlListMainSinkSoundPropertiesResponseListener listener, Integer sinkId, Integer connectionId);

    /**
     * Sends a request to the MediaControl server.
     * 
     * @param listener
     *            the listener which will be informed if the request was a success.
     * @param connectionId
     *            the ID of the MainConnectionStruct in which you want to have all Sinks.
     */
    public abstract void requestListMainSinks(MediaControlListMainSinksResponseListener listener, Integer connectionId);

    /**
     * Sends a request to the MediaControl server.
     * 
     * @param listener
     *            the listener which will be informed if the request was a success.
     * @param connectionId
     *            the ID of the MainConnectionStruct in which the Source is included in.
     * @param sourceId
     *            the ID of the Source from which you want to have all its notification configurations.
     */
    public abstract void requestListMainSourceNotificationConfigurations(
            MediaControlListMainSourceNotificationConfigurationsResponseListener listener, Integer sourceId,
            Integer connectionId);

    /**
     * Sends a request to the MediaControl server.
     * 
     * @param listener
     *            the listener which will be informed if the request was a success.
     * @param connectionId
     *            the ID of the MainConnectionStruct in which the Source is included in.
     * @param sourceId
     *            the ID of the Source from which you want to have all its SoundProperty specifications.
     */
    public abstract void requestListMainSourceSoundProperties(
            MediaControlListMainSourceSoundPropertiesResponseListener listener, Integer sourceId, Integer connectionId);

    /**
     * Sends a request to the MediaControl server.
     * 
     * @param listener
     *            the listener which will be informed if the request was a success.
     * @param connectionId
     *            the ID of the MainConnectionStruct in which you want to have all Source.
     */
    public abstract void requestListMainSources(MediaControlListMainSourcesResponseListener listener,
            Integer connectionId);

    /**
     * Sends a request to the MediaControl server.
     * 
     * @param listener
     *            the listener which will be informed if the request was a success.
     * @param connectionId
     *            the ID of the MainConnectionStruct in which you want to have all SinkClasses.
     */
    public abstract void requestListSinkClasses(MediaControlListSinkClassesResponseListener listener,
            Integer connectionId);

    /**
     * Sends a request to the MediaControl server.
     * 
     * @param listener
     *            the listener which will be informed if the request was a success.
     * @param connectionId
     *            the ID of the MainConnectionStruct in which you want to have all SourceClasses.
     */
    public abstract void requestListSourceClasses(MediaControlListSourceClassesResponseListener listener,
            Integer connectionId);

    /**
     * Sends a request to the MediaControl server.
     * 
     * @param listener
     *            the listener which will be informed if the request was a success.
     * @param connectionId
     *            the ID of the MainConnectionStruct in which you want to have all SystemProperties.
     */
    public abstract void requestListSystemProperties(MediaControlListSystemPropertiesResponseListener listener,
            Integer connectionId);

    /**
     * Sends a request to the MediaControl server.
     * 
     * @param listener
     *            the listener which will be informed if the request was a success.
     * @param connectionId
     *            the ID of the MainConnectionStruct in which you want to have the mute state of specified Sink.
     * @param sinkId
     *            the ID of the Sink you want to have the mute state of.
     */
    public abstract void requestSinkMuteState(MediaControlSinkMuteStateResponseListener listener, Integer sinkId,
            Integer connectionId);

    /**
     * Sends a request to the MediaControl server.
     * 
     * @param listener
     *            the listener which will be informed if the request was a success.
     * @param connectionId
     *            the ID of the MainConnectionStruct in which you want to have the timing information for the specified
     *            source.
     * @param sourceId
     *            the ID of the Source you want to have the timing information for.
     */
    public abstract void requestTimingInformation(MediaControlTimingInformationResponseListener listener,
            Integer sourceId, Integer connectionId);

    /***
     * Sends a request to the MediaControl server.
     * 
     * @param sinkId
     *            the ID of the Sink which should send the notifications specified in configuration.
     * @param configuration
     *            the configuration of notifications the Sink should send.
     */
    public abstract void setMainSinkNotificationConfiguration(Integer sinkId,
            MediaControlNotificationConfigurationWrapper configuration);

    /**
     * Sends a request to the MediaControl server.
     * 
     * @param sinkId
     *            the ID of the Sink whose SoundProperty you want to set.
     * @param soundProperty
     *            the SoundProperty you want to set. Only Generic.
     */
    public abstract void setMainSinkSoundProperty(Integer sinkId, MediaControlMainSoundPropertyWrapper soundProperty);

    /**
     * Sends a request to the MediaControl server.
     * 
     * @param sourceId
     *            the ID of the Source that should send the notifications specified in configuration.
     * @param configuration
     *            the configuration of notifications the Source should send.
     */
    public abstract void setMainSourceNotificationConfiguration(Integer sourceId,
            MediaControlNotificationConfigurationWrapper configuration);

    /**
     * Sends a request to the MediaControl server.
     * 
     * @param sourceId
     *            the ID of the Source whose SoundProperty you want to set.
     * @param soundProperty
     *            the SoundProperty you want to set. Only Generic.
     */
    public abstract void setMainSourceSoundProperty(Integer sourceId, MediaControlMainSoundPropertyWrapper soundProperty);

    /**
     * Sends a request to the MediaControl server.
     * 
     * @param sinkId
     *            the ID of the Sink which you want to mute
     * @param muteState
     *            the new mute state to set.
     */
    public abstract void setSinkMuteState(Integer sinkId, HeadUnitTypes.MuteState muteState);

    /**
     * Sends a request to the MediaControl server.
     * 
     * @param systemProperty
     *            the SystemProperty you want to set.
     */
    public abstract void setSystemProperty(MediaControlSystemPropertyWrapper systemProperty);

    /**
     * Sends a request to the MediaControl server.
     * 
     * @param sinkId
     *            the ID of the Sink for which you want to set the volume
     * @param volume
     *            the new volume you want to set.
     */
    public abstract void setVolume(Integer sinkId, Integer volume);

    /**
     * Sends a request to the MediaControl server.
     * 
     * @param sinkId
     *            the ID of the Sink for which you want to set the volume
     * @param value
     *            the value for the volume step which you want to set.
     */
    public abstract void volumeStep(Integer sinkId, Integer value);

    /**
     * Sends a request to the MediaControl server.
     * 
     * @param connectionId
     *            the ID of the MainConnectionStruct to disconnect.
     */
    public abstract void disconnect(Integer connectionId);
}
