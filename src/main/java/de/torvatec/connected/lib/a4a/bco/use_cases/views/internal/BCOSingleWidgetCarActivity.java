/*
 * Base for car activities whose screen shows one widget held in a CarCustomList, where the list's
 * single item stores named values under keys from ContextWidgetId and TripWidgetId.
 * getWidgetCustomListAdapter creates and attaches an adapter with one item on first use, and later
 * calls reuse it. The setDefault methods fetch that adapter, write defaults into item 0 and push
 * the item back through CarListAdapterUtils.updateItem.
 */
package de.torvatec.connected.lib.a4a.bco.use_cases.views.internal;

import com.sysalio.connected.ui.widget.CarListAdapter;
import com.sysalio.connected.ui.widget.custom.CarCustomList;
import com.sysalio.connected.ui.widget.custom.CustomListAdapter;
import com.sysalio.connected.ui.widget.custom.CustomListItem;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.enums.ContextWidgetId;
import de.torvatec.connected.lib.a4a.bco.use_cases.views.enums.TripWidgetId;
import de.torvatec.connected.lib.a4a.common.annotations.CarThread;
import de.torvatec.connected.lib.common.safecall.CarListAdapterUtils;

import kotlin.collections.CollectionsKt;

import java.util.Arrays;

public abstract class BCOSingleWidgetCarActivity extends BCOCarActivity {

    @CarThread
    public final CustomListAdapter getWidgetCustomListAdapter(CarCustomList list) {
        CustomListAdapter adapter = (CustomListAdapter) list.getAdapter();
        if (adapter == null) {
            this.getLogger().trace("Setting up adapter for widget list");
            CustomListAdapter createdAdapter = this.createAdapterForList(list, 1);
            adapter = createdAdapter;
            list.setAdapter((CarListAdapter) createdAdapter);
            this.getLogger().trace("...done");
        }

        return adapter;
    }

    @CarThread
    public final void setDefaultContextWidget(CarCustomList list) {
        CustomListAdapter adapter = getWidgetCustomListAdapter(list);
        // The item is changed locally, and the updateItem call below writes it back to the adapter
        // at index 0.
        CustomListItem item = adapter.getItem(0);
        item.setAsset(ContextWidgetId.GRAPHIC.getIdentifier(), 150);
        CarListAdapterUtils.updateItem((CarListAdapter) adapter, 0, item);
    }

    private CustomListAdapter createAdapterForList(CarCustomList list, int numberOfItems) {
        CustomListAdapter adapter = list.createAdapter();

        // createItems builds the requested number of items, which are copied into a list and added
        // in one call.
        CustomListItem[] items = adapter.createItems(numberOfItems);
        CarListAdapterUtils.addItems((CarListAdapter) adapter, CollectionsKt.listOf(Arrays.copyOf(items, items.length)));

        return adapter;
    }

    @CarThread
    protected final void setDefaultTripWidget(CarCustomList tripWidget) {
        CustomListAdapter adapter = this.getWidgetCustomListAdapter(tripWidget);
        CustomListItem item = adapter.getItem(0);
        // Blank strings clear both text rows and the arrival text, the meeting text gets the
        // empty_time string resource from the Android context, and both colors are set to
        // "default".
        item.setString(TripWidgetId.TEXT_1ST_ROW.getIdentifier(), "");
        item.setString(TripWidgetId.TEXT_2ND_ROW.getIdentifier(), "");
        item.setAsset(TripWidgetId.ICON_MEETING.getIdentifier(), 171);
        item.setString(TripWidgetId.TEXT_MEETING.getIdentifier(), this.getCarApplication().getAndroidContext().getString(ResourceIds.StringResources.empty_time));
        item.setAsset(TripWidgetId.ICON_ARRIVAL.getIdentifier(), 150);
        item.setString(TripWidgetId.TEXT_ARRIVAL.getIdentifier(), "");
        item.setString(TripWidgetId.MEETING_COLOR.getIdentifier(), "default");
        item.setString(TripWidgetId.DELAY_COLOR.getIdentifier(), "default");
        CarListAdapterUtils.updateItem((CarListAdapter) adapter, 0, item);
    }
}
