/*
 * Each call to get() opens a new Etch touch command connection and wraps it in a
 * ConnectionManager, while the listener notifiers and the adapter map outlive any single
 * connection. Control runs from get() through TouchCommandConnector.create, whose factory always
 * yields the client built just before it, to an EtchTouchCommandInternal, then through
 * initializeAdapters and finally into an InternalConnectionManager. Two pieces of state are shared
 * across calls: mNotifiers, handed both to every new client and to every adapter, and mAdapters,
 * filled once and on later calls only pointed at the newest connection. The per-instance media
 * adapters come from three small factory methods that draw n.filtered(...) values where the other
 * adapters use n.get(...). Any exception while connecting is logged and turns the result into
 * null.
 */
package com.sysalio.connected.sdk.internal.remoting;

import android.content.Context;

import com.sysalio.connected.sdk.internal.connectivity.connectionstate.GenericConnectionStateNotifier;
import com.sysalio.connected.sdk.internal.remoting.tc.climate.ClimateAdapterImpl;
import com.sysalio.connected.sdk.internal.remoting.tc.diagnosis.DiagnosisAdapterImpl;
import com.sysalio.connected.sdk.internal.remoting.tc.diagnosticsjob.DiagnosticsJobAdapterImpl;
import com.sysalio.connected.sdk.internal.remoting.tc.general.GeneralAdapterImpl;
import com.sysalio.connected.sdk.internal.remoting.tc.ioniser.IoniserAdapterImpl;
import com.sysalio.connected.sdk.internal.remoting.tc.lifecycle.LifecycleAdapterImpl;
import com.sysalio.connected.sdk.internal.remoting.tc.lights.LightsAdapterImpl;
import com.sysalio.connected.sdk.internal.remoting.tc.mapcontrol.MapControlAdapterImpl;
import com.sysalio.connected.sdk.internal.remoting.tc.mediaaudio.MediaAudioAdapterImpl;
import com.sysalio.connected.sdk.internal.remoting.tc.mediabrowser.MediaBrowserAdapterImpl;
import com.sysalio.connected.sdk.internal.remoting.tc.mediacontrol.MediaControlAdapterImpl;
import com.sysalio.connected.sdk.internal.remoting.tc.mediacross.MediaCrossAdapterImpl;
import com.sysalio.connected.sdk.internal.remoting.tc.mediaplayer.MediaPlayerAdapterImpl;
import com.sysalio.connected.sdk.internal.remoting.tc.mediatunerfmamdab.MediaTunerFmAmDabAdapterImpl;
import com.sysalio.connected.sdk.internal.remoting.tc.mediatunersdars.MediaTunerSdarsAdapterImpl;
import com.sysalio.connected.sdk.internal.remoting.tc.mediatunertv.MediaTunerTvAdapterImpl;
import com.sysalio.connected.sdk.internal.remoting.tc.navigation.NavigationAdapterImpl;
import com.sysalio.connected.sdk.internal.remoting.tc.scent.ScentAdapterImpl;
import com.sysalio.connected.sdk.internal.remoting.tc.seat.ClimateSeatAdapterImpl;
import com.sysalio.connected.sdk.internal.remoting.tc.seat.SeatControlAdapterImpl;
import com.sysalio.connected.sdk.internal.remoting.tc.sunprotect.SunprotectAdapterImpl;
import com.sysalio.connected.sdk.internal.remoting.tc.telephony.TelephonyAdapterImpl;
import com.sysalio.connected.sdk.internal.remoting.tc.version.EtchTcVersionInfoAdapterImpl;
import com.sysalio.connected.sdk.remoting.tc.climate.*;
import com.sysalio.connected.sdk.remoting.tc.diagnosis.*;
import com.sysalio.connected.sdk.remoting.tc.diagnosticsjob.*;
import com.sysalio.connected.sdk.remoting.tc.general.*;
import com.sysalio.connected.sdk.remoting.tc.ioniser.*;
import com.sysalio.connected.sdk.remoting.tc.lifecycle.*;
import com.sysalio.connected.sdk.remoting.tc.lights.*;
import com.sysalio.connected.sdk.remoting.tc.mapcontrol.*;
import com.sysalio.connected.sdk.remoting.tc.mediaaudio.*;
import com.sysalio.connected.sdk.remoting.tc.mediabrowser.*;
import com.sysalio.connected.sdk.remoting.tc.mediacontrol.*;
import com.sysalio.connected.sdk.remoting.tc.mediacross.*;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.*;
import com.sysalio.connected.sdk.remoting.tc.mediatunerfmamdab.*;
import com.sysalio.connected.sdk.remoting.tc.mediatunersdars.*;
import com.sysalio.connected.sdk.remoting.tc.mediatunertv.*;
import com.sysalio.connected.sdk.remoting.tc.navigation.*;
import com.sysalio.connected.sdk.remoting.tc.scent.*;
import com.sysalio.connected.sdk.remoting.tc.seat.*;
import com.sysalio.connected.sdk.remoting.tc.sunprotect.*;
import com.sysalio.connected.sdk.remoting.tc.telephony.*;
import com.sysalio.connected.sdk.remoting.tc.version.*;
import com.sysalio.connected.sdk.remoting.Adapter;
import com.sysalio.connected.sdk.remoting.ConnectionManager;
import com.sysalio.connected.sdk.remoting.ConnectionManagerProvider;
import com.sysalio.messaging.HeadUnitTypes.ControlSource;
import com.sysalio.messaging.HeadUnitTypes.Payload2;
import com.sysalio.messaging.ServiceProxy;
import com.sysalio.messaging.TouchCommandConnector;

import timber.log.Timber;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

import org.apache.etch.util.Resources;

/**
 * Builds the {@link ConnectionManager} of the touch command service: the Etch connection to the
 * head unit, the client that receives its callbacks, and one adapter for every tc adapter
 * interface (the per-instance media player and browser adapters are bound to their media
 * instance, the media cross ones to their control source). The notifiers and the adapters are
 * created on the first get() and kept, so a later connection rebinds the same adapters.
 */
public class TouchCommandConnectionManagerProvider extends ConnectionManagerProviderBase {

    /**
     * Created once per provider and never replaced. The client of every connection built by get()
     * receives this same object, and every adapter's notifiers are taken from it, so both sides of
     * each connection meet at one instance.
     */
    private final TouchCommandNotifiers mNotifiers = new TouchCommandNotifiers();

