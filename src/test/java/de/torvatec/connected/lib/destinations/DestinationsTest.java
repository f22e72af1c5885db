/*
 * Tests the drawer's Destinations against account data held by the gateway, together with the
 * device's contacts, clipboard and geocoder. destinations seeds learned and map-found locations
 * and a favourite, and an optional callback adds a vehicle. It then logs in, turns the favourites
 * flag on and returns the pager. page, tap and details read and tap the rows of its tabs: 0
 * favourites, 1 frequent, 2 recent. The app syncs with the gateway in the background, so the tests
 * either wait for a condition or call settle, which waits until requests stop arriving. close
 * clears state held statically by AppStart and the geocoder shadow after each test.
 */
package de.torvatec.connected.lib.destinations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.launchdarkly.android.LDClient;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.ConnectedAppImpl;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.cararea.VehicleOverviewTest;
import de.torvatec.connected.lib.navigation_drawer.views.NavigationDrawerActivity;

import gateway.GatewayStandIn;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** The drawer's Destinations: the user's favourite, frequent and recent destinations, held by the gateway. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ConnectedAppImpl.class, shadows = GeocoderStandIn.class)
@LazyApplication(LazyLoad.ON)
public class DestinationsTest {
    /**
     * This is the only vehicle of the seeded account, and the callbacks that add a car record use
     * it.
     */
    private static final String VIN = "WBY1Z21000V000001";

    /**
     * destinations sets these fields and the helpers read them, so destinations must run first in
     * every test.
     */
    private GatewayStandIn gateway;
    private NavigationDrawerActivity drawer;

    @After
    public void close() {
        // AppStart and GeocoderStandIn keep state statically, so both are reset after every test
        // to keep one test's data out of the next.
        AppStart.close();
        GeocoderStandIn.reset();
    }

    @Test
    public void browsesFavouriteFrequentAndRecentDestinations() {
        ViewPager pager = destinations();

        // Tab 1 fills in after the sync, so the other tabs are read only once Office is there.
        // Office, the learned place, shows only in tab 1, while tab 2 lists Gym ahead of the
        // favourite Home.
        AppStart.await(() -> page(pager, 1).contains("Office"));
        assertTrue(page(pager, 0).containsAll(List.of("Home", "Leopoldstr. 10, Muenchen")));
        assertEquals(List.of("Office", "Petuelring 130, Muenchen"), page(pager, 1));
        assertEquals(List.of("Gym", "Sendlinger Str. 1, Muenchen", "Home", "Leopoldstr. 10, Muenchen"), page(pager, 2));
    }

    @Test
    public void renamesFavoursAndDeletesADestination() {
        ViewPager pager = destinations();
        FragmentActivity details = details(pager, "Gym");
        // the app's sync on opening the screens is over (a rename saved while it fetches is overwritten by the fetched copy)
        settle();
        // With the sync over, the edit menu item opens the dialog that dialog finds by the
        // fragment tag Edit.
        shadowOf(details).clickMenuItem(R.id.edit_destination_menu_item);
        AlertDialog edit = dialog(details, "Edit");
        // a blank name cannot be saved
        ((EditText) edit.findViewById(R.id.destination_name_edit_text)).setText("  ");
        assertFalse(edit.getButton(DialogInterface.BUTTON_POSITIVE).isEnabled());
        ((EditText) edit.findViewById(R.id.destination_name_edit_text)).setText("Fitness");
        edit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The rename must reach three places: the details screen, the recent tab and the gateway's
        // stored location l2.
        AppStart.await(() -> AppStart.screen(details).contains("Fitness") && page(pager, 2).contains("Fitness")
                && locations().getAsJsonObject("l2").get("name").getAsString().equals("Fitness"));
        AppStart.back(details);
        // Waits again, so the saved rename has settled before the renamed row is looked up.
        settle();

        FragmentActivity renamed = details(pager, "Fitness");
        // Tapping the star makes the location a favourite, so the gateway then holds two
        // favourites.
        renamed.findViewById(R.id.destination_favorite_star).performClick();
        AppStart.await(() -> favorites().size() == 2 && page(pager, 0).contains("Fitness"));
        settle();
        // The gateway stores the new favourite under key 8, next to the seeded 7, and it keeps the
        // location's address.
        assertEquals("Sendlinger Str. 1, Muenchen", favorites().getAsJsonObject("8").get("address").getAsString());

        shadowOf(renamed).clickMenuItem(R.id.delete_destination_menu_item);
        // Confirming the Delete dialog finishes the details screen. It also removes both the
        // location and its favourite, which leaves only Home.
        dialog(renamed, "Delete").getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppStart.idle();
        assertTrue(renamed.isFinishing());
        AppStart.await(() -> !locations().has("l2") && favorites().size() == 1 && !page(pager, 2).contains("Fitness"));
    }

