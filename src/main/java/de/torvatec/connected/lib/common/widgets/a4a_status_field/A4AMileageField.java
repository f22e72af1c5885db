/*
 * A compound view that shows a mileage number beside a units label, inflating its own layout and
 * filling both labels from XML attributes. Each constructor runs readAttributes, which inflates,
 * binds the two TextViews and copies the attributes into fields, then applyStoredValues pushes
 * those fields into the views. The public setters dereference the bound views directly, so they
 * only work once that binding step has run.
 */
package de.torvatec.connected.lib.common.widgets.a4a_status_field;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.R;

public class A4AMileageField extends LinearLayout {

    @BindView(R.id.a4a_mileage_value_text_view) TextView a4aMileageValueTextView;
    @BindView(R.id.a4a_mileage_units_text_view) TextView a4aMileageUnitsTextView;

    /**
     * These fields feed only the constructor's apply step; the public setters write straight to
     * the views and leave these fields unchanged.
     */
    private String mileageValue;
    private String mileageUnits;

    public A4AMileageField(Context context) {
        super(context);
        readAttributes(context, null);
        applyStoredValues();
    }

    public A4AMileageField(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
        applyStoredValues();
    }

    public A4AMileageField(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        applyStoredValues();
    }

    public void setMileageValue(String value) {
        a4aMileageValueTextView.setText(value);
    }

    public void setMileageUnits(String units) {
        a4aMileageUnitsTextView.setText(units);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // Inflating and binding come before the attributes are read, so both TextViews exist by
        // the time applyStoredValues runs.
        inflate(context, R.layout.view_a4a_mileage, this);
        ButterKnife.bind(this);
        final TypedArray styledAttributes =
                context.getTheme()
                        .obtainStyledAttributes(attrs, R.styleable.A4AMileageField, 0, 0);
        try {
            // getString returns null for an unset attribute, and with the context-only constructor
            // every attribute is unset, so TextView.setText(null) leaves the label empty.
            mileageValue = styledAttributes.getString(R.styleable.A4AMileageField_mileageValue);
            mileageUnits = styledAttributes.getString(R.styleable.A4AMileageField_mileageUnits);
        } finally {
            // Recycling in finally releases the TypedArray even if a read throws, and it must not
            // be used after this line.
            styledAttributes.recycle();
        }
    }

    private void applyStoredValues() {
        setMileageValue(mileageValue);
        setMileageUnits(mileageUnits);
    }
}
