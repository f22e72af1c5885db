/*
 * Implements BMWRemotingServer by handing each method to ServiceBinding.call, together with the
 * shared SERVICE name, the RemoteBase value factory, a string naming the method and its parameter
 * types, and the arguments in declared order. Methods with a result cast what call returns to the
 * declared type; void methods discard it. The class holds no state beyond what RemoteBase keeps,
 * so the Integer handles from the create methods are held by the caller and passed back in, not
 * stored here. No method catches anything, so any exception that call raises reaches the caller
 * unchanged.
 */
package de.torvatec.idrive;

import java.util.Map;

import com.sysalio.messaging.ServiceBinding;

import org.apache.etch.bindings.java.msg.ValueFactory;
import org.apache.etch.bindings.java.support.DeliveryService;
import org.apache.etch.bindings.java.support.RemoteBase;

/**
 * The phone's proxy of the head unit's remoting service: each call is sent to the head unit and
 * waits for its reply, or throws what the head unit threw.
 */
@SuppressWarnings("unchecked")
public class RemoteBMWRemotingServer extends RemoteBase implements BMWRemotingServer {
    /**
     * Same source as the client proxy's SERVICE, so requests and callbacks share one service name.
     */
    private static final String SERVICE = ValueFactoryBMWRemoting.SERVICE;

    /**
     * RemoteBase keeps svc and vf. vf is read back as the inherited _vf field on every call below.
     */
    public RemoteBMWRemotingServer(DeliveryService svc, ValueFactory vf) {
        super(svc, vf);
    }

    /**
     * The result is cast to VersionInfo. A reply of another type throws ClassCastException here,
     * and a null reply is returned as null.
     */
    public VersionInfo ver_getVersion() {
        return (VersionInfo) ServiceBinding.call(this, _vf, SERVICE, "ver_getVersion()");
    }

    /**
     * Whatever call returns is ignored, but any exception it throws still reaches the caller.
     */
    public void diag_perf_oneway(Object dummy) {
        ServiceBinding.call(this, _vf, SERVICE, "diag_perf_oneway(Object)", dummy);
    }

    /**
     * Its throws clause lists only ServiceException and IllegalArgumentException, unlike the map_
     * methods below, which also list SecurityException. The body is the same plain forward.
     */
    public void map_abortImport(Integer handle, Integer transferId, Integer offset) throws ServiceException, IllegalArgumentException {
        ServiceBinding.call(this, _vf, SERVICE, "map_abortImport(Integer,Integer,Integer)", handle, transferId, offset);
    }

    /**
     * The first typed result. The (Integer) cast throws ClassCastException if the reply is some
     * other type. A null reply comes back as null and fails with NullPointerException only if the
     * caller unboxes it to int.
     */
    public Integer am_create(String applicationId, byte[] thumbNail) throws IllegalArgumentException, ServiceException, SecurityException {
        return (Integer) ServiceBinding.call(this, _vf, SERVICE, "am_create(String,byte[])", applicationId, thumbNail);
    }

    /**
     * Void methods still use call, so they return only after call does, and its result, if any, is
     * dropped.
     */
    public void am_addAppEventHandler(Integer handle, String ident) throws IllegalArgumentException, ServiceException, SecurityException {
        ServiceBinding.call(this, _vf, SERVICE, "am_addAppEventHandler(Integer,String)", handle, ident);
    }

    public void am_removeAppEventHandler(Integer handle, String ident) throws IllegalArgumentException, ServiceException, SecurityException {
        ServiceBinding.call(this, _vf, SERVICE, "am_removeAppEventHandler(Integer,String)", handle, ident);
    }

    /**
     * The map goes to call as the same reference. The string spells its type as plain Map, without
     * type arguments.
     */
    public void am_registerApp(Integer handle, String applicationId, Map<?, ?> properties) throws IllegalArgumentException, ServiceException, SecurityException {
        ServiceBinding.call(this, _vf, SERVICE, "am_registerApp(Integer,String,Map)", handle, applicationId, properties);
    }

