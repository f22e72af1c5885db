/*
 * Assigns the inline field's icon, units, value and name views from a source view, checking that
 * each id exists and has the expected type. unbind nulls those views again. The field itself never
 * assigns them, so its setters work only between this constructor and unbind.
 */
package de.torvatec.connected.lib.common.widgets.a4a_status_field;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.torvatec.connected.lib.R;

public class A4AStatusInlineField_ViewBinding implements Unbinder {
  private A4AStatusInlineField target;

  public A4AStatusInlineField_ViewBinding(A4AStatusInlineField target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup fail here, with the quoted text
    // naming the field.
    target.iconImageView = Utils.findRequiredViewAsType(source,
        R.id.a4a_status_inline_field_image_view, "field 'iconImageView'", ImageView.class);
    target.unitsTextView = Utils.findRequiredViewAsType(source,
        R.id.a4a_status_inline_field_units_text_view, "field 'unitsTextView'", TextView.class);
    target.valueTextView = Utils.findRequiredViewAsType(source,
        R.id.a4a_status_inline_field_value_text_view, "field 'valueTextView'", TextView.class);
    target.nameTextView = Utils.findRequiredViewAsType(source,
        R.id.a4a_status_inline_field_name_text_view, "field 'nameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    A4AStatusInlineField target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the views makes a repeated unbind hit the null check and throw.
    this.target = null;

    target.iconImageView = null;
    target.unitsTextView = null;
    target.valueTextView = null;
    target.nameTextView = null;
  }
}
