/*
 * Drives CarTouchCommandManager under Robolectric against a test car: after connecting an app, the
 * manager is fetched and used on the car thread, and each iDrive command appears on the head unit
 * as the JSON value of the hmi.iDrive property. Each check waits for that property and then
 * compares the whole JSON.
 */
package com.sysalio.connected.touchcommand;

import static org.junit.Assert.assertEquals;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.TestCar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CarTouchCommandManagerTest {

    private final TestCar mCar = new TestCar();

    @After
    public void tearDown() throws Exception {
        mCar.close();
    }

    @Test
    public void buttonsAndRotationReachTheHeadUnitsController() throws Exception {
        mCar.connect("testapp");
        // The service is looked up on the car thread, and onCarThread hands the value it returns
        // back to the test.
        final CarTouchCommandManager touch = mCar.onCarThread(
                () -> (CarTouchCommandManager) mCar.app.getService(CarContext.CAR_TOUCH_COMMAND_SERVICE));

        mCar.onCarThread(() -> {
            touch.backButtonLongPress(CarTouchCommandManager.IDriveInstance.RSE_LEFT);
            return null;
        });
        // The property is written asynchronously; waiting for it to exist avoids comparing before
        // the first command arrives.
        TestCar.waitFor(() -> mCar.headUnit.remoting.property("hmi.iDrive") != null);
        // instance RSE_LEFT (1), the back button (2), long pressed (2)
        assertEquals("{\"iDrive\":{\"instance\":1,\"command\":2,\"value\":2}}",
                mCar.headUnit.remoting.property("hmi.iDrive"));

        mCar.onCarThread(() -> {
            touch.centralButtonRotateLeft(CarTouchCommandManager.IDriveInstance.HEAD_UNIT);
            return null;
        });
        // The property already holds the first command, so waiting for non-null would pass at
        // once; waiting for a value of -1 ensures the rotation has replaced it.
        TestCar.waitFor(() -> mCar.headUnit.remoting.property("hmi.iDrive").contains("\"value\":-1"));
        assertEquals("{\"iDrive\":{\"instance\":0,\"command\":13,\"value\":-1}}",
                mCar.headUnit.remoting.property("hmi.iDrive"));
    }
}
