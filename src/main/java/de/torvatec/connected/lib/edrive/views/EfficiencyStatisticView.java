/*
 * Compound view that shows one named statistic as a star rating. The constructors set a maximum of
 * 5 and an empty name. initView then inflates the layout, reads XML attributes that may change the
 * maximum and set the name label, and starts at zero stars. readAttributes writes to the name
 * view, so it depends on the inflate happening first. Callers later change the stars and the label
 * through the two public setters.
 */
package de.torvatec.connected.lib.edrive.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.common.widgets.edrive.StarRatingView;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public final class EfficiencyStatisticView extends RelativeLayout {

  private HashMap viewCache;
  private int maximumRating = 5;
  /**
   * Name from the ratingName attribute, or empty when the attribute is absent.
   */
  private String ratingName;

  public EfficiencyStatisticView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.ratingName = "";
    Intrinsics.checkParameterIsNotNull(context, "context");
    initView(context, attrs);
  }

  public EfficiencyStatisticView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.ratingName = "";
    Intrinsics.checkParameterIsNotNull(context, "context");
    initView(context, attrs);
  }

  public final void setEfficiencyStatisticRating(Float efficiencyOverride) {
    // Null shows zero stars; any other value is passed on together with maximumRating.
    if (efficiencyOverride == null) {
      ((StarRatingView) findCachedViewById(ResourceIds.IdResources.statistic_star_rating)).setRating(0.0F,
          maximumRating);
    } else {
      ((StarRatingView) findCachedViewById(ResourceIds.IdResources.statistic_star_rating)).setRating(efficiencyOverride.floatValue(),
          maximumRating);
    }
  }

  public final void setEfficiencyStatisticName(String statisticName) {
    // A null name is rejected with an exception before the label is touched.
    Intrinsics.checkParameterIsNotNull(statisticName, "statisticName");
    TextView statisticNameView = (TextView) findCachedViewById(ResourceIds.IdResources.statistic_name);
    Intrinsics.checkExpressionValueIsNotNull(statisticNameView, "statistic_name");
    statisticNameView.setText((CharSequence) statisticName);
  }

  private void initView(Context context, AttributeSet attributes) {
    inflate(context, ResourceIds.layout.view_efficiency_statistic_rating, this);
    readAttributes(context, attributes);
    ((StarRatingView) findCachedViewById(ResourceIds.IdResources.statistic_star_rating)).setRating(0.0F,
        maximumRating);
  }

  private void readAttributes(Context context, AttributeSet attributes) {
    TypedArray attr = context.getTheme()
        .obtainStyledAttributes(
            attributes, ResourceIds.styleable.EfficiencyStatisticRating, 0, 0);

    // recycle in finally releases the TypedArray even when a read or the label update throws.
    try {
      this.maximumRating =
          attr.getInt(ResourceIds.styleable.EfficiencyStatisticRating_maximumRating,
              maximumRating);
      String name = attr.getString(ResourceIds.styleable.EfficiencyStatisticRating_ratingName);
      ratingName = name != null ? name : "";

      this.setEfficiencyStatisticName(ratingName);
    } finally {
      attr.recycle();
    }
  }

  public View findCachedViewById(int viewId) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    // Same lazy id-to-view cache as EfficiencyRatingView: null results are stored but searched for
    // again on the next call.
    View view = (View) this.viewCache.get(viewId);
    if (view == null) {
      view = this.findViewById(viewId);
      this.viewCache.put(viewId, view);
    }

    return view;
  }
}
