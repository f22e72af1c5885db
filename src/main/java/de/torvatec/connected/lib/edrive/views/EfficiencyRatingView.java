/*
 * Compound view that shows an efficiency score as stars plus a text such as value/maximum, with
 * the part from the slash onward tinted. Each constructor first sets defaults: a maximum of 5 and
 * a denominator color from the wolf resource. initView then inflates the layout, lets XML
 * attributes override those defaults and shows the empty state. That order matters because
 * resetEfficiency needs the inflated children and the final maximum. setEfficiency later fills in
 * a score, or goes back to the empty state on null. Child views are looked up once and kept in
 * viewCache.
 */
package de.torvatec.connected.lib.edrive.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.common.widgets.edrive.StarRatingView;

import de.torvatec.connected.lib.units.decimal.OneDecimalFormatter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

import java.util.HashMap;

public final class EfficiencyRatingView extends LinearLayout {

  private HashMap viewCache;
  /**
   * Star count and denominator; the EfficiencyCard maximumEfficiency attribute can override the
   * default of 5.
   */
  private int maximumEfficiency = 5;
  /**
   * Color for the denominator span; it starts as the wolf resource and an attribute may replace
   * it.
   */
  private int efficiencyDenominatorColor;

  public EfficiencyRatingView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.efficiencyDenominatorColor = ResourcesCompat.getColor(this.getResources(),
        ResourceIds.ColorResources.wolf,
        null);
    Intrinsics.checkParameterIsNotNull(context, "context");
    initView(context, attrs);
  }

  public EfficiencyRatingView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.efficiencyDenominatorColor = ResourcesCompat.getColor(this.getResources(),
        ResourceIds.ColorResources.wolf,
        null);
    Intrinsics.checkParameterIsNotNull(context, "context");
    initView(context, attrs);
  }

  /**
   * A null score shows zero stars and the double-dash placeholder through resetEfficiency.
   */
  public final void setEfficiency(Float efficiency) {
    if (efficiency == null) {
      resetEfficiency();
    } else {
      ((StarRatingView) findCachedViewById(ResourceIds.IdResources.efficiency_star_rating_view)).setRating(efficiency.floatValue(),
          maximumEfficiency);
      TextView efficiencyValue = (TextView) findCachedViewById(ResourceIds.IdResources.efficiency_value);
      Intrinsics.checkExpressionValueIsNotNull(efficiencyValue, "efficiency_value");
      // Fills the edrive_efficiency_value string with the formatted score and the maximum as text,
      // and the denominator is tinted afterwards.
      String efficiencyString = this.getContext().getString(ResourceIds.StringResources.edrive_efficiency_value,
          this.formatEfficiency(efficiency.floatValue()),
          String.valueOf(maximumEfficiency));
      Intrinsics.checkExpressionValueIsNotNull(efficiencyString, "context.getString(\n     \u2026tring()\n                )");
      efficiencyValue.setText(this.highlightDenominator(efficiencyString));
    }
  }

  private void initView(Context context, AttributeSet attributes) {
    inflate(context, ResourceIds.layout.view_efficiency_rating, this);
    readAttributes(context, attributes);
    resetEfficiency();
  }

  private void readAttributes(Context context, AttributeSet attributes) {
    TypedArray attr = context.getTheme()
        .obtainStyledAttributes(
            attributes, ResourceIds.styleable.EfficiencyCard, 0, 0);

    // recycle in finally gives back the TypedArray even if a read throws; an absent attribute
    // keeps the current field value as its default.
    try {
      this.maximumEfficiency = attr.getInt(ResourceIds.styleable.EfficiencyCard_maximumEfficiency,
          maximumEfficiency);
      this.efficiencyDenominatorColor = attr.getColor(ResourceIds.styleable.EfficiencyCard_efficiencyDenominatorColor,
          efficiencyDenominatorColor);
    } finally {
      attr.recycle();
    }
  }

  private void resetEfficiency() {
    ((StarRatingView) findCachedViewById(ResourceIds.IdResources.efficiency_star_rating_view)).setRating(0.0F,
        maximumEfficiency);
    TextView efficiencyValue =
        (TextView) findCachedViewById(ResourceIds.IdResources.efficiency_value);
    Intrinsics.checkExpressionValueIsNotNull(efficiencyValue, "efficiency_value");

    // Same format as setEfficiency, with the double_dash string in the score position.
    String efficiencyString = this.getContext()
        .getString(ResourceIds.StringResources.edrive_efficiency_value,
            this.getContext()
                .getString(ResourceIds.StringResources.double_dash),
            String.valueOf(maximumEfficiency));

    Intrinsics.checkExpressionValueIsNotNull(efficiencyString, "context.getString(\n     \u2026.toString()\n            )");
    efficiencyValue.setText(this.highlightDenominator(efficiencyString));
  }

  private SpannableStringBuilder highlightDenominator(String defaultString) {
    ForegroundColorSpan efficiencyHighlightSpan =
        new ForegroundColorSpan(this.efficiencyDenominatorColor);
    // Matches the first slash and the rest of that line. For example, in 3.5/5 the range is 3..4,
    // so the span runs from index 3 to 5 exclusive and colors /5. Text without a slash stays
    // uncolored.
    MatchResult match = new Regex("/.*").find(
        (CharSequence) defaultString,
        0);
    IntRange efficiencyDenominatorIndexRange = match != null ? match.getRange() : null;
    SpannableStringBuilder badgeTextWithSpan = new SpannableStringBuilder((CharSequence) defaultString);
    if (efficiencyDenominatorIndexRange != null) {
      badgeTextWithSpan.setSpan(efficiencyHighlightSpan,
          efficiencyDenominatorIndexRange.getFirst(),
          efficiencyDenominatorIndexRange.getLast() + 1,
          34);
    }

    return badgeTextWithSpan;
  }

  private String formatEfficiency(float efficiency) {
    OneDecimalFormatter formatter = new OneDecimalFormatter();
    return formatter.format(efficiency);
  }

  public View findCachedViewById(int viewId) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    // Views are cached by id after the first findViewById; a null result is stored but searched
    // for again on the next call, since get returns null.
    View view = (View) this.viewCache.get(viewId);
    if (view == null) {
      view = this.findViewById(viewId);
      this.viewCache.put(viewId, view);
    }

    return view;
  }
}
