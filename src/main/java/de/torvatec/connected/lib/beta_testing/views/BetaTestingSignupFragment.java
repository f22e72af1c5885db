/*
 * Signup screen for one beta feature. onCreate reads the feature id from the arguments and has the
 * injector fill viewModel and disposables. onViewCreated then wires the list, the terms link and,
 * through bindListeners, the buttons, the consent checkbox and two subscriptions. The consent
 * stream toggles the participate button, and the state stream drives renderState, which switches
 * between the loading, error and content panels through updateVisibility. onDestroy clears the
 * subscriptions and releases the injector, while onDestroyView empties the view cache so a
 * recreated view is looked up afresh.
 */
package de.torvatec.connected.lib.beta_testing.views;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.squareup.picasso.Picasso;
import com.google.android.material.appbar.AppBarLayout;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.beta_testing.adapter.FeatureDescriptionAdapter;
import de.torvatec.connected.lib.beta_testing.model.FeatureData;
import de.torvatec.connected.lib.beta_testing.model.FeatureState;
import de.torvatec.connected.lib.beta_testing.viewmodel.BetaTestingSignupViewModel;
import de.torvatec.connected.lib.common.extensions.RecyclerViewExtensionsKt;
import de.torvatec.connected.lib.common.extensions.ViewExtensionsKt;
import de.torvatec.connected.lib.common.widgets.recycler_view.EmptyStateView;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class BetaTestingSignupFragment extends Fragment
{

    /**
     * Filled by the members injector during onCreate and read through getViewModel, which throws
     * if injection has not run yet.
     */
    public BetaTestingSignupViewModel viewModel;

    /**
     * Holds both subscriptions made in bindListeners; clear() in onDestroy disposes them but
     * leaves the container able to take new ones.
     */
    public CompositeDisposable disposables;
    private final Logger logger = LoggerFactory.getLogger("app");
    /**
     * One adapter for the fragment's lifetime; renderFeatureData replaces its items on each
     * Success.
     */
    private final FeatureDescriptionAdapter adapter = new FeatureDescriptionAdapter();
    public static final Factory factory = new Factory((DefaultConstructorMarker) null);
    private HashMap viewCache;

    /**
     * Loading and Failure are matched by equality with their singletons, Success by type; any
     * other state leaves the screen as it is. Example: Loading leads to updateVisibility(true,
     * false, false), which shows only the loading layout and its progress bar.
     */
    private final void renderState(FeatureState state)
    {
        if (Intrinsics.areEqual(state, FeatureState.Loading.INSTANCE))
        {
            updateVisibility(true, false, false);
        }
        else if (Intrinsics.areEqual(state, FeatureState.Failure.INSTANCE))
        {
            updateVisibility(false, true, false);
        }
        else if (state instanceof FeatureState.Success)
        {
            updateVisibility(false, false, true);
            renderFeatureData(((FeatureState.Success)state).getFeatureData());
        }

    }

    /**
     * Fills the title, description and header image from the data and hands the description items
     * to the list adapter; Picasso loads the image asynchronously into the header view.
     */
    private final void renderFeatureData(FeatureData featureData)
    {
        TextView beta_testing_signup_description_tv = (TextView) this.findCachedViewById(ResourceIds.IdResources.beta_testing_signup_description_tv);
        // Throws if the view cannot be found, which also happens after the view is destroyed,
        // because findCachedViewById then returns null.
        Intrinsics.checkExpressionValueIsNotNull(beta_testing_signup_description_tv, "beta_testing_signup_description_tv");
        beta_testing_signup_description_tv.setText((CharSequence) featureData.getOverview());
        TextView beta_testing_signup_title_tv = (TextView) this.findCachedViewById(ResourceIds.IdResources.beta_testing_signup_title_tv);
        Intrinsics.checkExpressionValueIsNotNull(beta_testing_signup_title_tv, "beta_testing_signup_title_tv");
        beta_testing_signup_title_tv.setText((CharSequence)featureData.getHeader());
        Picasso.with(getContext()).load(featureData.getImageUrl()).into((ImageView) this.findCachedViewById(ResourceIds.IdResources.beta_testing_signup_header_iv));
        adapter.setItems(featureData.getDescriptionItems());
    }

    public final BetaTestingSignupViewModel getViewModel()
    {
        BetaTestingSignupViewModel currentViewModel = this.viewModel;
        // A null field means injection has not run, so every caller must come after onCreate.
        if (currentViewModel == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("betaTestingSignupViewModel");
        }

        return currentViewModel;
    }

    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        AppComponentHolder componentHolder = AppComponentHolder.Companion.getInstance();
        Bundle arguments = getArguments();
        String featureId;
        // A missing arguments bundle or a missing key falls back to an empty feature id instead of
        // failing, so the injector is still created.
        if (arguments == null || (featureId = arguments.getString("EXTRA_FEATURE_ID_KEY")) == null)
        {
            featureId = "";
        }
        // Must run before onViewCreated, because bindListeners reads both injected fields and
        // throws if either is unset.
        componentHolder.createBetaTestingInjector(featureId).inject(this);
    }

    public void onDestroy()
    {
        CompositeDisposable currentDisposables = this.disposables;
        // Throws if injection never ran; otherwise clear() disposes both subscriptions, so no
        // further state reaches renderState.
        if (currentDisposables == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("disposable");
        }

        currentDisposables.clear();
        // Releases the injector created in onCreate, so the next fragment instance builds a new
        // one for its own feature id.
        AppComponentHolder.getInstance().clearBetaTestingInjector();
        super.onDestroy();
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(ResourceIds.layout.fragment_beta_testing_signup, container, false);
    }

    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Cached lookups work here because getView() already returns the view inflated in
        // onCreateView.
        RecyclerView beta_testing_signup_recycler_view = (RecyclerView) this.findCachedViewById(ResourceIds.IdResources.beta_testing_signup_recycler_view);
        Intrinsics.checkExpressionValueIsNotNull(beta_testing_signup_recycler_view, "beta_testing_signup_recycler_view");
        // Mask 6: the last two parameters take their default values
        RecyclerViewExtensionsKt.setupRecyclerView$default(beta_testing_signup_recycler_view, (RecyclerView.Adapter)this.adapter, null, null, 6, null);
        TextView beta_testing_signup_terms_tv = (TextView) this.findCachedViewById(ResourceIds.IdResources.beta_testing_signup_terms_tv);
        Intrinsics.checkExpressionValueIsNotNull(beta_testing_signup_terms_tv, "beta_testing_signup_terms_tv");
        SpannableStringBuilder termsString = new SpannableStringBuilder((CharSequence) this.getString(ResourceIds.StringResources.beta_testing_signup_terms_and_conditions));
        // The underline and the click span each cover the whole string, from 0 to its length, so a
        // tap anywhere on the terms text calls openTerms.
        termsString.setSpan(new UnderlineSpan(), 0, termsString.length(), 18);
        // The whole terms text is clickable; the text view gets a link movement method so the
        // span receives taps.
        termsString.setSpan(new ClickableSpan()
        {
            public void onClick(View widget)
            {
                Intrinsics.checkParameterIsNotNull(widget, "widget");
                getViewModel().openTerms();
            }
        }, 0, termsString.length(), 18);
        beta_testing_signup_terms_tv.setText((CharSequence)termsString);
        beta_testing_signup_terms_tv.setMovementMethod(LinkMovementMethod.getInstance());
        // Runs last, after the list and terms text are set up, because its subscriptions may
        // deliver values at once and render into these views.
        this.bindListeners();
    }

    private final void bindListeners()
    {
        // Each button forwards its tap to exactly one view-model action, participate, postpone or
        // notInterested, registered through InstrumentationCallbacks instead of a direct
        // setOnClickListener call.
        InstrumentationCallbacks.setOnClickListenerCalled((Button) this.findCachedViewById(ResourceIds.IdResources.beta_testing_signup_participate_btn), (View.OnClickListener) (new View.OnClickListener()
        {
            public final void onClick(View it)
            {
                getViewModel().participate();
            }
        }));
        InstrumentationCallbacks.setOnClickListenerCalled((Button) this.findCachedViewById(ResourceIds.IdResources.beta_testing_signup_later_btn), (View.OnClickListener) (new View.OnClickListener()
        {
            public final void onClick(View it)
            {
                getViewModel().postpone();
            }
        }));
        InstrumentationCallbacks.setOnClickListenerCalled((Button) this.findCachedViewById(ResourceIds.IdResources.beta_testing_signup_notinterested_btn), (View.OnClickListener) (new View.OnClickListener()
        {
            public final void onClick(View it)
            {
                getViewModel().notInterested();
            }
        }));
        CheckBox beta_testing_signup_terms_checkbox = (CheckBox) this.findCachedViewById(ResourceIds.IdResources.beta_testing_signup_terms_checkbox);
        // Each check change pushes the new value into the view model, which comes back through
        // getCanParticipate and enables or disables the participate button.
        beta_testing_signup_terms_checkbox.setOnCheckedChangeListener((CompoundButton.OnCheckedChangeListener)(new CompoundButton.OnCheckedChangeListener()
        {
            public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                getViewModel().setCanParticipate(isChecked);
            }
        }));
        CompositeDisposable disposables = this.disposables;
        if (disposables == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("disposable");
        }

        // The relay replays false first, so the participate button starts disabled until the
        // checkbox is ticked.
        Observable canParticipateObservable = getViewModel().getCanParticipate();
        Consumer participateConsumer = (Consumer)(new Consumer() {
            public final void accept(Boolean canParticipate)
            {
                Button beta_testing_signup_participate_btn = (Button) findCachedViewById(ResourceIds.IdResources.beta_testing_signup_participate_btn);
                Intrinsics.checkExpressionValueIsNotNull(beta_testing_signup_participate_btn, "beta_testing_signup_participate_btn");
                Intrinsics.checkExpressionValueIsNotNull(canParticipate, "it");
                // Example: ticking the box emits true and enables the button; unticking it emits
                // false and disables it again.
                beta_testing_signup_participate_btn.setEnabled(canParticipate.booleanValue());
            }

            @Override
            public void accept(Object it)
            {
                // Bridges the raw Consumer signature to the typed method; an item that is not a
                // Boolean would throw ClassCastException.
                this.accept((Boolean) it);
            }
        });
        Consumer errorConsumer = (Consumer)(new Consumer() {
            public final void accept(Throwable e)
            {
                // Errors are only logged; after one the stream has ended, so the button keeps its
                // last enabled state.
                logger.error("Error while subscribing to can participate", e);
            }

            @Override
            public void accept(Object it) {
             this.accept((Throwable) it);
            }
        });
        Disposable subscription = canParticipateObservable.subscribe(participateConsumer, errorConsumer);
        disposables.add(subscription);


        // Re-reads the field, so the same initialization check runs again before the second
        // subscription is added.
        disposables = this.disposables;
        if (disposables == null)
        {
            Intrinsics.throwUninitializedPropertyAccessException("disposable");
        }

        BetaTestingSignupViewModel viewModel = getViewModel();
        // This stream already starts with Loading and turns source errors into Failure, so the
        // error consumer below is reached mainly by exceptions thrown while rendering a state,
        // which end the subscription.
        Observable stateObservable = viewModel.observeState();
        Consumer stateConsumer = (Consumer)(new Consumer() {
            public final void accept(FeatureState it) {
                renderState(it);
            }

            @Override
            public void accept(Object it) {
                // Same bridge as above: the cast to FeatureState throws ClassCastException for any
                // other item type.
                this.accept((FeatureState) it);
            }
        });
        Consumer stateErrorConsumer = (Consumer)(new Consumer() {
            public final void accept(Throwable e) {
                logger.error("Error while subscribing to beta testing state", e);
            }

            @Override
            public void accept(Object it) {
                this.accept((Throwable) it);
            }
        });
        subscription = stateObservable.subscribe(stateConsumer, stateErrorConsumer);
        disposables.add(subscription);
    }

    /**
     * Each panel gets showOnlyIf with its own condition: the shared loading/error layout for
     * loading or error, the empty view for error, the progress bar for loading, and both content
     * containers for content. Example: (false, true, false) shows the layout and empty view and
     * hides the progress bar and content; renderState always passes exactly one true flag.
     */
    private final void updateVisibility(boolean isLoading, boolean isError, boolean isContent)
    {
        // Mask 2: the third parameter takes its default value
        RelativeLayout layout = (RelativeLayout) findCachedViewById(ResourceIds.IdResources.beta_testing_signup_loading_error_layout);
        Intrinsics.checkExpressionValueIsNotNull(layout, "beta_testing_signup_loading_error_layout");
        ViewExtensionsKt.showOnlyIf$default((View) layout, isError || isLoading, false, 2, null);

        EmptyStateView emptyView = (EmptyStateView)findCachedViewById(ResourceIds.IdResources.beta_testing_signup_empty_view);
        Intrinsics.checkExpressionValueIsNotNull(emptyView, "beta_testing_signup_empty_view");
        ViewExtensionsKt.showOnlyIf$default((View) emptyView, isError, false, 2, null);

        ProgressBar progress = (ProgressBar) findCachedViewById(ResourceIds.IdResources.beta_testing_signup_progress);
        Intrinsics.checkExpressionValueIsNotNull(progress, "beta_testing_signup_progress");
        ViewExtensionsKt.showOnlyIf$default((View) progress, isLoading, false, 2, null);

        AppBarLayout contentLayout = (AppBarLayout) findCachedViewById(ResourceIds.IdResources.beta_testing_signup_appbar_layout);
        Intrinsics.checkExpressionValueIsNotNull(contentLayout, "beta_testing_signup_appbar_layout");
        ViewExtensionsKt.showOnlyIf$default((View) contentLayout, isContent, false, 2, null);

        NestedScrollView nestedContentLayout = (NestedScrollView) findCachedViewById(ResourceIds.IdResources.beta_testing_signup_content_layout);
        Intrinsics.checkExpressionValueIsNotNull(nestedContentLayout, "beta_testing_signup_content_layout");
        ViewExtensionsKt.showOnlyIf$default((View) nestedContentLayout, isContent, false, 2, null);
    }

    public View findCachedViewById(int id) {
        // The cache is created lazily and can be cleared at any time by clearViewCache.
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view;
        if((view = (View)this.viewCache.get(id)) == null) {
            View fragmentView = this.getView();
            // With no fragment view, for example before onCreateView or after onDestroyView, the
            // method returns null and caches nothing.
            if(fragmentView == null) {
                return null;
            }

            View root = fragmentView;
            view = root.findViewById(id);
            // A null result from findViewById is cached as well, but the get above treats it as a
            // miss, so it is looked up again on the next call.
            this.viewCache.put(id, view);
        }

        return view;
    }

    public void clearViewCache() {
        if(this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    public void onDestroyView() {
        super.onDestroyView();
        // Cleared after the view is torn down, so references to old views are never returned once
        // onCreateView inflates a new one.
        this.clearViewCache();
    }

    public static final class Factory
    {
        public final BetaTestingSignupFragment newInstance(String featureId)
        {
            Intrinsics.checkParameterIsNotNull(featureId, "featureId");
            BetaTestingSignupFragment betaFragment = new BetaTestingSignupFragment();
            Bundle args = new Bundle();
            // Uses the same key that onCreate reads; arguments survive fragment recreation, so the
            // id is restored without calling the factory again.
            args.putString("EXTRA_FEATURE_ID_KEY", featureId);
            betaFragment.setArguments(args);
            return betaFragment;
        }

        private Factory()
        {
            super();
        }

        public Factory(DefaultConstructorMarker marker)
        {
            this();
        }
    }
}