    public void am_showLoadingHint(Integer handle) throws IllegalArgumentException, ServiceException, SecurityException {
        ServiceBinding.call(this, _vf, SERVICE, "am_showLoadingHint(Integer)", handle);
    }

    public void am_showLoadedSuccessHint(Integer handle) throws IllegalArgumentException, ServiceException, SecurityException {
        ServiceBinding.call(this, _vf, SERVICE, "am_showLoadedSuccessHint(Integer)", handle);
    }

    public void am_showLoadingFailHint(Integer handle) throws IllegalArgumentException, ServiceException, SecurityException {
        ServiceBinding.call(this, _vf, SERVICE, "am_showLoadingFailHint(Integer)", handle);
    }

    public void am_dispose(Integer handle) throws IllegalArgumentException, ServiceException, SecurityException {
        ServiceBinding.call(this, _vf, SERVICE, "am_dispose(Integer)", handle);
    }

    /**
     * Arguments go in the order instanceId, id, name. Only the last has a distinct type, so
     * swapping instanceId and id compiles without warning.
     */
    public Integer av_create(Integer instanceId, Integer id, String name) throws IllegalArgumentException, ServiceException, SecurityException {
        return (Integer) ServiceBinding.call(this, _vf, SERVICE, "av_create(Integer,Integer,String)", instanceId, id, name);
    }

    public void av_requestConnection(Integer handle, AVConnectionType connectionType) throws IllegalArgumentException, ServiceException, SecurityException {
        ServiceBinding.call(this, _vf, SERVICE, "av_requestConnection(Integer,AVConnectionType)", handle, connectionType);
    }

    public void av_closeConnection(Integer handle, AVConnectionType connectionType) throws IllegalArgumentException, ServiceException, SecurityException {
        ServiceBinding.call(this, _vf, SERVICE, "av_closeConnection(Integer,AVConnectionType)", handle, connectionType);
    }

    /**
     * The string lists AVConnectionType before AVPlayerState, matching the parameter order, and
     * the arguments follow in that order.
     */
    public void av_playerStateChanged(Integer handle, AVConnectionType connectionType, AVPlayerState playerState) throws IllegalArgumentException, ServiceException, SecurityException {
        ServiceBinding.call(this, _vf, SERVICE, "av_playerStateChanged(Integer,AVConnectionType,AVPlayerState)", handle, connectionType, playerState);
    }

    public void av_dispose(Integer handle) throws IllegalArgumentException, ServiceException, SecurityException {
        ServiceBinding.call(this, _vf, SERVICE, "av_dispose(Integer)", handle);
    }

    public Integer cds_create(String ident) throws IllegalArgumentException, ServiceException, SecurityException {
        return (Integer) ServiceBinding.call(this, _vf, SERVICE, "cds_create(String)", ident);
    }

    /**
     * intervalLimit is forwarded as given, including null. This method does no checking of its
     * own.
     */
    public void cds_addPropertyChangedEventHandler(Integer handle, String ident, String propertyName, Integer intervalLimit) throws IllegalArgumentException, ServiceException, SecurityException {
        ServiceBinding.call(this, _vf, SERVICE, "cds_addPropertyChangedEventHandler(Integer,String,String,Integer)", handle, ident, propertyName, intervalLimit);
    }

    public void cds_removePropertyChangedEventHandler(Integer handle, String ident, String propertyName) throws IllegalArgumentException, ServiceException, SecurityException {
        ServiceBinding.call(this, _vf, SERVICE, "cds_removePropertyChangedEventHandler(Integer,String,String)", handle, ident, propertyName);
    }

    public void cds_getPropertyAsync(Integer handle, String ident, String propertyName) throws IllegalArgumentException, ServiceException, SecurityException {
        ServiceBinding.call(this, _vf, SERVICE, "cds_getPropertyAsync(Integer,String,String)", handle, ident, propertyName);
    }

    public void cds_setPropertyAsync(Integer handle, String ident, String propertyName, String propertyValue) throws IllegalArgumentException, ServiceException, SecurityException {
        ServiceBinding.call(this, _vf, SERVICE, "cds_setPropertyAsync(Integer,String,String,String)", handle, ident, propertyName, propertyValue);
    }

