/*
 * Tests the vehicle list under Robolectric on the account seeded by VehicleOverviewTest.twoCars,
 * opened by openList through the first child of the overview container. card reaches a card by its
 * index among the laid-out children, and remove opens that card's options popup, picks its first
 * entry and confirms the dialog. The tests check the overview after the active car is picked or
 * removed, the back-end's vehicle data and the requests the gateway recorded, and that a failed
 * removal does not block the next one.
 */
package de.torvatec.connected.lib.vehicle_list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.ConnectedAppImpl;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.cararea.VehicleOverviewTest;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;
import de.torvatec.connected.lib.vehicle_list.views.VehicleListActivity;

import gateway.GatewayStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The vehicle list, opened from the vehicle header: picking the active vehicle and removing one, the active one too. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class)
@LazyApplication(LazyLoad.ON)
public class VehicleListTest {

    /** Logged in with two cars, the vehicle header tapped: the list shows a card per car and the add card. */
    public static VehicleListActivity openList(NavigationDrawerActivity drawer) {
        // Waits for the vehicle header before its container's first child is clicked.
        VehicleOverviewTest.header(drawer);
        ((ViewGroup) drawer.findViewById(R.id.caw__tab_overview_container)).getChildAt(0).performClick();
        // The click starts the VehicleListActivity.
        VehicleListActivity list = AppStart.next();
        RecyclerView cards = list.findViewById(R.id.vehicle_list_recycler_view);
        // The adapter counts the add card too: with two cars that is three items, and with a third
        // car four, both of which pass the check.
        AppStart.await(() -> cards.getAdapter().getItemCount() > 2);
        return list;
    }

    public static View card(VehicleListActivity list, int position) {
        // getChildAt indexes laid-out children, which match adapter positions while the list has
        // not scrolled.
        return ((RecyclerView) list.findViewById(R.id.vehicle_list_recycler_view)).getChildAt(position);
    }

    /** The card's options menu: remove, and confirmed. */
    static void remove(VehicleListActivity list, int position) {
        card(list, position).findViewById(R.id.vehicle_options).performClick();
        // The options menu is the latest popup window, and its content view is a ListView.
        ListView options = (ListView) shadowOf(AppStart.app()).getLatestPopupWindow().getContentView();
        // Entry 0 is the remove entry; performItemClick needs a row view, so one is built from the
        // adapter.
        options.performItemClick(options.getAdapter().getView(0, null, options), 0, 0);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void picksTheActiveVehicleAndTheOverviewFollowsIt() {
        GatewayStandIn gateway = VehicleOverviewTest.twoCars();
        NavigationDrawerActivity drawer = AppStart.login("max@example.com", "secret1");
        VehicleListActivity list = openList(drawer);
        // Card 1 is the second car's.
        assertTrue(AppStart.texts(card(list, 1)).contains("X3 20d"));

        card(list, 1).findViewById(R.id.select_vehicle_button).performClick();

        // Picking a car finishes the list, which returns the user to the drawer.
        AppStart.await(list::isFinishing);
        // 100 km range and unlocked: the second car's status
        AppStart.await(() -> AppStart.texts(drawer.findViewById(R.id.caw__tab_overview_container)).contains("62"));
        assertTrue(AppStart.texts(drawer.findViewById(R.id.caw__tab_overview_container)).contains(drawer.getString(R.string.car_area_unlocked)));
        // The pick is stored on the account as its activeVehicle, checked through the account's
        // JSON text.
        AppStart.await(() -> gateway.accounts().get("max@example.com").toString().contains("\"activeVehicle\":{\"vin\":\"" + VehicleOverviewTest.VIN2));
    }

    @Test
    public void removesAVehicleFromItsOptionsMenu() {
        GatewayStandIn gateway = VehicleOverviewTest.twoCars();
        // A third car makes four items: three car cards and the add card.
        VehicleOverviewTest.car(gateway, "WBA8E11010K000003", "Tourer 5", 500, 300, "SECURED");
        VehicleListActivity list = openList(AppStart.login("max@example.com", "secret1"));

        remove(list, 1);

        RecyclerView cards = list.findViewById(R.id.vehicle_list_recycler_view);
        // Removing one car takes the list from four items to three.
        AppStart.await(() -> cards.getAdapter().getItemCount() == 3);
        // The back-end vehicle loses its vehicle object while the gateway's vehicles data still
        // has the VIN.
        assertFalse(gateway.backend().vehicle(VehicleOverviewTest.VIN2).has("vehicle"));
        assertTrue(gateway.data("vehicles").has(VehicleOverviewTest.VIN2));
        // The removal reaches the gateway as a DELETE on the mapping path ending in the VIN.
        assertEquals("DELETE", gateway.received().stream().filter(r -> r.path.endsWith("/mappings/" + VehicleOverviewTest.VIN2))
                .findFirst().get().method);
        // the cards left show their own cars, and the last one's menu removes it
        assertTrue(AppStart.texts(card(list, 0)).contains("320i"));
        // The third car moved up to position 1 after the second car's card went.
        assertTrue(AppStart.texts(card(list, 1)).contains("Tourer 5"));
        remove(list, 1);
        AppStart.await(() -> cards.getAdapter().getItemCount() == 2);
        assertFalse(gateway.backend().vehicle("WBA8E11010K000003").has("vehicle"));
        // The second removal targets the third car, so the second car's mapping was deleted
        // exactly once.
        assertEquals(1, gateway.received().stream().filter(r -> r.path.endsWith("/mappings/" + VehicleOverviewTest.VIN2)).count());
    }

    @Test
    public void removingTheActiveVehicleLeavesTheOverviewToTheOther() {
        VehicleOverviewTest.twoCars();
        NavigationDrawerActivity drawer = AppStart.login("max@example.com", "secret1");
        VehicleListActivity list = openList(drawer);

        // Position 0 is the active car's card.
        remove(list, 0);
        RecyclerView cards = list.findViewById(R.id.vehicle_list_recycler_view);
        AppStart.await(() -> cards.getAdapter().getItemCount() == 2);
        // Back returns to the drawer, whose overview must then show the remaining car.
        list.onBackPressed();

        // 100 km range and unlocked: the second car's status
        AppStart.await(() -> AppStart.texts(drawer.findViewById(R.id.caw__tab_overview_container)).contains("62"));
        assertTrue(AppStart.texts(drawer.findViewById(R.id.caw__tab_overview_container)).contains(drawer.getString(R.string.car_area_unlocked)));
    }

    @Test
    public void aFailedRemovalDoesNotStopTheNextOne() {
        GatewayStandIn gateway = VehicleOverviewTest.twoCars();
        VehicleListActivity list = openList(AppStart.login("max@example.com", "secret1"));
        // the second car was removed from another phone meanwhile, so its removal here fails
        gateway.backend().vehicle(VehicleOverviewTest.VIN2).remove("vehicle");
        remove(list, 1);
        // The failed removal shows the generic error as a toast.
        AppStart.await(() -> list.getString(R.string.something_went_wrong_please_try_again).equals(ShadowToast.getTextOfLatestToast()));

        remove(list, 0);
        // Removing the first car after the failure still reaches the back-end, which drops its
        // vehicle object.
        AppStart.await(() -> !gateway.backend().vehicle(VehicleOverviewTest.VIN1).has("vehicle"));
    }
}
