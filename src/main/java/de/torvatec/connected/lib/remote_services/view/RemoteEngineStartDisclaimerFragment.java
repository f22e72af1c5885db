/*
 * Shows the remote engine start disclaimer and reports the user's confirmation back to the hosting
 * activity. In onCreate the fragment is injected with a DepartureConfirmation and a
 * CompositeDisposable. Once the view exists, bindViews subscribes to the action stream and wires
 * the confirm button to confirmDeparture, passing the timestamp from the arguments. Each returned
 * action either shows a no-connection snackbar or hands the start time to the activity through the
 * ValueCallback taken from the context in onAttach. onDestroyView ends the subscription and
 * forgets cached views, and onDestroy also releases the remote screens injector.
 */
package de.torvatec.connected.lib.remote_services.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.actions.DisclaimerAction;
import de.torvatec.connected.lib.common.widgets.snackbar.SnackbarFactory;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.remote_services.control.DepartureConfirmation;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class RemoteEngineStartDisclaimerFragment extends Fragment {

  public static final Companion Companion = new Companion();

  /**
   * Factory method for creating a new instance of the fragment
   */

  public static final class Companion {
    private Companion() {
    }
    /**
     * The timestamp is optional: with null the fragment gets no arguments at all, and bindViews
     * later reads 0. For example, newInstance(1500L) stores 1500 under TIMER_TIMESTAMP, and the
     * confirm button then passes 1500.
     */
    public final Fragment newInstance(final Long timestamp) {
      RemoteEngineStartDisclaimerFragment fragment = new RemoteEngineStartDisclaimerFragment();
      if (timestamp != null) {
        timestamp.longValue();
        Bundle bundle = new Bundle();
        bundle.putLong("TIMER_TIMESTAMP", timestamp.longValue());
        fragment.setArguments(bundle);
      }
      return (Fragment)fragment;
    }
  }
   
  /**
   * Reading this before the injection in onCreate has set viewModel throws, rather than returning
   * null.
   */
  public final DepartureConfirmation getViewModel() {
    DepartureConfirmation viewModel1 = this.viewModel;
    if (viewModel1 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }
    return viewModel1;
  }
  public DepartureConfirmation viewModel;
  public CompositeDisposable disposables;
  /**
   * Holds view lookups keyed by resource id; it is created on first use in getCachedView and
   * emptied in onDestroyView.
   */
  private HashMap viewCache;
   
   @Override 
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // This must run before onViewCreated, because bindViews reads both injected fields and throws
    // if either is unset.
    AppComponentHolder.getInstance().getRemoteScreensInjector().inject(this);
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkParameterIsNotNull(inflater, "inflater");
    return inflater.inflate(R.layout.fragment_remote_engine_start_disclaimer, container,false);
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkParameterIsNotNull(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // Binding happens here rather than in onCreateView because getCachedView needs getView, which
    // returns the new root only after onCreateView has returned.
    this.bindViews();
  }
  /**
   * Stays null when the host does not implement ValueCallback; a confirmed route then goes
   * nowhere.
   */
  private ValueCallback callback;
  
   /**
   * Check whether the activity we're running in implements the required interface. If it does, make it available for
   * callback when the user confirms the disclaimer. If it doesn't, warn.
   */
  
  @Override 
  public void onAttach(Context context) {
    super.onAttach(context);
    if (context instanceof ValueCallback) {
      this.callback = (ValueCallback)context;
    }else {
      this.logger.warn(context + " must implement IRemoteEngineStartDisclaimerCallback");
    }
  }
  /**
   * Field initializers run at construction, so the logger exists before onAttach uses it even
   * though it is declared further down.
   */
  private final Logger logger = LoggerFactory.getLogger("app");
   
   @Override
   public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    FragmentActivity activity = this.getActivity();
    
    if (activity != null) {
      activity.setTitle(this.getString(R.string.remote_service_res_disclaimer));
    }
  }
  
  @Override 
  public void onDestroy() {
    // Pairs with the getRemoteScreensInjector call made in onCreate.
    AppComponentHolder.getInstance().clearRemoteScreensInjector();
    CompositeDisposable disposables1 = this.disposables;
    if (disposables1 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("disposables");
    }
    // Disposes the intents subscription made in bindViews; onDestroyView already clears it for
    // each destroyed view.
    disposables1.clear();
    super.onDestroy();
  }
  
  private void bindViews() {
    CompositeDisposable disposables1 = this.disposables;
    if (disposables1 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("disposables");
    }
    
    DepartureConfirmation viewModel1 = this.viewModel;
    if (viewModel1 == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }
    
    // Two consumers are given. Without the error consumer, an error in the stream would go to
    // RxJava's global error handler; here it is only logged, and the stream has ended after it.
    disposables1.add(viewModel1.intents().subscribe(new Consumer<DisclaimerAction>() {
      @Override
      public final void accept(DisclaimerAction it) {
        DisclaimerAction action = it;
        Intrinsics.checkExpressionValueIsNotNull(action, "it");
        onRoute(action);
      }

      private final void onRoute(DisclaimerAction it) {
        handleNextIntent(it);
      }
    }, new Consumer<Throwable>() {
      @Override
      public final void accept(Throwable it) {
        Throwable error = it;
        handleError(error);
      }

      private final void handleError(Throwable it) {
        logger.error("Couldn't handle nextIntent", it);
      }
    }));
    
    Bundle arguments = this.getArguments();
    // Missing arguments and a missing key both give 0L.
    final long timestamp = arguments != null?arguments.getLong("TIMER_TIMESTAMP", 0L):0L;
    // The listener is registered through InstrumentationCallbacks.setOnClickListenerCalled instead
    // of a direct setOnClickListener call. The timestamp is captured as a final local, so every
    // click sends the value read at bind time.
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled((Button)this.getCachedView(
        R.id.res_disclaimer_confirm_button),(View.OnClickListener)(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        getViewModel().confirmDeparture(timestamp);
      }
    }));
  }
  
  /**
   * Dispatches by action type: DisclaimerRouteReset shows the snackbar, DisclaimerConfirmedRoute
   * forwards getStartEngineAt to the callback, and any other action is only logged at debug level.
   */
  private final void handleNextIntent(DisclaimerAction nextIntent) {
    if (nextIntent instanceof DisclaimerAction.DisclaimerRouteReset) {
      this.showNoInternetSnackbar();
    } else if (nextIntent instanceof DisclaimerAction.DisclaimerConfirmedRoute) {
      ValueCallback currentCallback = this.callback;
      if (currentCallback != null) {
        currentCallback.onValue(((DisclaimerAction.DisclaimerConfirmedRoute)nextIntent)
            .getStartEngineAt());
      }
    }else {
      this.logger.debug("Route " + nextIntent
          + " is not handled here. That can be ok if it's handled in RemoteEngineStartActivity or RemoteDepartureTimerFragment");
    }
    
  }
  
  private final void showNoInternetSnackbar() {
    // getView is null before onCreateView and after the view is destroyed, and then no snackbar is
    // shown.
    View view = this.getView();
    if (view != null) {
      String message = this.getString(R.string.no_internet_connection_try_later);
      Intrinsics.checkExpressionValueIsNotNull(message, "getString(R.string.no_in\u2026net_connection_try_later)");
      SnackbarFactory snackbarFactory = SnackbarFactory.INSTANCE;
      Intrinsics.checkExpressionValueIsNotNull(view, "it");
      snackbarFactory.build(view, message, null, null, 0).show();
    }
  }
  
  /**
   * A hit returns the stored view without searching. A miss searches the current root once and
   * stores the result. With no root it returns null and stores nothing, so a later call made after
   * the view exists searches again.
   */
  public View getCachedView(int itemId) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    
    View view = (View)this.viewCache.get(itemId);
    if (view == null) {
      View root = this.getView();
      if (root == null) {
        return null;
      }
      view = root.findViewById(itemId);
      this.viewCache.put(itemId, view);
    }
    return view;
  }
  
  public void clearViewCache(){
    if(this.viewCache != null){
        viewCache.clear();
    }
  }
  
   @Override 
  public void onDestroyView() {
    super.onDestroyView();
    // The subscription made in bindViews belongs to this view; a recreated view subscribes again.
    this.disposables.clear();
    // Cached views belong to the destroyed hierarchy. Clearing them makes the next getCachedView
    // search the new root.
    this.clearViewCache();
  }
}