    /**
     * Keyed by the public adapter interface, with the impl as value. It stays null until
     * initializeAdapters first runs and is then kept for the provider's life. One value may sit
     * under several keys: the diagnosis adapter is stored under DiagnosisAdapter and DtcAdapter,
     * and the version adapter under EtchTcVersionInfoAdapter and EtchVersionAdapter. The same map
     * object is passed to every InternalConnectionManager, so managers returned by earlier get()
     * calls hold the same entries.
     */
    private Map<Class<? extends Adapter>, BaseAdapter<TouchCommandInternal>> mAdapters;

    /**
     * Keeps no state of its own: all six values go unchanged to ConnectionManagerProviderBase, and
     * get() later reads mAddress and mPort, which are not assigned anywhere in this class.
     */
    public TouchCommandConnectionManagerProvider(final KeyStoreProvider keyStoreProvider,
            final TrustStoreProvider trustStoreProvider, final String address, final int port,
            final Context context, final SocketBinder socketBinder) {
        super(keyStoreProvider, trustStoreProvider, address, port, context, socketBinder);
    }

    /**
     * Ties this provider to the touch command connection type; the answer is constant and depends
     * on no field.
     */
    @Override
    protected ServiceConnectionType getSupportedServices() {
        return ConnectionManagerProvider.ServiceConnectionType.SERVICE_CONNECTION_TC;
    }

    /**
     * Builds a whole new connection on each call: a fresh state notifier with its own thread pool,
     * a fresh client, a fresh service proxy and a fresh EtchTouchCommandInternal. Only mNotifiers
     * and the adapter map carry over from earlier calls. On success the manager holds the shared
     * adapter map and the new EtchTouchCommandInternal; on any exception the result is null, so
     * callers must check for null before use.
     */
    @Override
    public ConnectionManager get() {
        // This one notifier is given both to the client and to EtchTouchCommandInternal, so both
        // are built around the same connection state object. A cached pool, as
        // Executors.newCachedThreadPool defines it, starts threads on demand and reuses idle ones.
        final GenericConnectionStateNotifier notifier = new GenericConnectionStateNotifier(
                Executors.newCachedThreadPool());
        // The client gets the same mNotifiers that the adapters take their notifiers from, which
        // links incoming callbacks to the adapters' listeners. It must exist before create below,
        // because the factory passed there returns it.
        final TouchCommandClientImpl client = new TouchCommandClientImpl(notifier, mNotifiers);

        // Locale.US keeps formatting fixed whatever the device locale; if the template writes the
        // port with a numeric conversion, a locale with its own digits could otherwise put
        // non-ASCII digits into the connection string. The template's placeholders are filled with
        // the address first and the port second.
        String connectionString = String.format(Locale.US,
                getActiveConnectionStringTemplate(), mAddress, mPort);
        // Fetched anew on every call from the base class's getCustomTlsResources and handed to the
        // connector together with the connection string.
        Resources resources = getCustomTlsResources();
        try {
            // The factory ignores the proxy argument it receives and always returns the client
            // built above, so whatever the connector asks it for, this connection's callbacks
            // reach that one client. Every step from here to the return sits inside the try, so a
            // failure in any of them is caught below.
            ServiceProxy serviceProxy = TouchCommandConnector.create(connectionString, resources,
                    proxy -> client);
            // Wraps the raw proxy together with the same connection state notifier; this object is
            // what the adapters receive as tc and what the returned manager holds.
            EtchTouchCommandInternal touchCommandInternal = new EtchTouchCommandInternal(notifier,
                    serviceProxy);
            // Must run before the manager is built: on the first call it creates and fills
            // mAdapters, which is still null until then, and on later calls it hands the existing
            // adapters the new tc. Swapping these two lines would pass a null map to the first
            // manager.
            initializeAdapters(touchCommandInternal);
            // The manager receives the map field itself, not a copy made here, so it shares
            // entries with every manager returned before it.
            return new InternalConnectionManager<>(mAdapters, touchCommandInternal);
        } catch (Exception e) {
            // Logged at warn level with the throwable; the exception is not rethrown.
            Timber.w(e);
            // A null return is the only failure signal of get(). If the exception came before
            // initializeAdapters ran, mAdapters and its adapters are left exactly as the previous
            // call set them.
            return null;
        }
    }

