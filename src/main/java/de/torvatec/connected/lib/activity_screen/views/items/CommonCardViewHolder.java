/*
 * Fills one common card in the activity list from a RichTemplateViewModel and sends clicks on the
 * card to a listener. The constructor only prepares one lazy lookup per child view, and each
 * finder calls findViewById on the item layout the first time its getter runs. bind must come
 * first: it stores the view model and listener. bindViews then writes every text and decides
 * whether each of the two data rows is shown, and bindClickListeners makes both the card layout
 * and the action label report the view model's action URL.
 */
package de.torvatec.connected.lib.activity_screen.views.items;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.torvatec.connected.lib.activity_screen.presentation.RichTemplateViewModel;
import de.torvatec.connected.lib.activity_screen.views.ActivityAdapter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import kotlin.text.StringsKt;

/**
 * RecyclerView reuses holders, so every bind sets all texts and both rows' visibility again
 * instead of relying on what an earlier item left in the views.
 */
public final class CommonCardViewHolder extends ActivityItemViewHolder {

    /**
     * Null until bind stores it; the static accessor getCommonCardClickListener throws
     * UninitializedPropertyAccessException if it is read before then.
     */
    private ActivityAdapter.OnCommonCardClickedListener commonCardClickListener;
    /**
     * Null until bind stores it; getViewModel throws UninitializedPropertyAccessException if it is
     * read earlier, while bindViews reads the field directly.
     */
    private  RichTemplateViewModel viewModel;

    /**
     * Each lazy runs its finder on the first getValue call and then returns the cached result,
     * null included when the id was not found.
     */
    private final Lazy title1Lazy;
    private final Lazy title2Lazy;
    private final Lazy subtitleLazy;
    private final Lazy datetimeLazy;
    private final Lazy data1Lazy;
    private final Lazy data2Lazy;
    private final Lazy label1Lazy;
    private final Lazy label2Lazy;
    private final Lazy layoutLazy;
    private final Lazy actionNameLazy;

    /**
     * No findViewById runs here, so a missing or mistyped child view only shows up on the first
     * bind.
     */
    public CommonCardViewHolder(ActivityItemLayout activityItemLayout) {
        super(activityItemLayout);

        this.title1Lazy = LazyKt.lazy((Function0) new Title1Finder(activityItemLayout));
        this.title2Lazy = LazyKt.lazy((Function0) new Title2Finder(activityItemLayout));
        this.subtitleLazy = LazyKt.lazy((Function0)(new SubtitleFinder(activityItemLayout)));
        this.datetimeLazy = LazyKt.lazy((Function0)(new DatetimeFinder(activityItemLayout)));
        this.data1Lazy = LazyKt.lazy((Function0)(new Data1Finder(activityItemLayout)));
        this.data2Lazy = LazyKt.lazy((Function0)(new Data2Finder(activityItemLayout)));
        this.label1Lazy = LazyKt.lazy((Function0)(new Label1Finder(activityItemLayout)));
        this.label2Lazy = LazyKt.lazy((Function0)(new Label2Finder(activityItemLayout)));
        this.layoutLazy = LazyKt.lazy((Function0)(new LayoutFinder(activityItemLayout)));
        this.actionNameLazy = LazyKt.lazy((Function0)(new ActionNameFinder(activityItemLayout)));
    }

    /**
     * Throws before changing any state if either argument is null. Both fields are set before
     * bindViews because it reads viewModel directly and would hit a null field otherwise.
     */
    public final void bind(RichTemplateViewModel viewModel, ActivityAdapter.OnCommonCardClickedListener commonCardClickListener) {
        Intrinsics.checkParameterIsNotNull(viewModel, "viewModel");
        Intrinsics.checkParameterIsNotNull(commonCardClickListener, "commonCardClickListener");
        this.viewModel = viewModel;
        this.commonCardClickListener = commonCardClickListener;
        this.bindViews();
        this.bindClickListeners();
    }

