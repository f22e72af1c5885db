/*
 * Drives a generic details layout from a stream of DetailViewState values supplied by a subclass.
 * Once the view exists, onViewCreated subscribes to getViewModel().observeDetails() and stores the
 * subscription in the subclass's CompositeDisposable. Each emitted state passes through
 * FunctionConsumer and StateHandler into handleState2, which toggles the loading bar, error layout
 * and content group and fills the texts and icon. Views are looked up through getCachedView, whose
 * cache is emptied in onDestroyView. The host activity must implement ActivityDetailsListener,
 * which onAttach checks, and subclasses can change the layout or react to states through the
 * protected hooks.
 */
package de.torvatec.connected.lib.activity_screen.views.details.model;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.activity_screen.details.presenter.ActivityDetailsProvider;
import de.torvatec.connected.lib.activity_screen.views.details.ActivityDetailsListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base fragment for the activity details screens.
 */
public abstract class BaseActivityDetailsFragment extends Fragment {

  /**
   * Logger shared by all activity details fragments.
   */
  private final Logger logger = LoggerFactory.getLogger("app");

  /**
   * Maps view ids to views found under this fragment's root; valid only for the current view
   * hierarchy.
   */
  private HashMap viewCache;

  /**
   * Callback implemented by parent Activity.
   */
  protected ActivityDetailsListener activityCallback;

