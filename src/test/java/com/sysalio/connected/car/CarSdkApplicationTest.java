/*
 * Drives a car API application end to end through TestCar. A CarCoreCarApplication connects with
 * RHMI version ID5, an InternalApplication sets the test's entry-screen listener in onInit, and
 * create() runs the launcher steps on the car thread. The test then acts as the head unit through
 * its remoting client. It sends the action event that opens the application and the visibility and
 * focus events, waits for the list screen's onCreate, fills the first list with two items and
 * clicks row 1. The listener records its callbacks in thread-safe lists, which waitFor polls.
 */
package com.sysalio.connected.car;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.sysalio.connected.TestCar;
import com.sysalio.connected.car.app.Application;
import com.sysalio.connected.car.app.ApplicationListener;
import com.sysalio.connected.car.internal.app.InternalApplication;
import com.sysalio.connected.car.list.ListScreen;
import com.sysalio.connected.car.list.ListScreenListener;
import com.sysalio.connected.car.list.widget.SingleLineTextItem;
import com.sysalio.connected.car.widget.Item;
import com.sysalio.connected.car.widget.ItemCreator;
import com.sysalio.connected.core.car.hmi.CarCoreCarApplication;
import com.sysalio.connected.internal.ui.RhmiEventDispatcher;
import com.sysalio.connected.internal.ui.RhmiParameterType;
import com.sysalio.connected.internal.ui.resource.ICarAssetManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import de.torvatec.idrive.BMWRemoting;

/**
 * A car application written against the car API: its list screen, filled by the application,
 * shown by the car core on the head unit, and the driver's click handed back to its listener.
 */
@RunWith(RobolectricTestRunner.class)
public class CarSdkApplicationTest {

    private final TestCar mCar = new TestCar();

    /**
     * Thread-safe, because the listener's callbacks write to it while the test's waitFor loops
     * read it.
     */
    private final List<Screen> mScreens = new CopyOnWriteArrayList<Screen>();

    private final List<String> mClicks = new CopyOnWriteArrayList<String>();

    private final ListScreenListener mEntryScreen = new ListScreenListener() {
        @Override
        public void onItemClick(int listIndex, int itemIndex, Item item) {
            // Records list index, item index and the item's line as "list:item:line", for example
            // "0:1:Beta" for the second row of the first list.
            mClicks.add(listIndex + ":" + itemIndex + ":" + ((SingleLineTextItem) item).getLine());
        }

        @Override
        public void onCreate(Screen screen) {
            mScreens.add(screen);
        }

        @Override
        public void onDestroy(Screen screen) {
        }

        @Override
        public void onEnter() {
        }

        @Override
        public void onExit() {
        }

        @Override
        public void onWaitingAnimationCanceled() {
        }
    };

    @After
    public void tearDown() throws Exception {
        mCar.close();
    }

    @Test
    public void listScreenOfTheApplicationIsFilledShownAndClicked() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        final String appId = context.getPackageName();
        // Makes the folder for this application under
        // ICarAssetManager.EXTERNAL_SYSALIO_RESOURCES_DIR, named by the package name that also
        // serves as the app id.
        new File(ICarAssetManager.EXTERNAL_SYSALIO_RESOURCES_DIR + appId).mkdirs();
        mCar.connect(appId, c -> new CarCoreCarApplication(appId, "v4", appId, "security", c,
                BMWRemoting.RHMIVersion.RHMI_VERSION_ID5));
        final List<Application> inits = new CopyOnWriteArrayList<Application>();
        // Initialized before mCar.create(), so the application exists when create runs and onInit
        // can follow.
        new InternalApplication(context, new ApplicationListener() {
            @Override
            public void onInit(Application application) {
                application.setEntryScreenListener(mEntryScreen);
                inits.add(application);
            }

            @Override
            public void onVehicleLanguageChanged(String locale) {
            }
        }).init();
        mCar.create();
        TestCar.waitFor(() -> !inits.isEmpty());
        // the head unit's system info tells an ID5 HMI: the RHMI application asks for its version
        assertEquals(BMWRemoting.RHMIVersion.RHMI_VERSION_ID5, mCar.headUnit.remoting.lastCall("rhmi_create_version")[1]);

        // the driver opens the application: the head unit shows the car core's list screen
        int rhmi = (Integer) mCar.headUnit.remoting.lastCall("rhmi_addActionEventHandler")[0];
        mCar.headUnit.remoting.client().rhmi_onActionEvent(rhmi, "", 2150, new HashMap<Byte, Object>());
        for (int event : new int[] {RhmiEventDispatcher.EVENT_VISIBILITY, RhmiEventDispatcher.EVENT_FOCUS}) {
            Map<Byte, Object> args = new HashMap<Byte, Object>();
            // Both the visibility event and the focus event carry true as their value parameter.
            args.put(RhmiParameterType.PARAM_VALUE.toByte(), true);
            mCar.headUnit.remoting.client().rhmi_onHmiEvent(rhmi, "", 22, event, args);
        }
        TestCar.waitFor(() -> !mScreens.isEmpty());

        // the application fills its first list
        ListScreen screen = (ListScreen) mScreens.get(0);
        // Creates two SingleLineTextItem objects for list 0. setItems then hands them to the list.
        Item[] items = ItemCreator.createItems(screen.getList(0), SingleLineTextItem.class, 2);
        ((SingleLineTextItem) items[0]).setLine("Alpha");
        ((SingleLineTextItem) items[1]).setLine("Beta");
        screen.getList(0).setItems(items);

        // the driver clicks the second row
        Map<Byte, Object> click = new HashMap<Byte, Object>();
        // List index 1 selects the second item, "Beta". The click goes to the same handle as the
        // opening event.
        click.put(RhmiParameterType.ACTION_PARAM_LISTINDEX.toByte(), 1);
        click.put(RhmiParameterType.ACTION_PARAM_INVOKEDBY.toByte(), (byte) 0);
        mCar.headUnit.remoting.client().rhmi_onActionEvent(rhmi, "", 2100, click);
        TestCar.waitFor(() -> !mClicks.isEmpty());
        // "0:1:Beta" means list 0, row 1, and the line set on that item.
        assertEquals("0:1:Beta", mClicks.get(0));
    }
}
