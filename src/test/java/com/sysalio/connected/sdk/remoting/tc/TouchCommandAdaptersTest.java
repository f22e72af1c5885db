package com.sysalio.connected.sdk.remoting.tc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.sysalio.connected.sdk.internal.remoting.AppgatewayMockConnectionManagerProvider;
import com.sysalio.connected.sdk.internal.remoting.CannotInitKeyStoreException;
import com.sysalio.connected.sdk.internal.remoting.EtchVersionAdapter;
import com.sysalio.connected.sdk.internal.remoting.EtchVersionAdapter.EtchVersionResult;
import com.sysalio.connected.sdk.internal.remoting.TouchCommandMockConnectionManagerProvider;
import com.sysalio.connected.sdk.remoting.Adapter;
import com.sysalio.connected.sdk.remoting.ConnectionManager;
import com.sysalio.connected.sdk.remoting.smartdevicelink.ServiceCapabilities;
import com.sysalio.connected.sdk.remoting.smartdevicelink.ServiceLevel;
import com.sysalio.connected.sdk.remoting.smartdevicelink.SmartDeviceLinkAdapter;
import com.sysalio.connected.sdk.remoting.smartdevicelink.SmartDeviceLinkService;
import com.sysalio.connected.sdk.remoting.smartdevicelink.SmartDeviceLinkServiceException;
import com.sysalio.connected.sdk.remoting.smartdevicelink.SmartDeviceLinkServiceListener;
import com.sysalio.connected.sdk.remoting.smartdevicelink.SmartDeviceServiceExceptionReason;
import com.sysalio.connected.sdk.remoting.tc.climate.ClimateAdapter;
import com.sysalio.connected.sdk.remoting.tc.climate.ClimateFondSettingsChangedListener;
import com.sysalio.connected.sdk.remoting.tc.climate.ClimateFondSettingsWrapper;
import com.sysalio.connected.sdk.remoting.tc.diagnosis.DiagnosisAdapter;
import com.sysalio.connected.sdk.remoting.tc.diagnosticsjob.DiagnosticsJobAdapter;
import com.sysalio.connected.sdk.remoting.tc.diagnosticsjob.DiagnosticsJobRequestStatusTouchCommandIdListener;
import com.sysalio.connected.sdk.remoting.tc.general.GeneralAdapter;
import com.sysalio.connected.sdk.remoting.tc.general.GeneralStaticConfigResponseListener;
import com.sysalio.connected.sdk.remoting.tc.general.GeneralStaticConfigWrapper;
import com.sysalio.connected.sdk.remoting.tc.ioniser.ClimateVentilationIoniserChangedListener;
import com.sysalio.connected.sdk.remoting.tc.ioniser.IoniserAdapter;
import com.sysalio.connected.sdk.remoting.tc.lifecycle.LifecycleAdapter;
import com.sysalio.connected.sdk.remoting.tc.lifecycle.LifecycleGraphicalContextChangedListener;
import com.sysalio.connected.sdk.remoting.tc.lifecycle.LifecycleSetGraphicalContextResponseListener;
import com.sysalio.connected.sdk.remoting.tc.lights.LightsAdapter;
import com.sysalio.connected.sdk.remoting.tc.lights.LightsInteriorLightChangedListener;
import com.sysalio.connected.sdk.remoting.tc.lights.LightsInteriorSettingsWrapper;
import com.sysalio.connected.sdk.remoting.tc.mapcontrol.MapControlAdapter;
import com.sysalio.connected.sdk.remoting.tc.mapcontrol.MapControlMapTypeChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediaaudio.MediaAudioAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaaudio.MediaAudioGlobalAudioStatusChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediabrowser.MediaBrowserCandidatesChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediabrowser.MediaBrowserMiracastBAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediacontrol.MediaControlAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediacontrol.MediaControlMainConnectionStateChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediacross.MediaCrossCoverArtChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediacross.MediaCrossRseLeftAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerHdmiAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediaplayer.MediaPlayerPlayerStateChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediatunerfmamdab.MediaTunerFmAmDabAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediatunerfmamdab.MediaTunerFmAmDabCurrentStationAmChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediatunersdars.MediaTunerSdarsAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediatunersdars.MediaTunerSdarsCategoryListChangedListener;
import com.sysalio.connected.sdk.remoting.tc.mediatunertv.MediaTunerTvAdapter;
import com.sysalio.connected.sdk.remoting.tc.mediatunertv.MediaTunerTvCurrentChannelInfoChangedListener;
import com.sysalio.connected.sdk.remoting.tc.navigation.NavigationAdapter;
import com.sysalio.connected.sdk.remoting.tc.navigation.NavigationAverageSpeedChangedListener;
import com.sysalio.connected.sdk.remoting.tc.navigation.NavigationAverageSpeedWrapper;
import com.sysalio.connected.sdk.remoting.tc.scent.ClimateScentStatusChangedListener;
import com.sysalio.connected.sdk.remoting.tc.scent.ScentAdapter;
import com.sysalio.connected.sdk.remoting.tc.seat.SeatControlAdapter;
import com.sysalio.connected.sdk.remoting.tc.seat.SeatControlSeatCapabilitiesResponseListener;
import com.sysalio.connected.sdk.remoting.tc.structs.CategoryListEntryWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.CoverArtWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.CurrentStationFmDabAmWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.GlobalAudioStatusWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.GraphicalContextWrapper;
import com.sysalio.connected.sdk.remoting.tc.structs.TvChannelInfoWrapper;
import com.sysalio.connected.sdk.remoting.tc.sunprotect.SunprotectAdapter;
import com.sysalio.connected.sdk.remoting.tc.sunprotect.SunprotectBlindStatusChangedListener;
import com.sysalio.connected.sdk.remoting.tc.sunprotect.SunprotectBlindStatusWrapper;
import com.sysalio.connected.sdk.remoting.tc.telephony.TelephonyAdapter;
import com.sysalio.connected.sdk.remoting.tc.telephony.TelephonyDialActionResponseListener;
import com.sysalio.connected.sdk.remoting.tc.version.EtchTcVersionInfoAdapter;
import com.sysalio.messaging.HeadUnitTypes;
import com.sysalio.messaging.HeadUnitTypes.Payload2;
import com.sysalio.messaging.TouchCommandListener;

