/*
 * Connects a TestCar application, sets capabilities on the head unit's remoting side, and reads
 * them back through the CapabilityManager service. Every call runs on the car thread through
 * onCarThread.
 */
package com.sysalio.connected.capabilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.TestCar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CapabilityManagerTest {

    private final TestCar mCar = new TestCar();

    @After
    public void tearDown() throws Exception {
        mCar.close();
    }

    @Test
    public void capabilitiesAreThoseTheHeadUnitReports() throws Exception {
        mCar.connect("testapp");
        // Set after connect and before the manager is fetched; the reads below see these values.
        mCar.headUnit.remoting.setCapability("navi", "true");
        mCar.headUnit.remoting.setCapability("hmi.type", "ID5");
        CapabilityManager capabilities = mCar.onCarThread(
                () -> (CapabilityManager) mCar.app.getService(CarContext.CAR_CAPABILITIES_SERVICE));

        // Each query runs on the car thread, where the application lives. A method reference works
        // as the Callable because it returns a value.
        assertTrue(mCar.onCarThread(capabilities::isNavigationAvailable));
        assertEquals("ID5", mCar.onCarThread(capabilities::getHmiType));
        // a capability the head unit does not report is not available
        assertFalse(mCar.onCarThread(capabilities::isTTSAvailable));
    }
}
