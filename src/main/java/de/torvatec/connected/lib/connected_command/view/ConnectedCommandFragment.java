/*
 * Shows the connected command entry point and, when its arguments allow it, an add-vehicle
 * section. onCreate injects the view model and disposables. onViewCreated subscribes to the status
 * stream to show or hide the command container, then wires both buttons. onDestroy drops the
 * injector and clears the subscription. Views come from findCachedViewById, a per-fragment cache
 * that onDestroyView empties so that a new view hierarchy is not served stale views.
 */
package de.torvatec.connected.lib.connected_command.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;

import de.torvatec.connected.lib.R;
import de.torvatec.connected.lib.common.extensions.ViewExtensionsKt;
import de.torvatec.connected.lib.connected_command.viewmodel.ConnectedCommandViewModelContract;
import de.torvatec.connected.lib.connected_command.views.ConnectedCommandWebActivity;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.vehicle_mapping.views.VehicleMappingActivity;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ConnectedCommandFragment extends Fragment {

  public static final Companion Companion = new Companion(null);
  /**
   * Both public fields are filled by the connected command injector in onCreate; reading them
   * earlier throws the uninitialized-property exception seen below.
   */
  public ConnectedCommandViewModelContract viewModel;

  public CompositeDisposable disposables;

  /**
   * Maps view ids to views found in the current layout; findCachedViewById creates it on first
   * use.
   */
  private HashMap viewCache;
  private final Logger LOGGER = LoggerFactory.getLogger("app");

  public static final class Companion {

    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }

    /**
     * The flag goes into the arguments under MAPPING_ENABLED_KEY, so the framework restores it
     * when it recreates the fragment; onViewCreated reads it back.
     */
    public final Fragment newInstance(boolean showVehicleMapping) {
      Fragment fragment = (Fragment) (new ConnectedCommandFragment());
      Bundle arguments = new Bundle();
      arguments.putBoolean("MAPPING_ENABLED_KEY", showVehicleMapping);
      fragment.setArguments(arguments);
      return fragment;
    }
  }


  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must run before onViewCreated, which reads viewModel and disposables.
    AppComponentHolder.getInstance().getConnectedCommandInjector().inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkParameterIsNotNull(inflater, "inflater");
    return inflater.inflate(R.layout.fragment_connected_command, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkParameterIsNotNull(view, "view");
    super.onViewCreated(view, savedInstanceState);
    this.subscribeToStatus();
    Bundle arguments = this.getArguments();
    // Without arguments, updateVehicleUi is skipped and both buttons get no click listener;
    // newInstance always sets arguments.
    if (arguments != null) {
      this.updateVehicleUi(arguments.getBoolean("MAPPING_ENABLED_KEY"));
    }

  }

  @Override
  public void onDestroy() {
    // The subscription is cleared here, not in onDestroyView, so it lasts until the fragment
    // itself is destroyed.
    AppComponentHolder.getInstance().clearConnectedCommandInjector();
    CompositeDisposable currentDisposables = this.disposables;
    if (currentDisposables == null) {
      Intrinsics.throwUninitializedPropertyAccessException("disposables");
    }

    currentDisposables.clear();
    super.onDestroy();
  }

  private final void subscribeToStatus() {
    ConnectedCommandViewModelContract statusViewModel = this.viewModel;
    if (statusViewModel == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }

    // Each emitted Boolean is passed to showOnlyIf for the command container, with the third
    // argument left at its default (mask 2 selects it). Errors are only logged as warnings, and
    // the container stays as it was.
    Disposable disposable = statusViewModel.observeStatus()
            .subscribe(new Consumer() {
              @Override
              public void accept(Object value) {
                this.onStatusChanged((Boolean) value);
              }

              public final void onStatusChanged(Boolean it) {
                LinearLayout container = (LinearLayout) ConnectedCommandFragment.this.findCachedViewById(R.id.connected_command_container);
                Intrinsics.checkExpressionValueIsNotNull(container, "connected_command_container");
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                ViewExtensionsKt.showOnlyIf$default((View) container, it.booleanValue(), false, 2, null);
              }
            }, new Consumer() {
              @Override
              public void accept(Object error) {
                this.onStatusError((Throwable) error);
              }

              public final void onStatusError(Throwable it) {
                ConnectedCommandFragment.this.LOGGER.warn("Unable to get connected command status", it);
              }
            });
    CompositeDisposable currentDisposables = this.disposables;
    if (currentDisposables == null) {
      Intrinsics.throwUninitializedPropertyAccessException("disposables");
    }

    // Adding the subscription to disposables lets onDestroy dispose it.
    currentDisposables.add(disposable);
  }

  /**
   * showVehicleFragment drives the add-vehicle container through the same showOnlyIf call that the
   * status uses for the command container.
   */
  private final void updateVehicleUi(boolean showVehicleFragment) {
    LinearLayout container = (LinearLayout) this.findCachedViewById(R.id.add_vehicle_container);
    Intrinsics.checkExpressionValueIsNotNull(container, "add_vehicle_container");
    ViewExtensionsKt.showOnlyIf$default((View) container, showVehicleFragment, false, 2, null);
    InstrumentationCallbacks.setOnClickListenerCalled((Button) this.findCachedViewById(R.id.add_vehicle_button), new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        // Opens vehicle mapping using the fragment's context.
        ConnectedCommandFragment.this.startActivity(VehicleMappingActivity.createIntent(ConnectedCommandFragment.this.getContext()));
      }
    });
    InstrumentationCallbacks.setOnClickListenerCalled((Button) this.findCachedViewById(R.id.connected_command_button), new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        // The web activity intent is built from the clicked view's context and a fixed identifier
        // string.
        ConnectedCommandWebActivity.Companion webActivityCompanion = ConnectedCommandWebActivity.companion;
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        Context context = it.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "it.context");
        Intent intent = webActivityCompanion.createIntent(context, "31a2aeb0-4fd3-4d5b-9cb2-49976f3e4051");
        ConnectedCommandFragment.this.startActivity(intent);
      }
    });
  }

  /**
   * Checks the cache first; on a miss it searches the fragment's root view and stores the result.
   * With no view yet it returns null and caches nothing. A lookup that finds nothing stores null,
   * which counts as a miss again on the next call.
   */
  public View findCachedViewById(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View) this.viewCache.get(id);
    if (view == null) {
      View root = this.getView();
      if (root == null) {
        return null;
      }

      view = root.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }

  public void clearViewCache() {
    if (this.viewCache != null) {
      this.viewCache.clear();
    }

  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Emptying the cache after the view is destroyed keeps later lookups from returning views of
    // the old hierarchy.
    this.clearViewCache();
  }

}
