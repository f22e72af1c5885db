/*
 * Declares the requests the phone can make of the head unit's remoting service, grouped by name
 * prefix such as am_, av_, cds_, map_, rcs_, rhmi_ and voice_. Most groups have a create method
 * that returns an Integer, calls that take an Integer handle as their first argument, and a
 * dispose method that takes only that handle. The diag_, info_, persist_ and sas_ groups have no
 * create step. RemoteBMWRemotingServer implements every method by forwarding it under a string
 * spelled from its name and parameter types, so a signature change here also needs that string
 * changed. All parameters are boxed or reference types, so null compiles for any of them.
 */
package de.torvatec.idrive;

import java.util.Map;

/**
 * The calls that the phone makes on the head unit's remoting service. Each one may fail with the
 * service's IllegalArgumentException, ServiceException or SecurityException (sas_login also with
 * IllegalStateException).
 */
public interface BMWRemotingServer extends BMWRemoting {

    /**
     * Returns an Integer. The am_ calls below all take an Integer named handle first, but nothing
     * in the types ties that argument to this result, so any Integer compiles there.
     */
    Integer am_create(String applicationId, byte[] thumbNail) throws IllegalArgumentException, ServiceException, SecurityException;

    /**
     * Takes the same (Integer, String) pair as am_removeAppEventHandler below, so a caller keeps
     * both values if it later removes what it added.
     */
    void am_addAppEventHandler(Integer handle, String ident) throws IllegalArgumentException, ServiceException, SecurityException;

    void am_removeAppEventHandler(Integer handle, String ident) throws IllegalArgumentException, ServiceException, SecurityException;

    /**
     * properties is typed Map<?, ?>, so any map compiles here. Which keys and value types the head
     * unit accepts is not expressed in Java, and the proxy hands the same map reference on to
     * ServiceBinding.call.
     */
    void am_registerApp(Integer handle, String applicationId, Map<?, ?> properties) throws IllegalArgumentException, ServiceException, SecurityException;

    void am_showLoadingHint(Integer handle) throws IllegalArgumentException, ServiceException, SecurityException;

    void am_showLoadedSuccessHint(Integer handle) throws IllegalArgumentException, ServiceException, SecurityException;

    void am_showLoadingFailHint(Integer handle) throws IllegalArgumentException, ServiceException, SecurityException;

    void am_dispose(Integer handle) throws IllegalArgumentException, ServiceException, SecurityException;

    /**
     * Unlike am_create, this create step takes two Integers and a name rather than an application
     * id and a thumbnail. The Integer it returns has the same type as the handle taken by
     * av_requestConnection, av_closeConnection, av_playerStateChanged and av_dispose.
     */
    Integer av_create(Integer instanceId, Integer id, String name) throws IllegalArgumentException, ServiceException, SecurityException;

    void av_requestConnection(Integer handle, AVConnectionType connectionType) throws IllegalArgumentException, ServiceException, SecurityException;

    void av_closeConnection(Integer handle, AVConnectionType connectionType) throws IllegalArgumentException, ServiceException, SecurityException;

    void av_playerStateChanged(Integer handle, AVConnectionType connectionType, AVPlayerState playerState) throws IllegalArgumentException, ServiceException, SecurityException;

    void av_dispose(Integer handle) throws IllegalArgumentException, ServiceException, SecurityException;

    Integer cds_create(String ident) throws IllegalArgumentException, ServiceException, SecurityException;

    /**
     * intervalLimit is a boxed Integer, so null compiles here. The interface gives no default, and
     * the proxy forwards whatever value is passed.
     */
    void cds_addPropertyChangedEventHandler(Integer handle, String ident, String propertyName, Integer intervalLimit) throws IllegalArgumentException, ServiceException, SecurityException;

    void cds_removePropertyChangedEventHandler(Integer handle, String ident, String propertyName) throws IllegalArgumentException, ServiceException, SecurityException;

