/*
 * Binds one remote-software-update card in the activity list to an RsuItemViewModel. bind stores
 * the context and model, writes the version and status texts, attaches a click handler to the card
 * layout, and subscribes to the model's VIN stream and delete completable. The four child views
 * are looked up lazily by finder objects, each of which runs findViewById on the item layout once
 * and caches the result. Both subscriptions share one CompositeDisposable, which bind clears
 * before it subscribes again and onAction clears on its own. Errors from either stream are only
 * logged.
 */
package de.torvatec.connected.lib.activity_screen.views.items;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.activity_screen.presentation.RsuItemViewModel;
import de.torvatec.connected.lib.remote_software_update.model.RsuStatus;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.reflect.KProperty;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class RsuCardViewHolder extends ActivityItemViewHolder implements ActivityItemCallback {

    // Property metadata for the lazily resolved views
    static final KProperty[] propertyDelegates = {
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RsuCardViewHolder.class),
                    "rsuCardVersion", "getRsuCardVersion()Landroid/widget/TextView;")),
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RsuCardViewHolder.class),
                    "rsuCardVehicle", "getRsuCardVehicle()Landroid/widget/TextView;")),
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RsuCardViewHolder.class),
                    "rsuCardStatus", "getRsuCardStatus()Landroid/widget/TextView;")),
            (KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(RsuCardViewHolder.class),
                    "rsuCardLayout", "getRsuCardLayout()Landroidx/constraintlayout/widget/ConstraintLayout;"))};

    /**
     * Named logger "app". Only the error callbacks of the two subscriptions write to it.
     */
    private final Logger logger = LoggerFactory.getLogger("app");

    /**
     * Set by bind and read by bindTexts. It is null until the first bind, so the text helpers must
     * not run before bind.
     */
    private Context context;

    /**
     * The click handler reads this field when the click happens, not when the handler was created,
     * so after a rebind a click acts on the newest model.
     */
    private RsuItemViewModel viewModel;

    /**
     * Each delegate resolves its child view on the first getValue and caches it, so findViewById
     * runs at most once per holder for each view.
     */
    private final Lazy rsuCardVersion$delegate;
    private final Lazy rsuCardVehicle$delegate;
    private final Lazy rsuCardStatus$delegate;
    private final Lazy rsuCardLayout$delegate;

    /**
     * Owns the VIN and delete subscriptions. clear() disposes them but keeps the container usable
     * for the next bind, which dispose() would not.
     */
    private final CompositeDisposable disposables;

    /**
     * Only creates the lazy lookups. No view is searched until a getter first needs it.
     */
    public RsuCardViewHolder(ActivityItemLayout activityItemLayout) {
        super(activityItemLayout);

        rsuCardVersion$delegate = LazyKt.lazy(new TitleViewFinder(activityItemLayout));
        rsuCardVehicle$delegate = LazyKt.lazy(new VehicleViewFinder(activityItemLayout));
        rsuCardStatus$delegate = LazyKt.lazy(new StatusViewFinder(activityItemLayout));
        rsuCardLayout$delegate = LazyKt.lazy(new LayoutViewFinder(activityItemLayout));

        disposables = new CompositeDisposable();
    }

    /**
     * Binds in a fixed order: texts, then the click listener, then the streams. Each rebind first
     * drops the subscriptions of the earlier bind, then adds two new ones to the same container.
     */
    public final void bind(Context context, RsuItemViewModel viewModel) {
        // Clearing first stops the previous model's VIN updates from writing into this card after
        // it shows a different item.
        disposables.clear();
        this.context = context;
        this.viewModel = viewModel;

        bindTexts();
        bindClickListener();
        bindViewModelStreams();
    }

    @Override
    public void onAction() {
        disposables.clear();
    }

    /**
     * The version text comes from a format string with the software version as its argument. The
     * status text comes from mapping the installation state to one of four strings.
     */
    private void bindTexts() {
        TextView rsuCardVersion = getVersionView();
        // Throws at once if the layout has no view with this id, rather than failing later on
        // setText.
        Intrinsics.checkExpressionValueIsNotNull(rsuCardVersion, "rsuCardVersion");
        rsuCardVersion.setText(
                context.getString(ResourceIds.string.activity_screen_remote_software_upgrade_version, viewModel.getSoftwareVersion()));

        TextView rsuCardStatus = getStatusView();
        Intrinsics.checkExpressionValueIsNotNull(rsuCardStatus, "rsuCardStatus");
        RsuStatus installationSate = viewModel.getInstallationState();
        CharSequence statusText;
        // A null state throws NullPointerException on the switch. An enum constant other than the
        // four below reaches default and throws NoWhenBranchMatchedException, so any new RsuStatus
        // value needs its own case here.
        switch (installationSate) {
            case PREPARATION_COMPLETED:
                statusText = context.getString(ResourceIds.string.activity_screen_remote_software_upgrade_status_preparation_completed);
                break;
            case INSTALLATION_FINISHED:
                statusText = context.getString(ResourceIds.string.activity_screen_remote_software_upgrade_status_installation_finished);
                break;
            case UPDATE_AVAILABLE:
                statusText = context.getString(ResourceIds.string.activity_screen_remote_software_upgrade_status_update_available);
                break;
            case UNKNOWN:
                statusText = context.getString(ResourceIds.string.activity_screen_remote_software_upgrade_status_unknown);
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        rsuCardStatus.setText(statusText);
    }

    /**
     * Creates a fresh listener on each bind and hands it, together with the card layout, to an
     * instrumentation callback instead of setting it directly.
     */
    private void bindClickListener() {
        com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(getLayoutView(), new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Reads viewModel at click time, so the click always goes to the model of the
                // latest bind.
                viewModel.onCardClicked();
            }
        });
    }

    private void bindViewModelStreams() {
        // Each VIN emitted replaces the vehicle text. An error is logged and ends this
        // subscription, and the last text stays on screen.
        disposables.add(
                viewModel.getVinStream()
                        .subscribe(new Consumer<String>() {
                                       public final void accept(String vin) {
                                           TextView rsuCardVehicle = getVehicleView();
                                           Intrinsics.checkExpressionValueIsNotNull(rsuCardVehicle, "rsuCardVehicle");
                                           rsuCardVehicle.setText(vin);
                                       }
                                   },
                                new Consumer<Throwable>() {
                                    public final void accept(Throwable e) {
                                        logger.error("Unexpected error for RsuCardViewHolder.Vehicle", e);
                                    }
                                }));

        // Completion needs no work here, so a shared no-op Action is passed. A failure shows up
        // only as a log entry.
        disposables.add(viewModel.getDeleteCompletable().subscribe(
                RsuCardViewHolder.NoOpAction.INSTANCE,
                new Consumer<Throwable>() {
                    public final void accept(Throwable e) {
                        logger.error("Unexpected error for RsuCardViewHolder.DeleteRequested", e);
                    }
                }));
    }

    /**
     * Returns the cached view of its delegate, running the lookup on the first call.
     */
    private final TextView getVersionView() {
        Lazy delegate = rsuCardVersion$delegate;
        KProperty property = propertyDelegates[0];
        return (TextView) delegate.getValue();
    }

    private final TextView getVehicleView() {
        Lazy delegate = rsuCardVehicle$delegate;
        KProperty property = propertyDelegates[1];
        return (TextView) delegate.getValue();
    }

    private final TextView getStatusView() {
        Lazy delegate = rsuCardStatus$delegate;
        KProperty property = propertyDelegates[2];
        return (TextView) delegate.getValue();
    }

    private final ConstraintLayout getLayoutView() {
        Lazy delegate = rsuCardLayout$delegate;
        KProperty property = propertyDelegates[3];
        return (ConstraintLayout) delegate.getValue();
    }

    /**
     * Has no state, so one INSTANCE serves every holder.
     */
    static final class NoOpAction implements Action {
        public static final RsuCardViewHolder.NoOpAction INSTANCE = new RsuCardViewHolder.NoOpAction();

        public final void run() {
        }
    }

    /**
     * The lazy delegate runs this lookup: it casts the item layout to View and finds the card
     * layout by id. The cast needs ActivityItemLayout to be a View at runtime.
     */
    static final class LayoutViewFinder extends Lambda<androidx.constraintlayout.widget.ConstraintLayout> implements Function0<ConstraintLayout> {
        final ActivityItemLayout activityItemLayout;

        @Override
        public ConstraintLayout invoke() {
            return findView();
        }

        public final ConstraintLayout findView() {
            return (ConstraintLayout) ((View) activityItemLayout).findViewById(ResourceIds.id.rsu_card_layout);
        }

        LayoutViewFinder(ActivityItemLayout activityItemLayout) {
            super(0);
            this.activityItemLayout = activityItemLayout;
        }
    }

    static final class StatusViewFinder extends Lambda<android.widget.TextView> implements Function0<TextView> {
        final ActivityItemLayout activityItemLayout;

        @Override
        public TextView invoke() {
            return findView();
        }

        public final TextView findView() {
            return (TextView) ((View) activityItemLayout).findViewById(ResourceIds.id.rsu_card_status);
        }

        StatusViewFinder(ActivityItemLayout activityItemLayout) {
            super(0);
            this.activityItemLayout = activityItemLayout;
        }
    }

    static final class VehicleViewFinder extends Lambda<android.widget.TextView> implements Function0<TextView> {
        final ActivityItemLayout activityItemLayout;

        @Override
        public TextView invoke() {
            return findView();
        }

        public final TextView findView() {
            return (TextView) ((View) activityItemLayout).findViewById(ResourceIds.id.rsu_card_vehicle);
        }

        VehicleViewFinder(ActivityItemLayout activityItemLayout) {
            super(0);
            this.activityItemLayout = activityItemLayout;
        }
    }

    /**
     * Finds rsu_card_title, which bindTexts fills with the version text.
     */
    static final class TitleViewFinder extends Lambda<android.widget.TextView> implements Function0<TextView> {
        final ActivityItemLayout activityItemLayout;

        @Override
        public TextView invoke() {
            return findView();
        }

        public final TextView findView() {
            return (TextView) ((View) activityItemLayout).findViewById(ResourceIds.id.rsu_card_title);
        }

        TitleViewFinder(ActivityItemLayout activityItemLayout) {
            super(0);
            this.activityItemLayout = activityItemLayout;
        }
    }
}
