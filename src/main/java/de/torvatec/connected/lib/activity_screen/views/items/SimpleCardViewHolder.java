/*
 * Binds a simple template card to a SimpleTemplateViewModel. bind stores the context, model and
 * click listener, then fills in the title, an optional subtitle, the action label and an icon
 * loaded from a URL, and attaches a click handler to the card layout. A click goes first to the
 * model and then to the listener, along with the model's action URL. Child views are found lazily
 * by id on the item layout and cached per holder. No subscriptions are held, so a rebind only
 * overwrites fields and view contents.
 */
package de.torvatec.connected.lib.activity_screen.views.items;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.squareup.picasso.Picasso;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.activity_screen.presentation.SimpleTemplateViewModel;
import de.torvatec.connected.lib.activity_screen.views.ActivityAdapter.OnSimpleCardClickedListener;

import kotlin.Lazy;
import kotlin.LazyKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

public final class SimpleCardViewHolder extends ActivityItemViewHolder {

    // Property metadata for the lazily resolved views
    static final KProperty[] propertyDelegates = {
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SimpleCardViewHolder.class),
                    "simpleCardIcon", "getSimpleCardIcon()Landroid/widget/ImageView;")),
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SimpleCardViewHolder.class),
                    "simpleCardTitle", "getSimpleCardTitle()Landroid/widget/TextView;")),
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SimpleCardViewHolder.class),
                    "simpleCardSubtitle", "getSimpleCardSubtitle()Landroid/widget/TextView;")),
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SimpleCardViewHolder.class),
                    "simpleCardAction", "getSimpleCardAction()Landroid/widget/TextView;")),
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(SimpleCardViewHolder.class),
                    "simpleCardLayout", "getSimpleCardLayout()Landroidx/constraintlayout/widget/ConstraintLayout;"))};

    private Context context;

    private SimpleTemplateViewModel viewModel;

    /**
     * Replaced on every bind and read only when a click happens, so a null listener passed to bind
     * fails only at the first click, with a NullPointerException.
     */
    private OnSimpleCardClickedListener clickListener;

    /**
     * Each delegate runs its finder once, on the first getValue, and keeps the view, so repeated
     * binds reuse the same lookups.
     */
    private final Lazy iconView$delegate;
    private final Lazy titleView$delegate;
    private final Lazy subtitleView$delegate;
    private final Lazy actionView$delegate;
    private final Lazy layoutView$delegate;


    /**
     * Sets up the lookups only. No view is searched yet.
     */
    public SimpleCardViewHolder(ActivityItemLayout activityItemLayout) {
        super(activityItemLayout);

        iconView$delegate = LazyKt.lazy(new IconViewFinder(activityItemLayout));
        titleView$delegate = LazyKt.lazy(new TitleViewFinder(activityItemLayout));
        subtitleView$delegate = LazyKt.lazy(new SubtitleViewFinder(activityItemLayout));
        actionView$delegate = LazyKt.lazy(new ActionViewFinder(activityItemLayout));
        layoutView$delegate = LazyKt.lazy(new LayoutViewFinder(activityItemLayout));
    }

    /**
     * The fields are assigned before the helpers run because both helpers read them.
     */
    public final void bind(Context context, SimpleTemplateViewModel viewModel, OnSimpleCardClickedListener simpleCardClickedListener) {
        this.context = context;
        this.viewModel = viewModel;
        this.clickListener = simpleCardClickedListener;

        bindTexts();
        bindClickListener();
    }

    private void bindTexts() {
        TextView simpleCardTitle = getTitleView();
        Intrinsics.checkExpressionValueIsNotNull(simpleCardTitle, "simpleCardTitle");
        simpleCardTitle.setText(viewModel.getTitle());

        // Visibility is set in both branches because the same holder can be bound again. A card
        // with no subtitle must hide a subtitle shown by an earlier bind, and a card with one must
        // show it again after a GONE. For example, binding with a subtitle and then without leaves
        // the view GONE, with the old text kept but hidden.
        if (viewModel.getSubtitle() != null) {
            TextView simpleCardSubtitle = getSubtitleView();
            Intrinsics.checkExpressionValueIsNotNull(simpleCardSubtitle, "simpleCardSubtitle");
            simpleCardSubtitle.setText(viewModel.getSubtitle());

            simpleCardSubtitle = getSubtitleView();
            Intrinsics.checkExpressionValueIsNotNull(simpleCardSubtitle, "simpleCardSubtitle");
            simpleCardSubtitle.setVisibility(View.VISIBLE);
        } else {
            TextView simpleCardSubtitle = getSubtitleView();
            Intrinsics.checkExpressionValueIsNotNull(simpleCardSubtitle, "simpleCardSubtitle");
            simpleCardSubtitle.setVisibility(View.GONE);
        }

        TextView simpleCardAction = getActionView();
        Intrinsics.checkExpressionValueIsNotNull(simpleCardAction, "simpleCardAction");
        simpleCardAction.setText(viewModel.getActionName());

        ImageView simpleCardIcon = getIconView();
        Intrinsics.checkExpressionValueIsNotNull(simpleCardIcon, "simpleCardIcon");
        // Picasso loads the image from the URL asynchronously and sets it on the icon view. It
        // takes its context from the view itself, not from the stored field.
        Picasso.with(simpleCardIcon.getContext()).load(viewModel.getImageUrl())
                .into(getIconView());
    }

    /**
     * A new listener is handed, together with the card layout, to an instrumentation callback on
     * each bind.
     */
    private void bindClickListener() {
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(getLayoutView(), new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // The model hears of the click before the listener gets the action URL. Both come
                // from the fields at click time, so both belong to the latest bind.
                viewModel.onCardClicked();
                clickListener.onSimpleCardClicked(viewModel.getActionUrl());
            }
        });
    }

    /**
     * Returns the cached view, running the findViewById lookup on the first call.
     */
    private final ImageView getIconView() {
        Lazy delegate = iconView$delegate;
        KProperty property = propertyDelegates[0];
        return (ImageView) delegate.getValue();
    }

    private final TextView getTitleView() {
        Lazy delegate = titleView$delegate;
        KProperty property = propertyDelegates[1];
        return (TextView) delegate.getValue();
    }

    private final TextView getSubtitleView() {
        Lazy delegate = subtitleView$delegate;
        KProperty property = propertyDelegates[2];
        return (TextView) delegate.getValue();
    }

    private final TextView getActionView() {
        Lazy delegate = actionView$delegate;
        KProperty property = propertyDelegates[3];
        return (TextView) delegate.getValue();
    }

    private final ConstraintLayout getLayoutView() {
        Lazy delegate = layoutView$delegate;
        KProperty property = propertyDelegates[4];
        return (ConstraintLayout) delegate.getValue();
    }

    /**
     * The lazy delegate runs this lookup: it casts the item layout to View and searches for
     * simple_card_action. If the id is missing the result is null, and the null check in bindTexts
     * then throws.
     */
    static final class ActionViewFinder extends Lambda<android.widget.TextView> implements Function0<TextView> {
        final ActivityItemLayout activityItemLayout;

        @Override
        public TextView invoke() {
            return findView();
        }

        public final TextView findView() {
            return (TextView) ((View) activityItemLayout).findViewById(ResourceIds.id.simple_card_action);
        }

        ActionViewFinder(ActivityItemLayout activityItemLayout) {
            super(0);
            this.activityItemLayout = activityItemLayout;
        }
    }

    /**
     * Finds the card root that receives the click handler in bindClickListener.
     */
    static final class LayoutViewFinder extends Lambda<androidx.constraintlayout.widget.ConstraintLayout> implements Function0<ConstraintLayout> {
        final ActivityItemLayout activityItemLayout;

        @Override
        public ConstraintLayout invoke() {
            return findView();
        }

        public final ConstraintLayout findView() {
            return (ConstraintLayout) ((View) activityItemLayout).findViewById(ResourceIds.id.simple_card_layout);
        }

        LayoutViewFinder(ActivityItemLayout activityItemLayout) {
            super(0);
            this.activityItemLayout = activityItemLayout;
        }
    }

    static final class SubtitleViewFinder extends Lambda<android.widget.TextView> implements Function0<TextView> {
        final ActivityItemLayout activityItemLayout;

        @Override
        public TextView invoke() {
            return findView();
        }

        public final TextView findView() {
            return (TextView) ((View) activityItemLayout).findViewById(ResourceIds.id.simple_card_subtitle);
        }

        SubtitleViewFinder(ActivityItemLayout activityItemLayout) {
            super(0);
            this.activityItemLayout = activityItemLayout;
        }
    }

    static final class TitleViewFinder extends Lambda<android.widget.TextView> implements Function0<TextView> {
        final ActivityItemLayout activityItemLayout;

        @Override
        public TextView invoke() {
            return findView();
        }

        public final TextView findView() {
            return (TextView) ((View) activityItemLayout).findViewById(ResourceIds.id.simple_card_title);
        }

        TitleViewFinder(ActivityItemLayout activityItemLayout) {
            super(0);
            this.activityItemLayout = activityItemLayout;
        }
    }

    /**
     * Same pattern for the icon. The result is cast to ImageView, so the id must name an ImageView
     * or the cast fails on first use.
     */
    static final class IconViewFinder extends Lambda<android.widget.ImageView> implements Function0<ImageView> {
        final ActivityItemLayout activityItemLayout;

        @Override
        public ImageView invoke() {
            return findView();
        }

        public final ImageView findView() {
            return (ImageView) ((View) activityItemLayout).findViewById(ResourceIds.id.simple_card_icon);
        }

        IconViewFinder(ActivityItemLayout activityItemLayout) {
            super(0);
            this.activityItemLayout = activityItemLayout;
        }
    }
}