    /**
     * Returns void, so the property value is not the result of this call; if the phone receives it
     * at all, it arrives outside this call.
     */
    void cds_getPropertyAsync(Integer handle, String ident, String propertyName) throws IllegalArgumentException, ServiceException, SecurityException;

    void cds_setPropertyAsync(Integer handle, String ident, String propertyName, String propertyValue) throws IllegalArgumentException, ServiceException, SecurityException;

    /**
     * The binary variant takes separate container and property idents plus an artworkToken string
     * and a byte array, while cds_setPropertyAsync carries a single String value.
     */
    void cds_setPropertyBinaryAsync(Integer handle, String containerIdent, String propertyIdent, String artworkToken, byte[] data) throws IllegalArgumentException, ServiceException, SecurityException;

    void cds_dispose(Integer handle) throws IllegalArgumentException, ServiceException, SecurityException;

    /**
     * data and the result are plain Object, so any argument type compiles and the caller must cast
     * the echoed value itself.
     */
    Object diag_echo(Object data, Integer serverDelay, Integer payloadType) throws IllegalArgumentException, ServiceException, SecurityException;

    /**
     * keys is a single String and the result is an untyped Map, so callers cast both the keys and
     * the values they read from it.
     */
    Map<?, ?> info_getSystemInfo(String keys) throws IllegalArgumentException, ServiceException, SecurityException;

    Integer map_create() throws IllegalArgumentException, ServiceException, SecurityException;

    /**
     * map_initializeImport, map_importData and map_finalizeImport all take the same handle and
     * transferId. Only initializeImport returns a value and takes a name and total size, while
     * importData adds an Integer offset with each byte array.
     */
    Integer map_initializeImport(Integer handle, Integer transferId, String name, Integer size) throws IllegalArgumentException, ServiceException, SecurityException;

    void map_importData(Integer handle, Integer transferId, Integer offset, byte[] data) throws IllegalArgumentException, ServiceException, SecurityException;

    void map_finalizeImport(Integer handle, Integer transferId) throws IllegalArgumentException, ServiceException, SecurityException;

    /**
     * overlayId is a boxed Short in the three overlay calls, unlike the Integer ids elsewhere. An
     * int argument must therefore be cast to short before it can autobox; an int literal or an
     * Integer does not compile here.
     */
    void map_showOverlay(Integer handle, String localId, Short overlayId) throws IllegalArgumentException, ServiceException, SecurityException;

    void map_hideOverlay(Integer handle, String localId, Short overlayId) throws IllegalArgumentException, ServiceException, SecurityException;

    void map_highlight(Integer handle, String localId, Short overlayId, String format) throws IllegalArgumentException, ServiceException, SecurityException;

    void map_remove(Integer handle, String localId) throws IllegalArgumentException, ServiceException, SecurityException;

    void map_setMode(Integer handle, MapMode mode) throws IllegalArgumentException, ServiceException, SecurityException;

    void map_dispose(Integer handle) throws IllegalArgumentException, ServiceException, SecurityException;

    /**
     * The method name is spelled checkPresistentResources, and the proxy's call string repeats
     * that exact spelling, so the two change together. The persist_ calls take no handle and are
     * addressed by type, and for setResource by slot as well.
     */
    Map<?, ?> persist_checkPresistentResources(PersistentResourceType type) throws IllegalArgumentException, ServiceException, SecurityException;

    void persist_setResource(PersistentResourceType type, Integer slot, byte[] data) throws IllegalArgumentException, ServiceException, SecurityException;

    /**
     * Takes two Strings in the order applicationId, packageName. Swapping them still compiles.
     */
    Integer pia_create(String applicationId, String packageName) throws IllegalArgumentException, ServiceException, SecurityException;

    void pia_request(Integer handle, byte[] data) throws IllegalArgumentException, ServiceException, SecurityException;

    void pia_import(Integer handle, byte[] data) throws IllegalArgumentException, ServiceException, SecurityException;