    /**
     * Chooses between two modes by whether mAdapters is null. On the first call it builds one impl
     * per adapter interface, wires each with notifiers from mNotifiers and with tc, and stores it
     * under its interface class. On every later call it creates nothing and hands the existing
     * adapters, duplicates removed, to setServiceConnectionToAdapters together with the new tc. So
     * notifiers are wired into the adapters exactly once, and only tc changes between connections.
     */
    private void initializeAdapters(final TouchCommandInternal tc) {
        // The null check is the only guard: the map is assigned before it is filled, so every
        // later call takes the rebind branch.
        if (mAdapters == null) {
            mAdapters = new HashMap<>();
            // A short alias for mNotifiers used in every n.get(...) call below.
            final TouchCommandNotifiers n = mNotifiers;
            // Pattern for every adapter that has no instance: notifiers are fetched with n.get
            // keyed by a listener interface class, passed in the impl constructor's parameter
            // order, and tc always comes last.
            ClimateAdapterImpl climateAdapter = new ClimateAdapterImpl(
                n.get(ClimateFondSettingsChangedListener.class),
                tc);
            mAdapters.put(ClimateAdapter.class, climateAdapter);
            // Takes only tc and no notifier from mNotifiers. The same object is stored a second
            // time under DtcAdapter at the end of this branch.
            DiagnosisAdapterImpl diagnosisAdapter = new DiagnosisAdapterImpl(
                tc);
            mAdapters.put(DiagnosisAdapter.class, diagnosisAdapter);
            // Sixteen notifiers, one for each combination of Request or Finish, Status or Steuern,
            // and Battery, Id, Info or Memory, in that nesting; the order must stay aligned with
            // the constructor's parameters.
            DiagnosticsJobAdapterImpl diagnosticsJobAdapter = new DiagnosticsJobAdapterImpl(
                n.get(DiagnosticsJobRequestStatusTouchCommandBatteryListener.class),
                n.get(DiagnosticsJobRequestStatusTouchCommandIdListener.class),
                n.get(DiagnosticsJobRequestStatusTouchCommandInfoListener.class),
                n.get(DiagnosticsJobRequestStatusTouchCommandMemoryListener.class),
                n.get(DiagnosticsJobRequestSteuernTouchCommandBatteryListener.class),
                n.get(DiagnosticsJobRequestSteuernTouchCommandIdListener.class),
                n.get(DiagnosticsJobRequestSteuernTouchCommandInfoListener.class),
                n.get(DiagnosticsJobRequestSteuernTouchCommandMemoryListener.class),
                n.get(DiagnosticsJobFinishStatusTouchCommandBatteryListener.class),
                n.get(DiagnosticsJobFinishStatusTouchCommandIdListener.class),
                n.get(DiagnosticsJobFinishStatusTouchCommandInfoListener.class),
                n.get(DiagnosticsJobFinishStatusTouchCommandMemoryListener.class),
                n.get(DiagnosticsJobFinishSteuernTouchCommandBatteryListener.class),
                n.get(DiagnosticsJobFinishSteuernTouchCommandIdListener.class),
                n.get(DiagnosticsJobFinishSteuernTouchCommandInfoListener.class),
                n.get(DiagnosticsJobFinishSteuernTouchCommandMemoryListener.class),
                tc);
            mAdapters.put(DiagnosticsJobAdapter.class, diagnosticsJobAdapter);
            GeneralAdapterImpl generalAdapter = new GeneralAdapterImpl(
                n.get(GeneralStaticConfigResponseListener.class),
                n.get(GeneralDynamicConfigChangedListener.class),
                tc);
            mAdapters.put(GeneralAdapter.class, generalAdapter);
            IoniserAdapterImpl ioniserAdapter = new IoniserAdapterImpl(
                n.get(ClimateVentilationIoniserChangedListener.class),
                tc);
            mAdapters.put(IoniserAdapter.class, ioniserAdapter);
            // Seven notifiers; SetGraphicalContextResponse and GraphicalContextChanged are
            // separate keys, and each is passed on its own.
            LifecycleAdapterImpl lifecycleAdapter = new LifecycleAdapterImpl(
                n.get(LifecyclePowerStateDetailedLeftChangedListener.class),
                n.get(LifecyclePowerStateDetailedRightChangedListener.class),
                n.get(LifecycleTurnOnDisplayResponseListener.class),
                n.get(LifecycleStatusInfotainmentFrontDetailChangedListener.class),
                n.get(LifecycleSetGraphicalContextResponseListener.class),
                n.get(LifecycleVehicleConditionChangedListener.class),
                n.get(LifecycleGraphicalContextChangedListener.class),
                tc);
            mAdapters.put(LifecycleAdapter.class, lifecycleAdapter);
            // Three changed keys, for interior, speaker and accent light, then three
            // capabilities-response keys for the same lights in a different order, speaker first;
            // positions follow the constructor, not the first three.
            LightsAdapterImpl lightsAdapter = new LightsAdapterImpl(
                n.get(LightsInteriorLightChangedListener.class),
                n.get(LightsSpeakerLightChangedListener.class),
                n.get(LightsAccentLightChangedListener.class),
                n.get(LightsSpeakerLightCapabilitiesResponseListener.class),
                n.get(LightsInteriorLightCapabilitiesResponseListener.class),
                n.get(LightsAccentLightCapabilitiesResponseListener.class),
                tc);
            mAdapters.put(LightsAdapter.class, lightsAdapter);
            // Twenty notifiers in an order that follows the constructor rather than any grouping
            // by name. MapScaleListChangedListener and ScaleListChangedListener are two distinct
            // keys, both passed.
            MapControlAdapterImpl mapControlAdapter = new MapControlAdapterImpl(
                n.get(MapControlSetMapScaleResponseListener.class),
                n.get(MapControlMapOrientationPerMapTypeChangedListener.class),
                n.get(MapControlShowMapScreenResponseListener.class),
                n.get(MapControlSetMapScrollResponseListener.class),
                n.get(MapControlSetMapTypeResponseListener.class),
                n.get(MapControlMapAppearancePerMapTypeChangedListener.class),
                n.get(MapControlMapScaleChangedListener.class),
                n.get(MapControlSetRouteFocusOnResponseListener.class),
                n.get(MapControlSetMapAppearanceResponseListener.class),
                n.get(MapControlMapTypeChangedListener.class),
                n.get(MapControlSetRecognizedTouchGestureResponseListener.class),
                n.get(MapControlSetStandardColorSetOnResponseListener.class),
                n.get(MapControlScaleListChangedListener.class),
                n.get(MapControlCurrentContextChangedListener.class),
                n.get(MapControlSetDayNightModeResponseListener.class),
                n.get(MapControlDayNightModeChangedListener.class),
                n.get(MapControlStandardColorSetOnChangedListener.class),
                n.get(MapControlRouteFocusOnChangedListener.class),
                n.get(MapControlMapScaleListChangedListener.class),
                n.get(MapControlSetMapOrientationResponseListener.class),
                tc);
            mAdapters.put(MapControlAdapter.class, mapControlAdapter);
            // Seven notifiers, each a changed key; the new and removed sink and source events are
            // separate entries.
            MediaAudioAdapterImpl mediaAudioAdapter = new MediaAudioAdapterImpl(
                n.get(MediaAudioRemovedSinkEventChangedListener.class),
                n.get(MediaAudioGlobalAudioStatusChangedListener.class),
                n.get(MediaAudioInstanceAudioStatusChangedListener.class),
                n.get(MediaAudioRemovedSourceEventChangedListener.class),
                n.get(MediaAudioNewSinkEventChangedListener.class),
                n.get(MediaAudioNewSourceEventChangedListener.class),
                n.get(MediaAudioListOfMainConnectionsChangedListener.class),
                tc);
            mAdapters.put(MediaAudioAdapter.class, mediaAudioAdapter);
            // The plain MediaBrowserAdapter gets a null instance, while each key below gets the
            // Payload2 value matching its interface name. Every line calls newMediaBrowser anew,
            // so each key holds its own adapter object.
            mAdapters.put(MediaBrowserAdapter.class, newMediaBrowser(tc, null));
            // These 34 Payload2 values are the same, in the same order, as those used for the
            // media player adapters further down; a new media instance needs a line in both lists.
            mAdapters.put(MediaBrowserAudioVisualEffectsPlayerAdapter.class, newMediaBrowser(tc, Payload2.AUDIO_VISUAL_EFFECTS_PLAYER));
            mAdapters.put(MediaBrowserCarLifeMediaAdapter.class, newMediaBrowser(tc, Payload2.CAR_LIFE_MEDIA));
            mAdapters.put(MediaBrowserCarPlayMediaAdapter.class, newMediaBrowser(tc, Payload2.CAR_PLAY_MEDIA));
            mAdapters.put(MediaBrowserExternalDeviceBtAAdapter.class, newMediaBrowser(tc, Payload2.EXTERNAL_DEVICE_BT_A));
            mAdapters.put(MediaBrowserExternalDeviceBtBAdapter.class, newMediaBrowser(tc, Payload2.EXTERNAL_DEVICE_BT_B));
            mAdapters.put(MediaBrowserExternalDeviceUsbFrontAAdapter.class, newMediaBrowser(tc, Payload2.EXTERNAL_DEVICE_USB_FRONT_A));
            mAdapters.put(MediaBrowserExternalDeviceUsbFrontAInstanceRearLAdapter.class, newMediaBrowser(tc, Payload2.EXTERNAL_DEVICE_USB_FRONT_A_INSTANCE_REAR_L));
            mAdapters.put(MediaBrowserExternalDeviceUsbFrontAInstanceRearRAdapter.class, newMediaBrowser(tc, Payload2.EXTERNAL_DEVICE_USB_FRONT_A_INSTANCE_REAR_R));
            mAdapters.put(MediaBrowserExternalDeviceUsbFrontASingleAdapter.class, newMediaBrowser(tc, Payload2.EXTERNAL_DEVICE_USB_FRONT_A_SINGLE));
            mAdapters.put(MediaBrowserExternalDeviceUsbFrontBAdapter.class, newMediaBrowser(tc, Payload2.EXTERNAL_DEVICE_USB_FRONT_B));
            mAdapters.put(MediaBrowserExternalDeviceUsbFrontBInstanceRearLAdapter.class, newMediaBrowser(tc, Payload2.EXTERNAL_DEVICE_USB_FRONT_B_INSTANCE_REAR_L));
            mAdapters.put(MediaBrowserExternalDeviceUsbFrontBInstanceRearRAdapter.class, newMediaBrowser(tc, Payload2.EXTERNAL_DEVICE_USB_FRONT_B_INSTANCE_REAR_R));
            mAdapters.put(MediaBrowserExternalDeviceUsbFrontBSingleAdapter.class, newMediaBrowser(tc, Payload2.EXTERNAL_DEVICE_USB_FRONT_B_SINGLE));
            mAdapters.put(MediaBrowserExternalDeviceUsbRearAAdapter.class, newMediaBrowser(tc, Payload2.EXTERNAL_DEVICE_USB_REAR_A));
            mAdapters.put(MediaBrowserExternalDeviceUsbRearAInstanceRearLAdapter.class, newMediaBrowser(tc, Payload2.EXTERNAL_DEVICE_USB_REAR_A_INSTANCE_REAR_L));
            mAdapters.put(MediaBrowserExternalDeviceUsbRearAInstanceRearRAdapter.class, newMediaBrowser(tc, Payload2.EXTERNAL_DEVICE_USB_REAR_A_INSTANCE_REAR_R));
            mAdapters.put(MediaBrowserExternalDeviceUsbRearASingleAdapter.class, newMediaBrowser(tc, Payload2.EXTERNAL_DEVICE_USB_REAR_A_SINGLE));
            mAdapters.put(MediaBrowserExternalDeviceUsbRearBAdapter.class, newMediaBrowser(tc, Payload2.EXTERNAL_DEVICE_USB_REAR_B));
            mAdapters.put(MediaBrowserExternalDeviceUsbRearBInstanceRearLAdapter.class, newMediaBrowser(tc, Payload2.EXTERNAL_DEVICE_USB_REAR_B_INSTANCE_REAR_L));
            mAdapters.put(MediaBrowserExternalDeviceUsbRearBInstanceRearRAdapter.class, newMediaBrowser(tc, Payload2.EXTERNAL_DEVICE_USB_REAR_B_INSTANCE_REAR_R));
            mAdapters.put(MediaBrowserExternalDeviceUsbRearBSingleAdapter.class, newMediaBrowser(tc, Payload2.EXTERNAL_DEVICE_USB_REAR_B_SINGLE));
            mAdapters.put(MediaBrowserHdmiAdapter.class, newMediaBrowser(tc, Payload2.HDMI));
            mAdapters.put(MediaBrowserIbaInstanceFrontAdapter.class, newMediaBrowser(tc, Payload2.IBA_INSTANCE_FRONT));
            mAdapters.put(MediaBrowserIbaInstanceRearLAdapter.class, newMediaBrowser(tc, Payload2.IBA_INSTANCE_REAR_L));
            mAdapters.put(MediaBrowserIbaInstanceRearRAdapter.class, newMediaBrowser(tc, Payload2.IBA_INSTANCE_REAR_R));
            mAdapters.put(MediaBrowserMiracastAAdapter.class, newMediaBrowser(tc, Payload2.MIRACAST_A));
            mAdapters.put(MediaBrowserMiracastBAdapter.class, newMediaBrowser(tc, Payload2.MIRACAST_B));
            mAdapters.put(MediaBrowserMiracastCAdapter.class, newMediaBrowser(tc, Payload2.MIRACAST_C));
            mAdapters.put(MediaBrowserMusicCollectionInstanceFrontAdapter.class, newMediaBrowser(tc, Payload2.MUSIC_COLLECTION_INSTANCE_FRONT));
            mAdapters.put(MediaBrowserMusicCollectionInstanceRearLAdapter.class, newMediaBrowser(tc, Payload2.MUSIC_COLLECTION_INSTANCE_REAR_L));
            mAdapters.put(MediaBrowserMusicCollectionInstanceRearRAdapter.class, newMediaBrowser(tc, Payload2.MUSIC_COLLECTION_INSTANCE_REAR_R));
            mAdapters.put(MediaBrowserOnlineEntertainmentComponent1Adapter.class, newMediaBrowser(tc, Payload2.ONLINE_ENTERTAINMENT_COMPONENT_1));
            mAdapters.put(MediaBrowserOpticalDriveFrontAdapter.class, newMediaBrowser(tc, Payload2.OPTICAL_DRIVE_FRONT));
            mAdapters.put(MediaBrowserOpticalDriveRearAdapter.class, newMediaBrowser(tc, Payload2.OPTICAL_DRIVE_REAR));
            // Thirty-seven notifiers, the longest list here. TimingInformationChanged and
            // TimingInformationResponse are two keys, as are SinkMuteStateChanged and
            // SinkMuteStateResponse; they are separate notifiers, not repeats.
            MediaControlAdapterImpl mediaControlAdapter = new MediaControlAdapterImpl(
                n.get(MediaControlNewSinkChangedListener.class),
                n.get(MediaControlListSinkClassesResponseListener.class),
                n.get(MediaControlListSystemPropertiesResponseListener.class),
                n.get(MediaControlNumberOfSinkClassesChangedListener.class),
                n.get(MediaControlListOfMainConnectionChangedListener.class),
                n.get(MediaControlTimingInformationChangedListener.class),
                n.get(MediaControlSinkNotificationChangedListener.class),
                n.get(MediaControlSinkUpdateChangedListener.class),
                n.get(MediaControlSinkMuteStateChangedListener.class),
                n.get(MediaControlListSourceClassesResponseListener.class),
                n.get(MediaControlConnectResponseListener.class),
                n.get(MediaControlListMainSinkSoundPropertiesResponseListener.class),
                n.get(MediaControlListMainSourceSoundPropertiesResponseListener.class),
                n.get(MediaControlRemovedSourceChangedListener.class),
                n.get(MediaControlRemovedMainConnectionChangedListener.class),
                n.get(MediaControlNewSourceChangedListener.class),
                n.get(MediaControlTimingInformationResponseListener.class),
                n.get(MediaControlMainSinkSoundPropertyChangedListener.class),
                n.get(MediaControlMainSinkNotificationConfigurationChangedListener.class),
                n.get(MediaControlMainSourceSoundPropertyChangedListener.class),
                n.get(MediaControlListMainSourceNotificationConfigurationsResponseListener.class),
                n.get(MediaControlListMainSinksResponseListener.class),
                n.get(MediaControlVolumeChangedListener.class),
                n.get(MediaControlSourceUpdateChangedListener.class),
                n.get(MediaControlListMainConnectionsResponseListener.class),
                n.get(MediaControlRemovedSinkChangedListener.class),
                n.get(MediaControlSinkMuteStateResponseListener.class),
                n.get(MediaControlSinkAvailabilityChangedListener.class),
                n.get(MediaControlNewMainConnectionChangedListener.class),
                n.get(MediaControlListMainSinkNotificationConfigurationsResponseListener.class),
                n.get(MediaControlNumberOfSourceClassesChangedListener.class),
                n.get(MediaControlMainConnectionStateChangedListener.class),
                n.get(MediaControlListMainSourcesResponseListener.class),
                n.get(MediaControlSystemPropertyChangedListener.class),
                n.get(MediaControlSourceNotificationChangedListener.class),
                n.get(MediaControlMainSourceNotificationConfigurationChangedListener.class),
                n.get(MediaControlSourceAvailabilityChangedListener.class),
                tc);
            mAdapters.put(MediaControlAdapter.class, mediaControlAdapter);
            // Media cross adapters are keyed by ControlSource rather than Payload2: null for the
            // plain MediaCrossAdapter, then MGU, RSE_LEFT and RSE_RIGHT, each with its own adapter
            // object from newMediaCross.
            mAdapters.put(MediaCrossAdapter.class, newMediaCross(tc, null));
            mAdapters.put(MediaCrossMguAdapter.class, newMediaCross(tc, ControlSource.MGU));
            mAdapters.put(MediaCrossRseLeftAdapter.class, newMediaCross(tc, ControlSource.RSE_LEFT));
            mAdapters.put(MediaCrossRseRightAdapter.class, newMediaCross(tc, ControlSource.RSE_RIGHT));
            // Mirrors the media browser block: null for the plain MediaPlayerAdapter, then one
            // newMediaPlayer per Payload2 value, 35 entries in all.
            mAdapters.put(MediaPlayerAdapter.class, newMediaPlayer(tc, null));
            mAdapters.put(MediaPlayerAudioVisualEffectsPlayerAdapter.class, newMediaPlayer(tc, Payload2.AUDIO_VISUAL_EFFECTS_PLAYER));
            mAdapters.put(MediaPlayerCarLifeMediaAdapter.class, newMediaPlayer(tc, Payload2.CAR_LIFE_MEDIA));
            mAdapters.put(MediaPlayerCarPlayMediaAdapter.class, newMediaPlayer(tc, Payload2.CAR_PLAY_MEDIA));
            mAdapters.put(MediaPlayerExternalDeviceBtAAdapter.class, newMediaPlayer(tc, Payload2.EXTERNAL_DEVICE_BT_A));
            mAdapters.put(MediaPlayerExternalDeviceBtBAdapter.class, newMediaPlayer(tc, Payload2.EXTERNAL_DEVICE_BT_B));
            mAdapters.put(MediaPlayerExternalDeviceUsbFrontAAdapter.class, newMediaPlayer(tc, Payload2.EXTERNAL_DEVICE_USB_FRONT_A));
            mAdapters.put(MediaPlayerExternalDeviceUsbFrontAInstanceRearLAdapter.class, newMediaPlayer(tc, Payload2.EXTERNAL_DEVICE_USB_FRONT_A_INSTANCE_REAR_L));
            mAdapters.put(MediaPlayerExternalDeviceUsbFrontAInstanceRearRAdapter.class, newMediaPlayer(tc, Payload2.EXTERNAL_DEVICE_USB_FRONT_A_INSTANCE_REAR_R));
            mAdapters.put(MediaPlayerExternalDeviceUsbFrontASingleAdapter.class, newMediaPlayer(tc, Payload2.EXTERNAL_DEVICE_USB_FRONT_A_SINGLE));
            mAdapters.put(MediaPlayerExternalDeviceUsbFrontBAdapter.class, newMediaPlayer(tc, Payload2.EXTERNAL_DEVICE_USB_FRONT_B));
            mAdapters.put(MediaPlayerExternalDeviceUsbFrontBInstanceRearLAdapter.class, newMediaPlayer(tc, Payload2.EXTERNAL_DEVICE_USB_FRONT_B_INSTANCE_REAR_L));
            mAdapters.put(MediaPlayerExternalDeviceUsbFrontBInstanceRearRAdapter.class, newMediaPlayer(tc, Payload2.EXTERNAL_DEVICE_USB_FRONT_B_INSTANCE_REAR_R));
            mAdapters.put(MediaPlayerExternalDeviceUsbFrontBSingleAdapter.class, newMediaPlayer(tc, Payload2.EXTERNAL_DEVICE_USB_FRONT_B_SINGLE));
            mAdapters.put(MediaPlayerExternalDeviceUsbRearAAdapter.class, newMediaPlayer(tc, Payload2.EXTERNAL_DEVICE_USB_REAR_A));
            mAdapters.put(MediaPlayerExternalDeviceUsbRearAInstanceRearLAdapter.class, newMediaPlayer(tc, Payload2.EXTERNAL_DEVICE_USB_REAR_A_INSTANCE_REAR_L));
            mAdapters.put(MediaPlayerExternalDeviceUsbRearAInstanceRearRAdapter.class, newMediaPlayer(tc, Payload2.EXTERNAL_DEVICE_USB_REAR_A_INSTANCE_REAR_R));
            mAdapters.put(MediaPlayerExternalDeviceUsbRearASingleAdapter.class, newMediaPlayer(tc, Payload2.EXTERNAL_DEVICE_USB_REAR_A_SINGLE));
            mAdapters.put(MediaPlayerExternalDeviceUsbRearBAdapter.class, newMediaPlayer(tc, Payload2.EXTERNAL_DEVICE_USB_REAR_B));
            mAdapters.put(MediaPlayerExternalDeviceUsbRearBInstanceRearLAdapter.class, newMediaPlayer(tc, Payload2.EXTERNAL_DEVICE_USB_REAR_B_INSTANCE_REAR_L));
            mAdapters.put(MediaPlayerExternalDeviceUsbRearBInstanceRearRAdapter.class, newMediaPlayer(tc, Payload2.EXTERNAL_DEVICE_USB_REAR_B_INSTANCE_REAR_R));
            mAdapters.put(MediaPlayerExternalDeviceUsbRearBSingleAdapter.class, newMediaPlayer(tc, Payload2.EXTERNAL_DEVICE_USB_REAR_B_SINGLE));
            mAdapters.put(MediaPlayerHdmiAdapter.class, newMediaPlayer(tc, Payload2.HDMI));
            mAdapters.put(MediaPlayerIbaInstanceFrontAdapter.class, newMediaPlayer(tc, Payload2.IBA_INSTANCE_FRONT));
            mAdapters.put(MediaPlayerIbaInstanceRearLAdapter.class, newMediaPlayer(tc, Payload2.IBA_INSTANCE_REAR_L));
            mAdapters.put(MediaPlayerIbaInstanceRearRAdapter.class, newMediaPlayer(tc, Payload2.IBA_INSTANCE_REAR_R));
            mAdapters.put(MediaPlayerMiracastAAdapter.class, newMediaPlayer(tc, Payload2.MIRACAST_A));
            mAdapters.put(MediaPlayerMiracastBAdapter.class, newMediaPlayer(tc, Payload2.MIRACAST_B));
            mAdapters.put(MediaPlayerMiracastCAdapter.class, newMediaPlayer(tc, Payload2.MIRACAST_C));
            mAdapters.put(MediaPlayerMusicCollectionInstanceFrontAdapter.class, newMediaPlayer(tc, Payload2.MUSIC_COLLECTION_INSTANCE_FRONT));
            mAdapters.put(MediaPlayerMusicCollectionInstanceRearLAdapter.class, newMediaPlayer(tc, Payload2.MUSIC_COLLECTION_INSTANCE_REAR_L));
            mAdapters.put(MediaPlayerMusicCollectionInstanceRearRAdapter.class, newMediaPlayer(tc, Payload2.MUSIC_COLLECTION_INSTANCE_REAR_R));
            mAdapters.put(MediaPlayerOnlineEntertainmentComponent1Adapter.class, newMediaPlayer(tc, Payload2.ONLINE_ENTERTAINMENT_COMPONENT_1));
            mAdapters.put(MediaPlayerOpticalDriveFrontAdapter.class, newMediaPlayer(tc, Payload2.OPTICAL_DRIVE_FRONT));
            mAdapters.put(MediaPlayerOpticalDriveRearAdapter.class, newMediaPlayer(tc, Payload2.OPTICAL_DRIVE_REAR));
            // Fifteen notifiers. The last key is spelled StationListchangedListener with a
            // lower-case c; it must match the listener class name exactly as it stands.
            MediaTunerFmAmDabAdapterImpl mediaTunerFmAmDabAdapter = new MediaTunerFmAmDabAdapterImpl(
                n.get(MediaTunerFmAmDabMetadataStationListResponseListener.class),
                n.get(MediaTunerFmAmDabHdSwitchStatusChangedListener.class),
                n.get(MediaTunerFmAmDabFrequencyManualSeekFmChangedListener.class),
                n.get(MediaTunerFmAmDabFmDabFmFollowingSwitchStatusChangedListener.class),
                n.get(MediaTunerFmAmDabCurrentStationAmChangedListener.class),
                n.get(MediaTunerFmAmDabFrequencyManualSeekAmChangedListener.class),
                n.get(MediaTunerFmAmDabCurrentStationFmDabChangedListener.class),
                n.get(MediaTunerFmAmDabFmAmDabDataSeekChangedListener.class),
                n.get(MediaTunerFmAmDabDataTrafficAnnouncementChangedListener.class),
                n.get(MediaTunerFmAmDabRdsSwitchStatusChangedListener.class),
                n.get(MediaTunerFmAmDabCurrentStationFmDabAmChangedListener.class),
                n.get(MediaTunerFmAmDabMissingMetadataStationListChangedListener.class),
                n.get(MediaTunerFmAmDabTpSwitchStatusChangedListener.class),
                n.get(MediaTunerFmAmDabFmAmDabEpgReferenceTimeChangedListener.class),
                n.get(MediaTunerFmAmDabFmAmDabDataStationListchangedListener.class),
                tc);
            mAdapters.put(MediaTunerFmAmDabAdapter.class, mediaTunerFmAmDabAdapter);
            // Twenty-one notifiers; SdarsDataStationListchangedListener keeps the same lower-case
            // spelling, and FavoritesChanged and SmartFavoritesChanged are distinct keys.
            MediaTunerSdarsAdapterImpl mediaTunerSdarsAdapter = new MediaTunerSdarsAdapterImpl(
                n.get(MediaTunerSdarsSubscriptionReminderAckChangedListener.class),
                n.get(MediaTunerSdarsCategoryListChangedListener.class),
                n.get(MediaTunerSdarsTimeShiftModeChangedListener.class),
                n.get(MediaTunerSdarsSmartFavoritesChangedListener.class),
                n.get(MediaTunerSdarsRadioIdNameChangedListener.class),
                n.get(MediaTunerSdarsSportsLeagueListChangedListener.class),
                n.get(MediaTunerSdarsPhoneNumberNameChangedListener.class),
                n.get(MediaTunerSdarsTrafficJumpChangedListener.class),
                n.get(MediaTunerSdarsSeekAlertChangedListener.class),
                n.get(MediaTunerSdarsTimeShiftSwitchStatusChangedListener.class),
                n.get(MediaTunerSdarsCurrentStationSdarsChangedListener.class),
                n.get(MediaTunerSdarsTimeShiftStatusChangedListener.class),
                n.get(MediaTunerSdarsStatusSdarsModuleChangedListener.class),
                n.get(MediaTunerSdarsSdarsEpgReferenceTimeChangedListener.class),
                n.get(MediaTunerSdarsSubscriptionReminderDayToExpireChangedListener.class),
                n.get(MediaTunerSdarsSdarsDataSeekChangedListener.class),
                n.get(MediaTunerSdarsSdarsDataStationListchangedListener.class),
                n.get(MediaTunerSdarsFavoriteAlertSwitchStatusChangedListener.class),
                n.get(MediaTunerSdarsServiceProviderChangedListener.class),
                n.get(MediaTunerSdarsTrafficWeatherListChangedListener.class),
                n.get(MediaTunerSdarsFavoritesChangedListener.class),
                tc);
            mAdapters.put(MediaTunerSdarsAdapter.class, mediaTunerSdarsAdapter);
            // Fourteen notifiers, again ending with a StationListchangedListener key in the
            // lower-case spelling.
            MediaTunerTvAdapterImpl mediaTunerTvAdapter = new MediaTunerTvAdapterImpl(
                n.get(MediaTunerTvBrowserModeChangedListener.class),
                n.get(MediaTunerTvBrowserPictureChangedListener.class),
                n.get(MediaTunerTvStationNameFollowingSwitchStatusChangedListener.class),
                n.get(MediaTunerTvTvDataSeekChangedListener.class),
                n.get(MediaTunerTvTvEpgReferenceTimeChangedListener.class),
                n.get(MediaTunerTvTvAntennaInfoListChangedListener.class),
                n.get(MediaTunerTvRegionCodesListChangedListener.class),
                n.get(MediaTunerTvCurrentChannelInfoChangedListener.class),
                n.get(MediaTunerTvOperatorProfilesChangedListener.class),
                n.get(MediaTunerTvEwsMessageListChangedListener.class),
                n.get(MediaTunerTvCurrentStationTvChangedListener.class),
                n.get(MediaTunerTvCaModuleStatusChangedListener.class),
                n.get(MediaTunerTvDataErrorRateChangedListener.class),
                n.get(MediaTunerTvTvDataStationListchangedListener.class),
                tc);
            mAdapters.put(MediaTunerTvAdapter.class, mediaTunerTvAdapter);
            // Eight notifiers: six changed keys and two response keys, NavigationVariantResponse
            // and ReverseGeoCodeResponse, interleaved in the constructor's order.
            NavigationAdapterImpl navigationAdapter = new NavigationAdapterImpl(
                n.get(NavigationCurrentLocationChangedListener.class),
                n.get(NavigationGuidanceStateChangedListener.class),
                n.get(NavigationAverageSpeedChangedListener.class),
                n.get(NavigationDrivingInfoChangedListener.class),
                n.get(NavigationAverageConsumptionChangedListener.class),
                n.get(NavigationNavigationVariantResponseListener.class),
                n.get(NavigationReverseGeoCodeResponseListener.class),
                n.get(NavigationNextDestinationInfoChangedListener.class),
                tc);
            mAdapters.put(NavigationAdapter.class, navigationAdapter);
            // Takes its single notifier under a listener class whose name starts with Climate, as
            // IoniserAdapterImpl above also does.
            ScentAdapterImpl scentAdapter = new ScentAdapterImpl(
                n.get(ClimateScentStatusChangedListener.class),
                tc);
            mAdapters.put(ScentAdapter.class, scentAdapter);
            // Built from the seat package but stored under ClimateSeatAdapter;
            // SeatControlAdapterImpl below comes from the same package and has its own key and
            // notifiers.
            ClimateSeatAdapterImpl climateSeatAdapter = new ClimateSeatAdapterImpl(
                n.get(ClimateSeatSettingsChangedListener.class),
                n.get(ClimateSeatCapabilitiesResponseListener.class),
                tc);
            mAdapters.put(ClimateSeatAdapter.class, climateSeatAdapter);
            SeatControlAdapterImpl seatControlAdapter = new SeatControlAdapterImpl(
                n.get(SeatControlSeatTrainingEventsChangedListener.class),
                n.get(SeatControlSeatCapabilitiesResponseListener.class),
                n.get(SeatControlSeatMassageEventsChangedListener.class),
                tc);
            mAdapters.put(SeatControlAdapter.class, seatControlAdapter);
            // Three notifiers: blind status and roof shade status changes, then one capabilities
            // response.
            SunprotectAdapterImpl sunprotectAdapter = new SunprotectAdapterImpl(
                n.get(SunprotectBlindStatusChangedListener.class),
                n.get(SunprotectRoofShadeStatusChangedListener.class),
                n.get(SunprotectCapabilitiesResponseListener.class),
                tc);
            mAdapters.put(SunprotectAdapter.class, sunprotectAdapter);
            // Eight notifiers, six of them response keys and two changed keys, RearPhone and
            // CallDuration.
            TelephonyAdapterImpl telephonyAdapter = new TelephonyAdapterImpl(
                n.get(TelephonyContactPictureResponseListener.class),
                n.get(TelephonyCallHistoryResponseListener.class),
                n.get(TelephonyContactsListResponseListener.class),
                n.get(TelephonyRearPhoneChangedListener.class),
                n.get(TelephonyDialActionResponseListener.class),
                n.get(TelephonyCallDurationChangedListener.class),
                n.get(TelephonyNumberCompletionResultResponseListener.class),
                n.get(TelephonyIndexItemResponseListener.class),
                tc);
            mAdapters.put(TelephonyAdapter.class, telephonyAdapter);
            // Takes only tc, like the diagnosis adapter, and is stored under two keys below.
            EtchTcVersionInfoAdapterImpl etchTcVersionInfoAdapter = new EtchTcVersionInfoAdapterImpl(
                tc);
            mAdapters.put(EtchTcVersionInfoAdapter.class, etchTcVersionInfoAdapter);
            // Same object as the entry above, so a lookup by either interface returns one adapter
            // and its state.
            mAdapters.put(EtchVersionAdapter.class, etchTcVersionInfoAdapter);
            // Second key for diagnosisAdapter. With this and the version adapter, mAdapters holds
            // two more keys than distinct adapters, which is why the rebind branch copies the
            // values into a HashSet before handing them on.
            mAdapters.put(DtcAdapter.class, diagnosisAdapter);
        } else {
            // one adapter can stand under several interfaces: rebind each adapter once
            setServiceConnectionToAdapters(new HashSet<>(mAdapters.values()), tc);
        }
    }

