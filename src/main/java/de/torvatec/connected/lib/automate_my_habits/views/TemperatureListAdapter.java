/*
 * Shows each TemperatureData entry as one TextView row holding its formatted value. Tapping a row
 * passes that entry's actual value to the caller's onItemClick function. The adapter reads from
 * the list it was given on every bind and click.
 */
package de.torvatec.connected.lib.automate_my_habits.views;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.automate_my_habits.model.TemperatureData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Adapter for the recycler view in the temperature picker dialog fragment.
 */
public final class TemperatureListAdapter extends RecyclerView.Adapter<TemperatureListAdapter.TemperatureViewHolder> {
    /**
     * Kept as the list passed in; positions index into it for both display and click.
     */
    private final List<TemperatureData> temperatures;
    /**
     * Receives the tapped entry's actual value; its Unit result is ignored.
     */
    private final Function1<Double, Unit> onItemClick;

    /**
     * Create new instance with the list of available temperature levels.
     */
    public TemperatureListAdapter(List<TemperatureData> temperatureDataList, Function1<? super Double, Unit> onItemClick) {
        Intrinsics.checkParameterIsNotNull(temperatureDataList, "temperatureDataList");
        Intrinsics.checkParameterIsNotNull(onItemClick, "onItemClick");
        temperatures = temperatureDataList;
        // The wildcard type accepts a function over any supertype of Double; narrowing it lets
        // invoke be called with a Double.
        this.onItemClick = (Function1) onItemClick;
    }

    @Override
    public TemperatureViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because the RecyclerView attaches row views itself.
        View inflatedView = inflater.inflate(ResourceIds.layout.item_temperature, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(inflatedView, "view");
        return new TemperatureViewHolder(inflatedView);
    }

    @Override
    public void onBindViewHolder(TemperatureViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // The row shows the formatted value, while a click reports the actual value of the same
        // entry.
        holder.getTemperatureText().setText(temperatures.get(position).getFormattedValue());
        InstrumentationCallbacks.setOnClickListenerCalled(holder.getTemperatureText(), (View.OnClickListener) new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The listener captures the bind-time position and reads the list when clicked, so
                // a tap on the row bound at position 2 reports
                // temperatures.get(2).getActualValue(), provided the list has not changed since
                // binding.
                TemperatureListAdapter.this.onItemClick.invoke(temperatures.get(position).getActualValue());
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return temperatures.size();
    }

    public final class TemperatureViewHolder extends RecyclerView.ViewHolder {
        private final TextView temperatureText;

        public TemperatureViewHolder(View temperatureItemView) {
            super(temperatureItemView);
            Intrinsics.checkParameterIsNotNull(temperatureItemView, "temperatureItemView");
            // The lookup throws if the item layout has no temperature_text view.
            TextView findViewById = (TextView) temperatureItemView.findViewById(ResourceIds.IdResources.temperature_text);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "temperatureItemView.temperature_text");
            this.temperatureText = findViewById;
        }

        public final TextView getTemperatureText() {
            return this.temperatureText;
        }
    }
}
