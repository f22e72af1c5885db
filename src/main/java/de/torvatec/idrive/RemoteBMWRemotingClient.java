/*
 * Implements the BMWRemotingClient callbacks by turning each one into a ServiceBinding message: a
 * string holding the method name and its parameter types, followed by the arguments in the same
 * order. The event methods all go through ServiceBinding.send and return void. ver_getVersion,
 * diag_perf_oneway and map_abortImport go through ServiceBinding.call instead, and only
 * ver_getVersion uses that call's result. Every message carries the same SERVICE name and the
 * value factory that the constructor hands to RemoteBase. The class keeps no state of its own.
 */
package de.torvatec.idrive;

import java.util.Map;

import com.sysalio.messaging.ServiceBinding;

import org.apache.etch.bindings.java.msg.ValueFactory;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.RemoteBase;

/**
 * The head unit's proxy of the phone: sends the callbacks of {@link BMWRemotingClient} (one-way).
 */
@SuppressWarnings("unchecked")
public class RemoteBMWRemotingClient extends RemoteBase implements BMWRemotingClient {
    /**
     * Copied from ValueFactoryBMWRemoting, as RemoteBMWRemotingServer also does, so callbacks and
     * requests are addressed under one service name rather than under two literals that could
     * drift apart.
     */
    private static final String SERVICE = ValueFactoryBMWRemoting.SERVICE;

    /**
     * RemoteBase keeps svc and vf. Every method below reads vf back as the inherited _vf field and
     * passes it to ServiceBinding.
     */
    public RemoteBMWRemotingClient(DeliveryService svc, ValueFactory vf) {
        super(svc, vf);
    }

    /**
     * Uses call and casts its result to VersionInfo. The cast throws ClassCastException for any
     * other type and passes a null reply through as null.
     */
    public VersionInfo ver_getVersion() {
        return (VersionInfo) ServiceBinding.call(this, _vf, SERVICE, "ver_getVersion()");
    }

    public void diag_perf_oneway(Object dummy) {
        ServiceBinding.call(this, _vf, SERVICE, "diag_perf_oneway(Object)", dummy);
    }

    public void map_abortImport(Integer handle, Integer transferId, Integer offset) throws ServiceException, IllegalArgumentException {
        ServiceBinding.call(this, _vf, SERVICE, "map_abortImport(Integer,Integer,Integer)", handle, transferId, offset);
    }

    /**
     * The first of the event methods. Each passes its arguments to ServiceBinding.send in the
     * order of its parameter list, and the string names the Java parameter types. Reordering or
     * retyping parameters therefore means editing both the string and the argument list by hand,
     * because nothing in Java checks the string.
     */
    public void av_requestPlayerState(Integer connectionID, AVConnectionType playerID, AVPlayerState playerEvent) {
        ServiceBinding.send(this, _vf, SERVICE, "av_requestPlayerState(Integer,AVConnectionType,AVPlayerState)", connectionID, playerID, playerEvent);
    }

    public void av_connectionGranted(Integer connectionID, AVConnectionType playerID) {
        ServiceBinding.send(this, _vf, SERVICE, "av_connectionGranted(Integer,AVConnectionType)", connectionID, playerID);
    }

    public void av_connectionDenied(Integer connectionID, AVConnectionType playerID) {
        ServiceBinding.send(this, _vf, SERVICE, "av_connectionDenied(Integer,AVConnectionType)", connectionID, playerID);
    }

    public void av_connectionDeactivated(Integer connectionID, AVConnectionType playerID) {
        ServiceBinding.send(this, _vf, SERVICE, "av_connectionDeactivated(Integer,AVConnectionType)", connectionID, playerID);
    }

    public void av_multimediaButtonEvent(Integer connectionID, AVButtonEvent buttonEvent) {
        ServiceBinding.send(this, _vf, SERVICE, "av_multimediaButtonEvent(Integer,AVButtonEvent)", connectionID, buttonEvent);
    }

    public void am_onAppEvent(Integer connectionID, String brand, String appId, AMEvent event) {
        ServiceBinding.send(this, _vf, SERVICE, "am_onAppEvent(Integer,String,String,AMEvent)", connectionID, brand, appId, event);
    }

    /**
     * A byte[] parameter is spelled byte[] in the string, and the array reference itself is what
     * goes to send.
     */
    public void vds_diagnosticHandler(Integer connectionID, VDSDiagnosticsType serviceId, byte[] serviceNotification) {
        ServiceBinding.send(this, _vf, SERVICE, "vds_diagnosticHandler(Integer,VDSDiagnosticsType,byte[])", connectionID, serviceId, serviceNotification);
    }

    public void voice_sessionStateChanged(Integer connectionID, VoiceSessionStateType voiceSessionState) {
        ServiceBinding.send(this, _vf, SERVICE, "voice_sessionStateChanged(Integer,VoiceSessionStateType)", connectionID, voiceSessionState);
    }

