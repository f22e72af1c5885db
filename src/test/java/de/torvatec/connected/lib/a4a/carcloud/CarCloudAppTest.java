package de.torvatec.connected.lib.a4a.carcloud;

import static org.junit.Assert.assertTrue;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.CarLink;
import de.torvatec.connected.lib.ConnectedAppImpl;
import de.torvatec.connected.lib.a4a.CarScreens;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The car's cloud app and the phone app (issue 22, job 8). */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class, shadows = CarLink.Usb.class)
@LazyApplication(LazyLoad.ON)
public class CarCloudAppTest {

    private CarLink car;

    @After
    public void tearDown() throws Exception {
        AppStart.close();
        car.close();
    }

    /** Connected, the app starts the car's cloud app, registers with its API and hands it the user's token. */
    @Test
    public void carCloudAppIsStartedAndGetsTheToken() throws Exception {
        car = CarScreens.newerCar();
        AppStart.await(() -> String.valueOf(car.headUnit.remoting.property("api.carcloud")).contains("omcAuthenticationInfo"));
        assertTrue(car.headUnit.remoting.property("api.startJSApp").contains("carcloudjs"));
        assertTrue(car.headUnit.remoting.property("cds.apiRegistry"), car.headUnit.remoting.property("cds.apiRegistry").contains("carcloud"));
        assertTrue(car.headUnit.remoting.property("api.carcloud").contains("\"token\":\""));
    }
}
