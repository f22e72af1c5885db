/*
 * Shows the vehicle preparation features as one Groupie Section each, built from the feature list
 * and timer data passed in the intent. onCreate keeps only the active features, builds their
 * sections in order and connects the recycler view and pull-to-refresh to the view model. Each
 * onResume subscribes to AMH items, navigation events and refresh status, all through disposables,
 * and onPause clears them. Section positions are shared state: buildSections and observeFeatures
 * must walk featureList by the same rules, because the AMH consumers update sections by index.
 * Choosing a departure timer returns its request code as the result and finishes the screen.
 */
package de.torvatec.connected.lib.preparevehicle.views;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.xwray.groupie.Section;
import com.xwray.groupie.ViewHolder;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.automate_my_habits.views.AutomateMyHabitsSettingsActivity;
import de.torvatec.connected.lib.automate_my_habits.views.ClimateFeature;
import de.torvatec.connected.lib.common.LoginAwareActivity;
import de.torvatec.connected.lib.common.extensions.RecyclerViewExtensionsKt;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.preparevehicle.model.PrepareVehicleFeatureStatus;
import de.torvatec.connected.lib.preparevehicle.model.TimerButtonData;
import de.torvatec.connected.lib.preparevehicle.viewmodel2.PrepareVehicleViewModel;
import de.torvatec.connected.lib.preparevehicle.views.items.PrepareVehicleItem.AmhItem;
import de.torvatec.connected.lib.preparevehicle.views.items.PrepareVehicleItem;
import de.torvatec.connected.lib.preparevehicle.views.items.PrepareVehicleItem.EmptyItem;
import de.torvatec.connected.lib.preparevehicle.views.items.PrepareVehicleAction;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class PrepareVehicleActivity extends LoginAwareActivity {
    private static final String PREPARE_VEHICLE_FEATURE_LIST_KEY = "PREPARE_VEHICLE_FEATURE_LIST_KEY";
    private static final String TIMER_BUTTON_DATA_KEY = "TIMER_BUTTON_DATA_KEY";
    /**
     * The result intent built by timerCallback carries the chosen timer's code under this public
     * key, so callers read the result extra with it.
     */
    public static final String TIMER_BUTTON_REQUEST_CODE_KEY = "TIMER_BUTTON_REQUEST_CODE_KEY";
    public static final Companion Companion = new Companion();
    /**
     * A single adapter serves the whole screen; buildSections and updateAmhSection push the full
     * sections list into it through update.
     */
    private final com.xwray.groupie.GroupAdapter<ViewHolder> adapter;
    /**
     * Not assigned in this class. It must be non-null by onResume, and it is cleared rather than
     * disposed so it can be reused on the next resume.
     */
    public io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Holds the active features from the intent, in intent order. It is set in onCreate and stays
     * null when the intent has no list.
     */
    private List<PrepareVehicleFeatureStatus> featureList;
    private final Logger logger;
    /**
     * Maps a view id to the View found for it, for _$_findCachedViewById; the map is created on
     * first lookup.
     */
    private HashMap onBack;
    /**
     * One Section for each feature that received one, in featureList order. The AMH consumers
     * receive these list indices.
     */
    private List<Section> sections;
    // Hands the chosen timer's request code back to the caller and closes the screen.
    private final Function1<Integer, Unit> timerCallback = new Function1<Integer, Unit>() {
        @Override
        public Unit invoke(Integer requestCode) {
            setResult(RESULT_OK, new Intent().putExtra(TIMER_BUTTON_REQUEST_CODE_KEY, requestCode.intValue()));
            finish();
            return Unit.INSTANCE;
        }
    };
    /**
     * Not assigned in this class; the observe methods and the refresh listener read it.
     */
    public PrepareVehicleViewModel viewModel;

    public static final class Companion {
        private Companion() {
        }

        /**
         * Both extras are read back in onCreate and addDepartureTimerSection under the same keys,
         * so renaming a key here must change those reads too.
         */
        public final Intent createIntent(Context context, ArrayList<PrepareVehicleFeatureStatus> prepareVehicleFeatureList, TimerButtonData timerButtonData) {
            Intent putExtra = new Intent(context, PrepareVehicleActivity.class).putParcelableArrayListExtra(PrepareVehicleActivity.PREPARE_VEHICLE_FEATURE_LIST_KEY, prepareVehicleFeatureList).putExtra(PrepareVehicleActivity.TIMER_BUTTON_DATA_KEY, (Parcelable) timerButtonData);
            return putExtra;
        }
    }

    /**
     * A view is searched once and then served from onBack. A null result is stored too, but since
     * a cached null counts as a miss, the next call searches again.
     */
    @Override
    public View _$_findCachedViewById(int i) {
        if (this.onBack == null) {
            this.onBack = new HashMap();
        }
        View view = (View) this.onBack.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this.onBack.put(Integer.valueOf(i), view);
        }
        return view;
    }

    /**
     * The adapter and sections already exist before onCreate, so buildSections can append to them
     * right away.
     */
    public PrepareVehicleActivity() {
        Logger logger = LoggerFactory.getLogger("console");
        this.logger = logger;
        this.adapter = new com.xwray.groupie.GroupAdapter<>();
        this.sections = new ArrayList<>();
    }

    public final PrepareVehicleViewModel getViewModel() {
        PrepareVehicleViewModel prepareVehicleViewModel = this.viewModel;
        return prepareVehicleViewModel;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Injection runs before anything reads viewModel or disposables.
        AppComponentHolder.getInstance().getPrepareVehicleInjector().inject(this);
        setContentView(R.layout.activity_prep_my_vehicle);
        // Inactive features get no section and are never observed. For example, with AMH active
        // and DepartureTimer inactive, only AMH is kept.
        ArrayList<PrepareVehicleFeatureStatus> featureList2 = getFeatureList();
        if (featureList2 != null) {
            Iterable<PrepareVehicleFeatureStatus> iterable = featureList2;
            Collection arrayList = new ArrayList();
            for (PrepareVehicleFeatureStatus t : iterable) {
                if (t.isActive()) {
                    arrayList.add(t);
                }
            }
            List<PrepareVehicleFeatureStatus> list = (List) arrayList;
            this.featureList = list;
            // Sections are built once here, before onResume subscribes the consumers that index
            // them.
            buildSections(list);
        }
        // The recycler view and refresh layout are set up even when the intent has no feature
        // list.
        setupRecyclerView();
    }

    @Override
    protected void onDestroy() {
        // Releases the prepare-vehicle injector taken in onCreate, before the superclass teardown.
        AppComponentHolder.getInstance().clearPrepareVehicleInjector();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        // Subscriptions are created on every resume and cleared in onPause, so repeated resumes do
        // not stack duplicate subscribers.
        super.onResume();
        observeFeatures();
        observeRouteUpdates();
        observeRefreshStatus();
    }

    @Override
    protected void onPause() {
        io.reactivex.disposables.CompositeDisposable compositeDisposable = this.disposables;
        // Clears what subscribeLogged and observeFeatures added to this container.
        compositeDisposable.clear();
        super.onPause();
    }

    private final ArrayList<PrepareVehicleFeatureStatus> getFeatureList() {
        Intent intent = getIntent();
        // Returns null when there is no intent or no list extra under the key.
        return intent != null ? intent.getParcelableArrayListExtra(PREPARE_VEHICLE_FEATURE_LIST_KEY) : null;
    }

    /**
     * Each AMH feature subscribes with the position of its section, and the consumers use that
     * position to index sections.
     */
    private final void observeFeatures() {
        List<PrepareVehicleFeatureStatus> list = this.featureList;
        // Example: with active features DepartureTimer (timer extra present), another feature and
        // AMH, buildSections made sections [timer, AMH]. Here DepartureTimer moves i from 0 to 1,
        // the other feature leaves it at 1, and AMH subscribes with index 1.
        int i = 0;
        for (PrepareVehicleFeatureStatus next : list) {
            // The index advances only for features that buildSections gave a section.
            int nextIndex = i;
            switch (next.getName()) {
                case AMH: {
                    nextIndex = i + 1;
                    PrepareVehicleViewModel prepareVehicleViewModel = this.viewModel;
                    // Both consumers get i, which is this AMH section's own index, not nextIndex.
                    this.disposables.add(prepareVehicleViewModel.getItems().subscribe(new AmhItemsConsumer<>(i, this), new AmhErrorConsumer<>(i, this)));
                    break;
                }
                case DepartureTimer:
                    // This matches addDepartureTimerSection, which adds a section only when the
                    // timer extra is present.
                    if (getIntent() != null && getIntent().getParcelableExtra(TIMER_BUTTON_DATA_KEY) != null) {
                        nextIndex = i + 1;
                    }
                    break;
                default:
                    break;
            }
            i = nextIndex;
        }
    }

    /**
     * When an event is a TypeAction, opens the AMH settings screen for the event's type; other
     * action types are ignored.
     */
    private final void observeRouteUpdates() {
        PrepareVehicleViewModel prepareVehicleViewModel = this.viewModel;
        subscribeLogged(prepareVehicleViewModel.getNextRouteEvents(), "error on next route update", new Function1<PrepareVehicleAction, Unit>() {
            @Override
            public Unit invoke(PrepareVehicleAction it) {
                if (it instanceof PrepareVehicleAction.TypeAction) {
                    PrepareVehicleActivity.access$openAutomateSettings(PrepareVehicleActivity.this,
                            ((PrepareVehicleAction.TypeAction) it).getType());
                }
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Mirrors the view model's refresh flag onto the swipe spinner, so the spinner stops only when
     * the view model emits false.
     */
    private final void observeRefreshStatus() {
        PrepareVehicleViewModel prepareVehicleViewModel = this.viewModel;
        subscribeLogged(prepareVehicleViewModel.getRefreshStatus(), "error on refresh status update", new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean refreshing) {
                SwipeRefreshLayout layout = (SwipeRefreshLayout) _$_findCachedViewById(R.id.features_info_refresh_layout);
                layout.setRefreshing(refreshing);
                return Unit.INSTANCE;
            }
        });
    }

    /**
     * Connects the adapter to the recycler view and makes a pull gesture call viewModel.refresh;
     * observeRefreshStatus then drives the spinner.
     */
    private final void setupRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) _$_findCachedViewById(R.id.features_info_recycler_view);
        RecyclerViewExtensionsKt.setupRecyclerView$default(recyclerView, this.adapter, null, null, 6, null);
        ((SwipeRefreshLayout) _$_findCachedViewById(R.id.features_info_refresh_layout)).setColorSchemeResources(R.color.darkGrey, R.color.veryDarkGrayishCyan, R.color.ash);
        ((SwipeRefreshLayout) _$_findCachedViewById(R.id.features_info_refresh_layout)).setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                getViewModel().refresh();
            }
        });
    }

    /**
     * Fills the AMH section at index i once its items arrive, turning each AmhItem into an
     * AutomateHabitsItem row.
     */
    private final void updateAmhSection(List<AmhItem> list, int i) {
        // The placeholder set in buildSections is removed before the real rows go in.
        this.sections.get(i).removePlaceholder();
        this.sections.get(i).setFooter(new SectionDescriptionItem(R.string.prepare_vehicle_amh_desc));
        Iterable<AmhItem> iterable = list;
        Collection arrayList = new ArrayList(list.size());
        for (AmhItem amhItem : iterable) {
            arrayList.add(new AutomateHabitsItem(amhItem));
        }
        // Replaces the section's rows with the new list; an empty list leaves no item rows.
        this.sections.get(i).update((Collection) (List) arrayList);
        // Pushes every section to the adapter so the change appears on screen.
        this.adapter.update(this.sections);
    }

    /**
     * Replaces the placeholder or the current rows of the section at i with one EmptyStateItem
     * showing the default error title; i must be a valid index into sections.
     */
    private final void showSectionError(int i) {
        Section section = this.sections.get(i);
        section.removePlaceholder();
        section.update(Collections.singletonList(new EmptyStateItem(new EmptyItem(Integer.valueOf(R.string.base_details_default_error_title)))));
    }

    /**
     * Appends sections in feature order. AMH gets a header and a loading placeholder, which
     * updateAmhSection or showSectionError later fills; DepartureTimer goes to
     * addDepartureTimerSection; any other feature gets no section. The adapter is updated once at
     * the end.
     */
    private final void buildSections(List<PrepareVehicleFeatureStatus> list) {
        for (PrepareVehicleFeatureStatus prepareVehicleFeatureStatus : list) {
            switch (prepareVehicleFeatureStatus.getName()) {
                case AMH: {
                    Section section = new Section();
                    section.setHeader(new SectionHeaderItem(R.string.prepare_vehicle_amh_title));
                    section.setPlaceholder(new PlaceholderItem());
                    this.sections.add(section);
                    break;
                }
                case DepartureTimer:
                    addDepartureTimerSection();
                    break;
                default:
                    break;
            }
        }
        this.adapter.update(this.sections);
    }

    /**
     * Adds the timer section only when the intent holds TimerButtonData. Its single row carries
     * timerCallback, so tapping it returns the request code.
     */
    private final void addDepartureTimerSection() {
        TimerButtonData timerButtonData = null;
        Intent intent = getIntent();
        if (intent != null) {
            timerButtonData = (TimerButtonData) intent.getParcelableExtra(TIMER_BUTTON_DATA_KEY);
        }
        TimerButtonData timerButtonData2 = timerButtonData;
        if (timerButtonData2 != null) {
            Section section = new Section();
            section.setHeader(new SectionHeaderItem(R.string.prepare_vehicle_departure_time_title));
            section.setFooter(new SectionDescriptionItem(R.string.prepare_vehicle_departure_time_desc));
            section.add((com.xwray.groupie.Group) new DepartureTimerItem(new PrepareVehicleItem.DepartureTimerItem(timerButtonData2.getName(), timerButtonData2.getValue(), timerButtonData2.getIcon(), timerButtonData2.getRequestCode(), this.timerCallback)));
            this.sections.add(section);
        }
    }

    /**
     * Starts the AMH settings screen for the given feature, leaving this screen in the back stack.
     */
    private final void openAutomateSettings(ClimateFeature climateFeature) {
        startActivity(AutomateMyHabitsSettingsActivity.Companion.createIntent(this, climateFeature));
    }

    /**
     * Subscribes callback to observable and adds the subscription to disposables, so onPause
     * clears it. An error is logged under errorMessage at error level.
     */
    private final <T> void subscribeLogged(io.reactivex.Observable<T> observable, final String errorMessage, Function1<? super T, Unit> callback) {
        io.reactivex.disposables.CompositeDisposable compositeDisposable = this.disposables;
        compositeDisposable.add(observable.subscribe(new CallbackConsumer<T>(callback), new Consumer<Throwable>() {
            @Override
            public void accept(Throwable error) {
                PrepareVehicleActivity.access$getLogger$p(PrepareVehicleActivity.this).error(errorMessage);
            }
        }));
    }

    /**
     * Static shortcut that delegates to Companion.createIntent.
     */
    public static final Intent createIntent(Context context, ArrayList<PrepareVehicleFeatureStatus> arrayList, TimerButtonData timerButtonData) {
        return Companion.createIntent(context, arrayList, timerButtonData);
    }

    /**
     * These static accessors let the consumer classes and anonymous callbacks reach private
     * members; each one just forwards the call.
     */
    public static final Logger access$getLogger$p(PrepareVehicleActivity prepareVehicleActivity) {
        return prepareVehicleActivity.logger;
    }

    public static final void access$openAutomateSettings(PrepareVehicleActivity prepareVehicleActivity, ClimateFeature climateFeature) {
        prepareVehicleActivity.openAutomateSettings(climateFeature);
    }

    public static final void access$showSectionError(PrepareVehicleActivity prepareVehicleActivity, int i) {
        prepareVehicleActivity.showSectionError(i);
    }

    public static final void access$updateAmhSection(PrepareVehicleActivity prepareVehicleActivity, List list, int i) {
        prepareVehicleActivity.updateAmhSection(list, i);
    }
}