    @Test
    public void sendsADestinationToTheCar() {
        // The callback gives the car record the sendPoi service set to ACTIVATED before login, so
        // the app sees it from the start.
        ViewPager pager = destinations(() -> {
            VehicleOverviewTest.car(gateway, VIN, "320i", 12345, 432, "SECURED");
            gateway.backend().vehicle(VIN).getAsJsonObject("vehicle").addProperty("sendPoi", "ACTIVATED");
        });
        FragmentActivity details = details(pager, "Gym");
        details.findViewById(R.id.send_to_vehicle_button).performClick();

        AppStart.await(() -> gateway.backend().vehicle(VIN).has("pois"));
        JsonObject poi = gateway.backend().vehicle(VIN).getAsJsonArray("pois").get(0).getAsJsonObject();
        // The POI carries the location's name, address and coordinates; joining them into one
        // string checks all four at once.
        assertEquals("Gym Sendlinger Str. 1, Muenchen 48.13 11.57", poi.get("name").getAsString() + " " + poi.get("street").getAsString()
                + " " + poi.get("lat") + " " + poi.get("lon"));
        // Sending also records a trip on the account, and the first trip's activation status must
        // be Pending.
        AppStart.await(() -> gateway.accounts().get("max@example.com").has("trips"));
        assertEquals("Pending", gateway.accounts().get("max@example.com").getAsJsonObject("trips").entrySet().iterator().next()
                .getValue().getAsJsonObject().get("activationStatus").getAsString());
    }

    @Test
    public void searchesForAnAddress() {
        destinations();
        drawer.findViewById(R.id.destination_generic_search_button).performClick();
        AppStart.idle();
        // The search button starts an activity for a result; the test reads that intent and
        // answers it itself.
        Intent search = shadowOf(drawer).getNextStartedActivityForResult().intent;
        assertEquals("com.google.android.libraries.places.widget.AUTOCOMPLETE", search.getAction());
        // the Places search screen answers with the place the user picked
        Intent place = new Intent().putExtra("place_id", "ChIJ2").putExtra("place_name", "Olympiapark")
                .putExtra("place_address", "Spiridon-Louis-Ring 21, Muenchen").putExtra("place_lat", 48.173).putExtra("place_lng", 11.546);
        // receiveResult delivers the picked place as if the search screen had returned it, so the
        // details screen opens for it.
        shadowOf(drawer).receiveResult(search, Activity.RESULT_OK, place);

        Activity details = AppStart.next();
        assertTrue(AppStart.texts(details.getWindow().getDecorView()).containsAll(List.of("Olympiapark", "Spiridon-Louis-Ring 21, Muenchen")));
    }

    @Test
    public void picksADestinationFromAContact() {
        // The contacts list is served by the Contacts provider that openContacts registers.
        Activity contacts = openContacts();

        AppStart.await(() -> AppStart.screen(contacts).contains("Anna Berg"));
        // Each entry shows the address type, the address and the contact name. The types come from
        // data2, where 1 is home and 2 is work in the contacts contract.
        assertEquals(List.of("Home", "Marienplatz 8, 80331 Muenchen", "Anna Berg", "Work", "Isartorplatz 1, 80331 Muenchen", "Paul Weber"),
                AppStart.texts(contacts.findViewById(R.id.contact_destinations_search_recycler_view)));

        // the device's geocoder knows both places; the tapped contact's address is looked up
        GeocoderStandIn.add(48.137, 11.575, "Marienplatz 8", "80331 Muenchen");
        GeocoderStandIn.add(48.135, 11.583, "Isartorplatz 1", "80331 Muenchen");
        // Tapping the first contact makes the app geocode that contact's address; both places were
        // added so the lookup finds a match.
        click(contacts.findViewById(R.id.contact_destinations_search_recycler_view), "Anna Berg");
        Activity details = AppStart.next();
        // the details of the contact's place, with the address as the geocoder has it
        AppStart.await(() -> AppStart.screen(details).contains("Anna Berg (Home)"));
        // The shown address is the geocoder's lines joined by a space, not the contact's text with
        // its line break.
        assertTrue(AppStart.screen(details).contains("Marienplatz 8 80331 Muenchen"));
    }

    @Test
    public void searchesAllContactsForANamePastedOverTheLastOne() {
        Activity contacts = openContacts();
        View list = contacts.findViewById(R.id.contact_destinations_search_recycler_view);
        AppStart.await(() -> AppStart.texts(list).contains("Paul Weber"));
        // The search view is the action view of the toolbar's contact_search menu item, and
        // toolbar finds that toolbar by walking the view tree.
        androidx.appcompat.widget.SearchView search = (androidx.appcompat.widget.SearchView)
                toolbar(contacts.getWindow().getDecorView()).getMenu().findItem(R.id.contact_search).getActionView();

        search.setQuery("Anna", false);
        // Filtering by the first name hides the other contact.
        AppStart.await(() -> !AppStart.texts(list).contains("Paul Weber"));
        // a name of the same length pasted over it is looked up among all the contacts
        search.setQuery("Paul", false);
        AppStart.await(() -> AppStart.texts(list).contains("Paul Weber"));
        // The list is filtered by the new query alone, not narrowed from the previous result.
        assertFalse(AppStart.texts(list).contains("Anna Berg"));
    }

