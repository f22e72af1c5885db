/*
 * Supplies the destination quick menu: getMenuTiles turns each category from the CategoryProvider
 * into a tile through the MenuTileProvider, and routeFor maps a tapped category to its search
 * route, logging a click event for most categories. getOrder returns the position given at
 * construction unchanged.
 */
package de.torvatec.connected.lib.destinations.menu2;

import de.torvatec.connected.lib.actions.SearchRoute;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.common.widgets.quick_tile_menu.MenuTile;
import de.torvatec.connected.lib.destinations.source.categories.CategoryProvider;
import de.torvatec.connected.lib.destinations.menu.MenuTileProvider;
import de.torvatec.connected.lib.destinations.model.DestinationCategory;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import java.util.List;

public class DefaultDestinationMenu implements DestinationMenu {

    /**
     * Position value handed back by getOrder; nothing else in this class reads it.
     */
    private int order;

    private CategoryProvider destinationSource;

    private MenuTileProvider tileMapper;

    private Analytics tracker;

    public DefaultDestinationMenu(CategoryProvider destinationSource, MenuTileProvider tileMapper,
                                  Analytics tracker, int order) {

        this.destinationSource = destinationSource;
        this.tileMapper = tileMapper;
        this.tracker = tracker;
        this.order = order;
    }

    @Override
    public List<MenuTile> getMenuTiles() {
        // Tiles come back one per category, in the order the provider lists them; an empty
        // category list yields an empty menu.
        return CollectionsKt.map(destinationSource.getCategories(), new Function1<DestinationCategory, MenuTile>() {
            @Override
            public MenuTile invoke(DestinationCategory p1) {
                return createMenuTile(p1);
            }

            public MenuTile createMenuTile(DestinationCategory p1) {
                return tileMapper.createMenuTile(p1);
            }
        });
    }

    @Override
    public SearchRoute routeFor(DestinationCategory category) {

        // Default route for any category without a case below, which also gets no analytics event.
        SearchRoute route = SearchRoute.DEALERS_SEARCH_ROUTE;

        // A null category throws NullPointerException on this switch.
        switch (category) {
            case DEALERS:
                tracker.track(AnalyticsEvent.DESTINATION_DEALERS_BUTTON_CLICKED);
                route = SearchRoute.DEALERS_SEARCH_ROUTE;
                break;
            case PARKING:
                tracker.track(AnalyticsEvent.DESTINATION_PARKING_BUTTON_CLICKED);
                route = SearchRoute.PARKING_SEARCH_ROUTE;
                break;
            case FUEL:
                tracker.track(AnalyticsEvent.DESTINATION_FUEL_BUTTON_CLICKED);
                route = SearchRoute.FUEL_SEARCH_ROUTE;
                break;
            case CHARGING_STATIONS:
                tracker.track(AnalyticsEvent.DESTINATION_CHARGING_STATIONS_BUTTON_CLICKED);
                route = SearchRoute.CHARGING_STATIONS_SEARCH_ROUTE;
                break;
            // Contacts is the only listed category that sends no analytics event.
            case CONTACTS:
                route = SearchRoute.CONTACTS_SEARCH_ROUTE;
                break;
        }
        return route;
    }

    @Override
    public int getOrder() {
        return order;
    }
}
