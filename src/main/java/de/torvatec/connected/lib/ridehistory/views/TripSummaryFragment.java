/*
 * Shows one trip's stops in a RecyclerView. onCreateView injects the data source and wires the
 * list to the adapter. onViewCreated reads the trip id and subscribes to the destination stream
 * and to the header request, and onDestroyView drops both subscriptions. The adapter and the
 * CompositeDisposable belong to the fragment rather than to a view, so every view it creates
 * reuses them.
 */
package de.torvatec.connected.lib.ridehistory.views;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.ridehistory.presenter.RideHistoryDataSource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * One trip's summary: the places it passed, each with the time it was reached. The trip id comes
 * from the arguments (see Companion.newInstance).
 */
public final class TripSummaryFragment extends Fragment {

    public static final Companion Companion = new Companion();
    private static final String TRIP_ID_KEY = "TRIP_SUMMARY_TRIP_ID";

    public RideHistoryDataSource viewModel;

    private final Logger logger = LoggerFactory.getLogger("app");
    private final CompositeDisposable disposables = new CompositeDisposable();
    private final RideHistoryAdapter adapter = new RideHistoryAdapter();

    public static final class Companion {
        private Companion() {
        }

        public TripSummaryFragment newInstance(String tripId) {
            TripSummaryFragment fragment = new TripSummaryFragment();
            Bundle arguments = new Bundle();
            // Keeping the id in the arguments Bundle lets Android restore it when it recreates the
            // fragment, whereas values passed to a constructor would be lost.
            arguments.putString(TRIP_ID_KEY, tripId);
            fragment.setArguments(arguments);
            return fragment;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection runs here, before onViewCreated, because that method uses viewModel.
        AppComponentHolder.getInstance().getRideSummaryInjector().inject(this);
        View view = inflater.inflate(R.layout.fragment_trip_summary, container, false);
        RecyclerView list = view.findViewById(R.id.trip_summary_destinations);
        list.setLayoutManager(new LinearLayoutManager(view.getContext()));
        list.setAdapter(adapter);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws if the fragment was made without the Bundle from newInstance,
        // and a Bundle without the key gives a null id.
        String tripId = requireArguments().getString(TRIP_ID_KEY);
        // The header request fills the repository's destination list, which the adapter shows.
        disposables.add(viewModel.getTrips().observeOn(AndroidSchedulers.mainThread()).subscribe(adapter::setItems,
                error -> logger.warn("Trip summary destinations failed", error)));
        // The success handler is empty, so the emitted summary itself is dropped and only failures
        // leave a trace in the log.
        disposables.add(viewModel.getHeader(tripId).subscribe(summary -> { },
                error -> logger.warn("Trip summary failed", error)));
    }

    @Override
    public void onDestroyView() {
        // clear, unlike dispose, leaves the CompositeDisposable usable, so the subscriptions added
        // when the view is created again still run.
        disposables.clear();
        super.onDestroyView();
    }
}
