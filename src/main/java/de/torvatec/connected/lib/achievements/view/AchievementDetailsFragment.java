/*
 * Displays one achievement's details. onCreate reads the Parcelable arguments that
 * Companion.newInstance stored under "UserAchievementArguments" and injects viewModel and
 * disposable through the app component injector; when the arguments are absent it goes back
 * through the activity callback instead. The base fragment works through getViewModel,
 * getDisposables and getLayoutId, and each state passed to onDetailsStateChanged either fills the
 * content group or triggers showError. Views are found through getCachedView, which remembers the
 * findViewById result per id until onDestroyView clears the map. The icon loads asynchronously
 * through Picasso and has its own small progress bar.
 */
package de.torvatec.connected.lib.achievements.view;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.achievements.viewmodel.AchievementDetailsViewModel;
import de.torvatec.connected.lib.activity_screen.proactive.arguments.ProactiveArguments;
import de.torvatec.connected.lib.activity_screen.details.presenter.ActivityDetailsProvider;
import de.torvatec.connected.lib.activity_screen.views.details.model.BaseActivityDetailsFragment;
import de.torvatec.connected.lib.activity_screen.views.details.model.DetailViewState;
import de.torvatec.connected.lib.common.extensions.TextViewUtilsKt;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;

import io.reactivex.disposables.CompositeDisposable;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AchievementDetailsFragment extends BaseActivityDetailsFragment {

  /**
   * Factory holder; the null argument only selects the marker constructor.
   */
  public static final Companion Companion = new Companion(null);

  /**
   * Written by the members injector during onCreate, which is why the field is public. It stays
   * null if the arguments were missing.
   */
  public AchievementDetailsViewModel viewModel;

  /**
   * Also injected in onCreate; getDisposables throws while it is still null.
   */
  public CompositeDisposable disposable;

  /**
   * Maps a view id to the View found under the current root. The map is created on the first
   * lookup and emptied in onDestroyView, so an id never resolves to a view of a destroyed
   * hierarchy.
   */
  private HashMap viewCache;

  @Override
  public ActivityDetailsProvider getViewModel() {
    return getAchievementDetailsViewModel();
  }

  @Override
  public CompositeDisposable getDisposables() {
    CompositeDisposable currentDisposable = disposable;
    // Fails fast with UninitializedPropertyAccessException instead of returning null, for example
    // when onCreate took the onBack path and nothing was injected.
    if (currentDisposable == null) {
        Intrinsics.throwUninitializedPropertyAccessException("disposable");
    }
    return currentDisposable;
  }

  public AchievementDetailsViewModel getAchievementDetailsViewModel() {
    AchievementDetailsViewModel achievementDetailsViewModel = viewModel;
    if (achievementDetailsViewModel == null) {
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }
    return achievementDetailsViewModel;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_achievements_details;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle args = getArguments();
    // Injection happens only when both the bundle and its achievement arguments exist, and the
    // return then skips the fallback below. Any other case, such as a fragment created without
    // newInstance, leaves the fields unset and navigates back.
    if (args != null) {
        ProactiveArguments.AchievementDetailsArguments argData = getArgs(args);
        if (argData != null) {
            ProactiveArguments.AchievementDetailsArguments achievementDetailsArguments = argData;
            // The injector is created from these arguments, so the injected view model belongs to
            // this achievement. onDestroy clears the injector again.
            AppComponentHolder.getInstance()
                    .createAppComponentInjector(achievementDetailsArguments)
                    .inject(this);
            return;
        }
    }
    getActivityCallback().onBack();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Pairs with createAppComponentInjector in onCreate; the clearing runs after super.onDestroy.
    AppComponentHolder.getInstance().clearAppComponentInjector();
  }

  @Override
  protected void showLoading() {
      // Swaps the content group out for the full-screen progress bar, and showDetails does the
      // reverse. The not-null checks throw if there is no view yet, because getCachedView returns
      // null without a root.
      ScrollView simple_activity_details_content_group = (ScrollView) getCachedView(R.id.simple_activity_details_content_group);
      Intrinsics.checkExpressionValueIsNotNull(simple_activity_details_content_group, "simple_activity_details_content_group");
      simple_activity_details_content_group.setVisibility(View.GONE);
      ProgressBar simple_activity_details_loading = (ProgressBar) getCachedView(R.id.simple_activity_details_loading);
      Intrinsics.checkExpressionValueIsNotNull(simple_activity_details_loading, "simple_activity_details_loading");
      simple_activity_details_loading.setVisibility(View.VISIBLE);
  }

  @Override
  protected void onDetailsStateChanged(DetailViewState detailsState) {
    Intrinsics.checkParameterIsNotNull(detailsState, "detailsState");
    // Only UserAchievementDetailedInfo is rendered. Any other state that reaches here, for example
    // Hidden from the view model when a field is missing, is shown as an error.
    if (detailsState instanceof DetailViewState.UserAchievementDetailedInfo) {
        showDetails((DetailViewState.UserAchievementDetailedInfo) detailsState);
    } else {
        showError();
    }
  }

  private final void showDetails(DetailViewState.UserAchievementDetailedInfo details) {
      // Reverses showLoading before filling in the data, so the content group is visible even if
      // the image later fails.
      ProgressBar simple_activity_details_loading = (ProgressBar) getCachedView(R.id.simple_activity_details_loading);
      Intrinsics.checkExpressionValueIsNotNull(simple_activity_details_loading, "simple_activity_details_loading");
      simple_activity_details_loading.setVisibility(View.GONE);
      ScrollView simple_activity_details_content_group = (ScrollView) getCachedView(R.id.simple_activity_details_content_group);
      Intrinsics.checkExpressionValueIsNotNull(simple_activity_details_content_group, "simple_activity_details_content_group");
      simple_activity_details_content_group.setVisibility(View.VISIBLE);
      // A null icon URL skips loading entirely: the image view keeps its layout state and its
      // progress bar is never shown.
      loadImage(details.getIconUrl());
      // The activity title changes only when a page title exists and the fragment is still
      // attached; otherwise the previous title stays.
      if (details.getPageTitle() != null) {
          FragmentActivity activity = getActivity();
          if (activity != null) {
              activity.setTitle((CharSequence) details.getPageTitle());
          }
      }
      TextView achievement_details_title = (TextView) getCachedView(R.id.achievement_details_title);
      Intrinsics.checkExpressionValueIsNotNull(achievement_details_title, "achievement_details_title");
      // The extension receives the raw value, null included, and chooses between setting the text
      // and hiding the view.
      TextViewUtilsKt.setTextOrHideIfTextIsNull(achievement_details_title, details.getTitle());
      TextView achievement_details_description = (TextView) getCachedView(R.id.achievement_details_description);
      Intrinsics.checkExpressionValueIsNotNull(achievement_details_description, "achievement_details_description");
      TextViewUtilsKt.setTextOrHideIfTextIsNull(achievement_details_description, details.getDescription());
  }

  /**
   * Shows the small image spinner before the request and leaves hiding it to the callback, so the
   * spinner stays visible until Picasso reports success or failure.
   */
  private final void loadImage(String url) {
    if (url != null) {
      ProgressBar achievement_image_loading_progress = (ProgressBar) getCachedView(R.id.achievement_image_loading_progress);
      Intrinsics.checkExpressionValueIsNotNull(achievement_image_loading_progress, "achievement_image_loading_progress");
      achievement_image_loading_progress.setVisibility(View.VISIBLE);
      Picasso.with((Context) getActivity())
              .load(url)
              .into((ImageView) getCachedView(R.id.simple_activity_details_image), (Callback) new Callback() {
        // Image loaded: hide the progress indicator.
        @Override
        public void onSuccess() {
          // The callback can arrive after onDestroyView. Without a view, getCachedView returns
          // null and the not-null check below would throw, so the update is dropped.
          if (AchievementDetailsFragment.this.getView() == null) return;
          ProgressBar achievement_image_loading_progress = (ProgressBar) AchievementDetailsFragment.this.getCachedView(R.id.achievement_image_loading_progress);
          Intrinsics.checkExpressionValueIsNotNull(achievement_image_loading_progress, "achievement_image_loading_progress");
          achievement_image_loading_progress.setVisibility(View.GONE);
        }

        // Image failed: hide the progress indicator and the image view.
        @Override
        public void onError() {
          // Same guard as in onSuccess.
          if (AchievementDetailsFragment.this.getView() == null) return;
          ProgressBar achievement_image_loading_progress = (ProgressBar) AchievementDetailsFragment.this.getCachedView(R.id.achievement_image_loading_progress);
          Intrinsics.checkExpressionValueIsNotNull(achievement_image_loading_progress, "achievement_image_loading_progress");
          achievement_image_loading_progress.setVisibility(View.GONE);
          ImageView simple_activity_details_image = (ImageView) AchievementDetailsFragment.this.getCachedView(R.id.simple_activity_details_image);
          Intrinsics.checkExpressionValueIsNotNull(simple_activity_details_image, "simple_activity_details_image");
          simple_activity_details_image.setVisibility(View.GONE);
        }
      });
    }
  }

  /**
   * Reads the key that Companion.newInstance writes. getParcelable returns null when the key is
   * absent, which sends onCreate down the back path.
   */
  private final ProactiveArguments.AchievementDetailsArguments getArgs(Bundle args) {
    return (ProactiveArguments.AchievementDetailsArguments) args.getParcelable("UserAchievementArguments");
  }

  @Override
  public View getCachedView(int viewId) {
    // The map is created lazily, so lookups work without any earlier setup.
    if (viewCache == null) {
      viewCache = new HashMap();
    }

    // Worked lookup: the first call for an id misses, finds the view under getView() and stores
    // it, and later calls return the stored View without searching. If findViewById returns null,
    // null is stored; get then yields null again, so the search repeats on the next call.
    View view = (View) viewCache.get(viewId);
    if (view == null) {
      View root = getView();
      // Before onCreateView or after onDestroyView there is no root, so null is returned and
      // nothing is cached.
      if (root == null) {
        return null;
      }

      view = root.findViewById(viewId);
      viewCache.put(viewId, view);
    }

    return view;
  }

  @Override
  public void clearViewCache() {
    // Does nothing when no lookup has happened yet.
    if (viewCache != null) {
      viewCache.clear();
    }

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The cache is cleared after the view is torn down, so a recreated view is searched afresh
    // instead of reusing references into the old hierarchy.
    clearViewCache();
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * Stores the arguments under the same key that getArgs reads. A null argument throws before
     * any fragment is built.
     */
    public final AchievementDetailsFragment newInstance(ProactiveArguments.AchievementDetailsArguments detailsArguments) {
        Intrinsics.checkParameterIsNotNull(detailsArguments, "detailsArguments");
        AchievementDetailsFragment fragment = new AchievementDetailsFragment();
        Bundle args = new Bundle();
        args.putParcelable("UserAchievementArguments", (Parcelable) detailsArguments);
        fragment.setArguments(args);
        return fragment;
    }
  }
}