    private final void bindViews() {
        // Hide the second data row when its value or its label is blank
        CharSequence data2Value = (CharSequence) this.viewModel.getData2();
        // The label is read only when the value is non-blank. Data2 "" with label "Range" hides
        // the row, "5 km" with label " " hides it too, and only "5 km" with "Range" shows both
        // views.
        CharSequence data2LabelValue = data2Value == null || StringsKt.isBlank(data2Value)
                ? null : (CharSequence) this.viewModel.getDataLabel2();
        // The VISIBLE branch matters on a recycled holder, where a previous item may have left
        // these views GONE.
        if (data2LabelValue == null || StringsKt.isBlank(data2LabelValue)) {
            TextView data2Label = this.getCommonCardData2Label();
            // Throws IllegalStateException naming the view if its lookup returned null.
            Intrinsics.checkExpressionValueIsNotNull(data2Label, "commonCardData2Label");
            data2Label.setVisibility(View.GONE);
            TextView data2Text = this.getCommonCardData2Text();
            Intrinsics.checkExpressionValueIsNotNull(data2Text, "commonCardData2Text");
            data2Text.setVisibility(View.GONE);
        } else {
            this.getCommonCardData2Label().setVisibility(View.VISIBLE);
            this.getCommonCardData2Text().setVisibility(View.VISIBLE);
        }

        // Hide the first data row when its value or its label is blank
        CharSequence data1Value = (CharSequence) this.viewModel.getData1();
        // The first row follows the same rule but is checked on its own, so either row can be
        // hidden while the other stays visible.
        CharSequence data1LabelValue = data1Value == null || StringsKt.isBlank(data1Value)
                ? null : (CharSequence) this.viewModel.getDataLabel1();
        if (data1LabelValue == null || StringsKt.isBlank(data1LabelValue)) {
            TextView data1Label = this.getCommonCardData1Label();
            Intrinsics.checkExpressionValueIsNotNull(data1Label, "commonCardData1Label");
            data1Label.setVisibility(View.GONE);
            TextView data1Text = this.getCommonCardData1Text();
            Intrinsics.checkExpressionValueIsNotNull(data1Text, "commonCardData1Text");
            data1Text.setVisibility(View.GONE);
        } else {
            this.getCommonCardData1Label().setVisibility(View.VISIBLE);
            this.getCommonCardData1Text().setVisibility(View.VISIBLE);
        }

        // Texts are written on every bind, hidden rows included, so no value from the previous
        // item stays in a reused view.
        TextView title1 = this.getCommonCardTitle1();
        Intrinsics.checkExpressionValueIsNotNull(title1, "commonCardTitle1");
        title1.setText(this.viewModel.getTitle1());
        TextView title2 = this.getCommonCardTitle2();
        Intrinsics.checkExpressionValueIsNotNull(title2, "commonCardTitle2");
        title2.setText(this.viewModel.getTitle2());
        TextView subtitle = this.getCommonCardSubtitle();
        Intrinsics.checkExpressionValueIsNotNull(subtitle, "commonCardSubtitle");
        subtitle.setText(this.viewModel.getSubtitle());
        TextView datetimeText = this.getCommonCardDatetimeText();
        Intrinsics.checkExpressionValueIsNotNull(datetimeText, "commonCardDatetimeText");
        // The date line shows the view model's formatted value, not a raw field.
        datetimeText.setText(this.viewModel.formatDateTime());
        TextView data1Text = this.getCommonCardData1Text();
        Intrinsics.checkExpressionValueIsNotNull(data1Text, "commonCardData1Text");
        data1Text.setText(this.viewModel.getData1());
        TextView data2Text = this.getCommonCardData2Text();
        Intrinsics.checkExpressionValueIsNotNull(data2Text, "commonCardData2Text");
        data2Text.setText(this.viewModel.getData2());
        TextView data1Label = this.getCommonCardData1Label();
        Intrinsics.checkExpressionValueIsNotNull(data1Label, "commonCardData1Label");
        data1Label.setText(this.viewModel.getDataLabel1());
        TextView data2Label = this.getCommonCardData2Label();
        Intrinsics.checkExpressionValueIsNotNull(data2Label, "commonCardData2Label");
        data2Label.setText(this.viewModel.getDataLabel2());
        TextView actionName = this.getCommonCardActionName();
        Intrinsics.checkExpressionValueIsNotNull(actionName, "commonCardActionName");
        actionName.setText(this.viewModel.getActionName());
    }