    /**
     * Builds one media browser adapter for the given instance, or for null on the plain interface.
     * All seven notifiers come from n.filtered rather than n.get, the path used only by the three
     * per-instance factories; tc and instance come last, in that order. Called 35 times during the
     * first initializeAdapters and never afterwards.
     */
    private MediaBrowserAdapterImpl newMediaBrowser(final TouchCommandInternal tc, final Payload2 instance) {
        final TouchCommandNotifiers n = mNotifiers;
        return new MediaBrowserAdapterImpl(
                n.filtered(MediaBrowserWindowChangedListener.class),
                n.filtered(MediaBrowserCapabilitiesChangedListener.class),
                n.filtered(MediaBrowserCreatePlaylistFromQueryResultChangedListener.class),
                n.filtered(MediaBrowserCandidatesChangedListener.class),
                n.filtered(MediaBrowserAssetResponseListener.class),
                n.filtered(MediaBrowserViewChangedListener.class),
                n.filtered(MediaBrowserInitialsChangedListener.class),
                tc,
                instance);
    }

    /**
     * Same shape as newMediaBrowser, but the instance is a ControlSource and eight notifiers are
     * passed. Called four times, once with null.
     */
    private MediaCrossAdapterImpl newMediaCross(final TouchCommandInternal tc, final ControlSource instance) {
        final TouchCommandNotifiers n = mNotifiers;
        return new MediaCrossAdapterImpl(
                n.filtered(MediaCrossMainMenuMetadataChangedListener.class),
                n.filtered(MediaCrossMediaTracksChangedListener.class),
                n.filtered(MediaCrossPlayerMetadataChangedListener.class),
                n.filtered(MediaCrossMediaTrackSelectionChangedListener.class),
                n.filtered(MediaCrossTrackProgressChangedListener.class),
                n.filtered(MediaCrossMenuEntriesChangedListener.class),
                n.filtered(MediaCrossIVAFlagsChangedListener.class),
                n.filtered(MediaCrossCoverArtChangedListener.class),
                tc,
                instance);
    }

