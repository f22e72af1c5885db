/*
 * Builds a compound view that inflates the walk-to-destination layout into itself and binds its
 * duration text, main text and backdrop views with ButterKnife. It also applies the optional
 * mainText XML attribute as the main text. Callers then fill it through setText and setDuration
 * and make it clickable through setOnClickListener, all of which act on the bound child views.
 */
package de.torvatec.connected.lib.car_cloud.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.torvatec.connected.lib.ResourceIds;

public class CarCloudWalkToWidget extends RelativeLayout {

    @BindView(ResourceIds.Id.walk_to_destination_duration) TextView durationTextView;
    @BindView(ResourceIds.Id.walk_to_destination_text) TextView mainTextTextView;
    @BindView(ResourceIds.Id.walk_to_destination_layout_backdrop) RelativeLayout relativeLayout;

    public CarCloudWalkToWidget(final Context context) {
        super(context);
        initView(context, null);
    }

    public CarCloudWalkToWidget(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public CarCloudWalkToWidget(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    /**
     * All three constructors share this method. attrs is null when the widget is built from code,
     * so only XML-inflated widgets read styled attributes.
     */
    private void initView(final Context context, final AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(ResourceIds.Layout.layout_walk_to_destination, this);

        // In the layout editor, binding and attribute reading are skipped, so the three view
        // fields stay null there. setText, setDuration and setOnClickListener therefore need a
        // non-edit-mode instance.
        if (!isInEditMode()) {
            ButterKnife.bind(this);

            if (context != null && attrs != null) {
                TypedArray styles = context.obtainStyledAttributes(attrs,
                        ResourceIds.Styleable.CarCloudWalkToWidget);
                for (int i = 0, numAttrs = styles.getIndexCount(); i < numAttrs; i++) {
                    int attr = styles.getIndex(i);
                    if (attr == ResourceIds.Styleable.CarCloudWalkToWidget_mainText) {
                        setText(styles.getString(attr));
                    }
                }
                // The TypedArray is recycled only after the loop finishes and must not be read
                // after this.
                styles.recycle();
            }
        }
    }

    // The click listener is attached to the backdrop layout, not to the widget itself.
    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(relativeLayout, onClickListener);
    }

    public void setText(String text) {
        mainTextTextView.setText(text);
    }

    public void setDuration(String duration) {
        durationTextView.setText(duration);
    }
}