    /**
     * Three of the five arguments are Strings, in the order containerIdent, propertyIdent,
     * artworkToken. A swap among them compiles and is not caught here.
     */
    public void cds_setPropertyBinaryAsync(Integer handle, String containerIdent, String propertyIdent, String artworkToken, byte[] data) throws IllegalArgumentException, ServiceException, SecurityException {
        ServiceBinding.call(this, _vf, SERVICE, "cds_setPropertyBinaryAsync(Integer,String,String,String,byte[])", handle, containerIdent, propertyIdent, artworkToken, data);
    }

    public void cds_dispose(Integer handle) throws IllegalArgumentException, ServiceException, SecurityException {
        ServiceBinding.call(this, _vf, SERVICE, "cds_dispose(Integer)", handle);
    }

    /**
     * The only result returned without a cast: diag_echo gives back whatever object call produced.
     */
    public Object diag_echo(Object data, Integer serverDelay, Integer payloadType) throws IllegalArgumentException, ServiceException, SecurityException {
        return ServiceBinding.call(this, _vf, SERVICE, "diag_echo(Object,Integer,Integer)", data, serverDelay, payloadType);
    }

    /**
     * Casting to the wildcard Map<?, ?> checks only that the reply is a Map; its keys and values
     * stay untyped for the caller.
     */
    public Map<?, ?> info_getSystemInfo(String keys) throws IllegalArgumentException, ServiceException, SecurityException {
        return (Map<?, ?>) ServiceBinding.call(this, _vf, SERVICE, "info_getSystemInfo(String)", keys);
    }

    public Integer map_create() throws IllegalArgumentException, ServiceException, SecurityException {
        return (Integer) ServiceBinding.call(this, _vf, SERVICE, "map_create()");
    }

    /**
     * Returns the Integer from call. The handle and transferId passed here are the same pair that
     * map_importData and map_finalizeImport take.
     */
    public Integer map_initializeImport(Integer handle, Integer transferId, String name, Integer size) throws IllegalArgumentException, ServiceException, SecurityException {
        return (Integer) ServiceBinding.call(this, _vf, SERVICE, "map_initializeImport(Integer,Integer,String,Integer)", handle, transferId, name, size);
    }

    /**
     * Each byte array goes in its own call together with its offset. This method neither records
     * offsets nor compares them with the size given to map_initializeImport.
     */
    public void map_importData(Integer handle, Integer transferId, Integer offset, byte[] data) throws IllegalArgumentException, ServiceException, SecurityException {
        ServiceBinding.call(this, _vf, SERVICE, "map_importData(Integer,Integer,Integer,byte[])", handle, transferId, offset, data);
    }

    public void map_finalizeImport(Integer handle, Integer transferId) throws IllegalArgumentException, ServiceException, SecurityException {
        ServiceBinding.call(this, _vf, SERVICE, "map_finalizeImport(Integer,Integer)", handle, transferId);
    }

    /**
     * overlayId stays a boxed Short and the string says Short, so this signature and its type text
     * must agree if either changes.
     */
    public void map_showOverlay(Integer handle, String localId, Short overlayId) throws IllegalArgumentException, ServiceException, SecurityException {
        ServiceBinding.call(this, _vf, SERVICE, "map_showOverlay(Integer,String,Short)", handle, localId, overlayId);
    }

    public void map_hideOverlay(Integer handle, String localId, Short overlayId) throws IllegalArgumentException, ServiceException, SecurityException {
        ServiceBinding.call(this, _vf, SERVICE, "map_hideOverlay(Integer,String,Short)", handle, localId, overlayId);
    }

    public void map_highlight(Integer handle, String localId, Short overlayId, String format) throws IllegalArgumentException, ServiceException, SecurityException {
        ServiceBinding.call(this, _vf, SERVICE, "map_highlight(Integer,String,Short,String)", handle, localId, overlayId, format);
    }

    public void map_remove(Integer handle, String localId) throws IllegalArgumentException, ServiceException, SecurityException {
        ServiceBinding.call(this, _vf, SERVICE, "map_remove(Integer,String)", handle, localId);
    }

