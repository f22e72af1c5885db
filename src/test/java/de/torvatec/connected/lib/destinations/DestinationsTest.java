package de.torvatec.connected.lib.destinations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.launchdarkly.android.LDClient;

import de.torvatec.connected.lib.AppStart;
import de.torvatec.connected.lib.ConnectedAppImpl;
import de.torvatec.connected.lib.R;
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
@Config(application = ConnectedAppImpl.class)
@LazyApplication(LazyLoad.ON)
public class DestinationsTest {
    private GatewayStandIn gateway;
    private NavigationDrawerActivity drawer;

    @After
    public void close() {
        AppStart.close();
    }

    @Test
    public void browsesFavouriteFrequentAndRecentDestinations() {
        ViewPager pager = destinations();

        AppStart.await(() -> page(pager, 1).contains("Office"));
        assertTrue(page(pager, 0).containsAll(List.of("Home", "Leopoldstr. 10, Muenchen")));
        assertEquals(List.of("Office", "Petuelring 130, Muenchen"), page(pager, 1));
        assertEquals(List.of("Gym", "Sendlinger Str. 1, Muenchen", "Home", "Leopoldstr. 10, Muenchen"), page(pager, 2));
    }

    /**
     * The gateway holds a learned place, one found on the map and a favourite; the user logs in and opens
     * the drawer's Destinations with favourites on.
     */
    ViewPager destinations() {
        gateway = AppStart.gateway();
        JsonObject account = AppStart.account(gateway, "max@example.com", "secret1");
        account.add("locations", JsonParser.parseString("{"
                + "l1:{id:'l1', name:'Office', type:'Driver', sourceType:'Learned', latitude:48.17, longitude:11.56,"
                + " address:'Petuelring 130, Muenchen', interactionTime:'2026-12-10T08:00:00+0000'},"
                + "l2:{id:'l2', name:'Gym', type:'Driver', sourceType:'GoogleMaps', latitude:48.13, longitude:11.57,"
                + " address:'Sendlinger Str. 1, Muenchen', interactionTime:'2026-12-12T18:00:00+0000'}}"));
        account.add("favorites", JsonParser.parseString("{7:{id:7, name:'Home', address:'Leopoldstr. 10, Muenchen',"
                + " location:{latitude:48.16, longitude:11.585}}}"));
        drawer = AppStart.login("max@example.com", "secret1");
        LDClient.get().setFlag("favorites", true);
        AppStart.openDrawerItem(drawer, R.id.destinations_drawer_item);
        return drawer.findViewById(R.id.destinations_view_pager);
    }

    /** The texts of the tab's list, the tab selected. */
    static List<String> page(ViewPager pager, int tab) {
        pager.setCurrentItem(tab);
        AppStart.idle();
        View list = ((Fragment) pager.getAdapter().instantiateItem(pager, tab)).requireView();
        return AppStart.texts(((android.view.ViewGroup) list).getChildAt(1));
    }
}
