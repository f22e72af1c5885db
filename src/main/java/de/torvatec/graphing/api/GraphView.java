/*
 * A framed view that inflates a layout with a chart area, a label row and a title. addGraph builds
 * a bar chart panel in the chart area, lets the caller configure it, then shows it. It then
 * colours the first number in the title and fills the label row with one evenly weighted text view
 * per x label taken from the panel.
 */
package de.torvatec.graphing.api;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import de.torvatec.graphing.R;
import de.torvatec.graphing.api.bar.BarChartPanel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.IntRange;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

import java.util.ArrayList;
import java.util.Iterator;

public final class GraphView extends FrameLayout {

   private ViewGroup graphContainer;

    /**
     * Matches an optional sign, optional digits with a dot or comma, then digits, e.g. "42",
     * "-3.5" or "12,5".
     */
    private final String numberPattern = "[+-]?([0-9]*[.,])?[0-9]+";

    private LinearLayout graphLabelContainer;

    private TextView graphTitle;

   /**
    * Each constructor inflates and binds the child views immediately, so the fields are set before
    * addGraph can run.
    */
   public GraphView(Context context) {
        super(context);
        this.bindViews();
    }

   public GraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.bindViews();
    }

   public GraphView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.bindViews();
    }

    public final void addGraph(String title, int color, Function1<? super BarChartPanel, Unit> configuration) {
        ViewGroup container = this.graphContainer;

        BarChartPanel barChartPanel = new BarChartPanel(container);
        // The caller's configuration runs before show, and the x labels are read only afterwards,
        // so they reflect the configured panel.
        configuration.invoke(barChartPanel);
        barChartPanel.show();
        this.setTitle(title, color);
        this.setLabels(barChartPanel.getXLabels());
    }

   private void bindViews() {
        // Inflating with this as root attaches the layout to the view, so the lookups below search
        // the inflated children.
        View view = FrameLayout.inflate(getContext(), R.layout.layout_graph, this);
        this.graphContainer = (ViewGroup) view.findViewById(R.id.graph_container);
        this.graphLabelContainer = (LinearLayout) view.findViewById(R.id.label_container);
        this.graphTitle = (TextView) view.findViewById(R.id.graph_title);
    }

   // Colors the first number found in the title; the title is only shown when it contains one.
   private void setTitle(String title,int color) {
        ForegroundColorSpan titleColor = new ForegroundColorSpan(color);
        Regex regex = new Regex(numberPattern);
        IntRange range = null;
        MatchResult match = regex.find(title, 0);
        if (match != null) {
            range = match.getRange();
        }
        if (range != null) {
            SpannableStringBuilder spannableString = new SpannableStringBuilder(title);
            // The match range is inclusive, hence the +1: in "Total 12,5 kWh" the range is 6..9
            // and the span covers 6 to 10.
            spannableString.setSpan(titleColor, range.getFirst(), range.getEndInclusive() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            this.graphTitle.setText(spannableString);
        }
    }

   private void setLabels(ArrayList<String> labels) {
        // A weight sum equal to the label count, with weight 1 per label, gives each label an
        // equal share of the row width.
        this.graphLabelContainer.setWeightSum((float) labels.size());

        Iterator<String> iterator = labels.iterator();

        while (iterator.hasNext()) {
            String label = iterator.next();
           TextView labelView = new TextView(this.getContext());
            labelView.setTextColor(Color.WHITE);
            labelView.setText(label);
            labelView.setTextSize(12.0F);
            labelView.setGravity(Gravity.CENTER);
            // Width 0 with weight 1 lets the weight decide the width.
            labelView.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1F));
            this.graphLabelContainer.addView(labelView);
        }

    }

}
