/*
 * Looks up the two mileage TextViews in a source view and assigns them to the target's
 * package-private fields, failing when either id is missing or has another view type; unbind
 * clears them.
 */
package de.torvatec.connected.lib.common.widgets.a4a_status_field;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.torvatec.connected.lib.R;

public class A4AMileageField_ViewBinding implements Unbinder {
    private A4AMileageField target;

    public A4AMileageField_ViewBinding(A4AMileageField target, View source) {
        this.target = target;

        // The quoted description names the field in the error raised when the id is missing or the
        // view is not a TextView.
        target.a4aMileageValueTextView =
                Utils.findRequiredViewAsType(
                        source,
                        R.id.a4a_mileage_value_text_view,
                        "field 'a4aMileageValueTextView'",
                        TextView.class);
        target.a4aMileageUnitsTextView =
                Utils.findRequiredViewAsType(
                        source,
                        R.id.a4a_mileage_units_text_view,
                        "field 'a4aMileageUnitsTextView'",
                        TextView.class);
    }

    @Override
    public void unbind() {
        A4AMileageField target = this.target;
        // target is nulled on the first call, so a second unbind throws here, and the field's
        // setters would meet null views afterwards.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.a4aMileageValueTextView = null;
        target.a4aMileageUnitsTextView = null;
    }
}
