/*
 * Screen whose RecyclerView shows the lists emitted by ActionListViewModel.getItems. onCreate
 * builds a TripInfoAdapter, attaches it to location_details_recycler_view and stores it in the
 * adapter field before subscribing. After that, each emitted list is handed to submitList. Stream
 * errors go to RethrowErrorHandler, which throws them again. The subscription is kept in
 * disposable and released in onDestroy.
 */
package de.torvatec.connected.lib.bender.views;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.bender.BenderActivity;
import de.torvatec.connected.lib.listitem.ListItem;
import de.torvatec.connected.lib.listitem.TripInfoAdapter;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;

/**
 * Shows ActionListViewModel's demo items in a RecyclerView through TripInfoAdapter.
 */
public final class DebugLocationDetailsAdapterRefactorActivity extends BenderActivity {
    /**
     * Stays null until onCreate assigns it; getAdapter throws an
     * UninitializedPropertyAccessException if it is read before then.
     */
    public TripInfoAdapter adapter;
    private HashMap _$_findViewCache;
    /**
     * Starts as an already-disposed Disposable, so onDestroy can call dispose even if no
     * subscription was ever made.
     */
    private Disposable disposable = Disposables.disposed();

    public final TripInfoAdapter getAdapter() {
        TripInfoAdapter tripInfoAdapter = this.adapter;
        if (tripInfoAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
        }
        return tripInfoAdapter;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(ResourceIds.LayoutResources.activity_debug_location_details_adapter_refactor);
        Context context = this;
        TripInfoAdapter tripInfoAdapter = new TripInfoAdapter(context);
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(de.torvatec.connected.lib.ResourceIds.IdResources.location_details_recycler_view);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "location_details_recycler_view");
        recyclerView.setAdapter((RecyclerView.Adapter) tripInfoAdapter);
        // Assigned before subscribing: if the stream emits during subscribe, the consumer calls
        // getAdapter, which would throw while the field is still null.
        this.adapter = tripInfoAdapter;
        this.disposable = new ActionListViewModel(context).getItems().subscribe((Consumer) new Consumer<List<? extends ListItem>>() {
            @Override
            public void accept(List<? extends ListItem> list) {
                updateAdapter(list);
            }

            public final void updateAdapter(List<? extends ListItem> list) {
                // Every emission replaces the adapter's list with the new one.
                DebugLocationDetailsAdapterRefactorActivity.this.getAdapter().submitList((List<ListItem>) list);
            }
        }, (Consumer) RethrowErrorHandler.INSTANCE);
    }

    @Override
    protected void onDestroy() {
        // Releasing the subscription first stops further lists from reaching the adapter while the
        // activity is being destroyed.
        this.disposable.dispose();
        super.onDestroy();
    }

    // Looks each view up once and caches it by id.
    @Override
    public View _$_findCachedViewById(int i) {
        // The map is created on the first lookup.
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // A missing key and a stored null both lead to a new findViewById; only found views are
        // reused.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }
}