    public void map_onEvent(Integer connectionID, Integer eventType, MapEvent mapEvent) {
        ServiceBinding.send(this, _vf, SERVICE, "map_onEvent(Integer,Integer,MapEvent)", connectionID, eventType, mapEvent);
    }

    public void cds_onPropertyChangedEvent(Integer connectionID, String ident, String sender, String value) {
        ServiceBinding.send(this, _vf, SERVICE, "cds_onPropertyChangedEvent(Integer,String,String,String)", connectionID, ident, sender, value);
    }

    public void cds_onPropertyChangedBinaryEvent(Integer connectionID, String ident, String sender, String destination, byte[] value) {
        ServiceBinding.send(this, _vf, SERVICE, "cds_onPropertyChangedBinaryEvent(Integer,String,String,String,byte[])", connectionID, ident, sender, destination, value);
    }

    /**
     * The Map<?,?> parameter is written as plain Map in the string, without type arguments,
     * following the same convention as the Map signatures in RemoteBMWRemotingServer.
     */
    public void rhmi_onHmiEvent(Integer connectionID, String hmiIdent, Integer hmiEvent, Integer hmiHandle, Map<?,?> hmiObject) {
        ServiceBinding.send(this, _vf, SERVICE, "rhmi_onHmiEvent(Integer,String,Integer,Integer,Map)", connectionID, hmiIdent, hmiEvent, hmiHandle, hmiObject);
    }

    public void rhmi_onActionEvent(Integer connectionID, String hmiIdent, Integer hmiAction, Map<?,?> hmiObject) {
        ServiceBinding.send(this, _vf, SERVICE, "rhmi_onActionEvent(Integer,String,Integer,Map)", connectionID, hmiIdent, hmiAction, hmiObject);
    }

    public void rcs_control(Integer connectionID, Boolean lockstatus, Boolean activeState) {
        ServiceBinding.send(this, _vf, SERVICE, "rcs_control(Integer,Boolean,Boolean)", connectionID, lockstatus, activeState);
    }

    public void rcs_entSourceEvent(Integer connectionID, Integer activeSource) {
        ServiceBinding.send(this, _vf, SERVICE, "rcs_entSourceEvent(Integer,Integer)", connectionID, activeSource);
    }

    public void rcs_lockEvent(Integer connectionID, LockEvent lockstatus) {
        ServiceBinding.send(this, _vf, SERVICE, "rcs_lockEvent(Integer,LockEvent)", connectionID, lockstatus);
    }

    public void rcs_muteEvent(Integer connectionID, Boolean muteStatus) {
        ServiceBinding.send(this, _vf, SERVICE, "rcs_muteEvent(Integer,Boolean)", connectionID, muteStatus);
    }

    public void rcs_headphoneEvent(Integer connectionID, Boolean headPhoneStatus) {
        ServiceBinding.send(this, _vf, SERVICE, "rcs_headphoneEvent(Integer,Boolean)", connectionID, headPhoneStatus);
    }

    public void rcs_playbackEvent(Integer connectionID, PlaybackState playbackState) {
        ServiceBinding.send(this, _vf, SERVICE, "rcs_playbackEvent(Integer,PlaybackState)", connectionID, playbackState);
    }

    /**
     * String[] keeps its brackets in the string, matching the declared array type.
     */
    public void rcs_entPlaylistEvent(Integer connectionID, Integer entryIndex, Integer playlistId, String[] playlistEntries) {
        ServiceBinding.send(this, _vf, SERVICE, "rcs_entPlaylistEvent(Integer,Integer,Integer,String[])", connectionID, entryIndex, playlistId, playlistEntries);
    }

    public void rcs_entListEvent(Integer connectionID, Integer id, String index, Boolean totalCount, Boolean numEntries) {
        ServiceBinding.send(this, _vf, SERVICE, "rcs_entListEvent(Integer,Integer,String,Boolean,Boolean)", connectionID, id, index, totalCount, numEntries);
    }

    public void vrs_onEvent(Integer connectionID, VRSEvent vrsEvent, Integer vrsHandle, byte[] variant) {
        ServiceBinding.send(this, _vf, SERVICE, "vrs_onEvent(Integer,VRSEvent,Integer,byte[])", connectionID, vrsEvent, vrsHandle, variant);
    }

    /**
     * The last callback, with the same shape as vrs_onEvent: an event value followed by a byte[]
     * payload, forwarded in declared order.
     */
    public void pia_onEvent(Integer connectionID, PIAEvent piaEvent, byte[] data) {
        ServiceBinding.send(this, _vf, SERVICE, "pia_onEvent(Integer,PIAEvent,byte[])", connectionID, piaEvent, data);
    }
}
