/*
 * Shows the details screen for one weather guard event. onCreate reads a parcelable arguments
 * object, placed in the fragment's bundle by Companion.newInstance, and builds an injector from it
 * that fills the disposable and viewModel fields. Without those arguments, the activity callback
 * navigates back instead. The base class then drives the screen through showLoading and
 * onDetailsStateChanged, which swap a progress bar for a content group and fill the text views
 * from a WeatherGuardDetailedInfo state. Views are found through findCachedView, whose cache is
 * emptied when the view hierarchy is destroyed.
 */
package de.torvatec.connected.lib.weatherguard.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.squareup.picasso.Picasso;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.activity_screen.details.presenter.ActivityDetailsProvider;
import de.torvatec.connected.lib.activity_screen.proactive.arguments.ProactiveArguments;
import de.torvatec.connected.lib.activity_screen.proactive.arguments.ProactiveArguments.WeatherGuardDetailsArguments;
import de.torvatec.connected.lib.activity_screen.views.details.model.BaseActivityDetailsFragment;
import de.torvatec.connected.lib.activity_screen.views.details.model.DetailViewState;
import de.torvatec.connected.lib.activity_screen.views.details.model.DetailViewState.WeatherGuardDetailedInfo;
import de.torvatec.connected.lib.common.extensions.TextViewUtilsKt;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.weatherguard.viewmodel.WeatherGuardViewModel;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;

public final class WeatherGuardDetailsFragment extends BaseActivityDetailsFragment {
    public static final Companion Companion = new Companion(null);
    /**
     * Maps a boxed view id to the View found for it; it is created lazily and cleared in
     * onDestroyView.
     */
    private HashMap viewCache7;
    /**
     * Written directly by the members injector during onCreate, which is why it is public.
     */
    public CompositeDisposable disposable;
    public WeatherGuardViewModel viewModel;

    @Override
    public ActivityDetailsProvider getViewModel() {
        // Returns the injected WeatherGuardViewModel as the base class's provider type, so it
        // throws the same way before injection.
        return requireViewModel();
    }