import java.lang.reflect.Proxy;
import java.util.Collection;
import java.util.Collections;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import headunit.HeadUnitStandIn;

/**
 * Each tc service family through its SDK adapter, as the SDK's touch command connection manager
 * builds it, over the Etch connection to the head-unit stand-in: the adapter's request reaches the
 * head unit, and the head unit's event reaches the adapter's listener.
 */
public class TouchCommandAdaptersTest {

    private HeadUnitStandIn headUnit;
    private ConnectionManager connection;

    @Before
    public void connect() throws Exception {
        headUnit = new HeadUnitStandIn("127.0.0.1");
        headUnit.start();
        connection = new TouchCommandMockConnectionManagerProvider(() -> {
            throw new CannotInitKeyStoreException(null);
        }, () -> null, "127.0.0.1", headUnit.port(HeadUnitStandIn.TOUCH_COMMAND), null).get();
        // Started before any adapter is asked for, since every test and the version check below
        // call through this connection.
        connection.start();
        // a call answered by the head unit: its side of the connection is up before a test begins
        assertEquals(Integer.valueOf(3), adapter(EtchTcVersionInfoAdapter.class).getVersion());
    }

    @After
    public void disconnect() throws Exception {
        connection.stop();
        headUnit.stop();
    }

    private <T extends Adapter> T adapter(Class<T> adapterClass) throws Exception {
        // Adapters are fetched from the started manager on each use; no test relies on getting the
        // same instance back twice.
        return connection.getAdapter(adapterClass);
    }

    private TouchCommandListener headUnitEvents() {
        // Calling a method on this listener plays the head unit's side: the tests expect each call
        // to come back over the connection as an event to the SDK adapter.
        return headUnit.touchCommand.client();
    }

