/*
 * Shows a disclaimer whose text is formatted with a title passed in through the fragment's
 * arguments. When the hosting context implements HabitToggleView, onAttach calls its
 * setEnabled(false) and onDestroy calls setEnabled(true); the continue button calls the host's
 * refresh. The checkbox writes its state to the injected DisclaimerStore, and a second button
 * opens FeatureRequirementsActivity for the driver-profile requirement. View lookups go through a
 * per-fragment id cache that onDestroyView empties.
 */
package de.torvatec.connected.lib.automate_my_habits.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.automate_my_habits.presenter.DisclaimerStore;
import de.torvatec.connected.lib.feature_requirements.views.FeatureRequirementType;
import de.torvatec.connected.lib.feature_requirements.views.FeatureRequirementsActivity;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class DisclaimerFragment extends androidx.fragment.app.Fragment {
    /**
     * A single shared holder for the factory; it keeps no state of its own.
     */
    public static final Companion Companion = new Companion(null);

    /** Kotlin callers reach the companion's factory through this static. */
    public static DisclaimerFragment newInstance(String title) {
        return Companion.newInstance(title);
    }
    /**
     * Maps a view id to the View found for it. It is created lazily and emptied when the view
     * hierarchy is destroyed.
     */
    private HashMap _$_findViewCache;
    /**
     * Assigned only when the attaching context is a HabitToggleView. Every reader throws
     * UninitializedPropertyAccessException while it is still null.
     */
    private HabitToggleView disclaimerCallback;
    /**
     * Public so that the members injector can assign it during onCreate; it is read through
     * getViewModel.
     */
    public DisclaimerStore viewModel;

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final DisclaimerFragment newInstance(final String title) {
            // A null title is rejected here with an exception that names the parameter.
            Intrinsics.checkParameterIsNotNull(title, "title");
            DisclaimerFragment fragment = new DisclaimerFragment();
            Bundle bundle = new Bundle();
            // This key must match the one read in onViewCreated. A different key would leave the
            // text formatted with null in place of the title.
            bundle.putString("AMH_DISCLAIMER_TITLE_EXTRA", title);
            fragment.setArguments(bundle);
            return fragment;
        }
    }

    // Accessor for the listeners below; fails when no callback has been attached.
    public static final HabitToggleView getDisclaimerCallback(DisclaimerFragment fragment) {
        HabitToggleView habitToggleView = fragment.disclaimerCallback;
        if (habitToggleView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("disclaimerCallback");
        }
        return habitToggleView;
    }

    public final DisclaimerStore getViewModel() {
        DisclaimerStore disclaimerStore = this.viewModel;
        if (disclaimerStore != null) {
            return disclaimerStore;
        }
        // throwUninitializedPropertyAccessException always throws, so the following return null is
        // never reached.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        return null;
    }

    /**
     * Injection happens before any view exists, so viewModel is already assigned when the checkbox
     * listener set in onViewCreated first fires.
     */
    public void onCreate(Bundle bundle) {
        super.onCreate( bundle);
        // Component lookup with its default argument.
        AppComponentHolder.getAutomateMyHabitsInjector$default(AppComponentHolder.getInstance(), null, 1, null).inject(this);
    }

    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(layoutInflater, "inflater");
        // Inflated without attaching to the container, because the fragment manager adds the
        // returned view itself.
        return layoutInflater.inflate(ResourceIds.layout.fragment_automate_my_habits_disclaimer, viewGroup, false);
    }

    public void onAttach(Context context) {
        super.onAttach( context);
        // A host that is not a HabitToggleView leaves disclaimerCallback null. In that case the
        // continue button and onDestroy both throw UninitializedPropertyAccessException.
        if (context instanceof HabitToggleView) {
            this.disclaimerCallback = (HabitToggleView) context;
            HabitToggleView habitToggleView = this.disclaimerCallback;
            if (habitToggleView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("disclaimerCallback");
            }
            // Disables the host while the disclaimer is shown. onDestroy re-enables it, so the two
            // calls bracket the fragment's lifetime.
            habitToggleView.setEnabled(false);
        }
    }

    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, bundle);
        // The cache searches getView(), which is non-null from onViewCreated on, so the lookups
        // work here.
        TextView textView = (TextView) findCachedViewById(ResourceIds.IdResources.amh_disclaimer_detailed_info_text_tv);
        Intrinsics.checkExpressionValueIsNotNull((Object) textView, "amh_disclaimer_detailed_info_text_tv");
        int i = ResourceIds.StringResources.amh_disclaimer_detailed_information_text;
        Object[] objArr = new Object[1];
        Bundle arguments = getArguments();
        // With no arguments bundle, for example a fragment not built through newInstance, null is
        // passed as the format argument instead of a title.
        objArr[0] = arguments != null ? arguments.getString("AMH_DISCLAIMER_TITLE_EXTRA") : null;
        textView.setText(getString(i, objArr));
        ((Button) findCachedViewById(ResourceIds.IdResources.amh_disclaimer_continue_btn)).setOnClickListener(new View.OnClickListener() {
             public final void onClick(final View view) {
                // Throws if no HabitToggleView host was attached; otherwise asks the host to
                // refresh.
                HabitToggleView callback = DisclaimerFragment.getDisclaimerCallback(DisclaimerFragment.this);
                callback.refresh();
            }
        });
        ((CheckBox) findCachedViewById(ResourceIds.IdResources.amh_disclaimer_dont_show_again_checkbox)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
             public final void onCheckedChanged(final CompoundButton compoundButton, final boolean flag) {
                // Every toggle is written through immediately, including unchecking back to false,
                // so the store always mirrors the checkbox.
                DisclaimerFragment.this.getViewModel().setDisclaimerDismissed(flag);
            }
        });
        ((Button) findCachedViewById(ResourceIds.IdResources.amh_disclaimer_driver_profile_btn)).setOnClickListener(new View.OnClickListener() {
             public final void onClick(final View view) {
                Context context = DisclaimerFragment.this.getContext();
                // getContext() returns null once the fragment is detached, so a late click starts
                // nothing.
                if (context != null) {
                    DisclaimerFragment.this.startActivity(FeatureRequirementsActivity.Companion.createIntent(context, FeatureRequirementType.DRIVER_PROFILE));
                }
            }
        });
    }

    public void onDestroy() {
        // This runs before super.onDestroy. When no HabitToggleView was attached, it throws before
        // the superclass is reached.
        HabitToggleView habitToggleView = this.disclaimerCallback;
        if (habitToggleView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("disclaimerCallback");
        }
        habitToggleView.setEnabled(true);
        super.onDestroy();
    }

    public View findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        // The lookup uses the boxed id. A stored null (an id not found earlier) counts as a miss
        // and is searched again.
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                // Before onCreateView, or after the view is gone, there is nothing to search, so
                // null is returned without caching.
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    public void clearViewCache() {
        if (this._$_findViewCache != null) {
            this._$_findViewCache.clear();
        }
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is destroyed keeps Views from the old hierarchy from being
        // returned once a new view is created.
        clearViewCache();
    }
}
