/*
 * ButterKnife binder for TimePickerWithDescription's time picker and description text. The dialog
 * calls ButterKnife.bind with its own inflated dialog view, so the source is that dialog layout.
 */
package de.torvatec.connected.lib.remote_services.charging_timers.view;

import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.torvatec.connected.lib.R;

public class TimePickerWithDescription_ViewBinding implements Unbinder {
  private TimePickerWithDescription target;

  public TimePickerWithDescription_ViewBinding(TimePickerWithDescription target, View source) {
    this.target = target;

    target.timePicker = Utils.findRequiredViewAsType(source, R.id.timePicker, "field 'timePicker'", TimePicker.class);
    target.descriptionTextView = Utils.findRequiredViewAsType(source, R.id.time_picker_description, "field 'descriptionTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    TimePickerWithDescription target = this.target;
    // unbind may run only once; the cleared target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timePicker = null;
    target.descriptionTextView = null;
  }
}
