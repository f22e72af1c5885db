/*
 * Binds the views of a RemoteServicesFragment layout to that fragment's fields and sends their
 * clicks to its handler methods. The constructor finds each required view by id, casts it to the
 * field's type and stores it in the target. For each clickable view it also keeps its own
 * reference and attaches a DebouncingOnClickListener that calls the matching target method. unbind
 * reverses this by nulling the target's fields and removing every stored listener, and it may run
 * only once.
 */
package de.torvatec.connected.lib.remote_services.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.vehicle_tab.custom_views.view.VehicleTabRemoteServiceButtonLong;
import de.torvatec.connected.lib.vehicle_tab.custom_views.view.VehicleTabRemoteServiceButtonShort;

public class RemoteServicesFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also serves as the marker that the bindings were already cleared.
   */
  private RemoteServicesFragment target;

  /**
   * These fourteen view references are kept only so unbind can remove the click listeners after
   * the target's fields have been nulled.
   */
  private View lockButtonView;

  private View unlockButtonView;

  private View hornButtonView;

  private View headlightButtonView;

  private View locateVehicleButtonView;

  private View climateButtonView;

  private View engineStartButtonView;

  private View engineStartTimerButtonView;

  private View climateTimerButtonView;

  private View chargingTimerButtonView;

  private View prepareVehicleView;

  private View remote360ButtonView;

  private View activateRemoteServicesButtonView;

  private View remoteHistoryButtonView;

  public RemoteServicesFragment_ViewBinding(final RemoteServicesFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw an IllegalStateException when the id is
    // missing from source. The description string names the field or method in that message.
    target.remoteParentLayout = Utils.findRequiredViewAsType(source, ResourceIds.IdResources.remote_parent_layout, "field 'remoteParentLayout'", LinearLayout.class);
    // Each clickable view follows the same four steps: find it, cast it into the target field,
    // keep the view, then attach a debouncing listener that calls the target's handler.
    view = Utils.findRequiredView(source, ResourceIds.IdResources.remote_lock_button, "field 'lockButton' and method 'onClickLockButton'");
    // castView throws when the view is not a VehicleTabRemoteServiceButtonShort. The lock, unlock,
    // horn and headlight buttons use this short type.
    target.lockButton = Utils.castView(view, ResourceIds.IdResources.remote_lock_button, "field 'lockButton'", VehicleTabRemoteServiceButtonShort.class);
    lockButtonView = view;
    // DebouncingOnClickListener drops a click that follows another before the main thread resets
    // it, so a double tap runs the handler once.
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLockButton();
      }
    });
    view = Utils.findRequiredView(source, ResourceIds.IdResources.remote_unlock_button, "field 'unlockButton' and method 'onClickUnlockButton'");
    target.unlockButton = Utils.castView(view, ResourceIds.IdResources.remote_unlock_button, "field 'unlockButton'", VehicleTabRemoteServiceButtonShort.class);
    unlockButtonView = view;
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUnlockButton();
      }
    });
    view = Utils.findRequiredView(source, ResourceIds.IdResources.remote_horn_button, "field 'hornButton' and method 'onClickHornButton'");
    target.hornButton = Utils.castView(view, ResourceIds.IdResources.remote_horn_button, "field 'hornButton'", VehicleTabRemoteServiceButtonShort.class);
    hornButtonView = view;
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHornButton();
      }
    });
    view = Utils.findRequiredView(source, ResourceIds.IdResources.remote_headlight_button, "field 'headlightButton' and method 'onClickHeadlightButton'");
    target.headlightButton = Utils.castView(view, ResourceIds.IdResources.remote_headlight_button, "field 'headlightButton'", VehicleTabRemoteServiceButtonShort.class);
    headlightButtonView = view;
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickHeadlightButton();
      }
    });
    // From here the remote service buttons are cast to VehicleTabRemoteServiceButtonLong rather
    // than the short type.
    view = Utils.findRequiredView(source, ResourceIds.IdResources.locate_vehicle_button, "field 'locateVehicleButton' and method 'onClickLocateVehicleButton'");
    target.locateVehicleButton = Utils.castView(view, ResourceIds.IdResources.locate_vehicle_button, "field 'locateVehicleButton'", VehicleTabRemoteServiceButtonLong.class);
    locateVehicleButtonView = view;
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLocateVehicleButton();
      }
    });
    view = Utils.findRequiredView(source, ResourceIds.IdResources.remote_climate_button, "field 'activateClimateButton' and method 'onClickClimateControlButton'");
    target.activateClimateButton = Utils.castView(view, ResourceIds.IdResources.remote_climate_button, "field 'activateClimateButton'", VehicleTabRemoteServiceButtonLong.class);
    climateButtonView = view;
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClimateControlButton();
      }
    });
    // The view with id remote_engine_start_button fills climateNowResButton and calls
    // onClickRemoteEngineStart.
    view = Utils.findRequiredView(source, ResourceIds.IdResources.remote_engine_start_button, "field 'climateNowResButton' and method 'onClickRemoteEngineStart'");
    target.climateNowResButton = Utils.castView(view, ResourceIds.IdResources.remote_engine_start_button, "field 'climateNowResButton'", VehicleTabRemoteServiceButtonLong.class);
    engineStartButtonView = view;
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRemoteEngineStart();
      }
    });
    view = Utils.findRequiredView(source, ResourceIds.IdResources.remote_engine_start_climate_timer_button, "field 'climateControlResTimerButton' and method 'onClickEditRemoteEngineStartTimer'");
    target.climateControlResTimerButton = Utils.castView(view, ResourceIds.IdResources.remote_engine_start_climate_timer_button, "field 'climateControlResTimerButton'", VehicleTabRemoteServiceButtonLong.class);
    engineStartTimerButtonView = view;
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEditRemoteEngineStartTimer();
      }
    });
    view = Utils.findRequiredView(source, ResourceIds.IdResources.remote_climate_timer_button, "field 'editClimateTimerButton' and method 'onClickEditClimateTimer'");
    target.editClimateTimerButton = Utils.castView(view, ResourceIds.IdResources.remote_climate_timer_button, "field 'editClimateTimerButton'", VehicleTabRemoteServiceButtonLong.class);
    climateTimerButtonView = view;
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEditClimateTimer();
      }
    });
    view = Utils.findRequiredView(source, ResourceIds.IdResources.remote_charging_timer_button, "field 'editChargingTimerButton' and method 'onClickEditChargingTimer'");
    target.editChargingTimerButton = Utils.castView(view, ResourceIds.IdResources.remote_charging_timer_button, "field 'editChargingTimerButton'", VehicleTabRemoteServiceButtonLong.class);
    chargingTimerButtonView = view;
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEditChargingTimer();
      }
    });
    view = Utils.findRequiredView(source, ResourceIds.IdResources.prepare_vehicle, "field 'prepareVehicleButton' and method 'onClickPrepareVehicle'");
    target.prepareVehicleButton = Utils.castView(view, ResourceIds.IdResources.prepare_vehicle, "field 'prepareVehicleButton'", VehicleTabRemoteServiceButtonLong.class);
    prepareVehicleView = view;
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPrepareVehicle();
      }
    });
    // lastUpdatedTimeText has no click handler, so only the field is set and no view reference is
    // kept.
    target.lastUpdatedTimeText = Utils.findRequiredViewAsType(source, ResourceIds.IdResources.last_updated_time_text, "field 'lastUpdatedTimeText'", TextView.class);
    view = Utils.findRequiredView(source, ResourceIds.IdResources.remote_remote_360_button, "field 'remote360Button' and method 'onClickRemote3DViewButton'");
    target.remote360Button = Utils.castView(view, ResourceIds.IdResources.remote_remote_360_button, "field 'remote360Button'", VehicleTabRemoteServiceButtonLong.class);
    remote360ButtonView = view;
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRemote3DViewButton();
      }
    });
    // This one is cast to a plain Button, unlike the custom remote service buttons.
    view = Utils.findRequiredView(source, ResourceIds.IdResources.activate_remote_services_button, "field 'activateRemoteServicesButton' and method 'onClickActivateRemoteServices'");
    target.activateRemoteServicesButton = Utils.castView(view, ResourceIds.IdResources.activate_remote_services_button, "field 'activateRemoteServicesButton'", Button.class);
    activateRemoteServicesButtonView = view;
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickActivateRemoteServices();
      }
    });
    // These three plain views get fields only, with no listener and no entry for unbind to detach.
    target.howToUpdateText = Utils.findRequiredViewAsType(source, ResourceIds.IdResources.how_to_update_text, "field 'howToUpdateText'", TextView.class);
    target.remoteServicesNotActivatedLayout = Utils.findRequiredViewAsType(source, ResourceIds.IdResources.layout_remote_services_not_activated, "field 'remoteServicesNotActivatedLayout'", RelativeLayout.class);
    target.remoteServicesTopButtons = Utils.findRequiredViewAsType(source, ResourceIds.IdResources.remote_services_top_buttons_container, "field 'remoteServicesTopButtons'", LinearLayout.class);
    // The history button gets a click handler but no target field, so only the view reference and
    // listener are kept.
    view = Utils.findRequiredView(source, ResourceIds.IdResources.remote_history_button, "method 'onClickRemoteHistory'");
    remoteHistoryButtonView = view;
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRemoteHistory();
      }
    });
  }

  @Override
  public void unbind() {
    RemoteServicesFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding cannot be reused even if a later step fails.
    this.target = null;

    // All eighteen target fields are nulled so the fragment no longer holds views of the destroyed
    // layout.
    target.remoteParentLayout = null;
    target.lockButton = null;
    target.unlockButton = null;
    target.hornButton = null;
    target.headlightButton = null;
    target.locateVehicleButton = null;
    target.activateClimateButton = null;
    target.climateNowResButton = null;
    target.climateControlResTimerButton = null;
    target.editClimateTimerButton = null;
    target.editChargingTimerButton = null;
    target.prepareVehicleButton = null;
    target.lastUpdatedTimeText = null;
    target.remote360Button = null;
    target.activateRemoteServicesButton = null;
    target.howToUpdateText = null;
    target.remoteServicesNotActivatedLayout = null;
    target.remoteServicesTopButtons = null;

    // Each of the fourteen kept views loses its listener and the binding drops its reference,
    // which breaks the listener's link back to the target.
    lockButtonView.setOnClickListener(null);
    lockButtonView = null;
    unlockButtonView.setOnClickListener(null);
    unlockButtonView = null;
    hornButtonView.setOnClickListener(null);
    hornButtonView = null;
    headlightButtonView.setOnClickListener(null);
    headlightButtonView = null;
    locateVehicleButtonView.setOnClickListener(null);
    locateVehicleButtonView = null;
    climateButtonView.setOnClickListener(null);
    climateButtonView = null;
    engineStartButtonView.setOnClickListener(null);
    engineStartButtonView = null;
    engineStartTimerButtonView.setOnClickListener(null);
    engineStartTimerButtonView = null;
    climateTimerButtonView.setOnClickListener(null);
    climateTimerButtonView = null;
    chargingTimerButtonView.setOnClickListener(null);
    chargingTimerButtonView = null;
    prepareVehicleView.setOnClickListener(null);
    prepareVehicleView = null;
    remote360ButtonView.setOnClickListener(null);
    remote360ButtonView = null;
    activateRemoteServicesButtonView.setOnClickListener(null);
    activateRemoteServicesButtonView = null;
    remoteHistoryButtonView.setOnClickListener(null);
    remoteHistoryButtonView = null;
  }
}
