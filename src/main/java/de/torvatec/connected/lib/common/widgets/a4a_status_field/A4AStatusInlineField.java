/*
 * An inline status field that implements the four A4AStatusField setters by writing to four bound
 * views: icon, units, value and name.
 */
package de.torvatec.connected.lib.common.widgets.a4a_status_field;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import de.torvatec.connected.lib.R;

/**
 * The only constructor never inflates or binds, so the view fields stay null until a binding
 * assigns them.
 */
public class A4AStatusInlineField extends A4AStatusField {

    @BindView(R.id.a4a_status_inline_field_image_view) ImageView iconImageView;
    @BindView(R.id.a4a_status_inline_field_units_text_view) TextView unitsTextView;
    @BindView(R.id.a4a_status_inline_field_value_text_view) TextView valueTextView;
    @BindView(R.id.a4a_status_inline_field_name_text_view) TextView nameTextView;

    /**
     * Protected, so only subclasses and code in this package can create it; each setter throws
     * NullPointerException unless A4AStatusInlineField_ViewBinding has first assigned the views.
     */
    protected A4AStatusInlineField(Context context) {
        super(context);
    }

    @Override
    public void setFieldName(String value) {
        nameTextView.setText(value);
    }

    @Override
    public void setFieldValue(String value) {
        valueTextView.setText(value);
    }

    @Override
    public void setFieldUnits(String value) {
        unitsTextView.setText(value);
    }

    @Override
    public void setFieldIcon(int drawableRes) {
        iconImageView.setImageResource(drawableRes);
    }
}