    /** The arguments of the head unit's call of that name, once it has arrived. */
    private Object[] headUnitCall(String method) throws InterruptedException {
        for (int i = 0; i < 400 && headUnit.touchCommand.lastCall(method) == null; i++) {
            Thread.sleep(10);
        }
        // Read again after the loop, so a call that never arrived yields null. The
        // assertArrayEquals of callers then fails, or, in callers that only wait, the later
        // listener.next() fails.
        return headUnit.touchCommand.lastCall(method);
    }

    /** A listener of the given type that records the arguments of each call. */
    private static final class Recorder<L> {
        /**
         * Unbounded queue shared between the proxy, which runs on whatever thread the adapter
         * delivers on, and next(), which blocks the test thread.
         */
        final BlockingQueue<Object[]> calls = new LinkedBlockingQueue<>();
        final L listener;

        @SuppressWarnings("unchecked")
        Recorder(Class<L> type) {
            // A JDK dynamic proxy implements the one listener interface, so a single Recorder
            // class serves every listener type.
            listener = (L) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                    (proxy, method, args) -> {
                        // equals, hashCode and toString are answered here and not recorded. An
                        // adapter keeping listeners in a hash collection would otherwise queue
                        // spurious calls, and returning null where hashCode must return an int
                        // would throw a NullPointerException.
                        if (method.getDeclaringClass() == Object.class) {
                            // Identity equality and identity hash keep two Recorders of the same
                            // type distinct; toString gives the interface's simple name.
                            return method.getName().equals("equals") ? proxy == args[0]
                                    : method.getName().equals("hashCode") ? System.identityHashCode(proxy)
                                    : type.getSimpleName();
                        }
                        // A method with no parameters gets args as null; it is recorded as an
                        // empty array, so next() never returns null for a real call.
                        calls.add(args == null ? new Object[0] : args);
                        return null;
                    });
        }

