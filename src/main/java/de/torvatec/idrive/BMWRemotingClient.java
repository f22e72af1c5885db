package de.torvatec.idrive;

import java.util.Map;

/**
 * Callbacks that a remoting client receives.
 */
public interface BMWRemotingClient extends BMWRemoting {
    /**
     * Event for a media player status request.
     *
     * @param connectionID Id of the connection.
     * @param playerID Defines the requested player.
     * @param playerEvent Requested player state.
     */
    public void av_requestPlayerState(Integer connectionID, AVConnectionType playerID, AVPlayerState playerEvent);
    
    /**
     * Event for a media player connection granted.
     *
     * @param connectionID Id of the connection.
     * @param playerID Defines the requested player.
     */
    public void av_connectionGranted(Integer connectionID, AVConnectionType playerID);
    
    /**
     * Event for a media player connection denied.
     *
     * @param connectionID Id of the connection.
     * @param playerID Defines the requested player.
     */
    public void av_connectionDenied(Integer connectionID, AVConnectionType playerID);
    
    /**
     * Event for a media player connection deactivated.
     *
     * @param connectionID Id of the connection.
     * @param playerID Defines the requested player.
     */
    public void av_connectionDeactivated(Integer connectionID, AVConnectionType playerID);
    
    /**
     * Callback for multimedia button events.
     *
     * @param connectionID Id of the connection.
     * @param buttonEvent Specifies the event type.
     */
    public void av_multimediaButtonEvent(Integer connectionID, AVButtonEvent buttonEvent);
    
    /**
     * Callback for application events.
     *
     * @param connectionID Id of the connection.
     * @param brand Brand of the application.
     * @param appId Id of the application.
     * @param event The application event.
     */
    public void am_onAppEvent(Integer connectionID, String brand, String appId, AMEvent event);
    
    /**
     * Callback for Vehicle Data Status (VDS) diagnostics event.
     *
     * @param connectionID Id of the connection.
     * @param serviceId Id of the diagnostics service.
     * @param serviceNotification encoded service notification stream.
     */
    public void vds_diagnosticHandler(Integer connectionID, VDSDiagnosticsType serviceId, byte[] serviceNotification);
    
    /**
     * Callback that notifies about the state of the voice session.
     *
     * @param connectionID Id of the connection.
     * @param voiceSessionState State of an active voice session.
     */
    public void voice_sessionStateChanged(Integer connectionID, VoiceSessionStateType voiceSessionState);
    
    /**
     * Notify remoting client about map events.
     *
     * @param connectionID Id of the connection.
     * @param eventType Type of the event.
     * @param mapEvent The map event.
     */
    public void map_onEvent(Integer connectionID, Integer eventType, MapEvent mapEvent);
    
    /**
     * Notify about property changed event for string value.
     *
     * @param connectionID Id of the connection.
     * @param ident The ident of the CDS property which changed.
     * @param sender The sender responsible for this property.
     * @param value The string value.
     */
    public void cds_onPropertyChangedEvent(Integer connectionID, String ident, String sender, String value);
    
    /**
     * Notify about property changed event for binaries.
     *
     * @param connectionID Id of the connection.
     * @param ident The ident of the CDS property which changed.
     * @param sender The sender responsible for this property.
     * @param destination The recipient identifier.
     * @param value The binary value.
     */
    public void cds_onPropertyChangedBinaryEvent(Integer connectionID, String ident, String sender, String destination, byte[] value);
    
    /**
     * Hmi event handler method.
     *
     * @param connectionID Id of the connection.
     * @param hmiIdent Ident of the HMI.
     * @param hmiEvent Event of the HMI.
     * @param hmiHandle Handle of the HMI element.
     * @param hmiObject Event data.
     */
    public void rhmi_onHmiEvent(Integer connectionID, String hmiIdent, Integer hmiEvent, Integer hmiHandle, Map<?,?> hmiObject);
    
    /**
     * Action event handler method.
     *
     * @param connectionID Id of the connection.
     * @param hmiIdent Ident of the HMI.
     * @param hmiAction Id of the action.
     * @param hmiObject Event data.
     */
    public void rhmi_onActionEvent(Integer connectionID, String hmiIdent, Integer hmiAction, Map<?,?> hmiObject);
    
    /**
     * Remote control service status event
     *
     * @param connectionID Id of the connection.
     * @param lockstatus Current remote control lock status.
     * @param activeState TRUE if HMI is active.
     */
    public void rcs_control(Integer connectionID, Boolean lockstatus, Boolean activeState);
    
    /**
     * Notification of a source change in HMI.
     *
     * @param connectionID Id of the connection.
     * @param activeSource Current source.
     */
    public void rcs_entSourceEvent(Integer connectionID, Integer activeSource);
    
    /**
     * Notification of the lock status.
     *
     * @param connectionID Id of the connection.
     * @param lockstatus Current remote control lock status.
     */
    public void rcs_lockEvent(Integer connectionID, LockEvent lockstatus);
    
    /**
     * Notification of the mute state of the current source.
     *
     * @param connectionID Id of the connection.
     * @param muteStatus TRUE if muted.
     */
    public void rcs_muteEvent(Integer connectionID, Boolean muteStatus);
    
    /**
     * Notification of the headphone connection state.
     *
     * @param connectionID Id of the connection.
     * @param headPhoneStatus TRUE if headphone is connected.
     */
    public void rcs_headphoneEvent(Integer connectionID, Boolean headPhoneStatus);
    
    /**
     * Callback for play back states
     *
     * @param connectionID Id of the connection.
     * @param playbackState Current playback state.
     */
    public void rcs_playbackEvent(Integer connectionID, PlaybackState playbackState);
    
    /**
     * Notification for the state of changed given playlist.
     *
     * @param connectionID Id of the connection.
     * @param entryIndex Current playlist entry index.
     * @param playlistId Id of current playlist.
     * @param playlistEntries List of playlist entries.
     */
    public void rcs_entPlaylistEvent(Integer connectionID, Integer entryIndex, Integer playlistId, String[] playlistEntries);
    
    /**
     * Notification for the state of changed given list.
     *
     * @param connectionID Id of the connection.
     * @param id Current entry list id.
     */
    public void rcs_entListEvent(Integer connectionID, Integer id, String index, Boolean totalCount, Boolean numEntries);
    
    /**
     * VRS Event.
     *
     * @param connectionID Id of the connection.
     * @param vrsEvent The VRS event.
     * @param vrsHandle Id of VRS entry.
     * @param variant Event data.
     */
    public void vrs_onEvent(Integer connectionID, VRSEvent vrsEvent, Integer vrsHandle, byte[] variant);
    
    /**
     * PIA Event.
     *
     * @param connectionID Id of the connection.
     * @param piaEvent Callback event of PIA.
     * @param data Event data.
     */
    public void pia_onEvent(Integer connectionID, PIAEvent piaEvent, byte[] data);
    
}
