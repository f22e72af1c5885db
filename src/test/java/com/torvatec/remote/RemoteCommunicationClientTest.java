package com.torvatec.remote;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torvatec.remote.backend.VehicleBackendStandIn;
import com.torvatec.remote.remoteCommunication.charging.ChargingProfile;
import com.torvatec.remote.remoteCommunication.charging.ChargingWindow;
import com.torvatec.remote.remoteCommunication.charging.TimerWeekday;
import com.torvatec.remote.remoteCommunication.charging.WeeklyPlanner;
import com.torvatec.remote.remoteCommunication.data.vehicle.VehicleType;
import com.torvatec.remote.remoteCommunication.errors.domain.AuthError;
import com.torvatec.remote.remoteCommunication.errors.vehicle.ImageError;
import com.torvatec.remote.remoteCommunication.errors.vehicle.VehicleError;
import com.torvatec.remote.remoteCommunication.factory.TimeFactory;
import com.torvatec.remote.remoteCommunication.model.Brand;
import com.torvatec.remote.remoteCommunication.model.CameraView;
import com.torvatec.remote.remoteCommunication.model.DealerLocation;
import com.torvatec.remote.remoteCommunication.model.VehicleStatus;
import com.torvatec.remote.remoteCommunication.remote360.Remote360Status;
import com.torvatec.remote.remoteCommunication.serviceStatus.ActivationResult;
import com.torvatec.remote.remoteCommunication.serviceStatus.ExecutionHistoryItem;
import com.torvatec.remote.remoteCommunication.serviceStatus.ExecutionStatus;
import com.torvatec.remote.remoteCommunication.serviceStatus.RemoteExecutionStatus;
import com.torvatec.remote.remoteCommunication.serviceStatus.RemoteServiceType;
import com.torvatec.remote.remoteCommunication.serviceStatus.TimerType;
import com.torvatec.remote.remoteCommunication.tripStatistics.LastTripStatistics;
import com.torvatec.remote.remoteCommunication.tripStatistics.OverallStatistics;
import com.torvatec.remote.remoteCommunication.vehicle.VehicleData;
import com.torvatec.remote.remoteCommunication.vehicle3.CbsType;
import com.torvatec.remote.remoteCommunication.vehicle3.LockState;