    /** Opens the contacts destinations of a car with car cloud, from the drawer. */
    private Activity openContacts() {
        // The car record has carCloud set to ACTIVATED before login.
        destinations(() -> {
            VehicleOverviewTest.car(gateway, VIN, "320i", 12345, 432, "SECURED");
            gateway.backend().vehicle(VIN).getAsJsonObject("vehicle").addProperty("carCloud", "ACTIVATED");
        });
        // Registers the Contacts provider below under the contacts authority, so the app's contact
        // queries reach it.
        org.robolectric.Robolectric.setupContentProvider(Contacts.class, android.provider.ContactsContract.AUTHORITY);
        // Opens the contacts entry by its label, through the nearest clickable ancestor of that
        // text.
        click(drawer.getWindow().getDecorView(), drawer.getString(R.string.nearby_destinations_contacts));
        return AppStart.next();
    }

    /**
     * Searches the tree depth-first and returns the first Toolbar it finds, or null if there is
     * none.
     */
    private static androidx.appcompat.widget.Toolbar toolbar(View view) {
        if (view instanceof androidx.appcompat.widget.Toolbar) {
            return (androidx.appcompat.widget.Toolbar) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                androidx.appcompat.widget.Toolbar found = toolbar(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void addsAnAddressCopiedToTheClipboard() {
        ViewPager pager = destinations();
        // The geocoder knows the address before it is copied, so the app can turn the copied text
        // into a place.
        GeocoderStandIn.add(48.173, 11.546, "Spiridon-Louis-Ring 21", "80809 Muenchen");
        // Lets the start-up sync finish, so the clipboard change is the only new thing the app
        // reacts to.
        settle();
        // the user copies an address in another app and comes back to the app
        AppStart.app().getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("address", "Spiridon-Louis-Ring 21, Muenchen"));

        // The copied address becomes a third stored location, shown in the recent tab with the
        // geocoder's lines joined.
        AppStart.await(() -> page(pager, 2).contains("Spiridon-Louis-Ring 21 80809 Muenchen") && locations().size() == 3);
        // Its source type marks it as Shared, not Learned or GoogleMaps like the seeded ones.
        assertTrue(locations().toString().contains("\"sourceType\":\"Shared\""));
    }

    /** The device's contacts: their postal addresses. */
    public static class Contacts extends android.content.ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true reports the provider as ready.
            return true;
        }

        @Override
        public String getType(android.net.Uri uri) {
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            // Writes are not supported: insert returns null, and delete and update report zero
            // rows.
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor uses the caller's projection, and add fills only the columns named in it,
            // so columns the caller did not ask for are left out.
            android.database.MatrixCursor rows = new android.database.MatrixCursor(projection);
            for (Object[] row : new Object[][]{{"c1", "Anna Berg", 1, "Marienplatz 8\n80331 Muenchen"}, {"c2", "Paul Weber", 2, "Isartorplatz 1\n80331 Muenchen"}}) {
                // Rows are returned only when the first selection argument is the postal-address
                // MIME type; any other query gets an empty cursor. The first selection argument
                // must be present.
                if (args[0].equals(android.provider.ContactsContract.CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE)) {
                    // contact_id and _id both take the contact key. data2 holds the address type
                    // and data1 the address, with a line break between its lines.
                    rows.newRow().add("mimetype", args[0]).add("contact_id", row[0]).add("_id", row[0]).add("display_name", row[1])
                            .add("data2", row[2]).add("data1", row[3]);
                }
            }
            return rows;
        }
    }

    /** Taps the text's row: the view holding it that takes taps. */
    public static void click(View root, String text) {
        // The text must be on screen as an exact match, because find returns null otherwise.
        View tapped = find(root, text);
        // Walks up from the text view to the first ancestor with a click listener, such as the
        // list row.
        while (!tapped.hasOnClickListeners()) {
            tapped = (View) tapped.getParent();
        }
        tapped.performClick();
    }

