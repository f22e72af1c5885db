/*
 * An abstract LinearLayout base shared by the circular and inline fields, so callers can set a
 * name, value, units and icon without knowing which layout a field uses; the constructors only
 * pass through.
 */
package de.torvatec.connected.lib.common.widgets.a4a_status_field;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public abstract class A4AStatusField extends LinearLayout {
  public A4AStatusField(Context context) {
    super(context);
  }

  public A4AStatusField(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public A4AStatusField(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public abstract void setFieldName(String value);

  public abstract void setFieldValue(String value);

  public abstract void setFieldUnits(String value);

  public abstract void setFieldIcon(int drawableRes);
}
