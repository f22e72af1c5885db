package com.sysalio.connected.sdk.remoting.tc.lifecycle;

import com.sysalio.connected.sdk.remoting.Adapter;
import com.sysalio.connected.sdk.remoting.tc.structs.GraphicalContextWrapper;
import com.sysalio.messaging.HeadUnitTypes.InteractionType;
import com.sysalio.messaging.HeadUnitTypes.RseTarget;

/**
 * The adapter interface for the Lifecycle module.
 */
public interface LifecycleAdapter extends Adapter {

    /**
     * Subscribe to the graphical context of the specified Rse.
     *
     * @param listener
     *        the {@link LifecycleGraphicalContextChangedListener}
     * @param rseTarget
     *        the target Rse
     *
     */
    //@formatter:off
    void subscribeGraphicalContext(LifecycleGraphicalContextChangedListener listener,
            RseTarget rseTarget);
    //@formatter:on

    /**
     * Unsubscribe from the graphical context of the specified Rse.
     *
     * @param listener
     *        the {@link LifecycleGraphicalContextChangedListener}
     * @param rseTarget
     *        the target Rse
     *
     */
    //@formatter:off
    void unsubscribeGraphicalContext(LifecycleGraphicalContextChangedListener listener,
            RseTarget rseTarget);
    //@formatter:on

    /**
     * Get the Lifecycle status infotainment front detail.
     *
     * @param listener
     *        the {@link LifecycleStatusInfotainmentFrontDetailChangedListener}
     */
    //@formatter:off
    void subscribeStatusInfotainmentFrontDetail(
        LifecycleStatusInfotainmentFrontDetailChangedListener listener);
    //@formatter:on

    /**
     * Unsubscribe to the Lifecycle status infotainment front detail.
     *
     * @param listener
     *        the {@link LifecycleStatusInfotainmentFrontDetailChangedListener}
     */
    //@formatter:off
    void unsubscribeStatusInfotainmentFrontDetail(
        LifecycleStatusInfotainmentFrontDetailChangedListener listener);
    //@formatter:on

    /**
     * Get the Lifecycle vehicle condition.
     *
     * @param listener
     *        the {@link LifecycleVehicleConditionChangedListener}
     */
    //@formatter:off
    void subscribeVehicleCondition(LifecycleVehicleConditionChangedListener listener);
    //@formatter:on

    /**
     * Unsubscribe the Lifecycle vehicle condition.
     *
     * @param listener
     *        the {@link LifecycleVehicleConditionChangedListener}
     */
    //@formatter:off
    void unsubscribeVehicleCondition(LifecycleVehicleConditionChangedListener listener);
    //@formatter:on

    /**
     * Change application graphical context.
     *
     * @param responseListener
     *        the {@link LifecycleSetGraphicalContextResponseListener}
     * @param requestID
     *        the correlation integer.
     * @param rseTarget
     *        the target Rse
     * @param graphicalContext
     *        the layout space message type containing the target position and size.
     */
    //@formatter:off
    void requestSetGraphicalContext(
        LifecycleSetGraphicalContextResponseListener responseListener, Integer requestID,
        RseTarget rseTarget, GraphicalContextWrapper graphicalContext);
    //@formatter:on

    /**
     * Change application power state.
     *
     * @param responseListener
     *        the {@link LifecycleTurnOnDisplayResponseListener}
     * @param requestID
     *        the correlation integer.
     * @param rseTarget
     *        the target Rse
     */
    //@formatter:off
    void requestTurnOnDisplay(LifecycleTurnOnDisplayResponseListener responseListener, Integer requestID,
            RseTarget rseTarget);
    //@formatter:on

    /**
     * Subscribe to second detailed InfotainmentFrontDetail on left side (detailed state for
     * individual HUs).
     *
     * @param listener
     *        the {@link LifecyclePowerStateDetailedLeftChangedListener}
     */
    //@formatter:off
    void subscribePowerStateDetailedLeft(
            LifecyclePowerStateDetailedLeftChangedListener listener);
    //@formatter:on

    /**
     * Unsubscribe to the second detailed InfotainmentFrontDetail on left side (detailed state for
     * individual HUs).
     *
     * @param listener
     *        the {@link LifecyclePowerStateDetailedLeftChangedListener}
     */
    //@formatter:off
    void unsubscribePowerStateDetailedLeft(
            LifecyclePowerStateDetailedLeftChangedListener listener);
    //@formatter:on

    /**
     * Subscribe to second detailed InfotainmentFrontDetail on right side (detailed state for
     * individual HUs).
     *
     * @param listener
     *        the {@link LifecyclePowerStateDetailedRightChangedListener}
     */
    //@formatter:off
    void subscribePowerStateDetailedRight(
            LifecyclePowerStateDetailedRightChangedListener listener);
    //@formatter:on

    /**
     * Unsubscribe to the second detailed InfotainmentFrontDetail on right side (detailed state for
     * individual HUs).
     *
     * @param listener
     *        the {@link LifecyclePowerStateDetailedRightChangedListener}
     */
    //@formatter:off
    void unsubscribePowerStateDetailedRight(
            LifecyclePowerStateDetailedRightChangedListener listener);
    //@formatter:on

    void triggerApplicationPartialNetwork(Long partialNetworkId, Long callsSource);

    /**
     * Reports an extended infotainment function status of the given interaction type together with
     * its control data. Unlike the request methods above, it takes no listener or correlation ID,
     * so no response comes back to the caller through this interface.
     */
    void statusInfotainmentFunctionExtended(InteractionType interactionType, Long controlData);

    /**
     * Rear seat counterpart of statusInfotainmentFunctionExtended. The parameter here is named
     * status rather than interactionType, but it has the same InteractionType type and is passed
     * with the same kind of Long control data.
     */
    void statusRseInfotainmentFunctionExtended(InteractionType status, Long controlData);

    /**
     * Rear seat counterpart of triggerApplicationPartialNetwork, taking the same pair of partial
     * network ID and calls source. Both values are boxed Longs, so a caller could pass null, and
     * how null is handled depends on the implementing adapter.
     */
    void triggerRseApplicationPartialNetworkExtended(Long partialNetworkId, Long callsSource);

}
