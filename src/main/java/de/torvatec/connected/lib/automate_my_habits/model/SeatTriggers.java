/*
 * Fixed bundles of analytics events, one per climate trigger screen, so screen code can pick one
 * value and log through its getters. The abstract base holds ten events and their getters. Three
 * nested singletons fill them for seat heating, seat ventilation and steering wheel heating.
 * Because the constructor is private, only these nested classes can extend it, so the three
 * instances are the whole set.
 */
package de.torvatec.connected.lib.automate_my_habits.model;

import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;

/**
 * The analytics events of one climate trigger screen. Steering wheel heating has no intelligent
 * option, so its intelligent events are null.
 */
public abstract class SeatTriggers {
    private final AnalyticsEvent toggleOnEvent;
    private final AnalyticsEvent toggleOffEvent;
    /**
     * Null in SteeringWheelHeatingTriggers; callers must check before logging.
     */
    private final AnalyticsEvent intelligentToggleOnEvent;
    private final AnalyticsEvent intelligentToggleOffEvent;
    private final AnalyticsEvent sendTappedEvent;
    private final AnalyticsEvent sendSuccessEvent;
    private final AnalyticsEvent sendErrorEvent;
    private final AnalyticsEvent backTappedEvent;
    private final AnalyticsEvent popupSendTappedEvent;
    private final AnalyticsEvent popupCancelTappedEvent;

    /**
     * Private, so the three nested classes below are the only subclasses. Arguments are stored
     * unchecked, nulls included.
     */
    private SeatTriggers(AnalyticsEvent toggleOnEvent, AnalyticsEvent toggleOffEvent,
            AnalyticsEvent intelligentToggleOnEvent, AnalyticsEvent intelligentToggleOffEvent,
            AnalyticsEvent sendTappedEvent, AnalyticsEvent sendSuccessEvent, AnalyticsEvent sendErrorEvent,
            AnalyticsEvent backTappedEvent, AnalyticsEvent popupSendTappedEvent, AnalyticsEvent popupCancelTappedEvent) {
        this.toggleOnEvent = toggleOnEvent;
        this.toggleOffEvent = toggleOffEvent;
        this.intelligentToggleOnEvent = intelligentToggleOnEvent;
        this.intelligentToggleOffEvent = intelligentToggleOffEvent;
        this.sendTappedEvent = sendTappedEvent;
        this.sendSuccessEvent = sendSuccessEvent;
        this.sendErrorEvent = sendErrorEvent;
        this.backTappedEvent = backTappedEvent;
        this.popupSendTappedEvent = popupSendTappedEvent;
        this.popupCancelTappedEvent = popupCancelTappedEvent;
    }

    public AnalyticsEvent getToggleOnEvent() {
        return toggleOnEvent;
    }

    public AnalyticsEvent getToggleOffEvent() {
        return toggleOffEvent;
    }

    /**
     * Returns null for the steering wheel instance; check before use.
     */
    public AnalyticsEvent getIntelligentToggleOnEvent() {
        return intelligentToggleOnEvent;
    }

    public AnalyticsEvent getIntelligentToggleOffEvent() {
        return intelligentToggleOffEvent;
    }

    public AnalyticsEvent getSendTappedEvent() {
        return sendTappedEvent;
    }

    public AnalyticsEvent getSendSuccessEvent() {
        return sendSuccessEvent;
    }

    public AnalyticsEvent getSendErrorEvent() {
        return sendErrorEvent;
    }

    public AnalyticsEvent getBackTappedEvent() {
        return backTappedEvent;
    }

    public AnalyticsEvent getPopupSendTappedEvent() {
        return popupSendTappedEvent;
    }

    public AnalyticsEvent getPopupCancelTappedEvent() {
        return popupCancelTappedEvent;
    }

    /**
     * Extends the base only to fill it; it adds no members.
     */
    public static final class SeatHeatingTriggers extends SeatTriggers {
        /**
         * Created once when the class is initialised. Callers share it and may compare by
         * identity.
         */
        public static final SeatHeatingTriggers INSTANCE = new SeatHeatingTriggers();

