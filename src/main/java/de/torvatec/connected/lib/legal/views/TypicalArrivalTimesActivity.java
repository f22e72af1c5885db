/*
 * Reads the learned destination from the intent and builds a per-destination injector with it. It
 * then fills the title, subtitle and day list from the injected view model. The injector lives
 * only as long as this screen.
 */
package de.torvatec.connected.lib.legal.views;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.LoginAwareActivity;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.legal.adapter.ArrivalTimesAdapter;
import de.torvatec.connected.lib.legal.model.LearnedDestination;
import de.torvatec.connected.lib.legal.presentation.destinations.LegalDestinationViewModelSource;

/**
 * Shows one learned destination with its typical arrival time per day; the destination comes in
 * the intent built by TypicalArrivalTimesIntents.
 */
public class TypicalArrivalTimesActivity extends LoginAwareActivity {

    public LegalDestinationViewModelSource viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before injection because the injector is created for this destination. If the extra
        // is missing, getParcelableExtra returns null and null is passed on.
        LearnedDestination destination = getIntent().getParcelableExtra(TypicalArrivalTimesIntents.getExtraLearnedDestination());
        AppComponentHolder.getInstance().createTypicalArrivalInjector(destination).inject(this);
        setContentView(R.layout.activity_typical_arrival_times);
        ((TextView) findViewById(R.id.typical_arrival_times_title)).setText(viewModel.getTitle());
        ((TextView) findViewById(R.id.typical_arrival_times_subtitle)).setText(viewModel.getSubtitle());
        RecyclerView days = findViewById(R.id.typical_arrival_times_recycler_view);
        days.setLayoutManager(new LinearLayoutManager(this));
        // The days are read once here; the list is not refreshed later.
        days.setAdapter(new ArrivalTimesAdapter(viewModel.getDays()));
    }

    @Override
    protected void onDestroy() {
        // Releases the injector created in onCreate, so the next screen builds one for its own
        // destination.
        AppComponentHolder.getInstance().clearTypicalArrivalInjector();
        super.onDestroy();
    }
}
