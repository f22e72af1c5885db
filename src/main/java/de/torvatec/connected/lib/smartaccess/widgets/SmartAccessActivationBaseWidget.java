/*
 * Holds the shared wiring for the activation widgets: a required event listener and two optional
 * factories. attachListener stores them, and the getters read them back but throw through
 * Intrinsics if a field was never set. Subclasses supply the flow widget and its type.
 * attachListener copies that type into the flow widget, so the subclass must have both ready
 * before it is called. findChildView caches view lookups by id, and setVehicleImage and onReset
 * are empty defaults that subclasses may override.
 */
package de.torvatec.connected.lib.smartaccess.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import de.torvatec.connected.lib.common.util.dialog.AlertDialogConfigFactory;
import de.torvatec.connected.lib.ah.intent.IntentFactory;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.HashMap;

/**
 * Base class for the smart access activation widgets.
 */

public abstract class SmartAccessActivationBaseWidget extends RelativeLayout implements
        SmartAccessActivationWidgetContract {
    /**
     * Lazily created map from view id to the view found for it; in this class only findChildView
     * reads or writes it.
     */
    private HashMap viewCache;
    protected AlertDialogConfigFactory alertDialogInformationFactory;
    protected IntentFactory externalRouter;
    protected WidgetEventListener widgetEventListener;

    /**
     * Throws through Intrinsics when no factory was stored, which is the case when attachListener
     * got null for it and the setter was never called.
     */
    protected final AlertDialogConfigFactory getAlertDialogInformationFactory() {
        AlertDialogConfigFactory alertDialogConfigFactory = this.alertDialogInformationFactory;
        if (alertDialogConfigFactory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("alertDialogInformationFactory");
        }
        return alertDialogConfigFactory;
    }

    protected final void setAlertDialogInformationFactory(
            AlertDialogConfigFactory alertDialogConfigFactory) {
        Intrinsics.checkParameterIsNotNull(alertDialogConfigFactory, "<set-?>");
        this.alertDialogInformationFactory = alertDialogConfigFactory;
    }

    /**
     * Same rule as the dialog factory getter: it throws if attachListener received null and
     * setExternalRouter was never called.
     */
    protected final IntentFactory getExternalRouter() {
        IntentFactory intentFactory = this.externalRouter;
        if (intentFactory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("externalRouter");
        }
        return intentFactory;
    }

    protected final void setExternalRouter(IntentFactory intentFactory) {
        Intrinsics.checkParameterIsNotNull(intentFactory, "<set-?>");
        this.externalRouter = intentFactory;
    }

    /**
     * Throws until attachListener or the setter has stored a listener, so any callback routed
     * through this getter must come after attaching.
     */
    protected final WidgetEventListener getWidgetEventListener() {
        WidgetEventListener widgetEventListener = this.widgetEventListener;
        if (widgetEventListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("widgetEventListener");
        }
        return widgetEventListener;
    }

    protected final void setWidgetEventListener(WidgetEventListener widgetEventListener) {
        Intrinsics.checkParameterIsNotNull(widgetEventListener, "<set-?>");
        this.widgetEventListener = widgetEventListener;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void attachListener(
            WidgetEventListener listener,
            AlertDialogConfigFactory alertDialogInformationFactory,
            IntentFactory externalRouter) {
        // The listener is required, but the two factories are only overwritten when non-null, so
        // passing null keeps an earlier value or leaves the field unset.
        Intrinsics.checkParameterIsNotNull(listener, "listener");
        widgetEventListener = listener;
        if (alertDialogInformationFactory != null) {
            this.alertDialogInformationFactory = alertDialogInformationFactory;
        }
        if (externalRouter != null) {
            this.externalRouter = externalRouter;
        }
        // Calls the subclass's abstract getters, so the flow widget must already exist here; the
        // type is handed to the flow widget again on every attach.
        getFlowWidget().setFlowWidgetType(getFlowWidgetType());
    }

    /**
     * Checks the cache first and falls back to findViewById, storing the result. A null result is
     * stored too, but it reads back as null, so a missing view is searched again on each call.
     */
    public View findChildView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void setVehicleImage(File imageFile) {
        Intrinsics.checkParameterIsNotNull(imageFile, "imageFile");
    }

    /**
     * Widgets without a starting state of their own keep this empty reset.
     */
    @Override
    public void onReset() {
    }

    public abstract SmartAccessActivationFlowWidget getFlowWidget();

    public abstract void setFlowWidget(
            SmartAccessActivationFlowWidget smartAccessActivationFlowWidget);

    public abstract SmartAccessActivationFlowWidget.FlowWidgetType getFlowWidgetType();

    public abstract void setFlowWidgetType(SmartAccessActivationFlowWidget.FlowWidgetType flowWidgetType);

    /**
     * Constructor with default arguments: bit 2 of the mask selects no attributes,
     * bit 4 selects a zero style.
     */
    public SmartAccessActivationBaseWidget(Context context, AttributeSet attrs, int defStyle, int mask,
            DefaultConstructorMarker marker) {
        // Example: mask 4 keeps attrs and forces defStyle to 0, while mask 6 also drops attrs to
        // null. Bit 1 is not checked, so the context always passes through.
        this(context, (mask & 2) != 0 ? (AttributeSet) null : attrs, (mask & 4) != 0 ? 0 : defStyle);
    }

    /**
     * @param context  the current context.
     * @param attrs    the attributes list.
     * @param defStyle the style of this type.
     */
    public SmartAccessActivationBaseWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Intrinsics.checkParameterIsNotNull(context, "context");
    }

    /**
     * Interface events which should be notified from the logic in the interface.
     */
    public interface WidgetEventListener {
        void onContinueRequested();

        void onHelpRequested();

        void onErrorDismissed();

        void onDevicePreparationRequested();

        void onInfoRequested();

        void onAcceptInvitationRequested();

        void onDeclineInvitationRequested();

        void onInstallRequested();

        void onBackPressed();

        void onCloseRequested();

        void onActivationRequested();

        void onSwapCancelled();

        void onOverviewRequested();

        void onInstallCancelled();

        void onDeclineConfirmed();

        void onDeclineCancelled();
    }
}