    /**
     * Same shape again with thirty-five filtered notifiers and a Payload2 instance; called 35
     * times, once with null.
     */
    private MediaPlayerAdapterImpl newMediaPlayer(final TouchCommandInternal tc, final Payload2 instance) {
        final TouchCommandNotifiers n = mNotifiers;
        return new MediaPlayerAdapterImpl(
                n.filtered(MediaPlayerMmpRequestFocusEventChangedListener.class),
                n.filtered(MediaPlayerPipEnabledChangedListener.class),
                n.filtered(MediaPlayerCurrentItemMetadataChangedListener.class),
                n.filtered(MediaPlayerCurrentRandomModeChangedListener.class),
                n.filtered(MediaPlayerAvailableAudioStreamsChangedListener.class),
                n.filtered(MediaPlayerPlaybackErrorEventChangedListener.class),
                n.filtered(MediaPlayerCurrentItemIdChangedListener.class),
                n.filtered(MediaPlayerNextItemMetadataChangedListener.class),
                n.filtered(MediaPlayerCurrentItemMetadataConfigChangedListener.class),
                n.filtered(MediaPlayerCurrentItemTimeChangedListener.class),
                n.filtered(MediaPlayerPipSuppressedEventChangedListener.class),
                n.filtered(MediaPlayerCurrentShuffleModeChangedListener.class),
                n.filtered(MediaPlayerQueryOfCurrentPlaylistChangedListener.class),
                n.filtered(MediaPlayerChapterChangedListener.class),
                n.filtered(MediaPlayerCurrentItemPathChangedListener.class),
                n.filtered(MediaPlayerSelectedAngleIndexChangedListener.class),
                n.filtered(MediaPlayerThirdPartyModeActivityChangedListener.class),
                n.filtered(MediaPlayerPrevItemMetadataChangedListener.class),
                n.filtered(MediaPlayerSelectedAudioStreamIndexChangedListener.class),
                n.filtered(MediaPlayerUopRestrictionEventChangedListener.class),
                n.filtered(MediaPlayerPlaylistNumAlbumsChangedListener.class),
                n.filtered(MediaPlayerPlaylistNumArtistsChangedListener.class),
                n.filtered(MediaPlayerPlayerCapabilitiesChangedListener.class),
                n.filtered(MediaPlayerCopyProtectionEventChangedListener.class),
                n.filtered(MediaPlayerAvailableCameraAnglesChangedListener.class),
                n.filtered(MediaPlayerCurrentItemPositionChangedListener.class),
                n.filtered(MediaPlayerPlaybackSpeedChangedListener.class),
                n.filtered(MediaPlayerSelectedSubtitleIndexChangedListener.class),
                n.filtered(MediaPlayerCurrentPlayerCacheStatusChangedListener.class),
                n.filtered(MediaPlayerDeviceInfoChangedListener.class),
                n.filtered(MediaPlayerPlayerCacheSizeChangedListener.class),
                n.filtered(MediaPlayerCurrentRepeatModeChangedListener.class),
                n.filtered(MediaPlayerAvailableSubtitlesChangedListener.class),
                n.filtered(MediaPlayerPlayerStateChangedListener.class),
                n.filtered(MediaPlayerNextLifecycleAutoplayChangedListener.class),
                tc,
                instance);
    }

    /**
     * Supplies the template that get() fills with address and port. It is read again on every
     * get(), so a subclass override takes effect for each new connection; here it is always
     * MGU_CONNECTION_STRING_TEMPLATE.
     */
    protected String getActiveConnectionStringTemplate() {
        return ConnectionManagerProvider.MGU_CONNECTION_STRING_TEMPLATE;
    }
}