    @Override
    public CompositeDisposable getDisposables() {
        CompositeDisposable currentDisposable = disposable;
        // Throws an uninitialized-property exception instead of returning null when called before
        // injection in onCreate.
        if (currentDisposable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("disposable");
        }
        return currentDisposable;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Null when the bundle has no "WeatherGuardArguments" entry.
            WeatherGuardDetailsArguments extractArguments = extractArguments(arguments);
            if (extractArguments != null) {
                // The injector is built from this event's arguments, so the view model it supplies
                // is tied to this one event; onDestroy releases it again.
                AppComponentHolder.getInstance()
                        .createAppComponentInjector((ProactiveArguments) extractArguments)
                        .inject(this);
                // Returning here keeps the back navigation below for the case where arguments are
                // missing.
                return;
            }
        }
        // Without arguments there is nothing to load, so the screen is left; super.onCreate has
        // already run at this point.
        getActivityCallback().onBack();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with createAppComponentInjector in onCreate and releases it when the fragment is
        // destroyed.
        AppComponentHolder.getInstance().clearAppComponentInjector();
    }

    public WeatherGuardViewModel requireViewModel() {
        WeatherGuardViewModel weatherGuardViewModel = viewModel;
        if (weatherGuardViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }
        return weatherGuardViewModel;
    }

    @Override
    protected int getLayoutId() {
        return ResourceIds.layout.fragment_weather_guard_details;
    }

    @Override
    protected void showLoading() {
        // Hides the content before showing the spinner; each null check throws if findCachedView
        // returns null, for example when getView() is null.
        LinearLayout linearLayout = (LinearLayout) findCachedView(ResourceIds.id.simple_activity_details_content_group);
        Intrinsics.checkExpressionValueIsNotNull(linearLayout, "simple_activity_details_content_group");
        linearLayout.setVisibility(View.GONE);
        ProgressBar progressBar = (ProgressBar) findCachedView(ResourceIds.id.simple_activity_details_loading);
        Intrinsics.checkExpressionValueIsNotNull(progressBar, "simple_activity_details_loading");
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDetailsStateChanged(DetailViewState detailViewState) {
        Intrinsics.checkParameterIsNotNull(detailViewState, "detailsState");
        // Only the weather guard state is rendered here; every other state, including Hidden,
        // falls through to showError.
        if (detailViewState instanceof WeatherGuardDetailedInfo) {
            ProgressBar progressBar = (ProgressBar) findCachedView(ResourceIds.id.simple_activity_details_loading);
            Intrinsics.checkExpressionValueIsNotNull(progressBar, "simple_activity_details_loading");
            progressBar.setVisibility(View.GONE);
            LinearLayout linearLayout = (LinearLayout) findCachedView(ResourceIds.id.simple_activity_details_content_group);
            Intrinsics.checkExpressionValueIsNotNull(linearLayout, "simple_activity_details_content_group");
            linearLayout.setVisibility(View.VISIBLE);
            // Picasso loads getIcon() into the image view; the activity is passed as the Context.
            Picasso.with((Context) getActivity()).load(((WeatherGuardDetailedInfo) detailViewState).getIcon()).into((ImageView) findCachedView(ResourceIds.id.simple_activity_details_image));
            TextView textView = (TextView) findCachedView(ResourceIds.id.simple_activity_details_inner_title_text);
            Intrinsics.checkExpressionValueIsNotNull(textView, "simple_activity_details_inner_title_text");
            // Each block that follows looks up one text view, asserts it is non-null and passes
            // one field of the state to the shared helper; the blocks are independent, so a new
            // field needs one more block like them.
            TextViewUtilsKt.setTextOrHideIfTextIsNull(textView, ((WeatherGuardDetailedInfo) detailViewState).getDialogHeader());
            textView = (TextView) findCachedView(ResourceIds.id.simple_activity_details_start_time_text);
            Intrinsics.checkExpressionValueIsNotNull(textView, "simple_activity_details_start_time_text");
            TextViewUtilsKt.setTextOrHideIfTextIsNull(textView, ((WeatherGuardDetailedInfo) detailViewState).getCreatedOn());
            textView = (TextView) findCachedView(ResourceIds.id.simple_activity_details_subtitle_text);
            Intrinsics.checkExpressionValueIsNotNull(textView, "simple_activity_details_subtitle_text");
            TextViewUtilsKt.setTextOrHideIfTextIsNull(textView, ((WeatherGuardDetailedInfo) detailViewState).getDialogHeader());
            textView = (TextView) findCachedView(ResourceIds.id.simple_activity_details_instructions_text);
            Intrinsics.checkExpressionValueIsNotNull(textView, "simple_activity_details_instructions_text");
            TextViewUtilsKt.setTextOrHideIfTextIsNull(textView, ((WeatherGuardDetailedInfo) detailViewState).getDetailInfoTitle());
            textView = (TextView) findCachedView(ResourceIds.id.weather_guard_recommendations_title);
            Intrinsics.checkExpressionValueIsNotNull(textView, "weather_guard_recommendations_title");
            TextViewUtilsKt.setTextOrHideIfTextIsNull(textView, ((WeatherGuardDetailedInfo) detailViewState).getRecommendationTitle());
            textView = (TextView) findCachedView(ResourceIds.id.weather_guard_recommendations_text);
            Intrinsics.checkExpressionValueIsNotNull(textView, "weather_guard_recommendations_text");
            TextViewUtilsKt.setTextOrHideIfTextIsNull(textView, ((WeatherGuardDetailedInfo) detailViewState).getRecommendation());
            textView = (TextView) findCachedView(ResourceIds.id.weather_guard_official_weather_report_title);
            Intrinsics.checkExpressionValueIsNotNull(textView, "weather_guard_official_weather_report_title");
            TextViewUtilsKt.setTextOrHideIfTextIsNull(textView, ((WeatherGuardDetailedInfo) detailViewState).getOfficialReportTitle());
            textView = (TextView) findCachedView(ResourceIds.id.weather_guard_official_weather_report_text);
            Intrinsics.checkExpressionValueIsNotNull(textView, "weather_guard_official_weather_report_text");
            TextViewUtilsKt.setTextOrHideIfTextIsNull(textView, ((WeatherGuardDetailedInfo) detailViewState).getOfficialReport());
            FragmentActivity fragmentActivity = getActivity();
            // getActivity() is null once the fragment is detached, and in that case the title is
            // simply not set.
            if (fragmentActivity != null) {
                fragmentActivity.setTitle((CharSequence) ((WeatherGuardDetailedInfo) detailViewState).getTitle());
                return;
            }
            return;
        }
        showError();
    }

    private final WeatherGuardDetailsArguments extractArguments(Bundle bundle) {
        // The key must match the one Companion.newInstance writes; a bundle without it gives null.
        return (WeatherGuardDetailsArguments) bundle.getParcelable("WeatherGuardArguments");
    }

    /**
     * Finds the view for an id in the root view once and then serves it from the cache; it returns
     * null without caching when getView() is null, that is before the view exists or after it is
     * destroyed. A null from findViewById is stored, but get then returns null, so the lookup
     * repeats on the next call.
     */
    public View findCachedView(int i) {
        if (viewCache7 == null) {
            viewCache7 = new HashMap();
        }
        View view = (View) viewCache7.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            viewCache7.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public void clearViewCache() {
        if (viewCache7 != null) {
            viewCache7.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after super means the next hierarchy is looked up fresh rather than returning
        // views from the destroyed one.
        clearViewCache();
    }

    /**
     * Holds the static factory; the constructor taking a DefaultConstructorMarker only delegates
     * to the private one and backs the static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Stores the arguments under "WeatherGuardArguments", the key extractArguments reads back
         * in onCreate; Android keeps a bundle set through setArguments when it recreates the
         * fragment. A null detailsArguments throws at the parameter check.
         */
        public final WeatherGuardDetailsFragment newInstance(WeatherGuardDetailsArguments detailsArguments) {
            Intrinsics.checkParameterIsNotNull(detailsArguments, "detailsArguments");
            WeatherGuardDetailsFragment weatherGuardDetailsFragment = new WeatherGuardDetailsFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("WeatherGuardArguments", (Parcelable) detailsArguments);
            weatherGuardDetailsFragment.setArguments(bundle);
            return weatherGuardDetailsFragment;
        }
    }
}
