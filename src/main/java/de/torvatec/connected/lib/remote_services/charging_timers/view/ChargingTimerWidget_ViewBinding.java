/*
 * ButterKnife binder for ChargingTimerWidget. The constructor looks up each annotated child by id
 * in the source view and casts it to the field's type, and unbind clears those fields again.
 */
package de.torvatec.connected.lib.remote_services.charging_timers.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.torvatec.connected.lib.R;

public class ChargingTimerWidget_ViewBinding implements Unbinder {
  private ChargingTimerWidget target;

  public ChargingTimerWidget_ViewBinding(ChargingTimerWidget target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // message names the field.
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.time_text, "field 'timeTextView'", TextView.class);
    target.weekdaysTextView = Utils.findRequiredViewAsType(source, R.id.weekday_text, "field 'weekdaysTextView'", TextView.class);
    target.switchToggle = Utils.findRequiredViewAsType(source, R.id.switchToggle, "field 'switchToggle'", Switch.class);
    target.cheapChargingIconView = Utils.findRequiredViewAsType(source, R.id.icon_cheap_charging, "field 'cheapChargingIconView'", ImageView.class);
    target.climatizeIconView = Utils.findRequiredViewAsType(source, R.id.icon_climatize, "field 'climatizeIconView'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChargingTimerWidget target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTextView = null;
    target.weekdaysTextView = null;
    target.switchToggle = null;
    target.cheapChargingIconView = null;
    target.climatizeIconView = null;
  }
}
