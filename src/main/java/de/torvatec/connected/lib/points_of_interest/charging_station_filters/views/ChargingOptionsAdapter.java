/*
 * Shows a charging station's charging options in a RecyclerView, one row per option. Each row is
 * inflated from the option item layout, and ButterKnife fills its views in the holder. On each
 * bind the raw option is wrapped in ChargingOptionData, and the row reads from it a name, an
 * optional plug count and an optional color indicator. The list and the context are kept by
 * reference and read again on every bind.
 */
package de.torvatec.connected.lib.points_of_interest.charging_station_filters.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.points_of_interest.model.PointOfInterest;
import de.torvatec.connected.lib.points_of_interest.charging_station_filters.presenter.ChargingOptionData;
import de.torvatec.connected.lib.points_of_interest.charging_station_filters.presenter.ChargingOption;

import java.util.List;

public class ChargingOptionsAdapter extends RecyclerView.Adapter<ChargingOptionsAdapter.ChargingOptionViewHolder> {
    private List<PointOfInterest.ChargingStationInfo.ChargingOption> options;
    private Context context;

    public ChargingOptionsAdapter(List<PointOfInterest.ChargingStationInfo.ChargingOption> options, Context context) {
        this.options = options;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    @Override
    public ChargingOptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(ResourceIds.layout.item_location_details_charging_option, parent, false);
        return new ChargingOptionViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChargingOptionViewHolder holder, int position) {
        // A new ChargingOptionData is built on every bind, and nothing is cached per position.
        bindOption(holder, new ChargingOptionData(options.get(position)));
    }

    private void bindOption(ChargingOptionViewHolder holder, ChargingOption optionData) {
        holder.nameTextView.setText(optionData.getName());

        Integer plugCount = optionData.getPlugCount();
        // A null count clears the text, so a recycled row does not keep its earlier value. A count
        // of 3, for example, is passed to String.format with the localized available-plugs string
        // as the format.
        if (plugCount != null) {
            holder.availablePlugsTextView.setText(String.format(context.getString(ResourceIds.string.location_details_charging_stations_available_plugs), plugCount));
        } else {
            holder.availablePlugsTextView.setText("");
        }
        
        // A switch on a null enum throws in Java, so this check guards it. For null and for any
        // value without a case, the text color is left unchanged.
        if (optionData.getColor() != null) {
            switch (optionData.getColor()) {
                case PLUGS_AVAILABLE_COLOR:
                    holder.availablePlugsTextView.setTextColor(ContextCompat.getColor(context, ResourceIds.ColorResources.chargingStationDetailsPlugsAvailableIndicator));
                    break;
                case NO_PLUGS_AVAILABLE_COLOR:
                    holder.availablePlugsTextView.setTextColor(ContextCompat.getColor(context, ResourceIds.ColorResources.chargingStationDetailsNoPlugsAvailableIndicator));
                    break;
                default:
                    // do nothing
                    break;
            }
        }
    }

    static class ChargingOptionViewHolder extends RecyclerView.ViewHolder {

        @BindView(ResourceIds.id.charging_option_item_name)
        TextView nameTextView;

        @BindView(ResourceIds.id.charging_option_item_available_plugs)
        TextView availablePlugsTextView;

        /**
         * ButterKnife.bind fills nameTextView and availablePlugsTextView from itemView, so both
         * are set before any bind call.
         */
        private ChargingOptionViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
