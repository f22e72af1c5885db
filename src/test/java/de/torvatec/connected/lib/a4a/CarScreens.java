/*
 * Helpers that act as the driver and the head unit on the RHMI side. They send action and HMI
 * events through the head unit's remoting client to the car application created last, and read
 * back the models and properties that application set. newerCar() prepares the gateway, the
 * account and the phone, then plugs into a head unit whose capabilities were changed first. The id
 * helpers turn widget ids from CarR into model, action and argument ids. Reads that wait on
 * background work poll through AppStart.await; rows and picture request list data again every 500
 * ms while they wait.
 */
package de.torvatec.connected.lib.a4a;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sysalio.connected.internal.ui.RhmiEventDispatcher;
import com.sysalio.connected.internal.ui.RhmiParameterType;
import com.sysalio.connected.internal.ui.RhmiPropertyType;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.CarLink;
import de.torvatec.idrive.BMWRemoting;

import gateway.GatewayStandIn;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;

/**
 * What the driver does on the head unit to the app's car screens (the states of
 * assets/carapplications/.../ui_description.xml), and what the head unit shows of them.
 */
public final class CarScreens {
    private CarScreens() {
    }

    /**
     * The ids the ui descriptions give a screen's widgets: a widget's model is 1000 + its id, a list's or
     * button's action 2000 + its id, a formatted label's argument 6000 + its id; an entry button's own action
     * is 3000 + its id, the model of its target 1 + its model; a clickable leading to another state is
     * selected with the action 3000 + its id.
     */
    public static int model(int widget) {
        // E.g. widget 42 has model 1042, action 2042 and format argument 6042.
        return 1000 + widget;
    }

    public static int action(int widget) {
        return 2000 + widget;
    }

    public static int formatArgument(int widget) {
        return 6000 + widget;
    }

    /**
     * The user, logged in, plugs the phone into a newer car (a 5 series with an ID6 head unit), whose entry
     * button then leads to the app's active trip screen.
     */
    public static CarLink newerCar() throws Exception {
        // Adds nothing to the account and does nothing on the phone.
        return newerCar((gateway, account) -> { });
    }

    /** As {@link #newerCar()}, the gateway and the account holding what the consumer puts in them (e.g. trips) before login. */
    public static CarLink newerCar(BiConsumer<GatewayStandIn, JsonObject> holds) throws Exception {
        return newerCar(holds, drawer -> { });
    }

    /** As {@link #newerCar(BiConsumer)}, the user doing what the consumer does in the app (e.g. looking at the vehicle) before leaving it. */
    public static CarLink newerCar(BiConsumer<GatewayStandIn, JsonObject> holds,
            java.util.function.Consumer<de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity> onPhone) throws Exception {
        CarLink car = CarLink.start();
        GatewayStandIn gateway = AppStart.gateway();
        // The consumer gets the account object that AppStart.account returns, so whatever it adds
        // is there before login.
        holds.accept(gateway, AppStart.account(gateway, "max@example.com", "secret1", CarLink.VIN));
        onPhone.accept(AppStart.login("max@example.com", "secret1"));
        // the user leaves the app's screens on the phone
        AppStart.close();
        // The capabilities are changed before plugIn(), so the app reads the newer car's values
        // when it connects.
        car.headUnit.remoting.setCapability("vehicle.type", "G30");
        car.headUnit.remoting.setCapability("hmi.type", "stand-in ID6");
        car.plugIn();
        return car;
    }

    /** The account holds a trip to the office (Petuelring 130, Muenchen at 48.17, 11.56), active. */
    public static void activeTripToOffice(GatewayStandIn gateway, JsonObject account) {
        // Trip t1 reaches location l1 through destinationLocationIds, so the two ids have to stay
        // the same.
        account.add("locations", JsonParser.parseString("{l1:{id:'l1', name:'Office', type:'Driver', sourceType:'Recent',"
                + " latitude:48.17, longitude:11.56, address:'Petuelring 130, Muenchen', interactionTime:'2026-12-10T08:00:00+0000'}}"));
        account.add("trips", JsonParser.parseString("{t1:{id:'t1', name:'Office', sourceType:'User',"
                + " arrivalTime:'2030-01-07T09:00:00+0000', destinationLocationIds:['l1'], activationStatus:'Active'}}"));
    }

    /**
     * The phone's contacts hold Anna Berger (anna@example.com) and Jonas Weber; the device's geocoder finds
     * Petuelring 130, Muenchen at 48.17, 11.56.
     */
    public static void contactsAndTheOffice(GatewayStandIn gateway, JsonObject account) {
        // It has the BiConsumer shape that newerCar takes; the data goes to the geocoder and the
        // phone book, not to the account.
        de.torvatec.connected.lib.destinations.GeocoderStandIn.add(48.17, 11.56, "Petuelring 130", "80809 Muenchen");
        PhoneBook.holds("Anna Berger", "+49 170 1234567", "Jonas Weber", "+49 171 7654321");
        PhoneBook.mail("Anna Berger", "anna@example.com");
    }