    public void map_setMode(Integer handle, MapMode mode) throws IllegalArgumentException, ServiceException, SecurityException {
        ServiceBinding.call(this, _vf, SERVICE, "map_setMode(Integer,MapMode)", handle, mode);
    }

    public void map_dispose(Integer handle) throws IllegalArgumentException, ServiceException, SecurityException {
        ServiceBinding.call(this, _vf, SERVICE, "map_dispose(Integer)", handle);
    }

    /**
     * The string repeats the interface's Presistent spelling letter for letter. Changing one
     * spelling without the other leaves the string naming a method that this interface no longer
     * declares.
     */
    public Map<?, ?> persist_checkPresistentResources(PersistentResourceType type) throws IllegalArgumentException, ServiceException, SecurityException {
        return (Map<?, ?>) ServiceBinding.call(this, _vf, SERVICE, "persist_checkPresistentResources(PersistentResourceType)", type);
    }

    public void persist_setResource(PersistentResourceType type, Integer slot, byte[] data) throws IllegalArgumentException, ServiceException, SecurityException {
        ServiceBinding.call(this, _vf, SERVICE, "persist_setResource(PersistentResourceType,Integer,byte[])", type, slot, data);
    }

    public Integer pia_create(String applicationId, String packageName) throws IllegalArgumentException, ServiceException, SecurityException {
        return (Integer) ServiceBinding.call(this, _vf, SERVICE, "pia_create(String,String)", applicationId, packageName);
    }

    public void pia_request(Integer handle, byte[] data) throws IllegalArgumentException, ServiceException, SecurityException {
        ServiceBinding.call(this, _vf, SERVICE, "pia_request(Integer,byte[])", handle, data);
    }

    public void pia_import(Integer handle, byte[] data) throws IllegalArgumentException, ServiceException, SecurityException {
        ServiceBinding.call(this, _vf, SERVICE, "pia_import(Integer,byte[])", handle, data);
    }

    public void pia_exportResult(Integer handle, Boolean result) throws IllegalArgumentException, ServiceException, SecurityException {
        ServiceBinding.call(this, _vf, SERVICE, "pia_exportResult(Integer,Boolean)", handle, result);
    }

    public void pia_dispose(Integer handle) throws IllegalArgumentException, ServiceException, SecurityException {
        ServiceBinding.call(this, _vf, SERVICE, "pia_dispose(Integer)", handle);
    }

    public Integer rcs_create() throws IllegalArgumentException, ServiceException, SecurityException {
        return (Integer) ServiceBinding.call(this, _vf, SERVICE, "rcs_create()");
    }

    public void rcs_button(Integer handle, ButtonState back, ButtonState option, ButtonState menu, ButtonState up, ButtonState down, ButtonState left, ButtonState right) throws IllegalArgumentException, ServiceException, SecurityException {
        // The longest type string: ButtonState appears seven times after Integer, matching the
        // parameter count, and the arguments follow in the order back, option, menu, up, down,
        // left, right.
        ServiceBinding.call(this, _vf, SERVICE, "rcs_button(Integer,ButtonState,ButtonState,ButtonState,ButtonState,ButtonState,ButtonState,ButtonState)", handle, back, option, menu, up, down, left, right);
    }

    public void rcs_coords(Integer handle, Integer browseX, Integer browseY, Integer width, Integer height, Integer centerX, Integer centerY, Integer touchState) throws IllegalArgumentException, ServiceException, SecurityException {
        // Eight Integers in both the string and the argument list, with handle first and
        // touchState last.
        ServiceBinding.call(this, _vf, SERVICE, "rcs_coords(Integer,Integer,Integer,Integer,Integer,Integer,Integer,Integer)", handle, browseX, browseY, width, height, centerX, centerY, touchState);
    }

    public void rcs_entSourceControl(Integer handle, Integer entertainmentIndex, String capabilities, Boolean seekPreviousNext, Boolean prevType) throws IllegalArgumentException, ServiceException, SecurityException {
        ServiceBinding.call(this, _vf, SERVICE, "rcs_entSourceControl(Integer,Integer,String,Boolean,Boolean)", handle, entertainmentIndex, capabilities, seekPreviousNext, prevType);
    }

