/*
 * ButterKnife binder for ChargingTimersActivity. The constructor fills the activity's view fields
 * from the inflated source view. unbind nulls those fields and the target so the views can be
 * released, and a second unbind throws IllegalStateException.
 */
package de.torvatec.connected.lib.remote_services.charging_timers.view;

import android.view.View;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.torvatec.connected.lib.R;

public class ChargingTimersActivity_ViewBinding implements Unbinder {
  private ChargingTimersActivity target;

  public ChargingTimersActivity_ViewBinding(ChargingTimersActivity target, View source) {
    this.target = target;

    // This is looked up without a type, so the field receives a plain View.
    target.timerParentLayout = Utils.findRequiredView(source, R.id.timer_parent_layout, "field 'timerParentLayout'");
    // The three timer rows are ChargingTimerWidget instances. Each was already built, bound and
    // injected by its own constructor when the layout was inflated, so here they are only found
    // and cast.
    target.timer1 = Utils.findRequiredViewAsType(source, R.id.timer1, "field 'timer1'", ChargingTimerWidget.class);
    target.timer2 = Utils.findRequiredViewAsType(source, R.id.timer2, "field 'timer2'", ChargingTimerWidget.class);
    target.timer3 = Utils.findRequiredViewAsType(source, R.id.timer3, "field 'timer3'", ChargingTimerWidget.class);
    // The three charging-mode choices are CheckedTextView rows rather than check boxes, despite
    // the field names.
    target.immediateChargingCheckBox = Utils.findRequiredViewAsType(source, R.id.chargingtimer_immediate_checked_text_view, "field 'immediateChargingCheckBox'", CheckedTextView.class);
    target.smartChargingCheckbox = Utils.findRequiredViewAsType(source, R.id.chargingtimer_smart_checked_text_view, "field 'smartChargingCheckbox'", CheckedTextView.class);
    target.cheapWindowCheckbox = Utils.findRequiredViewAsType(source, R.id.chargingtimer_cheap_window_checked_text_view, "field 'cheapWindowCheckbox'", CheckedTextView.class);
    // The containers for the cheap-window time buttons and for the other charging types are bound
    // as LinearLayout. A different container type in the XML would make this lookup throw.
    target.cheapWindowTimesLayout = Utils.findRequiredViewAsType(source, R.id.chargingtimer_cheap_window_times_layout, "field 'cheapWindowTimesLayout'", LinearLayout.class);
    target.otherChargingTypesLayout = Utils.findRequiredViewAsType(source, R.id.chargingtimer_other_charging_types, "field 'otherChargingTypesLayout'", LinearLayout.class);
    // These are the start and end buttons of the cheap charging window.
    target.cheapWindowTimesFromButton = Utils.findRequiredViewAsType(source, R.id.charging_window_button_time_from, "field 'cheapWindowTimesFromButton'", Button.class);
    target.cheapWindowTimesToButton = Utils.findRequiredViewAsType(source, R.id.charging_window_button_time_to, "field 'cheapWindowTimesToButton'", Button.class);
    target.sendButton = Utils.findRequiredViewAsType(source, R.id.chargingtimer_send_button, "field 'sendButton'", Button.class);
    // These are the preconditioning label and switch, followed by the description text for the
    // charging type.
    target.preconditioningTextView = Utils.findRequiredViewAsType(source, R.id.preconditioning_textview, "field 'preconditioningTextView'", TextView.class);
    target.preconditioningSwitch = Utils.findRequiredViewAsType(source, R.id.preconditioning_switch, "field 'preconditioningSwitch'", Switch.class);
    target.chargingTypeDescription = Utils.findRequiredViewAsType(source, R.id.charging_type_description, "field 'chargingTypeDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    ChargingTimersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order in which they were bound.
    target.timerParentLayout = null;
    target.timer1 = null;
    target.timer2 = null;
    target.timer3 = null;
    target.immediateChargingCheckBox = null;
    target.smartChargingCheckbox = null;
    target.cheapWindowCheckbox = null;
    target.cheapWindowTimesLayout = null;
    target.otherChargingTypesLayout = null;
    target.cheapWindowTimesFromButton = null;
    target.cheapWindowTimesToButton = null;
    target.sendButton = null;
    target.preconditioningTextView = null;
    target.preconditioningSwitch = null;
    target.chargingTypeDescription = null;
  }
}
