/*
 * Checks CarDataManager against the head unit's CDS properties: subscribed values arriving as
 * converted event objects, and values read on request. Each test connects a TestCar application
 * and starts a CdsMonitor for it on the car thread. The monitor serves the manager's requests, so
 * it is initialized before the manager subscribes or asks. subscribe and monitoredManager keep
 * that order, and readiness is judged from the calls the head unit's remoting side records.
 */
package com.sysalio.connected.car;

import static org.junit.Assert.assertEquals;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.TestCar;
import com.sysalio.connected.car.data.DrivingActualSpeed;
import com.sysalio.connected.car.data.DrivingDisplayedElectricVehicleRange;
import com.sysalio.connected.car.data.DrivingOdometer;
import com.sysalio.connected.core.car.CdsMonitor;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.FutureTask;

@RunWith(RobolectricTestRunner.class)
public class CarDataManagerTest {

    private final TestCar mCar = new TestCar();

    @After
    public void tearDown() throws Exception {
        mCar.close();
    }

    @Test
    public void subscribedValueOfTheCarArrivesConverted() throws Exception {
        mCar.connect("testapp");
        final List<CarDataEvent> events = subscribe(CarData.Driving.ODOMETER);
        // Set after the subscription is registered, so it reaches the listener as a change. The
        // event carries a DrivingOdometer holding 12345.
        mCar.headUnit.remoting.setProperty("driving.odometer", "{\"odometer\":12345}");
        TestCar.waitFor(() -> !events.isEmpty());

        assertEquals(CarData.Driving.ODOMETER, events.get(0).type);
        assertEquals(12345, ((DrivingOdometer) events.get(0).value).value);
    }

    @Test
    public void subscribedDisplayedElectricRangeArrivesAsThatProperty() throws Exception {
        mCar.connect("testapp");
        final List<CarDataEvent> events = subscribe(CarData.Driving.DISPLAY_RANGE_ELECTRIC_VEHICLE);

        // The property driving.displayRangeElectricVehicle arrives typed as
        // DISPLAY_RANGE_ELECTRIC_VEHICLE, with its 120 in the range field.
        mCar.headUnit.remoting.setProperty("driving.displayRangeElectricVehicle", "{\"displayRangeElectricVehicle\":120}");
        TestCar.waitFor(() -> !events.isEmpty());

        assertEquals(CarData.Driving.DISPLAY_RANGE_ELECTRIC_VEHICLE, events.get(0).type);
        assertEquals(120, ((DrivingDisplayedElectricVehicleRange) events.get(0).value).range);
    }

    @Test
    public void valuesAskedOfTheCarAreTheOnesItHolds() throws Exception {
        mCar.connect("testapp");
        mCar.headUnit.remoting.setProperty("driving.odometer", "{\"odometer\":12345}");
        mCar.headUnit.remoting.setProperty("driving.speedActual", "{\"speedActual\":88}");
        final CarDataManager manager = monitoredManager();
        // the application asks from a thread of its own; the monitor reads the car on the car thread
        FutureTask<Object[]> ask = new FutureTask<Object[]>(() -> new Object[] {
                manager.getValue(CarData.Driving.ODOMETER), manager.getValue(CarData.Driving.SPEED_ACTUAL) });
        // waitFor idles the main looper until both values are back, so ask.get below returns
        // without blocking.
        new Thread(ask).start();
        TestCar.waitFor(ask::isDone);

        assertEquals(12345, ((DrivingOdometer) ask.get()[0]).value);
        assertEquals(88, ((DrivingActualSpeed) ask.get()[1]).value);
    }

    @Test
    public void aValueTheCarDoesNotHoldDoesNotHoldUpTheNextOne() throws Exception {
        mCar.connect("testapp");
        mCar.headUnit.remoting.setProperty("driving.odometer", "{\"odometer\":12345}");
        final CarDataManager manager = monitoredManager();
        // the car holds no gear and answers null; the monitor then reads on for the next request
        new Thread(() -> {
            try {
                manager.getValue(CarData.Driving.GEAR);
            } catch (Exception e) {
                // no gear to convert
            }
        }).start();
        // Waits until the gear request has reached the head unit, so the odometer request is
        // certain to come after it.
        TestCar.waitFor(() -> mCar.headUnit.remoting.lastCall("cds_getPropertyAsync") != null);
        FutureTask<Object> ask = new FutureTask<Object>(() -> manager.getValue(CarData.Driving.ODOMETER, 700));
        new Thread(ask).start();
        TestCar.waitFor(ask::isDone);

        // The odometer still arrives even though the earlier gear request got no value.
        assertEquals(12345, ((DrivingOdometer) ask.get()).value);
    }

    /** @return the application's car data manager, with the CDS monitor serving its requests */
    private CarDataManager monitoredManager() throws Exception {
        // Initializes the monitor and fetches the manager in a single car-thread call, so callers
        // get a manager whose requests are already served.
        return mCar.onCarThread(() -> {
            new CdsMonitor(mCar.app).initialize();
            return (CarDataManager) mCar.app.getService(CarContext.CAR_DATA_SERVICE);
        });
    }

    /** Subscribes the application to the property; @return the events it is sent */
    private List<CarDataEvent> subscribe(int type) throws Exception {
        // Copy-on-write, because the listener adds events on a different thread from the one the
        // test reads on.
        final List<CarDataEvent> events = new CopyOnWriteArrayList<CarDataEvent>();
        mCar.onCarThread(() -> {
            // the CDS monitor (run by the application manager) serves the applications' requests
            new CdsMonitor(mCar.app).initialize();
            return null;
        });
        // its receivers are registered on the main thread before the application subscribes
        mCar.onCarThread(() -> {
            CarDataManager manager = (CarDataManager) mCar.app.getService(CarContext.CAR_DATA_SERVICE);
            manager.addListener(type, 1000, event -> {
                // the head unit answers the subscription with the current value, none yet
                if (event != null) {
                    events.add(event);
                }
            });
            return null;
        });
        // Returns only once the head unit has recorded the subscription, so a property set
        // afterwards is sent as a change.
        TestCar.waitFor(() -> mCar.headUnit.remoting.lastCall("cds_addPropertyChangedEventHandler") != null);
        return events;
    }
}