    /**
     * The user enters a meeting with Anna Berger in the phone's calendar, "Project review" in two hours at
     * Petuelring 130, Muenchen; the platform runs the app's job for calendar changes.
     */
    public static void meetingAtTheOffice() {
        // 7,200,000 ms is two hours, and the 3,600,000 ms added makes the meeting one hour long.
        long inTwoHours = System.currentTimeMillis() + 7_200_000L;
        PhoneCalendar.holds("max@example.com", "Project review", "Petuelring 130, Muenchen", inTwoHours, inTwoHours + 3_600_000L,
                "Anna Berger", "anna@example.com");
        // The job service is built, and onStartJob is called directly with null job parameters.
        org.robolectric.Robolectric.buildService(de.torvatec.connected.lib.calendar.sync.CalendarChangeJobService.class).create().get()
                .onStartJob(null);
    }

    /** From the entry button through today's trips, the driver opens the first trip's details. */
    public static void openFirstTripOfToday(CarLink car, String address) {
        enter(car, de.torvatec.connected.lib.a4a.gen.CarR.id.BMWOne);
        show(car, de.torvatec.connected.lib.a4a.gen.CarR.layout.BCOActiveTrip);
        // 3000 + id selects a clickable that leads to another state, following the id rules above.
        click(car, 3000 + de.torvatec.connected.lib.a4a.gen.CarR.id.at_toolbarButtonActivity, null);
        show(car, de.torvatec.connected.lib.a4a.gen.CarR.layout.BCOActivity);
        // Waits until the activity list holds a row containing the address, then clicks the first
        // row, index 0.
        rows(car, de.torvatec.connected.lib.a4a.gen.CarR.id.a_activity, address);
        click(car, action(de.torvatec.connected.lib.a4a.gen.CarR.id.a_activity), 0);
        show(car, de.torvatec.connected.lib.a4a.gen.CarR.layout.BCOActivityDetailTrip);
    }

    /** The phone knows its position (by GPS). */
    public static void phoneAt(double latitude, double longitude) {
        android.location.LocationManager locations = AppStart.app().getSystemService(android.location.LocationManager.class);
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(latitude);
        here.setLongitude(longitude);
        here.setTime(System.currentTimeMillis());
        org.robolectric.Shadows.shadowOf(locations).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        org.robolectric.Shadows.shadowOf(locations).simulateLocation(here);
    }

    /** Whether the head unit shows the widget (its visible property as last set), once it was set. */
    public static boolean visible(CarLink car, int widget) {
        // Waits until the property exists, so a widget never set is not reported as hidden; the
        // cast expects the head unit to have stored a Boolean.
        AppStart.await(() -> car.headUnit.remoting.property(widget, RhmiPropertyType.VISIBLE.toInteger()) != null);
        return (Boolean) car.headUnit.remoting.property(widget, RhmiPropertyType.VISIBLE.toInteger());
    }

    /** Waits until the head unit shows the widget (its visible property set true). */
    public static void shown(CarLink car, int widget) {
        AppStart.await(() -> Boolean.TRUE.equals(car.headUnit.remoting.property(widget, RhmiPropertyType.VISIBLE.toInteger())));
    }

    /** The driver selects the application's entry button (of the id) on the head unit. */
    public static void enter(CarLink car, int entryButton) {
        // Entry buttons are selected with 3000 + id, not with action(), which gives 2000 + id.
        click(car, 3000 + entryButton, null);
    }

    /** The state the application's entry button (of the id) leads to, once the application has set it. */
    public static int entryTarget(CarLink car, int entryButton) {
        // The target state sits in the model after the button's own, e.g. 1043 for button 42.
        AppStart.await(() -> car.headUnit.remoting.data(model(entryButton) + 1) != null);
        return (Integer) car.headUnit.remoting.data(model(entryButton) + 1);
    }

    /** The RHMI handle of the car application created last. */
    private static int handle(CarLink car) {
        // Takes the first argument of the latest rhmi_addActionEventHandler call, so once several
        // car applications exist, events go to the last one created.
        return (Integer) car.headUnit.remoting.lastCall("rhmi_addActionEventHandler")[0];
    }

    /** The driver selects the clickable of the action (a list row when index is not null). */
    public static void click(CarLink car, int action, Integer index) {
        Map<Byte, Object> args = new HashMap<>();
        // A list click carries the row index and an invoked-by value of 0; a plain click sends an
        // empty map.
        if (index != null) {
            args.put(RhmiParameterType.ACTION_PARAM_LISTINDEX.toByte(), index);
            args.put(RhmiParameterType.ACTION_PARAM_INVOKEDBY.toByte(), (byte) 0);
        }
        car.headUnit.remoting.client().rhmi_onActionEvent(handle(car), "", action, args);
    }

