/*
 * Renders one AMH setting row from the wrapped AmhItem: the value text, the name string resource
 * and the icon drawable resource. A tap on the row forwards the item's type to the item's onClick.
 * PrepareVehicleActivity.updateAmhSection creates one of these per AmhItem inside the AMH Groupie
 * section.
 */
package de.torvatec.connected.lib.preparevehicle.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.automate_my_habits.views.ClimateFeature;
import de.torvatec.connected.lib.preparevehicle.views.items.PrepareVehicleItem.AmhItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AutomateHabitsItem extends com.xwray.groupie.kotlinandroidextensions.Item {
    private final AmhItem item;

    public AutomateHabitsItem(AmhItem amhItem) {
        this.item = amhItem;
    }

    @Override
    public void bind(com.xwray.groupie.kotlinandroidextensions.ViewHolder viewHolder, int i) {
        kotlinx.android.extensions.LayoutContainer container = (kotlinx.android.extensions.LayoutContainer) viewHolder;
        TextView textView = (TextView) container.getContainerView().findViewById(R.id.item_automate_habits_settings_value);
        // The value is set as text exactly as given, while the name and the icon are looked up as
        // resource ids.
        textView.setText((CharSequence) this.item.getValue());
        TextView textView2 = (TextView) container.getContainerView().findViewById(R.id.item_automate_habits_settings_name);
        textView2.setText(textView2.getContext().getString(this.item.getName()));
        ImageView imageView = (ImageView) container.getContainerView().findViewById(R.id.item_automate_habits_settings_image);
        imageView.setImageDrawable(imageView.getContext().getDrawable(this.item.getIcon()));
        // The listener is set on the whole row at every bind, so a recycled row always acts for
        // the item it currently shows.
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(viewHolder.getContainerView(), new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // onClick is read at tap time, not at bind time.
                Function1<ClimateFeature, Unit> callback = item.getOnClick();
                // When onClick is null the row ignores taps.
                if (callback != null) {
                    callback.invoke(item.getType());
                }
            }
        });
    }

    @Override
    public int getLayout() {
        return R.layout.item_prepare_vehicle_automate_my_habits;
    }
}