    void pia_exportResult(Integer handle, Boolean result) throws IllegalArgumentException, ServiceException, SecurityException;

    void pia_dispose(Integer handle) throws IllegalArgumentException, ServiceException, SecurityException;

    Integer rcs_create() throws IllegalArgumentException, ServiceException, SecurityException;

    /**
     * All seven state arguments share the type ButtonState, so the compiler cannot catch a swap.
     * The order is back, option, menu, up, down, left, right, and the proxy forwards them in that
     * order.
     */
    void rcs_button(Integer handle, ButtonState back, ButtonState option, ButtonState menu, ButtonState up, ButtonState down, ButtonState left, ButtonState right) throws IllegalArgumentException, ServiceException, SecurityException;

    /**
     * Seven Integer arguments follow the handle, in the order browseX, browseY, width, height,
     * centerX, centerY, touchState. As with rcs_button, swapping any two of them still compiles.
     */
    void rcs_coords(Integer handle, Integer browseX, Integer browseY, Integer width, Integer height, Integer centerX, Integer centerY, Integer touchState) throws IllegalArgumentException, ServiceException, SecurityException;

    void rcs_entSourceControl(Integer handle, Integer entertainmentIndex, String capabilities, Boolean seekPreviousNext, Boolean prevType) throws IllegalArgumentException, ServiceException, SecurityException;

    void rcs_headphoneControl(Integer handle, Boolean state) throws IllegalArgumentException, ServiceException, SecurityException;

    void rcs_lock(Integer handle) throws IllegalArgumentException, ServiceException, SecurityException;

    void rcs_mute(Integer handle, Boolean mute) throws IllegalArgumentException, ServiceException, SecurityException;

    void rcs_playbackControl(Integer handle, PlaybackState state) throws IllegalArgumentException, ServiceException, SecurityException;

    void rcs_playlistControl(Integer handle, PlaylistCommand direction, Integer index) throws IllegalArgumentException, ServiceException, SecurityException;

    /**
     * num is an Integer, while direction and pressed are Booleans. tiltDirection reuses
     * ButtonState rather than RotaryTilt, which is the type of tilted.
     */
    void rcs_rotary(Integer handle, Integer num, Boolean direction, Boolean pressed, RotaryTilt tilted, ButtonState tiltDirection) throws IllegalArgumentException, ServiceException, SecurityException;

    void rcs_skip(Integer handle, SkipState direction) throws IllegalArgumentException, ServiceException, SecurityException;

    void rcs_volume(Integer handle, VolumeState state) throws IllegalArgumentException, ServiceException, SecurityException;

    void rcs_dispose(Integer handle) throws IllegalArgumentException, ServiceException, SecurityException;

    Integer rhmi_create(String token, RHMIMetaData metaData) throws IllegalArgumentException, ServiceException, SecurityException;

    /**
     * Differs from rhmi_create only by the RHMIVersion argument between token and metaData. Both
     * return an Integer of the type that the other rhmi_ calls take as handle.
     */
    Integer rhmi_create_version(String token, RHMIVersion version, RHMIMetaData metaData) throws IllegalArgumentException, ServiceException, SecurityException;

    /**
     * Returns a boxed Boolean. Assigning the result to a boolean unboxes it, which throws
     * NullPointerException if the reply was null.
     */
    Boolean rhmi_checkResource(Integer handle, RHMIResourceType type, String name, Integer version, byte[] signature) throws IllegalArgumentException, ServiceException, SecurityException;

    void rhmi_setResource(Integer handle, RHMIResourceType type, byte[] data) throws IllegalArgumentException, ServiceException, SecurityException;

    void rhmi_initialize(Integer handle) throws IllegalArgumentException, ServiceException, SecurityException;

    Map<?, ?> rhmi_getCapabilities(Integer handle, String query) throws IllegalArgumentException, ServiceException, SecurityException;