import io.reactivex.Observable;
import io.reactivex.functions.BiPredicate;
import io.reactivex.observers.TestObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Each job of the vehicle back-end client, called as the app calls it (RemoteCommunicationService
 * built from a base URL and an OkHttpClient), over Retrofit and OkHttp to the back-end stand-in on
 * this machine. The poll delay runs on a test clock. Retrofit finds Android and takes its platform,
 * so the tests run under Robolectric.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteCommunicationClientTest {
    private static final String VIN = "VIN00000000000001";
    /**
     * Stops a polling stream at the first status whose state is EXECUTED, whatever the attempt
     * number; that status is still emitted, which is why executed expects it as the second value.
     */
    private static final BiPredicate<ExecutionStatus, Integer> UNTIL_EXECUTED =
            (status, attempt) -> status.getStatus() == RemoteExecutionStatus.EXECUTED;

    /**
     * Nothing scheduled on this clock runs until advanceTimeBy moves it, so poll delays happen
     * exactly when a test says so and never on real threads.
     */
    private final TestScheduler clock = new TestScheduler();
    private VehicleBackendStandIn backend;
    private RemoteCommunicationService client;

    @Before
    public void setUp() throws IOException {
        // Every request for the computation scheduler now gets the test clock; this must be
        // installed before any test subscribes, or the poll delays would run in real time.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        backend = new VehicleBackendStandIn();
        // JsonParser.parseString is lenient, so the single-quoted, unquoted-name text used
        // throughout the tests parses; these status values (mileage 1200, fuel 12.5, latitude
        // 48.1, one OIL entry) are the ones vehicleStatus asserts.
        backend.vehicle(VIN).add("vehicle", json("{vin:'" + VIN + "', brand:'BMW', model:'Model1', driveTrain:'BEV'}"));
        backend.vehicle(VIN).add("status", json("{vin:'" + VIN + "', doorLockState:'LOCKED', mileage:1200,"
                + " remainingFuel:12.5, chargingLevelHv:80, position:{lat:48.1, lon:11.5, status:'OK'},"
                + " cbsData:[{cbsType:'OIL', cbsState:'OK'}]}"));
        client = new RemoteCommunicationClient(backend.baseUrl(), new OkHttpClient());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        backend.close();
    }

    private static JsonObject json(String text) {
        // getAsJsonObject throws if the text is not a JSON object, so a typo in a fixture fails
        // the test at once.
        return JsonParser.parseString(text).getAsJsonObject();
    }

    /** Subscribes and lets the poll clock run until the polling ends. */
    private <T> List<T> poll(Observable<T> polling) {
        TestObserver<T> observer = polling.test();
        // At most ten steps of 5 seconds (50 s of test time), stopping early once the stream ends;
        // a stream that needs more polls fails the assertComplete below.
        for (int i = 0; i < 10 && !observer.isTerminated(); i++) {
            clock.advanceTimeBy(5, TimeUnit.SECONDS);
        }
        // A stream that errors or is still polling fails here, so callers only ever get the values
        // of a finished poll.
        observer.assertNoErrors().assertComplete();
        return observer.values();
    }

    /** Runs a remote service to its end and gives the event the back-end recorded for it. */
    private JsonObject executed(Observable<ExecutionStatus> service, RemoteServiceType type) {
        List<ExecutionStatus> statuses = poll(service);
        // Two statuses means PENDING on subscription and EXECUTED after the first 5-second step; a
        // service that needs a second poll would give three.
        assertEquals(2, statuses.size());
        assertEquals(RemoteExecutionStatus.PENDING, statuses.get(0).getStatus());
        assertEquals(RemoteExecutionStatus.EXECUTED, statuses.get(1).getStatus());
        assertEquals(type, statuses.get(1).getServiceType());
        return backend.event(statuses.get(1).getEventId());
    }

    @Test
    public void vehicleListAndItsPolling() {
        // Brand.ALL returns the single seeded vehicle, with the driveTrain string 'BEV' mapped to
        // the enum value.
        List<VehicleData> vehicles = client.getVehicleList(Brand.ALL).blockingGet();
        assertEquals(1, vehicles.size());
        assertEquals("Model1", vehicles.get(0).getModel());
        assertEquals(VehicleData.DriveTrain.BEV, vehicles.get(0).getDriveTrain());

        TestObserver<List<VehicleData>> observer =
                client.pollVehicleList(Brand.BMW, (list, attempt) -> list.size() == 2).test();
        observer.assertValueCount(1).assertNotComplete();
        backend.vehicle("VIN00000000000002").add("vehicle", json("{vin:'VIN00000000000002', brand:'BMW'}"));
        // A MINI vehicle is added too, to show the BMW filter: after the next poll the list holds
        // two vehicles, not three, and the predicate ends the stream.
        backend.vehicle("VIN00000000000003").add("vehicle", json("{vin:'VIN00000000000003', brand:'MINI'}"));
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        observer.assertValueCount(2).assertComplete();
        // The new vehicle is second in the second list, after the seeded one.
        assertEquals("VIN00000000000002", observer.values().get(1).get(1).getVin());

        // Attempts count from 1 and the stopping value is kept, so attempt == 2 gives exactly two
        // values: one at subscription and one after 5 seconds.
        List<VehicleData> polled = poll(client.pollVehicle(VIN, (vehicle, attempt) -> attempt == 2));
        assertEquals(2, polled.size());
        assertEquals(VIN, polled.get(1).getVin());
    }

    @Test
    public void vehicleImage() {
        byte[] image = {1, 2, 3, 4};
        // The stored key holds only the VIN and the camera view; the requested 400×300 size is not
        // part of it, and the bytes come back unchanged.
        backend.putFile("image/" + VIN + "/FRONT", image);
        assertArrayEquals(image, client.getVehicleImage(VIN, 400, 300, CameraView.FRONT).blockingGet());
    }

    @Test
    public void vehicleStatus() {
        // The caller's coordinates (48.2, 11.6) do not replace the stored position; latitude 48.1
        // is read back below.
        VehicleStatus status = client.getVehicleStatus(VIN, 48.2, 11.6).blockingGet();
        assertEquals(VIN, status.getVin());
        assertEquals(LockState.LOCKED, status.getDoorLockState());
        assertEquals(Integer.valueOf(1200), status.getMileage());
        // A delta of 0 makes this an exact float comparison with the seeded 12.5.
        assertEquals(12.5f, status.getRemainingFuel(), 0f);
        assertEquals(Double.valueOf(48.1), status.getPosition().getLat());
        assertEquals(CbsType.OIL, status.getCbsData().get(0).getCbsType());
    }

    @Test
    public void vehicleType() {
        // The type record is added only here, since setUp seeds just the vehicle and status
        // records.
        backend.vehicle(VIN).add("type", json("{vin:'" + VIN + "', modelName:'Model1 120Ah', brand:'BMW_I', driveTrain:'BEV'}"));
        VehicleType type = client.getVehicleType(VIN).blockingGet();
        assertEquals(VIN, type.getVin());
        assertEquals("Model1 120Ah", type.getModelName());
    }

    @Test
    public void hornBlowPollsEveryFiveSecondsUntilExecuted() {
        TestObserver<ExecutionStatus> observer = client.hornBlow(VIN, 3, UNTIL_EXECUTED).test();
        observer.assertValueCount(1);
        // At 4 seconds the first poll has not fired yet, so only the PENDING value is there; the
        // next second reaches the 5-second delay and brings EXECUTED.
        clock.advanceTimeBy(4, TimeUnit.SECONDS);
        observer.assertValueCount(1);
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        observer.assertValueCount(2).assertComplete();
        assertEquals(RemoteExecutionStatus.EXECUTED, observer.values().get(1).getStatus());
        JsonObject event = backend.event(observer.values().get(1).getEventId());
        assertEquals("HORN_BLOW", event.get("serviceType").getAsString());
        assertEquals("3", event.get("count").getAsString());
    }

    @Test
    public void lightFlash() {
        JsonObject event = executed(client.flashLights(VIN, UNTIL_EXECUTED), RemoteServiceType.LIGHT_FLASH);
        // flashLights takes no count, so the recorded event has no count field, unlike the horn
        // event.
        assertFalse(event.has("count"));
    }

    @Test
    public void climateNow() {
        JsonObject event = executed(client.climateNow(VIN, true, UNTIL_EXECUTED), RemoteServiceType.CLIMATE_NOW);
        // The boolean flag is recorded as its string form "true".
        assertEquals("true", event.get("extendedStatusUpdates").getAsString());
    }

    @Test
    public void climateNowWithRemoteEngineStart() {
        JsonObject event = executed(client.climateNowRemoteEngineStart(VIN, false, UNTIL_EXECUTED),
                RemoteServiceType.CLIMATE_NOW_REMOTE_ENGINE_START);
        assertEquals("false", event.get("extendedStatusUpdates").getAsString());
    }

    @Test
    public void climateControlAndItsTimers() {
        executed(client.climateControl(VIN, TimeFactory.getInstance().createTime(7, 5, TimerType.TIMER1), null,
                UNTIL_EXECUTED), RemoteServiceType.CLIMATE_CONTROL);
        assertEquals(json("{time:'07:05', position:'TIMER1', timerEnabled:'true'}"), backend.vehicle(VIN).get("climateTimer"));

        // An empty time overwrites the stored climate timer with timerEnabled 'false', as read
        // back below.
        executed(client.climateControlRemoteEngineStart(VIN, TimeFactory.getInstance().createEmptyTime(), null,
                UNTIL_EXECUTED), RemoteServiceType.CLIMATE_CONTROL_REMOTE_ENGINE_START);
        assertEquals("false", backend.vehicle(VIN).getAsJsonObject("climateTimer").get("timerEnabled").getAsString());
    }

    @Test
    public void doorLockAndUnlock() {
        executed(client.lockDoors(VIN, null, UNTIL_EXECUTED), RemoteServiceType.DOOR_LOCK);
        assertEquals(LockState.SECURED, client.getVehicleStatus(VIN, null, null).blockingGet().getDoorLockState());

        // The token passed to unlockDoors arrives in the event as bmwSkAnswer.
        JsonObject event = executed(client.unlockDoors(VIN, true, UNTIL_EXECUTED, "drive-token"), RemoteServiceType.DOOR_UNLOCK);
        assertEquals("drive-token", event.get("bmwSkAnswer").getAsString());
        assertEquals(LockState.UNLOCKED, client.getVehicleStatus(VIN, null, null).blockingGet().getDoorLockState());
    }

    @Test
    public void vehicleFinderEndsWithTheStatusOfTheFoundVehicle() {
        TestObserver<VehicleStatus> observer = client.executeVehicleFinder(VIN, 48.2, 11.6, null, UNTIL_EXECUTED).test();
        // Unlike the other services, the finder emits nothing at subscription; its only value is
        // the vehicle status after the first 5-second poll.
        observer.assertNoValues();
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        observer.assertComplete();
        // Longitude 11.5 is the seeded position, not the 11.6 passed by the caller.
        assertEquals(Double.valueOf(11.5), observer.values().get(0).getPosition().getLon());
        assertEquals("VEHICLE_FINDER", backend.event("1").get("serviceType").getAsString());
    }

    /** The same car, read again after its model changed, is one key of a hash set (equal by VIN). */
    @Test
    public void aVehicleReadAgainIsTheSameHashKey() {
        VehicleData before = client.getVehicleList(Brand.ALL).blockingGet().get(0);
        // Only the model changes between the two reads; the VIN stays the same, which is all the
        // equality uses.
        backend.vehicle(VIN).getAsJsonObject("vehicle").addProperty("model", "Model2");
        VehicleData after = client.getVehicleList(Brand.ALL).blockingGet().get(0);
        assertEquals(1, new HashSet<>(Arrays.asList(before, after)).size());
    }

    @Test
    public void chargingControlStoresTheNewProfile() {
        WeeklyPlanner planner = new WeeklyPlanner();
        planner.setChargingMode(WeeklyPlanner.ChargingMode.DELAYED_CHARGING);
        planner.getTimer1().setDepartureTime("06:30");
        planner.getTimer1().addWeekdays(Arrays.asList(TimerWeekday.MONDAY, TimerWeekday.FRIDAY));
        ChargingProfile profile = new ChargingProfile(VIN);
        profile.setWeeklyPlanner(planner);

        executed(client.controlCharging(VIN, profile, null, UNTIL_EXECUTED), RemoteServiceType.CHARGING_CONTROL);
        assertEquals(profile, client.getChargingProfile(VIN).blockingGet());
    }

    @Test
    public void servicesActivation() {
        // Activation is stored as the word ACTIVATE, and deactivation below overwrites it with
        // DEACTIVATE.
        assertEquals(ActivationResult.OK, client.setServicesActive(VIN, true).blockingGet());
        assertEquals("ACTIVATE", backend.vehicle(VIN).get("remoteServices").getAsString());
        client.setServicesActive(VIN, false).blockingGet();
        assertEquals("DEACTIVATE", backend.vehicle(VIN).get("remoteServices").getAsString());
    }

    @Test
    public void vehicleEventsNewestFirst() {
        poll(client.hornBlow(VIN, null, UNTIL_EXECUTED));
        poll(client.flashLights(VIN, UNTIL_EXECUTED));
        // With these arguments only one item comes back, and it is the light flash run last, so
        // the history is newest first.
        List<ExecutionHistoryItem> page = client.getVehicleEvents(VIN, 30, 1, 0).blockingGet().getServiceExecutionHistory();
        assertEquals(1, page.size());
        assertEquals(RemoteServiceType.LIGHT_FLASH, page.get(0).getServiceType());
        assertEquals(RemoteExecutionStatus.EXECUTED, page.get(0).getStatus());
        // With all paging arguments null, both recorded services are returned.
        assertEquals(2, client.getVehicleEvents(VIN, null, null, null).blockingGet().getServiceExecutionHistory().size());
    }

    @Test
    public void chargingProfileIsTaggedWithTheVin() {
        // The stored profile has no VIN; the client adds the requested VIN to the profile it
        // returns.
        backend.vehicle(VIN).add("chargingProfile", json("{weeklyPlanner:{chargingMode:'DELAYED_CHARGING',"
                + " preferredChargingWindow:{enabled:true, startTime:'22:00', endTime:'06:00'}}}"));
        ChargingProfile profile = client.getChargingProfile(VIN).blockingGet();
        assertEquals(VIN, profile.getVin());
        ChargingWindow window = profile.getWeeklyPlanner().getPreferredChargingWindow();
        assertEquals("22:00", window.getStartTime());
    }

    @Test
    public void lastTripAndOverallStatistics() {
        backend.vehicle(VIN).add("lastTrip", json("{totalDistance:42.0, duration:35, date:'2024-03-05T14:07:09'}"));
        backend.vehicle(VIN).add("allTrips", json("{savedCO2:12.5, avgElectricConsumption:{}}"));

        LastTripStatistics lastTrip = client.getLastTripStatistics(VIN).blockingGet();
        assertEquals(Double.valueOf(42.0), lastTrip.getTotalDistance());
        assertEquals(Integer.valueOf(35), lastTrip.getDuration());
        OverallStatistics overall = client.getOverallStatistics(VIN).blockingGet();
        assertEquals(Double.valueOf(12.5), overall.getSavedCo2());

        // After the reset the overall statistics come back without savedCO2, so the getter returns
        // null.
        client.resetStatistics(VIN).blockingAwait();
        assertNull(client.getOverallStatistics(VIN).blockingGet().getSavedCo2());
    }

    @Test
    public void privacyLockTimePrefersMilliseconds() {
        // With no remote360 record the lock time is 0.
        assertEquals(Integer.valueOf(0), client.getPrivacyProtectionLockTime(VIN).blockingGet());
        backend.vehicle(VIN).add("remote360", json("{playProtectionLockTimeS:30}"));
        // A value given only in seconds is returned unchanged as 30, not converted to 1500.
        assertEquals(Integer.valueOf(30), client.getPrivacyProtectionLockTime(VIN).blockingGet());
        backend.vehicle(VIN).add("remote360", json("{playProtectionLockTimeS:30, playProtectionLockTimeMS:1500}"));
        // When both fields exist the millisecond value wins: 1500, not 30.
        assertEquals(Integer.valueOf(1500), client.getPrivacyProtectionLockTime(VIN).blockingGet());
    }

    @Test
    public void remote360StartStatusPackagesAndModelVersion() {
        ExecutionStatus started = client.startRemote360(VIN, "public-key", "package-key", null, null).blockingGet();
        assertEquals(RemoteExecutionStatus.INITIATED, started.getStatus());
        JsonObject sent = backend.event(started.getEventId()).getAsJsonObject("data").getAsJsonObject("remote360");
        assertEquals(json("{publicKey:'public-key', encryptedPackageKey:'package-key', imageCompression:0, pushToken:'xxxx'}"), sent);

        byte[] camera = {9, 8, 7};
        // The package file is stored under VIN, event id and package number 1, the same key
        // getDataPackage reads below.
        backend.putFile("package/" + VIN + "/" + started.getEventId() + "/1", camera);
        List<Remote360Status> statuses = poll(client.waitForRemote360Event(VIN, started.getEventId(),
                (status, attempt) -> status.getExecutionStatus() == Remote360Status.ExecutionState.OK));
        // The first poll value is IN_PROGRESS; the second, which reaches OK and ends the stream,
        // lists package 1.
        assertEquals(Remote360Status.ExecutionState.IN_PROGRESS, statuses.get(0).getExecutionStatus());
        assertEquals(1, statuses.get(1).getAvailablePackages()[0].getPackageId());
        assertArrayEquals(camera, client.getDataPackage(VIN, started.getEventId(), 1).blockingGet());

        backend.putFile("model/versioncontrol.json", "{\"date\":\"2024-01-01\",\"versions\":{\"model1.obj\":4}}".getBytes());
        backend.putFile("model/model1.obj", new byte[]{5});
        // The versions map comes back keyed by file name; getEgoModelPackage fetches that file's
        // bytes by the same name.
        assertEquals(Collections.singletonMap("model1.obj", 4), client.getEgoModelVersionControl().blockingGet().getVersions());
        assertArrayEquals(new byte[]{5}, client.getEgoModelPackage("model1.obj").blockingGet());

        ExecutionStatus keyUpload = client.getRemote360Wrapper(VIN).blockingGet();
        // getRemote360Wrapper sends a remote360 event whose action is atmUploadPrivateKey.
        assertEquals("atmUploadPrivateKey", backend.event(keyUpload.getEventId()).getAsJsonObject("data")
                .getAsJsonObject("remote360").get("action").getAsString());
    }

    @Test
    public void cancelEndsTheEventAndAnUnknownEventIsAnImageError() {
        ExecutionStatus started = client.startRemote360(VIN, "public-key", "package-key", 2, "token").blockingGet();
        client.cancelRemoteService(VIN, started.getEventId()).blockingAwait();
        assertEquals("NOT_EXECUTED", backend.event(started.getEventId()).get("status").getAsString());
        client.cancelRemoteService(VIN, "99").test().assertError(ImageError.class);
    }

    @Test
    public void errorAnswerReachesTheCallerAsTheCodeMapsIt() {
        TestObserver<VehicleStatus> status = client.getVehicleStatus("UNKNOWN", null, null).test();
        status.assertError(AuthError.class);
        AuthError error = (AuthError) status.errors().get(0);
        assertEquals(404, error.getStatusCode());
        // Both the HTTP status and the error code are 404, and the description names the VIN that
        // was not found.
        assertEquals(404, error.getErrorCode());
        assertTrue(error.getDescription().contains("UNKNOWN"));

        TestObserver<ExecutionStatus> horn = client.hornBlow("UNKNOWN", null, UNTIL_EXECUTED).test();
        // For a remote service the same failure maps to VehicleError, carrying the service type
        // that was requested.
        horn.assertError(VehicleError.class);
        assertEquals(RemoteServiceType.HORN_BLOW, ((VehicleError) horn.errors().get(0)).getServiceType());
    }

    @Test
    public void poiAndPushRegistrationReachTheVehicle() {
        DealerLocation poi = new DealerLocation(48.1, 11.5);
        poi.setName("Workshop");
        client.sendPoiToCar(VIN, poi).blockingAwait();
        // The POI is appended to the vehicle's pois array, and its name is read back from the
        // first entry.
        assertEquals("Workshop", backend.vehicle(VIN).getAsJsonArray("pois").get(0).getAsJsonObject().get("name").getAsString());

        client.registerPushToken(VIN, "device-1", "push-token", "app-1").blockingAwait();
        // Registrations are keyed by device id and app id joined with '/'; the stored push type is
        // ALWAYS.
        JsonObject registration = backend.vehicle(VIN).getAsJsonObject("push").getAsJsonObject("device-1/app-1");
        assertEquals("ALWAYS", registration.get("pushType").getAsString());
        client.unregisterPushToken(VIN, "device-1", "push-token", "app-1").blockingAwait();
        // Unregistering with the same ids removes the entry, leaving the push object empty.
        assertEquals(0, backend.vehicle(VIN).getAsJsonObject("push").size());
    }
}