        Object[] next() throws InterruptedException {
            // Waits up to 4 seconds for the oldest unconsumed call; calls are taken in arrival
            // order, so a second next() returns the second call.
            Object[] call = calls.poll(4, TimeUnit.SECONDS);
            // A timeout leaves call null, and this turns it into a test failure instead of a
            // NullPointerException in the caller.
            assertNotNull("listener not called", call);
            return call;
        }
    }

    @Test
    public void versionCheckComparesTheHeadUnitVersionWithTheSdks() throws Exception {
        EtchVersionAdapter version = adapter(EtchVersionAdapter.class);
        assertEquals(EtchVersionResult.IDENTICAL, version.compareEtchVersions());
        // Raising the head unit to 4 makes the SDK the lower side, and 2 makes it the higher side,
        // which places the SDK's own version at 3, between them.
        headUnit.touchCommand.setVersion(4);
        assertEquals(EtchVersionResult.SDK_LOWER, version.compareEtchVersions());
        headUnit.touchCommand.setVersion(2);
        assertEquals(EtchVersionResult.SDK_HIGHER, version.compareEtchVersions());
        // The version adapter reads the new value 2, so no adapter keeps the value seen at
        // connect.
        assertEquals(Integer.valueOf(2), adapter(EtchTcVersionInfoAdapter.class).getVersion());
    }

    @Test
    public void lifecycleSetsTheGraphicalContextAndReportsIt() throws Exception {
        Recorder<LifecycleSetGraphicalContextResponseListener> response =
                new Recorder<>(LifecycleSetGraphicalContextResponseListener.class);
        Recorder<LifecycleGraphicalContextChangedListener> changed =
                new Recorder<>(LifecycleGraphicalContextChangedListener.class);
        LifecycleAdapter lifecycle = adapter(LifecycleAdapter.class);
        // Subscribed before the request, so the change that the request causes on the head unit is
        // caught by this recorder.
        lifecycle.subscribeGraphicalContext(changed.listener, HeadUnitTypes.RseTarget.LEFT_RSE);
        GraphicalContextWrapper context = new GraphicalContextWrapper();
        context.setListIndex(2);
        // Request id 7 and listIndex 2 differ, so each assertion below can tell which value came
        // from where.
        lifecycle.requestSetGraphicalContext(response.listener, 7, HeadUnitTypes.RseTarget.LEFT_RSE, context);

        // The response listener gets the request id back, paired with ResultCode.OK.
        assertArrayEquals(new Object[] {7, HeadUnitTypes.ResultCode.OK}, response.next());
        // The change event carries the RSE target and a GraphicalContextWrapper converted from the
        // head unit's context.
        Object[] event = changed.next();
        assertEquals(HeadUnitTypes.RseTarget.LEFT_RSE, event[0]);
        assertEquals(Integer.valueOf(2), ((GraphicalContextWrapper) event[1]).getListIndex());
        assertEquals(Integer.valueOf(2), headUnit.touchCommand.context(HeadUnitTypes.RseTarget.LEFT_RSE).listIndex);
    }

    @Test
    public void generalStaticConfigAnswersItsRequest() throws Exception {
        Recorder<GeneralStaticConfigResponseListener> listener = new Recorder<>(GeneralStaticConfigResponseListener.class);
        adapter(GeneralAdapter.class).requestStaticConfig(listener.listener, 5);
        // Request id 5 is the only argument the head unit receives; the listener stays on the SDK
        // side.
        assertArrayEquals(new Object[] {5}, headUnitCall("requestStaticConfig"));

        HeadUnitTypes.GeneralStaticConfig config = new HeadUnitTypes.GeneralStaticConfig();
        config.setLeftSteering(true);
        // An answer to id 6, which was never requested, is sent first. If it were delivered,
        // next() would return it and the check on 5 would fail.
        headUnitEvents().General_onStaticConfigResponse(6, config);
        headUnitEvents().General_onStaticConfigResponse(5, config);
        Object[] answer = listener.next();
        assertEquals(5, answer[0]);
        // The head unit's struct arrives as a GeneralStaticConfigWrapper with leftSteering carried
        // over.
        assertEquals(Boolean.TRUE, ((GeneralStaticConfigWrapper) answer[1]).getLeftSteering());
        // A 200 ms wait shows that neither the stray id 6 nor a repeat reaches the listener after
        // the matching answer.
        assertNull("one answer per request", listener.calls.poll(200, TimeUnit.MILLISECONDS));
    }

    @Test
    public void mediaPlayerEventsReachOnlyTheirInstance() throws Exception {
        Recorder<MediaPlayerPlayerStateChangedListener> listener = new Recorder<>(MediaPlayerPlayerStateChangedListener.class);
        adapter(MediaPlayerHdmiAdapter.class).subscribePlayerState(listener.listener);
        // The HDMI adapter adds its instance Payload2.HDMI to the subscribe call.
        assertArrayEquals(new Object[] {Payload2.HDMI}, headUnitCall("mediaPlayerSubscribePlayerState"));

        // An event for MIRACAST_A goes first and must be filtered out. The HDMI event that follows
        // reaches the listener with the instance argument removed, leaving only the state.
        headUnitEvents().MediaPlayer_onPlayerStateChanged(HeadUnitTypes.PlayerState.PLAYER_STATE_STOP, Payload2.MIRACAST_A);
        headUnitEvents().MediaPlayer_onPlayerStateChanged(HeadUnitTypes.PlayerState.PLAYER_STATE_PLAY, Payload2.HDMI);
        assertArrayEquals(new Object[] {HeadUnitTypes.PlayerState.PLAYER_STATE_PLAY}, listener.next());
    }

    @Test
    public void mediaBrowserCandidatesOfItsInstance() throws Exception {
        Recorder<MediaBrowserCandidatesChangedListener> listener = new Recorder<>(MediaBrowserCandidatesChangedListener.class);
        adapter(MediaBrowserMiracastBAdapter.class).subscribeCandidates(listener.listener);
        // The MIRACAST_B instance travels with the subscription.
        assertArrayEquals(new Object[] {Payload2.MIRACAST_B}, headUnitCall("subscribeCandidates"));

        // Count 3 and a one-element array pass through unchanged; the instance argument is dropped
        // before the listener.
        headUnitEvents().MediaBrowser_onCandidatesChanged(3, new String[] {"Abba"}, Payload2.MIRACAST_B);
        Object[] event = listener.next();
        assertEquals(3, event[0]);
        assertArrayEquals(new String[] {"Abba"}, (String[]) event[1]);
    }

    @Test
    public void mediaCrossCoverArtOfItsControlSource() throws Exception {
        Recorder<MediaCrossCoverArtChangedListener> listener = new Recorder<>(MediaCrossCoverArtChangedListener.class);
        adapter(MediaCrossRseLeftAdapter.class).subscribeCoverArt(listener.listener);
        // This adapter is tied to ControlSource.RSE_LEFT and passes it with its subscription.
        assertArrayEquals(new Object[] {HeadUnitTypes.ControlSource.RSE_LEFT}, headUnitCall("mediaCrossSubscribeCoverArt"));

        HeadUnitTypes.CoverArt coverArt = new HeadUnitTypes.CoverArt();
        coverArt.setTrackId(11L);
        headUnitEvents().MediaCross_onCoverArtChanged(coverArt, HeadUnitTypes.ControlSource.RSE_LEFT);
        // The head unit's CoverArt struct arrives converted to a CoverArtWrapper, with trackId 11
        // as a boxed Long.
        assertEquals(Long.valueOf(11), ((CoverArtWrapper) listener.next()[0]).getTrackId());
    }

    @Test
    public void mediaControlMainConnectionState() throws Exception {
        Recorder<MediaControlMainConnectionStateChangedListener> listener =
                new Recorder<>(MediaControlMainConnectionStateChangedListener.class);
        adapter(MediaControlAdapter.class).subscribeMainConnectionState(listener.listener);
        // The result is ignored: the call only waits until the subscription is on the head unit,
        // so the event below cannot overtake it.
        headUnitCall("mediaControlSubscribeMainConnectionState");

        headUnitEvents().MediaControl_onMainConnectionStateChanged(4, HeadUnitTypes.ConnectionState2.CS_CONNECTED);
        // Both arguments, the number 4 and the connection state, reach the listener unchanged and
        // in order.
        assertArrayEquals(new Object[] {4, HeadUnitTypes.ConnectionState2.CS_CONNECTED}, listener.next());
    }

    @Test
    public void mediaAudioGlobalAudioStatus() throws Exception {
        Recorder<MediaAudioGlobalAudioStatusChangedListener> listener =
                new Recorder<>(MediaAudioGlobalAudioStatusChangedListener.class);
        adapter(MediaAudioAdapter.class).subscribeGlobalAudioStatus(listener.listener);
        headUnitCall("subscribeGlobalAudioStatus");

        HeadUnitTypes.GlobalAudioStatus status = new HeadUnitTypes.GlobalAudioStatus();
        status.setSink(HeadUnitTypes.ConfigMode.HU);
        // The status struct is converted to a GlobalAudioStatusWrapper carrying the sink value.
        headUnitEvents().MediaAudio_onGlobalAudioStatusChanged(status);
        assertEquals(HeadUnitTypes.ConfigMode.HU, ((GlobalAudioStatusWrapper) listener.next()[0]).getSink());
    }

    @Test
    public void tunerFmAmDabCurrentAmStation() throws Exception {
        Recorder<MediaTunerFmAmDabCurrentStationAmChangedListener> listener =
                new Recorder<>(MediaTunerFmAmDabCurrentStationAmChangedListener.class);
        adapter(MediaTunerFmAmDabAdapter.class).subscribeCurrentStationAm(listener.listener);
        headUnitCall("mediaTunerFmAmDabSubscribeCurrentStationAm");

        HeadUnitTypes.CurrentStationFmDabAm station = new HeadUnitTypes.CurrentStationFmDabAm();
        station.setDabEnsembleNameShort("Ens");
        headUnitEvents().MediaTunerFmAmDab_onCurrentStationAmChanged(station);
        // A string field of the station struct survives the conversion to
        // CurrentStationFmDabAmWrapper.
        assertEquals("Ens", ((CurrentStationFmDabAmWrapper) listener.next()[0]).getDabEnsembleNameShort());
    }

    @Test
    public void tunerSdarsCategoryList() throws Exception {
        Recorder<MediaTunerSdarsCategoryListChangedListener> listener =
                new Recorder<>(MediaTunerSdarsCategoryListChangedListener.class);
        adapter(MediaTunerSdarsAdapter.class).subscribeCategoryList(listener.listener);
        headUnitCall("subscribeCategoryList");

        HeadUnitTypes.CategoryListEntry entry = new HeadUnitTypes.CategoryListEntry();
        entry.setCategoryId(9L);
        // The head unit sends a map from index 0 to one entry. The listener receives a Collection
        // of CategoryListEntryWrapper, here one entry with category id 9.
        headUnitEvents().MediaTunerSdars_onCategoryListChanged(Collections.singletonMap(0, entry));
        Collection<?> list = (Collection<?>) listener.next()[0];
        assertEquals(Long.valueOf(9), ((CategoryListEntryWrapper) list.iterator().next()).getCategoryId());
    }

    @Test
    public void tunerTvCurrentChannelInfo() throws Exception {
        Recorder<MediaTunerTvCurrentChannelInfoChangedListener> listener =
                new Recorder<>(MediaTunerTvCurrentChannelInfoChangedListener.class);
        adapter(MediaTunerTvAdapter.class).subscribeCurrentChannelInfo(listener.listener);
        headUnitCall("mediaTunerTvSubscribeCurrentChannelInfo");

        HeadUnitTypes.TvChannelInfo info = new HeadUnitTypes.TvChannelInfo();
        // The first TvSource constant is used, so the test holds whatever the constants are named.
        info.setSource(HeadUnitTypes.TvSource.values()[0]);
        headUnitEvents().MediaTunerTv_onCurrentChannelInfoChanged(info);
        assertEquals(HeadUnitTypes.TvSource.values()[0], ((TvChannelInfoWrapper) listener.next()[0]).getSource());
    }

    @Test
    public void navigationAverageSpeed() throws Exception {
        Recorder<NavigationAverageSpeedChangedListener> listener = new Recorder<>(NavigationAverageSpeedChangedListener.class);
        adapter(NavigationAdapter.class).subscribeAverageSpeed(listener.listener);
        headUnitCall("navigationSubscribeAverageSpeed");

        HeadUnitTypes.NavigationAverageSpeed speed = new HeadUnitTypes.NavigationAverageSpeed();
        speed.setValue(42f);
        headUnitEvents().Navigation_onAverageSpeedChanged(speed);
        // The value comes back as a boxed Float; exact equality with 42 holds because nothing
        // computes with it.
        assertEquals(Float.valueOf(42f), ((NavigationAverageSpeedWrapper) listener.next()[0]).getValue());
    }

    @Test
    public void mapControlMapTypeOfARse() throws Exception {
        Recorder<MapControlMapTypeChangedListener> listener = new Recorder<>(MapControlMapTypeChangedListener.class);
        // The RSE side is sent with the subscription and also comes back as the event's first
        // argument.
        adapter(MapControlAdapter.class).subscribeMapType(listener.listener, HeadUnitTypes.RseSide.values()[0]);
        assertArrayEquals(new Object[] {HeadUnitTypes.RseSide.values()[0]}, headUnitCall("subscribeMapType"));

        headUnitEvents().MapControl_onMapTypeChanged(HeadUnitTypes.RseSide.values()[0], HeadUnitTypes.MapType.MAIN);
        assertArrayEquals(new Object[] {HeadUnitTypes.RseSide.values()[0], HeadUnitTypes.MapType.MAIN}, listener.next());
    }

    @Test
    public void telephonyDialActionAnswersItsRequest() throws Exception {
        Recorder<TelephonyDialActionResponseListener> listener = new Recorder<>(TelephonyDialActionResponseListener.class);
        adapter(TelephonyAdapter.class).requestDialAction(listener.listener, 8, "0123", 1L);
        // Request id 8, the number string and the third argument reach the head unit in this
        // order; the listener is not part of the call.
        assertArrayEquals(new Object[] {8, "0123", 1L}, headUnitCall("requestDialAction"));

        // The response is matched to the request by id 8, and both id and result reach the
        // listener.
        headUnitEvents().Telephony_onDialActionResponse(8, HeadUnitTypes.TelephonyResult.OK);
        assertArrayEquals(new Object[] {8, HeadUnitTypes.TelephonyResult.OK}, listener.next());
    }

    @Test
    public void climateFondSettings() throws Exception {
        Recorder<ClimateFondSettingsChangedListener> listener = new Recorder<>(ClimateFondSettingsChangedListener.class);
        adapter(ClimateAdapter.class).subscribeFondSettings(listener.listener);
        headUnitCall("subscribeFondSettings");

        HeadUnitTypes.ClimateFondSettings settings = new HeadUnitTypes.ClimateFondSettings();
        settings.setValidityMask(3);
        headUnitEvents().Climate_onFondSettingsChanged(settings);
        // The validity mask 3 set on the head unit's struct is read back from the
        // ClimateFondSettingsWrapper.
        assertEquals(Integer.valueOf(3), ((ClimateFondSettingsWrapper) listener.next()[0]).getValidityMask());
    }

    @Test
    public void ioniserState() throws Exception {
        Recorder<ClimateVentilationIoniserChangedListener> listener =
                new Recorder<>(ClimateVentilationIoniserChangedListener.class);
        adapter(IoniserAdapter.class).subscribeVentilationIoniser(listener.listener);
        headUnitCall("subscribeVentilationIoniser");

        // A bare boolean event is delivered as the listener's only argument.
        headUnitEvents().Climate_onVentilationIoniserChanged(true);
        assertArrayEquals(new Object[] {true}, listener.next());
    }

    @Test
    public void scentStatus() throws Exception {
        Recorder<ClimateScentStatusChangedListener> listener = new Recorder<>(ClimateScentStatusChangedListener.class);
        adapter(ScentAdapter.class).subscribeScentStatus(listener.listener);
        headUnitCall("subscribeScentStatus");

        headUnitEvents().Climate_onScentStatusChanged(new HeadUnitTypes.ClimateScentStatus());
        // A default-constructed status is enough here: the only check is that some converted value
        // arrives.
        assertNotNull(listener.next()[0]);
    }

    @Test
    public void seatControlCapabilitiesAnswerTheirRequest() throws Exception {
        Recorder<SeatControlSeatCapabilitiesResponseListener> listener =
                new Recorder<>(SeatControlSeatCapabilitiesResponseListener.class);
        adapter(SeatControlAdapter.class).requestSeatCapabilities(listener.listener, 12,
                HeadUnitTypes.SeatPosition.values()[0]);
        // Request id 12 and the first SeatPosition constant are what the head unit sees.
        assertArrayEquals(new Object[] {12, HeadUnitTypes.SeatPosition.values()[0]}, headUnitCall("requestSeatCapabilities"));

        headUnitEvents().SeatControl_onSeatCapabilitiesResponse(12, new HeadUnitTypes.SeatCapabilities());
        // Only the echoed id is checked; the capabilities struct is default-constructed.
        assertEquals(12, listener.next()[0]);
    }

    @Test
    public void sunprotectBlindStatus() throws Exception {
        Recorder<SunprotectBlindStatusChangedListener> listener = new Recorder<>(SunprotectBlindStatusChangedListener.class);
        adapter(SunprotectAdapter.class).subscribeBlindStatus(listener.listener);
        headUnitCall("subscribeBlindStatus");

        HeadUnitTypes.SunprotectBlindStatus status = new HeadUnitTypes.SunprotectBlindStatus();
        status.setValidityMask(1);
        headUnitEvents().Sunprotect_onBlindStatusChanged(status);
        assertEquals(Integer.valueOf(1), ((SunprotectBlindStatusWrapper) listener.next()[0]).getValidityMask());
    }

    @Test
    public void lightsInteriorLight() throws Exception {
        Recorder<LightsInteriorLightChangedListener> listener = new Recorder<>(LightsInteriorLightChangedListener.class);
        adapter(LightsAdapter.class).subscribeInteriorLight(listener.listener);
        headUnitCall("subscribeInteriorLight");

        HeadUnitTypes.LightsInteriorSettings settings = new HeadUnitTypes.LightsInteriorSettings();
        settings.setOn(true);
        headUnitEvents().Lights_onInteriorLightChanged(settings);
        assertEquals(Boolean.TRUE, ((LightsInteriorSettingsWrapper) listener.next()[0]).getOn());
    }

    @Test
    public void diagnosisSetsTheDtcStatusOnTheHeadUnit() throws Exception {
        // A one-way call with no listener; its last argument is a one-byte array.
        adapter(DiagnosisAdapter.class).setDtcStatus(HeadUnitTypes.DtcTouchCommandError.DTC_TOUCH_COMMAND_COMM_ERR,
                HeadUnitTypes.DtcStatus.DTC_STATUS_FAILED, new byte[] {1});
        // Only the error and status arguments are compared; the byte array argument is left
        // unchecked.
        Object[] call = headUnitCall("setDtcStatus");
        assertEquals(HeadUnitTypes.DtcTouchCommandError.DTC_TOUCH_COMMAND_COMM_ERR, call[0]);
        assertEquals(HeadUnitTypes.DtcStatus.DTC_STATUS_FAILED, call[1]);
    }

    @Test
    public void diagnosticsJobRequestOfTheHeadUnitIsAnswered() throws Exception {
        Recorder<DiagnosticsJobRequestStatusTouchCommandIdListener> listener =
                new Recorder<>(DiagnosticsJobRequestStatusTouchCommandIdListener.class);
        DiagnosticsJobAdapter diagnosticsJob = adapter(DiagnosticsJobAdapter.class);
        diagnosticsJob.subscribeRequestStatusTouchCommandId(listener.listener);

        // Here the head unit opens the exchange with job id 30 and value 2, and both reach the
        // listener unchanged.
        headUnitEvents().DiagnosticsJob_onRequestStatusTouchCommandId(30L, 2);
        assertArrayEquals(new Object[] {30L, 2}, listener.next());
        // The SDK answers with the same id and value and a null third argument; the head unit's
        // record holds id 30 as its first argument.
        diagnosticsJob.respondStatusTouchCommandId(30L, 2, null);
        assertEquals(30L, headUnitCall("respondStatusTouchCommandId")[0]);
    }

    /**
     * Over the CE gateway connection to the same head unit: a service is announced with the
     * bandwidth, buffer size and capacity as given; declined, then declined again, it is refused by
     * the head unit as unknown, and the adapter reports that as its service exception.
     */
    @Test
    public void smartDeviceLinkServiceIsAnnouncedAsGivenAndASecondDeclineFails() throws Exception {
        // Same supplier setup as connect, but built by the app gateway provider against the CE
        // gateway port; this manager belongs to the test alone and is stopped in finally.
        ConnectionManager gateway = new AppgatewayMockConnectionManagerProvider(() -> {
            throw new CannotInitKeyStoreException(null);
        }, () -> null, "127.0.0.1", headUnit.port(HeadUnitStandIn.CE_GATEWAY), null).get();
        gateway.start();
        try {
            SmartDeviceLinkAdapter sdl = gateway.getAdapter(SmartDeviceLinkAdapter.class);
            // The three longs 200000000, 100 and 234 are all distinct, so two swapped fields would
            // break the equality below.
            SmartDeviceLinkService service = sdl.announceService(sdl.createServiceCapabilities("d1", "Phone", "app", "svc",
                    200000000L, 100L, 234L, ServiceLevel.LOWER, ServiceLevel.MAXIMUM),
                    new Recorder<>(SmartDeviceLinkServiceListener.class).listener);
            // The capabilities are compared by value: every field given to
            // createServiceCapabilities must come back unchanged from the announced service.
            assertEquals(new ServiceCapabilities("d1", "Phone", "app", "svc", 200000000L, 100L, 234L,
                    ServiceLevel.LOWER, ServiceLevel.MAXIMUM), service.getSmartServiceCapabilities());
            // The first decline succeeds and leaves the service unknown to the head unit.
            sdl.declineService(service);
            try {
                sdl.declineService(service);
                fail("a second decline is refused");
            } catch (SmartDeviceLinkServiceException e) {
                // The head unit's refusal surfaces as a SmartDeviceLinkServiceException whose
                // reason is INVALID_SERVICE.
                assertEquals(SmartDeviceServiceExceptionReason.INVALID_SERVICE, e.getReason());
            }
        } finally {
            gateway.stop();
        }
    }
}