  /**
   * Throws if called before onAttach has stored the host, since the field is still null then.
   */
  protected final ActivityDetailsListener getActivityCallback() {
    ActivityDetailsListener callback = this.activityCallback;
    if (callback == null) {
      Intrinsics.throwUninitializedPropertyAccessException("activityCallback");
    }

    return callback;
  }

  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    Intrinsics.checkParameterIsNotNull(inflater, "inflater");
    // Inflated without attaching to the container; the fragment manager attaches the returned
    // view.
    View view = inflater.inflate(this.getLayoutId(), container, false);
    Intrinsics.checkExpressionValueIsNotNull(view, "inflater.inflate(provide\u2026utId(), container, false)");
    return view;
  }

  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkParameterIsNotNull(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // Subscribing here means the root view already exists when the first state arrives, so
    // getCachedView can find the widgets.
    subscribeToState();
  }

  public void onAttach(Context context) {
    super.onAttach(context);
    // Any context that is not an ActivityDetailsListener fails attachment with
    // IllegalArgumentException.
    if (!(context instanceof ActivityDetailsListener)) {
      throw new IllegalArgumentException(
          "Parent activity must implement IActivityDetailsListener");
    } else {
      activityCallback = (ActivityDetailsListener) context;
    }
  }

  /**
   * The default layout holds every view id the show methods use; an override must keep those ids,
   * or lookups return null and the not-null checks throw.
   */
  protected int getLayoutId() {
    return de.torvatec.connected.lib.ResourceIds.layout.fragment_base_activity_details;
  }

  /**
   * Provides the view model that emits the details states.
   * */
  public abstract ActivityDetailsProvider getViewModel();

  /**
   * Provides the container that holds the state subscription.
   * */
  public abstract CompositeDisposable getDisposables();

  private void subscribeToState() {
    // This class only adds to the container; disposing of it is left to the subclass that provides
    // it.
    CompositeDisposable disposables = this.getDisposables();

    StateHandler stateHandler = new StateHandler(this);
    // Per RxJava, the error consumer ends the stream, so after a logged error no further states
    // are handled.
    disposables.add(getViewModel().observeDetails().subscribe(
        new FunctionConsumer(stateHandler),
        new Consumer<Throwable>() {
          @Override
          public void accept(Throwable throwable) {
            getLogger(BaseActivityDetailsFragment.this).error(
                "Error appeared during consuming state events", throwable);
          }
        }));
  }

  /**
   * Hidden is shown through the same error layout as other failures, but without texts.
   * DetailedInfo fills the views first and then calls the hook. Any state not matched here goes to
   * onDetailsStateChanged.
   */
  private final void handleState2(DetailViewState state) {
    if (Intrinsics.areEqual(state, DetailViewState.Loading.INSTANCE)) {
      this.showLoading();
    } else if (Intrinsics.areEqual(state, DetailViewState.Hidden.INSTANCE)) {
      this.showError();
    } else if (state instanceof DetailViewState.BackendError) {
      DetailViewState.BackendError backendError = (DetailViewState.BackendError) state;
      this.showBackendError(backendError);
    } else if (state instanceof DetailViewState.DetailedInfo) {
      DetailViewState.DetailedInfo detailedInfo = (DetailViewState.DetailedInfo) state;
      this.showContent(detailedInfo);
      this.onDetailedInfoShown(detailedInfo);
    } else {
      this.onDetailsStateChanged(state);
    }
  }

  /**
   * Touches only the loading bar and content group; the error layout keeps its current visibility.
   */
  protected void showLoading() {
    ProgressBar loadingBar = (ProgressBar) this.getCachedView(ResourceIds.id.simple_activity_details_loading);
    Intrinsics.checkExpressionValueIsNotNull(loadingBar, "simple_activity_details_loading");
    loadingBar.setVisibility(View.VISIBLE);

    Group contentGroup = (Group) this.getCachedView(ResourceIds.id.simple_activity_details_content_group);
    Intrinsics.checkExpressionValueIsNotNull(contentGroup, "simple_activity_details_content_group");
    contentGroup.setVisibility(View.GONE);
  }

  protected void showError() {
    ProgressBar loadingBar = (ProgressBar) this.getCachedView(ResourceIds.id.simple_activity_details_loading);
    Intrinsics.checkExpressionValueIsNotNull(loadingBar, "simple_activity_details_loading");
    loadingBar.setVisibility(View.GONE);

    LinearLayout errorLayout = (LinearLayout) this.getCachedView(ResourceIds.id.simple_activity_details_error_layout);
    Intrinsics.checkExpressionValueIsNotNull(errorLayout, "simple_activity_details_error_layout");
    errorLayout.setVisibility(View.VISIBLE);
  }

  /**
   * Same as showError, plus the title and description texts taken from the error.
   */
  protected void showBackendError(DetailViewState.BackendError error) {
    Intrinsics.checkParameterIsNotNull(error, "error");
    ProgressBar loadingBar = (ProgressBar) this.getCachedView(
        ResourceIds.id.simple_activity_details_loading);
    Intrinsics.checkExpressionValueIsNotNull(loadingBar, "simple_activity_details_loading");
    loadingBar.setVisibility(View.GONE);

    LinearLayout errorLayout = (LinearLayout) this.getCachedView(ResourceIds.id.simple_activity_details_error_layout);
    Intrinsics.checkExpressionValueIsNotNull(errorLayout, "simple_activity_details_error_layout");
    errorLayout.setVisibility(View.VISIBLE);

    TextView textView = (TextView) this.getCachedView(ResourceIds.id.simple_activity_details_error_title);
    Intrinsics.checkExpressionValueIsNotNull(textView, "simple_activity_details_error_title");
    textView.setText(error.getErrorTitle());

    textView = (TextView) this.getCachedView(ResourceIds.id.simple_activity_details_error_description);
    Intrinsics.checkExpressionValueIsNotNull(textView, "simple_activity_details_error_description");
    textView.setText(error.getErrorDescription());
  }

  protected void showContent(DetailViewState.DetailedInfo state) {
    Intrinsics.checkParameterIsNotNull(state, "state");
    ProgressBar loadingBar = (ProgressBar) this.getCachedView(
        ResourceIds.id.simple_activity_details_loading);
    Intrinsics.checkExpressionValueIsNotNull(loadingBar, "simple_activity_details_loading");
    loadingBar.setVisibility(View.GONE);

    Group contentGroup = (Group) this.getCachedView(ResourceIds.id.simple_activity_details_content_group);
    Intrinsics.checkExpressionValueIsNotNull(contentGroup, "simple_activity_details_content_group");
    contentGroup.setVisibility(View.VISIBLE);

    // Picasso loads the icon asynchronously into the image view, while the texts below are set
    // immediately.
    Picasso
        .with((Context) this.getActivity())
        .load(state.getIconUrl())
        .into((ImageView) this.getCachedView(ResourceIds.id.simple_activity_details_image));

    TextView textView = (TextView) this.getCachedView(ResourceIds.id.simple_activity_details_start_time_text);
    Intrinsics.checkExpressionValueIsNotNull(textView, "simple_activity_details_start_time_text");
    textView.setText(state.getTimestamp());

    textView = (TextView) this.getCachedView(ResourceIds.id.simple_activity_details_inner_title_text);
    Intrinsics.checkExpressionValueIsNotNull(textView, "simple_activity_details_inner_title_text");
    textView.setText(state.getTitle());

    textView = (TextView) this.getCachedView(ResourceIds.id.simple_activity_details_subtitle_text);
    Intrinsics.checkExpressionValueIsNotNull(textView, "simple_activity_details_subtitle_text");
    textView.setText(state.getDescriptionTitle());

    textView = (TextView) this.getCachedView(ResourceIds.id.simple_activity_details_instructions_text);
    Intrinsics.checkExpressionValueIsNotNull(textView, "simple_activity_details_instructions_text");
    textView.setText(state.getDescription());
  }

  /**
   * Returns null when the fragment has no view, either not yet or no longer. A null found for an
   * id is cached too, but it is looked up again on the next call because the map returns null
   * either way.
   */
  public View getCachedView(int viewId) {
    if (viewCache == null) {
      viewCache = new HashMap();
    }
    View view = (View) viewCache.get(viewId);
    if (view == null) {
      View rootView = this.getView();
      if (rootView == null) {
        return null;
      }
      view = rootView.findViewById(viewId);
      viewCache.put(viewId, view);
    }
    return view;
  }

  /**
   * Hook called after DetailedInfo content is shown; does nothing here apart from rejecting null.
   */
  protected void onDetailedInfoShown(DetailViewState.DetailedInfo detailedInfo){
    Intrinsics.checkParameterIsNotNull(detailedInfo, "detailedInfo");
  }

  /**
   * Hook for states that handleState2 does not handle itself; a no-op by default.
   */
  protected void onDetailsStateChanged(DetailViewState detailsState) {
    Intrinsics.checkParameterIsNotNull(detailsState, "detailsState");
  }

  /**
   * Static accessors that let the nested classes reach the private logger and handleState2.
   */
  public static final Logger getLogger(BaseActivityDetailsFragment fragment) {
    return fragment.logger;
  }

  public static final void dispatchState(BaseActivityDetailsFragment fragment, DetailViewState state) {
    fragment.handleState2(state);
  }

  public void clearViewCache() {
    if (viewCache != null)
      viewCache.clear();
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // The cached views belong to the destroyed hierarchy; clearing the cache sends the next lookup
    // to the new root.
    clearViewCache();
  }

  /**
   * Kotlin function reference of arity one bound to the fragment, so invoking it calls
   * handleState2 on that fragment.
   */
  final class StateHandler extends FunctionReference implements Function1 {
    StateHandler(BaseActivityDetailsFragment fragment) {
      super(1, fragment);
    }

    @Override
    public Object invoke(Object value) {
      // A value that is not a DetailViewState fails here with ClassCastException; the Unit result
      // satisfies the non-null check in FunctionConsumer.
      this.handleState((DetailViewState) value);
      return Unit.INSTANCE;
    }

    public final void handleState(DetailViewState state) {
      Intrinsics.checkParameterIsNotNull(state, "p1");
      BaseActivityDetailsFragment.dispatchState((BaseActivityDetailsFragment) this.receiver, state);
    }

    /**
     * The name, owner and signature describe the referenced function for Kotlin reflection and
     * toString.
     */
    @Override
    public final String getName() {
      return "handleState";
    }

    @Override
    public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(BaseActivityDetailsFragment.class);
    }

    @Override
    public final String getSignature() {
      return "handleState(Lde/torvatec/connected/lib/activity_screen/views/details/base/BaseActivityDetailsViewState;)V";
    }
  }
}