    static View find(View view, String text) {
        // Only a TextView whose whole text equals the given text matches, not one that merely
        // contains it.
        if (view instanceof android.widget.TextView && text.equals(((android.widget.TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            // The search is depth-first in child order, so the first match in layout order wins.
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                View found = find(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the recent destination: its details open. */
    static FragmentActivity details(ViewPager pager, String name) {
        // Waits for the row in the recent tab, taps it, and then waits until the details screen
        // shows the name.
        AppStart.await(() -> page(pager, 2).contains(name));
        tap(pager, 2, name);
        FragmentActivity details = AppStart.next();
        AppStart.await(() -> AppStart.screen(details).contains(name));
        return details;
    }

    /** Waits until the app's sync with the gateway is over (no request for a while): the screens show what it saved. */
    private void settle() {
        settle(gateway);
    }

    public static void settle(GatewayStandIn gateway) {
        // One-element arrays let the lambda keep the count and the time between polls.
        int[] seen = {-1};
        long[] since = {0};
        AppStart.await(() -> {
            // Each change in the number of received requests restarts the quiet period; seen
            // starts at -1, so the first poll always records the time.
            if (gateway.received().size() != seen[0]) {
                seen[0] = gateway.received().size();
                since[0] = System.currentTimeMillis();
            }
            // The wait ends once more than 500 ms pass without a new request. For example,
            // requests at 0 and 300 ms end it no earlier than 800 ms.
            return System.currentTimeMillis() - since[0] > 500;
        });
    }

    private JsonObject locations() {
        // Returns the gateway's current locations for the account, keyed by id such as l1 and l2.
        return gateway.accounts().get("max@example.com").getAsJsonObject("locations");
    }

    private JsonObject favorites() {
        // Favourites are keyed by id, with 7 for the seeded Home.
        return gateway.accounts().get("max@example.com").getAsJsonObject("favorites");
    }

    /** The dialog that the screen shows under the tag. */
    static AlertDialog dialog(FragmentActivity screen, String tag) {
        // Idle runs first, so the dialog fragment has been added before it is looked up by tag.
        AppStart.idle();
        return (AlertDialog) ((DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(tag)).getDialog();
    }

    /** Taps the row with the text in the tab's list. */
    static void tap(ViewPager pager, int tab, String text) {
        // Selecting the tab first makes sure its fragment's view exists before the list is read.
        page(pager, tab);
        // The list is the second child of the tab fragment's root view, the same child that page
        // reads.
        android.view.ViewGroup list = (android.view.ViewGroup) ((android.view.ViewGroup) ((Fragment) pager.getAdapter().instantiateItem(pager, tab)).requireView()).getChildAt(1);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Every row whose texts include the text is clicked, not only the first.
            if (AppStart.texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
            }
        }
    }

    /**
     * The gateway holds a learned place, one found on the map and a favourite; the user logs in and opens
     * the drawer's Destinations with favourites on.
     */
    ViewPager destinations() {
        // With an empty callback, the account has the VIN but no vehicle data.
        return destinations(() -> { });
    }

    ViewPager destinations(Runnable car) {
        gateway = AppStart.gateway();
        JsonObject account = AppStart.account(gateway, "max@example.com", "secret1", VIN);
        // The callback runs before the locations are added and before login, so the car data is
        // there when the app first loads.
        car.run();
        account.add("locations", JsonParser.parseString("{"
                + "l1:{id:'l1', name:'Office', type:'Driver', sourceType:'Learned', latitude:48.17, longitude:11.56,"
                + " address:'Petuelring 130, Muenchen', interactionTime:'2026-12-10T08:00:00+0000'},"
                + "l2:{id:'l2', name:'Gym', type:'Driver', sourceType:'GoogleMaps', latitude:48.13, longitude:11.57,"
                + " address:'Sendlinger Str. 1, Muenchen', interactionTime:'2026-12-12T18:00:00+0000'}}"));
        account.add("favorites", JsonParser.parseString("{7:{id:7, name:'Home', address:'Leopoldstr. 10, Muenchen',"
                + " location:{latitude:48.16, longitude:11.585}}}"));
        drawer = AppStart.login("max@example.com", "secret1");
        // When a status was seeded, waiting for the vehicle header lets the overview finish
        // loading before the drawer item is opened.
        if (gateway.backend().vehicle(VIN).has("status")) {
            VehicleOverviewTest.header(drawer);
        }
        // Turns the favourites feature flag on before the Destinations screen is opened.
        LDClient.get().setFlag("favorites", true);
        AppStart.openDrawerItem(drawer, R.id.destinations_drawer_item);
        return drawer.findViewById(R.id.destinations_view_pager);
    }

    /** The texts of the tab's list, the tab selected. */
    static List<String> page(ViewPager pager, int tab) {
        // Selecting the tab and idling lets its fragment be created before its view is read.
        pager.setCurrentItem(tab);
        AppStart.idle();
        View list = ((Fragment) pager.getAdapter().instantiateItem(pager, tab)).requireView();
        // Only the second child, the list, is read, so texts elsewhere in the tab are not
        // returned.
        return AppStart.texts(((android.view.ViewGroup) list).getChildAt(1));
    }
}