    public void rcs_headphoneControl(Integer handle, Boolean state) throws IllegalArgumentException, ServiceException, SecurityException {
        ServiceBinding.call(this, _vf, SERVICE, "rcs_headphoneControl(Integer,Boolean)", handle, state);
    }

    public void rcs_lock(Integer handle) throws IllegalArgumentException, ServiceException, SecurityException {
        ServiceBinding.call(this, _vf, SERVICE, "rcs_lock(Integer)", handle);
    }

    public void rcs_mute(Integer handle, Boolean mute) throws IllegalArgumentException, ServiceException, SecurityException {
        ServiceBinding.call(this, _vf, SERVICE, "rcs_mute(Integer,Boolean)", handle, mute);
    }

    public void rcs_playbackControl(Integer handle, PlaybackState state) throws IllegalArgumentException, ServiceException, SecurityException {
        ServiceBinding.call(this, _vf, SERVICE, "rcs_playbackControl(Integer,PlaybackState)", handle, state);
    }

    public void rcs_playlistControl(Integer handle, PlaylistCommand direction, Integer index) throws IllegalArgumentException, ServiceException, SecurityException {
        ServiceBinding.call(this, _vf, SERVICE, "rcs_playlistControl(Integer,PlaylistCommand,Integer)", handle, direction, index);
    }

    public void rcs_rotary(Integer handle, Integer num, Boolean direction, Boolean pressed, RotaryTilt tilted, ButtonState tiltDirection) throws IllegalArgumentException, ServiceException, SecurityException {
        // The string mixes Integer, Boolean, RotaryTilt and ButtonState in the declared order.
        // tiltDirection is sent as a ButtonState.
        ServiceBinding.call(this, _vf, SERVICE, "rcs_rotary(Integer,Integer,Boolean,Boolean,RotaryTilt,ButtonState)", handle, num, direction, pressed, tilted, tiltDirection);
    }

    public void rcs_skip(Integer handle, SkipState direction) throws IllegalArgumentException, ServiceException, SecurityException {
        ServiceBinding.call(this, _vf, SERVICE, "rcs_skip(Integer,SkipState)", handle, direction);
    }

    public void rcs_volume(Integer handle, VolumeState state) throws IllegalArgumentException, ServiceException, SecurityException {
        ServiceBinding.call(this, _vf, SERVICE, "rcs_volume(Integer,VolumeState)", handle, state);
    }

    public void rcs_dispose(Integer handle) throws IllegalArgumentException, ServiceException, SecurityException {
        ServiceBinding.call(this, _vf, SERVICE, "rcs_dispose(Integer)", handle);
    }

    public Integer rhmi_create(String token, RHMIMetaData metaData) throws IllegalArgumentException, ServiceException, SecurityException {
        return (Integer) ServiceBinding.call(this, _vf, SERVICE, "rhmi_create(String,RHMIMetaData)", token, metaData);
    }

    public Integer rhmi_create_version(String token, RHMIVersion version, RHMIMetaData metaData) throws IllegalArgumentException, ServiceException, SecurityException {
        // The method name in the string keeps its underscore, rhmi_create_version, and lists
        // RHMIVersion between String and RHMIMetaData.
        return (Integer) ServiceBinding.call(this, _vf, SERVICE, "rhmi_create_version(String,RHMIVersion,RHMIMetaData)", token, version, metaData);
    }

    public Boolean rhmi_checkResource(Integer handle, RHMIResourceType type, String name, Integer version, byte[] signature) throws IllegalArgumentException, ServiceException, SecurityException {
        // The (Boolean) cast passes null through, so a caller that unboxes the result can get
        // NullPointerException.
        return (Boolean) ServiceBinding.call(this, _vf, SERVICE, "rhmi_checkResource(Integer,RHMIResourceType,String,Integer,byte[])", handle, type, name, version, signature);
    }