    /**
     * Both click targets report the same action URL, so a tap on the card body or on the action
     * label has the same effect.
     */
    private final void bindClickListeners() {
        // Lets the anonymous listeners hand this holder to the static accessors.
        final CommonCardViewHolder holder = this;
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.getCommonCardLayout(), (View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The listener and view model are read when the click happens, so after a later
                // bind on this reused holder the click uses the new item's URL.
                CommonCardViewHolder.getCommonCardClickListener(holder).onCardClicked(CommonCardViewHolder.getViewModel(holder).getActionUrl());
            }
        }));
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(this.getCommonCardActionName(), (View.OnClickListener)(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                CommonCardViewHolder.getCommonCardClickListener(holder).onCardClicked(CommonCardViewHolder.getViewModel(holder).getActionUrl());
            }
        }));
    }

    /**
     * Each getter runs its finder only on the first call and returns the cached view afterwards.
     * The propertyDelegates index runs from 0 for title1 to 9 for the action name, in field order.
     */
    private final TextView getCommonCardTitle1() {
        Lazy lazy = this.title1Lazy;
        KProperty property = propertyDelegates[0];
        return (TextView) lazy.getValue();
    }

    private final TextView getCommonCardTitle2() {
        Lazy lazy = this.title2Lazy;
        KProperty property = propertyDelegates[1];
        return (TextView) lazy.getValue();
    }

    private final TextView getCommonCardSubtitle() {
        Lazy lazy = this.subtitleLazy;
        KProperty property = propertyDelegates[2];
        return (TextView) lazy.getValue();
    }

    private final TextView getCommonCardDatetimeText() {
        Lazy lazy = this.datetimeLazy;
        KProperty property = propertyDelegates[3];
        return (TextView) lazy.getValue();
    }

    private final TextView getCommonCardData1Text() {
        Lazy lazy = this.data1Lazy;
        KProperty property = propertyDelegates[4];
        return (TextView) lazy.getValue();
    }

    private final TextView getCommonCardData2Text() {
        Lazy lazy = this.data2Lazy;
        KProperty property = propertyDelegates[5];
        return (TextView) lazy.getValue();
    }

    private final TextView getCommonCardData1Label() {
        Lazy lazy = this.label1Lazy;
        KProperty property = propertyDelegates[6];
        return (TextView) lazy.getValue();
    }

    private final TextView getCommonCardData2Label() {
        Lazy lazy = this.label2Lazy;
        KProperty property = propertyDelegates[7];
        return (TextView) lazy.getValue();
    }

    /**
     * The only lookup typed as ConstraintLayout; it is the card body that receives a click
     * listener.
     */
    private final ConstraintLayout getCommonCardLayout() {
        Lazy lazy = this.layoutLazy;
        KProperty property = propertyDelegates[8];
        return (ConstraintLayout) lazy.getValue();
    }

    private final TextView getCommonCardActionName() {
        Lazy lazy = this.actionNameLazy;
        KProperty property = propertyDelegates[9];
        return (TextView) lazy.getValue();
    }

    /**
     * Returns the listener stored by bind, or throws UninitializedPropertyAccessException if bind
     * has not run on this holder yet.
     */
    public static final ActivityAdapter.OnCommonCardClickedListener getCommonCardClickListener(CommonCardViewHolder holder) {
        ActivityAdapter.OnCommonCardClickedListener listener = holder.commonCardClickListener;
        if (listener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commonCardClickListener");
        }

        return listener;
    }

    /**
     * Returns the view model stored by bind, or throws UninitializedPropertyAccessException if
     * bind has not run yet.
     */
    public static final RichTemplateViewModel getViewModel(CommonCardViewHolder holder) {
        RichTemplateViewModel model = holder.viewModel;
        if (model == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        return model;
    }

    /**
     * Holds one Kotlin property reference per lazily found view, in the same order as the getter
     * indices. Each reference names the property and its getter's JVM signature, and the layout
     * entry carries the ConstraintLayout type.
     */
    static final KProperty[] propertyDelegates = new KProperty[]{(KProperty) Reflection.property1(
            (new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(
                    CommonCardViewHolder.class), "commonCardTitle1",
                    "getCommonCardTitle1()Landroid/widget/TextView;"))),
            (KProperty) Reflection.property1(
                    (new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(
                            CommonCardViewHolder.class), "commonCardTitle2",
                            "getCommonCardTitle2()Landroid/widget/TextView;"))),
            (KProperty) Reflection.property1(
                    (new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(
                            CommonCardViewHolder.class), "commonCardSubtitle",
                            "getCommonCardSubtitle()Landroid/widget/TextView;"))),
            (KProperty) Reflection.property1(
                    (new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(
                            CommonCardViewHolder.class), "commonCardDatetimeText",
                            "getCommonCardDatetimeText()Landroid/widget/TextView;"))),
            (KProperty) Reflection.property1(
                    (new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(
                            CommonCardViewHolder.class), "commonCardData1Text",
                            "getCommonCardData1Text()Landroid/widget/TextView;"))),
            (KProperty) Reflection.property1(
                    (new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(
                            CommonCardViewHolder.class), "commonCardData2Text",
                            "getCommonCardData2Text()Landroid/widget/TextView;"))),
            (KProperty) Reflection.property1(
                    (new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(
                            CommonCardViewHolder.class), "commonCardData1Label",
                            "getCommonCardData1Label()Landroid/widget/TextView;"))),
            (KProperty) Reflection.property1(
                    (new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(
                            CommonCardViewHolder.class), "commonCardData2Label",
                            "getCommonCardData2Label()Landroid/widget/TextView;"))),
            (KProperty) Reflection.property1(
                    (new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(
                            CommonCardViewHolder.class), "commonCardLayout",
                            "getCommonCardLayout()Landroidx/constraintlayout/widget/ConstraintLayout;"))),
            (KProperty) Reflection.property1(
                    (new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(
                            CommonCardViewHolder.class), "commonCardActionName",
                            "getCommonCardActionName()Landroid/widget/TextView;")))};
}
