/*
 * A circular status field that shows an icon, value, units and name in one inflated layout. The
 * views are filled from XML attributes at construction and later through the four setters it
 * implements for A4AStatusField. Each constructor calls the superclass, then readAttributes to
 * inflate, bind and read the four attributes into fields, then applyStoredValues to copy them into
 * the views. The setters dereference the bound views directly and rely on that binding having run.
 */
package de.torvatec.connected.lib.common.widgets.a4a_status_field;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.R;

public class A4AStatusCircularField extends A4AStatusField {

    @BindView(R.id.a4a_status_circular_field_image_view) ImageView a4aStatusFieldIcon;
    @BindView(R.id.a4a_status_circular_field_value_text_view) TextView a4aStatusFieldValueTextView;
    @BindView(R.id.a4a_status_circular_field_units_text_view) TextView a4aStatusFieldUnitsTextView;
    @BindView(R.id.a4a_status_circular_field_name_text_view) TextView a4aStatusFieldNameTextView;

    /**
     * Drawable resource id taken from the fieldIcon attribute, or 0 when that attribute is absent.
     */
    private int fieldIcon;
    private String fieldValue;
    private String fieldUnits;
    private String fieldName;

    public A4AStatusCircularField(Context context) {
        super(context);
        readAttributes(context, null);
        applyStoredValues();
    }

    public A4AStatusCircularField(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        applyStoredValues();
    }

    public A4AStatusCircularField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        applyStoredValues();
    }

    @Override
    public void setFieldName(String value) {
        a4aStatusFieldNameTextView.setText(value);
    }

    @Override
    public void setFieldValue(String value) {
        a4aStatusFieldValueTextView.setText(value);
    }

    @Override
    public void setFieldUnits(String value) {
        a4aStatusFieldUnitsTextView.setText(value);
    }

    @Override
    public void setFieldIcon(int drawableRes) {
        a4aStatusFieldIcon.setImageResource(drawableRes);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Inflating into this and binding must come first, so that applyStoredValues finds all
        // four views assigned.
        inflate(context, R.layout.view_a4a_status_circular_field, this);
        ButterKnife.bind(this);

        final TypedArray styledAttributes =
                context.getTheme()
                        .obtainStyledAttributes(attrs, R.styleable.A4AStatusCircularField, 0, 0);
        try {
            // getResourceId falls back to the default 0 when fieldIcon is unset, so an unset icon
            // passes 0 to setFieldIcon.
            fieldIcon = styledAttributes.getResourceId(R.styleable.A4AStatusCircularField_fieldIcon, 0);
            fieldValue = styledAttributes.getString(R.styleable.A4AStatusCircularField_fieldValue);
            fieldUnits = styledAttributes.getString(R.styleable.A4AStatusCircularField_fieldUnits);
            fieldName = styledAttributes.getString(R.styleable.A4AStatusCircularField_fieldName);
        } finally {
            // Recycling in finally releases the TypedArray even when a read throws; it must not be
            // touched after this point.
            styledAttributes.recycle();
        }
    }

    /**
     * Applies icon, name, units, then value, and each call overwrites what the inflated layout put
     * in that view, giving empty text where the attribute was null.
     */
    private void applyStoredValues() {
        setFieldIcon(fieldIcon);
        setFieldName(fieldName);
        setFieldUnits(fieldUnits);
        setFieldValue(fieldValue);
    }
}