    public void rhmi_setResource(Integer handle, RHMIResourceType type, byte[] data) throws IllegalArgumentException, ServiceException, SecurityException {
        ServiceBinding.call(this, _vf, SERVICE, "rhmi_setResource(Integer,RHMIResourceType,byte[])", handle, type, data);
    }

    public void rhmi_initialize(Integer handle) throws IllegalArgumentException, ServiceException, SecurityException {
        ServiceBinding.call(this, _vf, SERVICE, "rhmi_initialize(Integer)", handle);
    }

    public Map<?, ?> rhmi_getCapabilities(Integer handle, String query) throws IllegalArgumentException, ServiceException, SecurityException {
        return (Map<?, ?>) ServiceBinding.call(this, _vf, SERVICE, "rhmi_getCapabilities(Integer,String)", handle, query);
    }

    public void rhmi_setData(Integer handle, Integer model, Object value) throws IllegalArgumentException, ServiceException, SecurityException {
        // value goes out as an Object and the string type is Object, so the string places no limit
        // on what the argument may be.
        ServiceBinding.call(this, _vf, SERVICE, "rhmi_setData(Integer,Integer,Object)", handle, model, value);
    }

    public void rhmi_setProperty(Integer handle, Integer componentId, Integer propertyId, Map<?, ?> values) throws IllegalArgumentException, ServiceException, SecurityException {
        ServiceBinding.call(this, _vf, SERVICE, "rhmi_setProperty(Integer,Integer,Integer,Map)", handle, componentId, propertyId, values);
    }

    public void rhmi_triggerEvent(Integer handle, Integer eventId, Map<?, ?> args) throws IllegalArgumentException, ServiceException, SecurityException {
        ServiceBinding.call(this, _vf, SERVICE, "rhmi_triggerEvent(Integer,Integer,Map)", handle, eventId, args);
    }

    public void rhmi_addActionEventHandler(Integer handle, Integer actionId, String ident) throws IllegalArgumentException, ServiceException, SecurityException {
        ServiceBinding.call(this, _vf, SERVICE, "rhmi_addActionEventHandler(Integer,Integer,String)", handle, actionId, ident);
    }

    public void rhmi_removeActionEventHandler(Integer handle, Integer actionId, String ident) throws IllegalArgumentException, ServiceException, SecurityException {
        ServiceBinding.call(this, _vf, SERVICE, "rhmi_removeActionEventHandler(Integer,Integer,String)", handle, actionId, ident);
    }

    public void rhmi_addHmiEventHandler(Integer handle, Integer componentId, Integer eventId, String ident) throws IllegalArgumentException, ServiceException, SecurityException {
        ServiceBinding.call(this, _vf, SERVICE, "rhmi_addHmiEventHandler(Integer,Integer,Integer,String)", handle, componentId, eventId, ident);
    }

    public void rhmi_removeHmiEventHandler(Integer handle, Integer componentId, Integer eventId, String ident) throws IllegalArgumentException, ServiceException, SecurityException {
        ServiceBinding.call(this, _vf, SERVICE, "rhmi_removeHmiEventHandler(Integer,Integer,Integer,String)", handle, componentId, eventId, ident);
    }

    public void rhmi_ackActionEvent(Integer handle, Integer actionId, Integer dialogHandle, Boolean ack) throws IllegalArgumentException, ServiceException, SecurityException {
        ServiceBinding.call(this, _vf, SERVICE, "rhmi_ackActionEvent(Integer,Integer,Integer,Boolean)", handle, actionId, dialogHandle, ack);
    }

    public void rhmi_dispose(Integer handle) throws IllegalArgumentException, ServiceException, SecurityException {
        ServiceBinding.call(this, _vf, SERVICE, "rhmi_dispose(Integer)", handle);
    }

    public Integer rm_create() throws IllegalArgumentException, ServiceException, SecurityException {
        return (Integer) ServiceBinding.call(this, _vf, SERVICE, "rm_create()");
    }

    public String rm_getSummary(Integer handle) throws IllegalArgumentException, ServiceException, SecurityException {
        // The (String) cast accepts a null reply and throws ClassCastException for any non-String
        // reply.
        return (String) ServiceBinding.call(this, _vf, SERVICE, "rm_getSummary(Integer)", handle);
    }