        private SeatHeatingTriggers() {
            // Arguments follow the constructor's order: toggle on and off, intelligent on and off,
            // send tapped, success and error, back, popup send and cancel. A swap here would log
            // the wrong event silently.
            super(AnalyticsEvent.AMH_SEAT_HEATING_TOGGLE_ON, AnalyticsEvent.AMH_SEAT_HEATING_TOGGLE_OFF,
                    AnalyticsEvent.AMH_SEAT_HEATING_INTELLIGENT_TOGGLE_ON, AnalyticsEvent.AMH_SEAT_HEATING_INTELLIGENT_TOGGLE_OFF,
                    AnalyticsEvent.AMH_SEAT_HEATING_SEND_TAPPED, AnalyticsEvent.AMH_SEAT_HEATING_SEND_SUCCESS,
                    AnalyticsEvent.AMH_SEAT_HEATING_SEND_ERROR, AnalyticsEvent.AMH_SEAT_HEATING_BACK_TAPPED,
                    AnalyticsEvent.AMH_SEAT_HEATING_POPUP_SEND_TAPPED, AnalyticsEvent.AMH_SEAT_HEATING_POPUP_CANCEL_TAPPED);
        }
    }

    public static final class SeatVentilationTriggers extends SeatTriggers {
        public static final SeatVentilationTriggers INSTANCE = new SeatVentilationTriggers();

        private SeatVentilationTriggers() {
            // Same pattern as seat heating, with the AMH_SEAT_VENTILATION events in the same
            // order.
            super(AnalyticsEvent.AMH_SEAT_VENTILATION_TOGGLE_ON, AnalyticsEvent.AMH_SEAT_VENTILATION_TOGGLE_OFF,
                    AnalyticsEvent.AMH_SEAT_VENTILATION_INTELLIGENT_TOGGLE_ON, AnalyticsEvent.AMH_SEAT_VENTILATION_INTELLIGENT_TOGGLE_OFF,
                    AnalyticsEvent.AMH_SEAT_VENTILATION_SEND_TAPPED, AnalyticsEvent.AMH_SEAT_VENTILATION_SEND_SUCCESS,
                    AnalyticsEvent.AMH_SEAT_VENTILATION_SEND_ERROR, AnalyticsEvent.AMH_SEAT_VENTILATION_BACK_TAPPED,
                    AnalyticsEvent.AMH_SEAT_VENTILATION_POPUP_SEND_TAPPED, AnalyticsEvent.AMH_SEAT_VENTILATION_POPUP_CANCEL_TAPPED);
        }
    }

    public static final class SteeringWheelHeatingTriggers extends SeatTriggers {
        public static final SteeringWheelHeatingTriggers INSTANCE = new SteeringWheelHeatingTriggers();

        private SteeringWheelHeatingTriggers() {
            // The two nulls fill the intelligent on and off slots, the third and fourth
            // constructor arguments. Every other slot gets its AMH_STEERING_WHEEL_HEATING event.
            super(AnalyticsEvent.AMH_STEERING_WHEEL_HEATING_TOGGLE_ON, AnalyticsEvent.AMH_STEERING_WHEEL_HEATING_TOGGLE_OFF,
                    null, null,
                    AnalyticsEvent.AMH_STEERING_WHEEL_HEATING_SEND_TAPPED, AnalyticsEvent.AMH_STEERING_WHEEL_HEATING_SEND_SUCCESS,
                    AnalyticsEvent.AMH_STEERING_WHEEL_HEATING_SEND_ERROR, AnalyticsEvent.AMH_STEERING_WHEEL_HEATING_BACK_TAPPED,
                    AnalyticsEvent.AMH_STEERING_WHEEL_HEATING_POPUP_SEND_TAPPED, AnalyticsEvent.AMH_STEERING_WHEEL_HEATING_POPUP_CANCEL_TAPPED);
        }
    }
}
