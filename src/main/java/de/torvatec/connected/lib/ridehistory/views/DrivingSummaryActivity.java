/*
 * Shows a driving summary as a list of items built from a URL passed in the launching Intent.
 * onCreate uses the URL to get an injector that fills viewModel, disposable and listItemsFactory.
 * It then attaches the Groupie adapter to the RecyclerView and subscribes to the view model's
 * summary; each emitted details object has its elements mapped to groups and appended to the
 * adapter. onDestroy disposes the subscription and clears the injector obtained in onCreate.
 * Companion.createIntent builds an Intent carrying the URL under the key that onCreate reads.
 */
package de.torvatec.connected.lib.ridehistory.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.common.LoginAwareActivity;
import de.torvatec.connected.lib.common.extensions.RecyclerViewExtensionsKt;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.ridehistory.util.ElementViewMapper;
import de.torvatec.connected.lib.ridehistory.model.DrivingSummaryDetailsData;
import de.torvatec.connected.lib.ridehistory.model.DrivingSummaryElement;
import de.torvatec.connected.lib.ridehistory.presenter.DeepLinkActionSource;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DrivingSummaryActivity extends LoginAwareActivity {

    public static final Companion Companion = new Companion(null);
    /**
     * Created in the constructor, so it exists before injection; subscribeViewModel only ever
     * appends to it.
     */
    private final com.xwray.groupie.GroupAdapter<com.xwray.groupie.ViewHolder> adapter;
    /**
     * Public so DrivingSummaryActivityMembersInjector can set it; the null checks in this class
     * throw UninitializedPropertyAccessException if these fields are read before injection.
     */
    public ElementViewMapper listItemsFactory;
    public DeepLinkActionSource viewModel;
    public io.reactivex.disposables.CompositeDisposable disposable;
    private HashMap viewCache;
    private final Logger logger = LoggerFactory.getLogger("app");

    public DrivingSummaryActivity() {
        super();
        this.adapter = new com.xwray.groupie.GroupAdapter<>();
    }

    public final ElementViewMapper getListItemsFactory() {
        ElementViewMapper elementViewMapper = this.listItemsFactory;
        if (elementViewMapper == null) {
            Intrinsics.throwUninitializedPropertyAccessException("listItemsFactory");
        }
        return elementViewMapper;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String url;
        super.onCreate(savedInstanceState);
        this.setContentView(ResourceIds.layout.activity_driving_summary);
        Intent intent = this.getIntent();
        Intrinsics.checkExpressionValueIsNotNull(intent, "intent");
        Bundle extras = intent.getExtras();
        // Injection happens only when the extras hold a non-null DRIVING_SUMMARY_URL_KEY string.
        // Without it the injected fields stay null and subscribeViewModel throws
        // UninitializedPropertyAccessException, so the activity needs an Intent built by
        // createIntent.
        if (extras != null && (url = extras.getString("DRIVING_SUMMARY_URL_KEY")) != null) {
            AppComponentHolder.getInstance().getDrivingSummaryInjector(url).inject(this);
        }
        this.setupRecyclerView();
        // Must run after injection, because it reads disposable and viewModel.
        this.subscribeViewModel();
    }

    @Override
    protected void onDestroy() {
        io.reactivex.disposables.CompositeDisposable compositeDisposable = this.disposable;
        if (compositeDisposable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("disposable");
        }
        // clear() disposes the summary subscription, so no further elements are added to the
        // adapter after destruction; the container itself stays reusable.
        compositeDisposable.clear();
        AppComponentHolder.getInstance().clearDrivingSummaryInjector();
        super.onDestroy();
    }

    private final void subscribeViewModel() {
        io.reactivex.disposables.CompositeDisposable compositeDisposable = this.disposable;
        if (compositeDisposable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("disposable");
        }
        DeepLinkActionSource deepLinkActionSource = this.viewModel;
        if (deepLinkActionSource == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        // Each emission appends its elements after those added by earlier emissions, and nothing
        // is removed. An error is logged and, under Rx rules, ends this subscription, so no later
        // summaries arrive.
        compositeDisposable.add(deepLinkActionSource.getSummary().subscribe(new io.reactivex.functions.Consumer(){

            public final void addSummaryElements(DrivingSummaryDetailsData details) {
                for (DrivingSummaryElement element : details.getSummaryElements()) {
                    com.xwray.groupie.Group group = (com.xwray.groupie.Group) DrivingSummaryActivity.this.getListItemsFactory().mapToItem(element);
                    DrivingSummaryActivity.this.adapter.add(group);
                }
            }

            @Override
            public void accept(Object object) {
                this.addSummaryElements((DrivingSummaryDetailsData)object);
            }
        }, new io.reactivex.functions.Consumer(){

            public final void logError(Throwable throwable) {
                DrivingSummaryActivity.this.logger.error("Driving summary details fetch error: ", throwable);
            }

            @Override
            public void accept(Object object) {
                this.logError((Throwable)object);
            }
        }));
    }

    private final void setupRecyclerView() {
        RecyclerView recyclerView = (RecyclerView)this.getCachedView(ResourceIds.IdResources.summary_list_view);
        Intrinsics.checkExpressionValueIsNotNull(recyclerView, "summary_list_view");
        // Mask 6 sets bits 2 and 4, so the two parameters passed as null take their declared
        // defaults.
        RecyclerViewExtensionsKt.setupRecyclerView$default(recyclerView, (RecyclerView.Adapter)this.adapter, null, null, 6, null);
    }

    /**
     * Caches findViewById results by id in a map created on first use. A null lookup is stored as
     * null, so the next call for that id searches the view hierarchy again.
     */
    @Override
    public View getCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    public static final class Companion {

        private Companion() {
            super();
        }

        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Stores url under the same key that onCreate reads; both arguments are checked for null.
         */
        public final Intent createIntent(Context context, String url) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(url, "url");
            Intent intent = new Intent(context, DrivingSummaryActivity.class);
            intent.putExtra("DRIVING_SUMMARY_URL_KEY", url);
            return intent;
        }
    }

}