    /** The driver picks the value (e.g. a calendar's day) in the widget of the action. */
    public static void pick(CarLink car, int action, Object value) {
        Map<Byte, Object> args = new HashMap<>();
        args.put(RhmiParameterType.PARAM_VALUE.toByte(), value);
        car.headUnit.remoting.client().rhmi_onActionEvent(handle(car), "", action, args);
    }

    /** The head unit shows the state and gives it the focus. */
    public static void show(CarLink car, int state) {
        // Visibility is sent before focus, both with the value true.
        for (int event : new int[] {RhmiEventDispatcher.EVENT_VISIBILITY, RhmiEventDispatcher.EVENT_FOCUS}) {
            Map<Byte, Object> args = new HashMap<>();
            args.put(RhmiParameterType.PARAM_VALUE.toByte(), true);
            car.headUnit.remoting.client().rhmi_onHmiEvent(handle(car), "", state, event, args);
        }
    }

    /**
     * The head unit asks the shown list for its first rows until they hold a text containing the part (the
     * screen fills its list in the background); returns the rows' texts.
     */
    public static List<String> rows(CarLink car, int list, String part) {
        // asked starts at 0, so the first poll requests rows at once and later polls only after
        // 500 ms.
        long[] asked = {0};
        AppStart.await(() -> {
            // asked again after a while, as a head unit does (asked at each look, the requests queued up before later events)
            if (System.currentTimeMillis() - asked[0] > 500) {
                // Requests 10 rows starting at row 0.
                requestRows(car, list, 10);
                asked[0] = System.currentTimeMillis();
            }
            return texts(car, model(list)).stream().anyMatch(t -> t.contains(part));
        });
        return texts(car, model(list));
    }

    private static void requestRows(CarLink car, int list, int count) {
        Map<Byte, Object> args = new HashMap<>();
        args.put(RhmiParameterType.HMIEVENT_PARAM_LISTINDEX.toByte(), 0);
        args.put(RhmiParameterType.HMIEVENT_PARAM_LISTCOUNT.toByte(), count);
        car.headUnit.remoting.client().rhmi_onHmiEvent(handle(car), "", list, RhmiEventDispatcher.EVENT_REQUEST_DATA, args);
    }

    /**
     * The picture in the first row of the shown list (e.g. the active trip's context widget), as the head unit asks
     * for it, once it is there and is not the one given.
     */
    public static byte[] picture(CarLink car, int list, byte[] not) {
        long[] asked = {0};
        // seen keeps the latest picture found across polls; when the first row holds several
        // pictures, the last one wins.
        byte[][] seen = {null};
        AppStart.await(() -> {
            if (System.currentTimeMillis() - asked[0] > 500) {
                requestRows(car, list, 1);
                asked[0] = System.currentTimeMillis();
            }
            Object value = car.headUnit.remoting.data(model(list));
            if (value instanceof BMWRemoting.RHMIDataTable && ((BMWRemoting.RHMIDataTable) value).data != null) {
                // Only row 0 is scanned, which needs the table to have at least one row.
                for (Object cell : ((BMWRemoting.RHMIDataTable) value).data[0]) {
                    if (cell instanceof BMWRemoting.RHMIResourceData) {
                        seen[0] = ((BMWRemoting.RHMIResourceData) cell).data;
                    }
                }
            }
            // Passing the picture seen before waits for a new one; passing null accepts any
            // picture.
            return seen[0] != null && !Arrays.equals(seen[0], not);
        });
        return seen[0];
    }

    /** The texts the model holds: a label's text, or each cell of a list's rows (a text id as #id). */
    public static List<String> texts(CarLink car, int model) {
        Object value = car.headUnit.remoting.data(model);
        List<String> texts = new ArrayList<>();
        if (value instanceof BMWRemoting.RHMIDataTable && ((BMWRemoting.RHMIDataTable) value).data != null) {
            for (Object[] row : ((BMWRemoting.RHMIDataTable) value).data) {
                for (Object cell : row) {
                    // Image identifiers are skipped, so a row holding an icon and text id 17
                    // yields only "#17".
                    if (cell instanceof String) {
                        texts.add((String) cell);
                    } else if (cell instanceof BMWRemoting.RHMIResourceIdentifier
                            && ((BMWRemoting.RHMIResourceIdentifier) cell).type != BMWRemoting.RHMIResourceType.IMAGEID) {
                        // a text of the head unit's text database, by its id
                        texts.add("#" + ((BMWRemoting.RHMIResourceIdentifier) cell).id);
                    }
                }
            }
        } else if (value != null) {
            // Any value other than a table, such as a label's text, goes through String.valueOf; a
            // model never set gives an empty list.
            texts.add(String.valueOf(value));
        }
        return texts;
    }

    /** Waits until the model holds a text containing the part; returns the model's texts. */
    public static List<String> await(CarLink car, int model, String part) {
        // Each poll reads the model again, so it sees updates the application makes in the
        // background.
        AppStart.await(() -> texts(car, model).stream().anyMatch(t -> t.contains(part)));
        return texts(car, model);
    }
}
