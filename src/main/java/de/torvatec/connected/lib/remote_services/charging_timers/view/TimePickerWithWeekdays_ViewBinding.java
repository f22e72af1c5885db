/*
 * ButterKnife binder for TimePickerWithWeekdays. It finds the time picker and the seven weekday
 * toggle buttons in the dialog's inflated view and assigns them to the fragment's fields, and
 * unbind clears them again.
 */
package de.torvatec.connected.lib.remote_services.charging_timers.view;

import android.view.View;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.torvatec.connected.lib.R;

public class TimePickerWithWeekdays_ViewBinding implements Unbinder {
  private TimePickerWithWeekdays target;

  public TimePickerWithWeekdays_ViewBinding(TimePickerWithWeekdays target, View source) {
    this.target = target;

    target.timePicker = Utils.findRequiredViewAsType(source, R.id.timePicker, "field 'timePicker'", TimePicker.class);
    // Each weekday toggle is matched by its own id. The fragment's restoreWeekdays and onConfirm
    // read these fields, so binding must happen before either runs.
    target.mondayButton = Utils.findRequiredViewAsType(source, R.id.btnMonday, "field 'mondayButton'", ToggleButton.class);
    target.tuesdayButton = Utils.findRequiredViewAsType(source, R.id.btnTuesday, "field 'tuesdayButton'", ToggleButton.class);
    target.wednesdayButton = Utils.findRequiredViewAsType(source, R.id.btnWednesday, "field 'wednesdayButton'", ToggleButton.class);
    target.thursdayButton = Utils.findRequiredViewAsType(source, R.id.btnThursday, "field 'thursdayButton'", ToggleButton.class);
    target.fridayButton = Utils.findRequiredViewAsType(source, R.id.btnFriday, "field 'fridayButton'", ToggleButton.class);
    target.saturdayButton = Utils.findRequiredViewAsType(source, R.id.btnSaturday, "field 'saturdayButton'", ToggleButton.class);
    target.sundayButton = Utils.findRequiredViewAsType(source, R.id.btnSunday, "field 'sundayButton'", ToggleButton.class);
  }

  @Override
  public void unbind() {
    TimePickerWithWeekdays target = this.target;
    // This guards against a second unbind: the first call clears target, so repeating it throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eight fields are nulled, so the fragment no longer holds the dialog's views.
    target.timePicker = null;
    target.mondayButton = null;
    target.tuesdayButton = null;
    target.wednesdayButton = null;
    target.thursdayButton = null;
    target.fridayButton = null;
    target.saturdayButton = null;
    target.sundayButton = null;
  }
}
