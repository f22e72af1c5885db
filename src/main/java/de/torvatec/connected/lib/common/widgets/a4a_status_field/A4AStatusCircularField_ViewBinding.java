/*
 * Wires the four views of the circular field's layout into its fields by id and expected type, and
 * releases them again on unbind. The constructor needs every id to be present in source with the
 * expected class. A layout change that drops or retypes one of these views therefore makes the
 * binding fail while the field is being constructed. unbind may run once: it nulls the stored
 * target first, so a second call throws, and the field's setters would then reach null views.
 */
package de.torvatec.connected.lib.common.widgets.a4a_status_field;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.torvatec.connected.lib.R;

public class A4AStatusCircularField_ViewBinding implements Unbinder {
    private A4AStatusCircularField target;

    public A4AStatusCircularField_ViewBinding(A4AStatusCircularField target, View source) {
        this.target = target;

        // Each lookup both finds the view by id and checks that it is an ImageView or TextView
        // before assigning it, so a mismatch fails here and not at a later cast.
        target.a4aStatusFieldIcon =
                Utils.findRequiredViewAsType(
                        source,
                        R.id.a4a_status_circular_field_image_view,
                        "field 'a4aStatusFieldIcon'",
                        ImageView.class);
        target.a4aStatusFieldValueTextView =
                Utils.findRequiredViewAsType(
                        source,
                        R.id.a4a_status_circular_field_value_text_view,
                        "field 'a4aStatusFieldValueTextView'",
                        TextView.class);
        target.a4aStatusFieldUnitsTextView =
                Utils.findRequiredViewAsType(
                        source,
                        R.id.a4a_status_circular_field_units_text_view,
                        "field 'a4aStatusFieldUnitsTextView'",
                        TextView.class);
        target.a4aStatusFieldNameTextView =
                Utils.findRequiredViewAsType(
                        source,
                        R.id.a4a_status_circular_field_name_text_view,
                        "field 'a4aStatusFieldNameTextView'",
                        TextView.class);
    }

    @Override
    public void unbind() {
        A4AStatusCircularField target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.a4aStatusFieldIcon = null;
        target.a4aStatusFieldValueTextView = null;
        target.a4aStatusFieldUnitsTextView = null;
        target.a4aStatusFieldNameTextView = null;
    }
}
