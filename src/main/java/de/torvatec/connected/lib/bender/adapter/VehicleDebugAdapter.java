/*
 * Shows each vehicle as selectable debug text in a RecyclerView list. setVehicles swaps the whole
 * list and redraws it. Each row is inflated from one layout. bind splits the vehicle's toString()
 * onto separate lines and wires a delete button to the view model. Deleting goes through the view
 * model and doesn't touch the list held here.
 */
package de.torvatec.connected.lib.bender.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.bender.debug.DebugInfoViewModel;
import de.torvatec.connected.lib.smartaccess.model.SmartAccessVehicle;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;

import java.util.ArrayList;
import java.util.List;

public final class VehicleDebugAdapter extends RecyclerView.Adapter {

    @NonNull
    private final DebugInfoViewModel viewModel;

    /**
     * Starts empty, so the item count is 0 until setVehicles is called.
     */
    private List<SmartAccessVehicle> vehicles = new ArrayList<>();

    @NonNull
    public final DebugInfoViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates VehicleDebugViewHolder.
        bindViewHolder((VehicleDebugViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public VehicleDebugAdapter(@NonNull DebugInfoViewModel viewModel) {
        Intrinsics.checkParameterIsNotNull(viewModel, "viewModel");
        this.viewModel = viewModel;
    }

    public final void setVehicles(@NonNull List<SmartAccessVehicle> smartAccessVehicles) {
        Intrinsics.checkParameterIsNotNull(smartAccessVehicles, "smartAccessVehicles");
        // Keeps the caller's list itself, not a copy, and redraws every row because no item-level
        // change is computed.
        this.vehicles = smartAccessVehicles;
        notifyDataSetChanged();
    }

    @NonNull
    public VehicleDebugViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false because RecyclerView attaches item views itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vehicle_debug_information, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new VehicleDebugViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return vehicles.size();
    }

    public void bindViewHolder(@NonNull VehicleDebugViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // RecyclerView passes a position in 0..getItemCount()-1 of the current list.
        holder.bind(vehicles.get(position));
    }

    // Matches braces and commas so each one can be followed by a line break
    private final Regex cleanupRegex = new Regex("(\\{|\\}|,)");

    /**
     * Inner, not static, so bind can reach the adapter's cleanupRegex and getViewModel().
     */
    public final class VehicleDebugViewHolder extends RecyclerView.ViewHolder {
        public VehicleDebugViewHolder(@NonNull View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
        }

        public final void bind(@NonNull SmartAccessVehicle smartAccessVehicle) {
            Intrinsics.checkParameterIsNotNull(smartAccessVehicle, "smartAccessVehicle");
            View view = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view, "itemView");
            TextView textView = (TextView) view.findViewById(R.id.vehicle_debug_information_text);
            Intrinsics.checkExpressionValueIsNotNull(textView, "itemView.vehicle_debug_information_text");
            CharSequence valueOf = smartAccessVehicle.toString();
            // Each brace and comma gets a line break after it, e.g. "V{a=1, b=2}" becomes
            // "V{\na=1,\n b=2}\n".
            textView.setText(cleanupRegex.replace(valueOf, MatchLineFormatter.INSTANCE));
            View view2 = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view2, "itemView");
            ((TextView) view2.findViewById(R.id.vehicle_debug_information_text)).setTextIsSelectable(true);
            View view3 = this.itemView;
            Intrinsics.checkExpressionValueIsNotNull(view3, "itemView");
            // The listener is passed through the AppDynamics InstrumentationCallbacks call instead
            // of calling setOnClickListener on the button directly.
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled((Button) view3.findViewById(R.id.vehicle_debug_information_delete_service_package_button),
                new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // Uses the vehicle captured at bind time. The row only disappears once
                        // setVehicles is called with a new list.
                        getViewModel().deleteServicePackage(smartAccessVehicle.getServicePackageId());
                    }
                });
        }
    }
}
