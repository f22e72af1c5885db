/*
 * Shows the departure-time screen for one ClimateServiceOption and connects it to a
 * ClimateTimerPresenter. Factory.create stores the option name in the arguments, and
 * onActivityCreated reads it back to set the title and info text. onCreate injects the presenter
 * before anything uses it, and onDestroy clears the injector. Each onResume wires the buttons and
 * subscribes to four presenter streams through disposables, and onPause clears those
 * subscriptions. Routes from the intents stream either open a TimePickerFragment or show an info
 * dialog, and the picked time comes back through onTimeResult into selectDepartureTime.
 */
package de.torvatec.connected.lib.remote_services.view;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.actions.DisclaimerAction;
import de.torvatec.connected.lib.common.widgets.timepicker.TimePickerFragment;
import de.torvatec.connected.lib.dependency_injection.AppComponentHolder;
import de.torvatec.connected.lib.remote_services.control.ClimateTimerPresenter;
import de.torvatec.connected.lib.remote_services.events.ClimateServiceOption;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class DepartureTimerFragment extends Fragment
    implements TimePickerFragment.TimeResultCallback {

  private final Logger logger = LoggerFactory.getLogger("app");
  /**
   * Maps view ids to views already looked up. It is created on first use and emptied in
   * onDestroyView.
   */
  private HashMap viewCache;

  /**
   * Static accessor so the anonymous consumers in bindButtons can reach the private logger.
   */
  public static final Logger getLogger(DepartureTimerFragment fragment){
    return fragment.logger;
  }

  /**
   * Static bridge that lets the intents subscriber in bindButtons call the private onRouteEvent.
   */
  public static final void dispatchRoute(DepartureTimerFragment fragment, DisclaimerAction route){
    fragment.onRouteEvent(route);
  }

  /**
   * Filled by the injector in onCreate. Reading it earlier through the accessor or the inline
   * checks throws instead of yielding null.
   */
  public ClimateTimerPresenter viewModel;
  /**
   * Never assigned in this class, so it must be set before onResume runs, or bindButtons and
   * onPause throw.
   */
  public CompositeDisposable disposables;
  /**
   * Passed to the picker and checked in onTimeResult, so results carrying any other code are
   * ignored.
   */
  private final int requestCode;
  /**
   * Fragment manager tag under which the time picker dialog is shown.
   */
  private final String pickerTag;

  /**
   * Holds the only Factory made here; callers build the fragment with Companion.create(option).
   */
  public static final Factory Companion = new Factory(null);

  public final ClimateTimerPresenter getViewModel() {
    ClimateTimerPresenter climateTimerPresenter = viewModel;
    if (climateTimerPresenter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }
    return climateTimerPresenter;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Must run before onResume, because bindButtons reads viewModel; onDestroy undoes it with
    // clearRemoteScreensInjector.
    AppComponentHolder.getInstance().getRemoteScreensInjector().inject(this);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Intrinsics.checkParameterIsNotNull(inflater, "inflater");
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    return inflater.inflate(ResourceIds.layout.fragment_remote_departure_timer, container, false);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    Bundle arguments = getArguments();
    // Without arguments neither the title nor the info text is set.
    if (arguments != null) {
      // A missing key falls back to CLIMATIZE, while a stored name that matches no constant makes
      // valueOf throw IllegalArgumentException.
      ClimateServiceOption climateServiceOption = ClimateServiceOption.valueOf(arguments.getString("argumentDepartureTimerType", ClimateServiceOption.CLIMATIZE.name()));
      FragmentActivity activity2 = getActivity();
      // The activity is null when the fragment is detached, and then only the title step is
      // skipped.
      if (activity2 != null) {
        activity2.setTitle(getString(climateServiceOption.getTitleId()));
      }
      // Goes through the view cache; a null result fails the following not-null check with an
      // exception.
      TextView textView = (TextView) _$_findCachedViewById(ResourceIds.IdResources.textView2);
      Intrinsics.checkExpressionValueIsNotNull(textView, "textView2");
      textView.setText(getString(climateServiceOption.getInformationId()));
    }
  }

  @Override
  public void onDestroy() {
    AppComponentHolder.getInstance().clearRemoteScreensInjector();
    super.onDestroy();
  }

  @Override
  public void onPause() {
    // clear disposes the current subscriptions but keeps the container usable, so the next
    // onResume can add new ones to the same CompositeDisposable.
    CompositeDisposable compositeDisposable = this.disposables;
    if (compositeDisposable == null) {
      Intrinsics.throwUninitializedPropertyAccessException("disposables");
    }
    // drops the subscriptions made in onResume
    compositeDisposable.clear();
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
    // Runs on every resume, after the onPause before it cleared the old subscriptions, so they
    // never pile up across pause and resume cycles.
    bindButtons();
  }

  @Override
  public void onTimeResult(long timeInMillis, int requestCode) {
    // Only the code this fragment gave the picker counts; the time is passed on unchanged in
    // milliseconds.
    if (requestCode == this.requestCode) {
      ClimateTimerPresenter climateTimerPresenter = this.viewModel;
      if (climateTimerPresenter == null) {
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
      }
      climateTimerPresenter.selectDepartureTime(timeInMillis);
    }
  }

  /**
   * DisplayPickerRoute opens the picker at its default timestamp, and PickerCancelRoute shows the
   * timer info dialog. Every other route is only logged at debug level.
   */
  private final void onRouteEvent(DisclaimerAction route) {
    if (route instanceof DisclaimerAction.DisplayPickerRoute) {
      showTimePicker(((DisclaimerAction.DisplayPickerRoute) route).getDefaultTimestamp());
    } else if (route instanceof DisclaimerAction.PickerCancelRoute) {
      showTimerInfoDialog();
    } else {
      Logger logger = this.logger;
      StringBuilder sb = new StringBuilder();
      sb.append("Route ");
      sb.append(route);
      sb.append(" is not handled here. That can be ok if it's handled in RemoteEngineStartActivity or ");
      sb.append("RemoteEngineStartDisclaimerFragment");
      logger.debug(sb.toString());
    }
  }

  private final void showTimePicker(long defaultTimestamp) {
    // The fragment is given both as the result callback and as target fragment with the same
    // request code, so the result ends up in onTimeResult.
    TimePickerFragment instance = TimePickerFragment.newInstance(defaultTimestamp, this, this.requestCode);
    instance.setTargetFragment(this, this.requestCode);
    instance.show(getFragmentManager(), this.pickerTag);
  }

  private final void bindButtons() {
    // Reattaches the three click listeners through InstrumentationCallbacks on each resume, then
    // adds four presenter subscriptions to disposables. In each subscription the second consumer
    // handles the stream's error, which ends that subscription until the next resume rebinds it.
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled((SelectTimeTextView) _$_findCachedViewById(ResourceIds.IdResources.choose_departure_time), new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        DepartureTimerFragment.this.getViewModel().startDefaultTimer();
      }
    });
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled((Button) _$_findCachedViewById(ResourceIds.IdResources.confirm_timer), new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        DepartureTimerFragment.this.getViewModel().scheduleTimer();
      }
    });
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled((Button) _$_findCachedViewById(ResourceIds.IdResources.deactivate_timer), new View.OnClickListener() {
      @Override
      public final void onClick(View view) {
        DepartureTimerFragment.this.getViewModel().deactivateTimer();
      }
    });
    CompositeDisposable compositeDisposable = this.disposables;
    if (compositeDisposable == null) {
      Intrinsics.throwUninitializedPropertyAccessException("disposables");
    }
    ClimateTimerPresenter climateTimerPresenter = this.viewModel;
    if (climateTimerPresenter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }
    // Each emitted item is cast to DisclaimerAction and handed to onRouteEvent through
    // dispatchRoute.
    compositeDisposable.add(climateTimerPresenter.intents().subscribe(new Consumer() {
      @Override
      public void accept(Object action){
        onRouteEvent((DisclaimerAction) action);
      }

      public final void onRouteEvent(DisclaimerAction it){
        DepartureTimerFragment.dispatchRoute(DepartureTimerFragment.this, it);
      }
    }, new Consumer() {
      @Override
      public void accept(Object error) {
        onError((Throwable) error);
      }

      public final void onError(Throwable it) {
        DepartureTimerFragment.getLogger(DepartureTimerFragment.this).warn("Unable to notify user about new route", it);
      }
    }));
    compositeDisposable = this.disposables;
    if (compositeDisposable == null) {
      Intrinsics.throwUninitializedPropertyAccessException("disposables");
    }
    climateTimerPresenter = this.viewModel;
    if (climateTimerPresenter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }
    // Mirrors each emitted Boolean into the enabled state of the confirm button.
    compositeDisposable.add(climateTimerPresenter.canConfirmTimer().subscribe(new Consumer() {
      @Override
      public void accept(Object obj) {
        onConfirmEnabled((Boolean) obj);
      }

      public final void onConfirmEnabled(Boolean it) {
        Button button = (Button) DepartureTimerFragment.this._$_findCachedViewById(ResourceIds.IdResources.confirm_timer);
        Intrinsics.checkExpressionValueIsNotNull(button, "confirm_timer");
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        button.setEnabled(((Boolean) it).booleanValue());
      }
    }, new Consumer() {
      @Override
      public void accept(Object error) {
        onError((Throwable) error);
      }

      public final void onError(Throwable it) {
        DepartureTimerFragment.getLogger(DepartureTimerFragment.this).warn("Error enabling/disabling the confirm timer button");
      }
    }));
    compositeDisposable = this.disposables;
    if (compositeDisposable == null) {
      Intrinsics.throwUninitializedPropertyAccessException("disposables");
    }
    climateTimerPresenter = this.viewModel;
    if (climateTimerPresenter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }
    // Same pattern as the confirm stream, applied to the deactivate button.
    compositeDisposable.add(climateTimerPresenter.canDeactivateTimer().subscribe(new Consumer() {
      @Override
      public void accept(Object obj) {
        onDeactivateEnabled((Boolean) obj);
      }

      public final void onDeactivateEnabled(Boolean it) {
        Button button = (Button) DepartureTimerFragment.this._$_findCachedViewById(ResourceIds.IdResources.deactivate_timer);
        Intrinsics.checkExpressionValueIsNotNull(button, "deactivate_timer");
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        button.setEnabled(((Boolean) it).booleanValue());
      }
    }, new Consumer() {
      @Override
      public void accept(Object error) {
        onError((Throwable) error);
      }

      public final void onError(Throwable it) {
        DepartureTimerFragment.getLogger(DepartureTimerFragment.this).warn("Error enabling/disabling the deactivation timer button");
      }
    }));
    compositeDisposable = this.disposables;
    if (compositeDisposable == null) {
      Intrinsics.throwUninitializedPropertyAccessException("disposables");
    }
    climateTimerPresenter = this.viewModel;
    if (climateTimerPresenter == null) {
      Intrinsics.throwUninitializedPropertyAccessException("viewModel");
    }
    // Each emitted string becomes the value of the time field, which then switches from its
    // placeholder to the value.
    compositeDisposable.add(climateTimerPresenter.departureTimeText().subscribe(new Consumer() {
      @Override
      public void accept(Object text) {
        onDepartureTimeText((String) text);
      }

      public final void onDepartureTimeText(String departureTimeText) {
        ((SelectTimeTextView) DepartureTimerFragment.this._$_findCachedViewById(ResourceIds.IdResources.choose_departure_time)).setValue(departureTimeText);
      }
    }, new Consumer() {
      @Override
      public void accept(Object error) {
        onError((Throwable) error);
      }

      public final void onError(Throwable it) {
        DepartureTimerFragment.getLogger(DepartureTimerFragment.this).warn("Error setting the departure timer");
      }
    }));
  }

  /**
   * getContext is null once the fragment is detached, and then no dialog is shown. The OK button
   * dismisses the dialog through DismissListener.INSTANCE.
   */
  private final void showTimerInfoDialog() {
    Context context = getContext();
    if (context != null) {
      new androidx.appcompat.app.AlertDialog.Builder(context).setPositiveButton(ResourceIds.StringResources.OK, DismissListener.INSTANCE).setMessage(ResourceIds.StringResources.remote_service_res_timer_info).create().show();
    }
  }

  /**
   * Looks an id up in the cache first, and only on a miss searches the fragment's root view and
   * stores the result. It returns null while there is no root view, meaning before onCreateView or
   * after onDestroyView.
   */
  public View _$_findCachedViewById(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    View view = (View) this.viewCache.get(id);
    if (view == null) {
      View view2 = getView();
      if (view2 == null) {
        return null;
      }
      view = view2.findViewById(id);
      this.viewCache.put(id, view);
    }
    return view;
  }

  /**
   * Called from onDestroyView, so a recreated view hierarchy is never served views from the old
   * one.
   */
  public void clearViewCache() {
    if (this.viewCache != null) {
      this.viewCache.clear();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    clearViewCache();
  }

  public static final class Factory {
    private Factory() {
    }

    /**
     * The argument key written here must match the one read in onActivityCreated; the enum is
     * stored by its name.
     */
    public final Fragment create(ClimateServiceOption remoteEngineStartType) {
      Intrinsics.checkParameterIsNotNull(remoteEngineStartType, "remoteEngineStartType");
      Fragment departureTimerFragment = new DepartureTimerFragment();
      Bundle bundle = new Bundle();
      bundle.putString("argumentDepartureTimerType", remoteEngineStartType.name());
      departureTimerFragment.setArguments(bundle);
      return departureTimerFragment;
    }

    public Factory(DefaultConstructorMarker marker) {
      this();
    }
  }

  /**
   * Public no-argument constructor, as Android needs to recreate a fragment; state travels in the
   * arguments bundle instead of constructor parameters.
   */
  public DepartureTimerFragment() {
    this.requestCode = 110;
    this.pickerTag = "climateTimePicker";
  }
}