    /**
     * value is a plain Object, so any type compiles. The interface does not narrow it by the
     * Integer model argument.
     */
    void rhmi_setData(Integer handle, Integer model, Object value) throws IllegalArgumentException, ServiceException, SecurityException;

    void rhmi_setProperty(Integer handle, Integer componentId, Integer propertyId, Map<?, ?> values) throws IllegalArgumentException, ServiceException, SecurityException;

    void rhmi_triggerEvent(Integer handle, Integer eventId, Map<?, ?> args) throws IllegalArgumentException, ServiceException, SecurityException;

    /**
     * Action handlers are keyed by actionId alone, while HMI event handlers below take both
     * componentId and eventId. In each pair, the remove call takes the same arguments as its add
     * call.
     */
    void rhmi_addActionEventHandler(Integer handle, Integer actionId, String ident) throws IllegalArgumentException, ServiceException, SecurityException;

    void rhmi_removeActionEventHandler(Integer handle, Integer actionId, String ident) throws IllegalArgumentException, ServiceException, SecurityException;

    void rhmi_addHmiEventHandler(Integer handle, Integer componentId, Integer eventId, String ident) throws IllegalArgumentException, ServiceException, SecurityException;

    void rhmi_removeHmiEventHandler(Integer handle, Integer componentId, Integer eventId, String ident) throws IllegalArgumentException, ServiceException, SecurityException;

    void rhmi_ackActionEvent(Integer handle, Integer actionId, Integer dialogHandle, Boolean ack) throws IllegalArgumentException, ServiceException, SecurityException;

    void rhmi_dispose(Integer handle) throws IllegalArgumentException, ServiceException, SecurityException;

    Integer rm_create() throws IllegalArgumentException, ServiceException, SecurityException;

    String rm_getSummary(Integer handle) throws IllegalArgumentException, ServiceException, SecurityException;

    void rm_dispose(Integer handle) throws IllegalArgumentException, ServiceException, SecurityException;

    /**
     * The only sas_ call with a result: it takes a certificate as bytes and returns bytes.
     */
    byte[] sas_certificate(byte[] certificate) throws IllegalArgumentException, ServiceException, SecurityException;

    void sas_crl(byte[] crl) throws IllegalArgumentException, ServiceException, SecurityException;

    void sas_login(byte[] credentials, byte[] options) throws IllegalArgumentException, IllegalStateException, SecurityException;

    void sas_logout(byte[] options) throws IllegalArgumentException, ServiceException, SecurityException;

    Integer vds_create() throws IllegalArgumentException, ServiceException, SecurityException;

    void vds_respond(Integer handle, VDSDiagnosticsType controlType, byte[] data) throws IllegalArgumentException, ServiceException, SecurityException;

    void vds_dispose(Integer handle) throws IllegalArgumentException, ServiceException, SecurityException;

    Integer voice_create(String applicationId, byte[] thumbNail) throws IllegalArgumentException, ServiceException, SecurityException;

    /**
     * priority is a VoicePriorityType and supportedLanguages is an untyped Map, so the language
     * entries are not checked by the compiler.
     */
    void voice_requestSession(Integer handle, VoicePriorityType priority, Map<?, ?> supportedLanguages) throws IllegalArgumentException, ServiceException, SecurityException;

    void voice_stopSession(Integer handle) throws IllegalArgumentException, ServiceException, SecurityException;

    void voice_dispose(Integer handle) throws IllegalArgumentException, ServiceException, SecurityException;

    Integer vrs_create() throws IllegalArgumentException, ServiceException, SecurityException;

    /**
     * seq is an Integer and abort a Boolean. Both are boxed, so null compiles for either.
     */
    void vrs_exportResult(Integer handle, Integer seq, Boolean abort) throws IllegalArgumentException, ServiceException, SecurityException;

    void vrs_dispose(Integer handle) throws IllegalArgumentException, ServiceException, SecurityException;
}