    public void rm_dispose(Integer handle) throws IllegalArgumentException, ServiceException, SecurityException {
        ServiceBinding.call(this, _vf, SERVICE, "rm_dispose(Integer)", handle);
    }

    public byte[] sas_certificate(byte[] certificate) throws IllegalArgumentException, ServiceException, SecurityException {
        // The (byte[]) cast fails with ClassCastException for any reply that is not a byte array.
        return (byte[]) ServiceBinding.call(this, _vf, SERVICE, "sas_certificate(byte[])", certificate);
    }

    public void sas_crl(byte[] crl) throws IllegalArgumentException, ServiceException, SecurityException {
        ServiceBinding.call(this, _vf, SERVICE, "sas_crl(byte[])", crl);
    }

    public void sas_login(byte[] credentials, byte[] options) throws IllegalArgumentException, IllegalStateException, SecurityException {
        // The throws clause differs from its neighbours', but the body is the same forward. Which
        // exception the caller sees depends on what call throws.
        ServiceBinding.call(this, _vf, SERVICE, "sas_login(byte[],byte[])", credentials, options);
    }

    public void sas_logout(byte[] options) throws IllegalArgumentException, ServiceException, SecurityException {
        ServiceBinding.call(this, _vf, SERVICE, "sas_logout(byte[])", options);
    }

    public Integer vds_create() throws IllegalArgumentException, ServiceException, SecurityException {
        return (Integer) ServiceBinding.call(this, _vf, SERVICE, "vds_create()");
    }

    public void vds_respond(Integer handle, VDSDiagnosticsType controlType, byte[] data) throws IllegalArgumentException, ServiceException, SecurityException {
        ServiceBinding.call(this, _vf, SERVICE, "vds_respond(Integer,VDSDiagnosticsType,byte[])", handle, controlType, data);
    }

    public void vds_dispose(Integer handle) throws IllegalArgumentException, ServiceException, SecurityException {
        ServiceBinding.call(this, _vf, SERVICE, "vds_dispose(Integer)", handle);
    }

    public Integer voice_create(String applicationId, byte[] thumbNail) throws IllegalArgumentException, ServiceException, SecurityException {
        // Same parameter types and the same Integer result cast as am_create.
        return (Integer) ServiceBinding.call(this, _vf, SERVICE, "voice_create(String,byte[])", applicationId, thumbNail);
    }

    public void voice_requestSession(Integer handle, VoicePriorityType priority, Map<?, ?> supportedLanguages) throws IllegalArgumentException, ServiceException, SecurityException {
        ServiceBinding.call(this, _vf, SERVICE, "voice_requestSession(Integer,VoicePriorityType,Map)", handle, priority, supportedLanguages);
    }

    public void voice_stopSession(Integer handle) throws IllegalArgumentException, ServiceException, SecurityException {
        ServiceBinding.call(this, _vf, SERVICE, "voice_stopSession(Integer)", handle);
    }

    public void voice_dispose(Integer handle) throws IllegalArgumentException, ServiceException, SecurityException {
        ServiceBinding.call(this, _vf, SERVICE, "voice_dispose(Integer)", handle);
    }

    public Integer vrs_create() throws IllegalArgumentException, ServiceException, SecurityException {
        return (Integer) ServiceBinding.call(this, _vf, SERVICE, "vrs_create()");
    }

    public void vrs_exportResult(Integer handle, Integer seq, Boolean abort) throws IllegalArgumentException, ServiceException, SecurityException {
        // seq and abort go to call in declared order, and boxed nulls pass through unchecked.
        ServiceBinding.call(this, _vf, SERVICE, "vrs_exportResult(Integer,Integer,Boolean)", handle, seq, abort);
    }

    public void vrs_dispose(Integer handle) throws IllegalArgumentException, ServiceException, SecurityException {
        // Like every dispose method here, it forwards only the handle and clears nothing locally,
        // because the proxy keeps no per-handle state.
        ServiceBinding.call(this, _vf, SERVICE, "vrs_dispose(Integer)", handle);
    }
}
