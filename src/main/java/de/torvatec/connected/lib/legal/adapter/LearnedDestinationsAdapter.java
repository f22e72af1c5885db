/*
 * Lists LearnedDestination entries in a RecyclerView, showing each entry's name and address, and
 * reports a tap on a row to the listener passed in. Row views are inflated, and their TextViews
 * looked up, once per holder. Each bind sets the two texts and installs a new click handler. That
 * way a recycled row reports the destination it currently shows, not the one it showed before.
 */
package de.torvatec.connected.lib.legal.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.ResourceIds.IdResources;
import de.torvatec.connected.lib.legal.model.LearnedDestination;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.List;

public final class LearnedDestinationsAdapter extends RecyclerView.Adapter<LearnedDestinationsAdapter.LearnedDestinationViewHolder> {

    private final List<LearnedDestination> learnedDestinations;

    /**
     * Called with the tapped destination. It returns Unit, so nothing flows back into the adapter.
     */
    private final Function1<LearnedDestination, Unit> listener;

    public LearnedDestinationsAdapter(List<LearnedDestination> learnedDestinations, Function1<? super LearnedDestination, Unit> listener) {
        Intrinsics.checkParameterIsNotNull(learnedDestinations, "learnedDestinations");
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        this.learnedDestinations = learnedDestinations;
        // The cast drops the wildcard. The function is only ever invoked with LearnedDestination
        // values from this adapter.
        this.listener = (Function1<LearnedDestination, Unit>) listener;
    }

    @Override
    public LearnedDestinationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        View view =
                LayoutInflater.from(parent.getContext()).inflate(ResourceIds.layout.item_learned_destination, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "view");
        return new LearnedDestinationViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return learnedDestinations.size();
    }

    @Override
    public void onBindViewHolder(LearnedDestinationViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        // The same listener goes to every bind. The holder keeps it only inside the click handler
        // it installs.
        holder.bind(learnedDestinations.get(position), listener);
    }

    public static final class LearnedDestinationViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameTextView;

        private final TextView addressTextView;

        /**
         * Looks up the name and address views once, so later binds only set text.
         */
        public LearnedDestinationViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkParameterIsNotNull(itemView, "itemView");
            View findViewById = itemView.findViewById(IdResources.learned_destination_name_text_view);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.…stination_name_text_view)");
            this.nameTextView = (TextView) findViewById;
            findViewById = itemView.findViewById(IdResources.learned_destination_address_text_view);
            Intrinsics.checkExpressionValueIsNotNull(findViewById, "itemView.findViewById(R.…nation_address_text_view)");
            this.addressTextView = (TextView) findViewById;
        }

        /**
         * The click handler built here captures this call's learnedDestination and replaces the
         * handler from any earlier bind. Without re-registering on each bind, a recycled row would
         * report the destination it showed before.
         */
        public final void bind(
                LearnedDestination learnedDestination, Function1<? super LearnedDestination, Unit> listener) {
            Intrinsics.checkParameterIsNotNull(learnedDestination, "learnedDestination");
            Intrinsics.checkParameterIsNotNull(listener, "listener");
            this.nameTextView.setText((CharSequence) learnedDestination.getName());
            this.addressTextView.setText((CharSequence) learnedDestination.getAddress());
            // Click listener is registered through the AppDynamics runtime
            com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.itemView,
                    (View.OnClickListener) view -> listener.invoke(learnedDestination));
        }
    }
}
