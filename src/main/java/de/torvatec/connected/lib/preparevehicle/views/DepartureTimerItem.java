/*
 * Renders the departure timer row from a PrepareVehicleItem.DepartureTimerItem: an optional value
 * string resource, a name string resource and an icon drawable resource. A tap passes the item's
 * request code to its onClick. In PrepareVehicleActivity that callback is timerCallback, which
 * returns the code as the activity result and closes the screen.
 */
package de.torvatec.connected.lib.preparevehicle.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.extensions.ViewExtensionsKt;
import de.torvatec.connected.lib.preparevehicle.views.items.PrepareVehicleItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DepartureTimerItem extends com.xwray.groupie.kotlinandroidextensions.Item {
    private final PrepareVehicleItem.DepartureTimerItem item;

    public DepartureTimerItem(PrepareVehicleItem.DepartureTimerItem departureTimer) {
        this.item = departureTimer;
    }

    @Override
    public void bind(com.xwray.groupie.kotlinandroidextensions.ViewHolder viewHolder, int i) {
        kotlinx.android.extensions.LayoutContainer container = (kotlinx.android.extensions.LayoutContainer) viewHolder;
        TextView textView = (TextView) container.getContainerView().findViewById(R.id.item_departure_timer_value);
        // The value view is visible only when the item carries a value resource id.
        ViewExtensionsKt.showOnlyIf$default((View) textView, this.item.getValue() != null, false, 2, null);
        Integer value = this.item.getValue();
        // Text starts empty, so a null value clears any text that a recycled view still holds.
        CharSequence text = "";
        if (value != null) {
            int intValue = value.intValue();
            String string = textView.getContext().getString(intValue);
            if (string != null) {
                text = string;
            }
        }
        textView.setText(text);
        TextView textView2 = (TextView) container.getContainerView().findViewById(R.id.item_departure_timer_name);
        textView2.setText(textView2.getContext().getString(this.item.getName()));
        ImageView imageView = (ImageView) container.getContainerView().findViewById(R.id.item_departure_timer_image);
        imageView.setImageDrawable(imageView.getContext().getDrawable(this.item.getIcon()));
        // The click listener is set on the whole row at every bind, so a recycled row calls the
        // current item.
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(viewHolder.getContainerView(), new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                Function1<Integer, Unit> callback = item.getOnClick();
                // When onClick is null the tap does nothing.
                if (callback != null) {
                    callback.invoke(item.getRequestCode());
                }
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.item_departure_time;
    }
}
