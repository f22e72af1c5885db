package de.torvatec.connected.lib.remote_services.charging_timers.presenter;


import kotlin.Unit;

import io.reactivex.Observable;

import de.torvatec.connected.lib.common.lifecycle.Initializable;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.remote_services.charging_timers.display.ChargingTimerCommand;
import de.torvatec.connected.lib.remote_services.charging_timers.display.ChargingTimerScreen;
import de.torvatec.connected.lib.remote_services.charging_timers.mode.ChargingMode;
import de.torvatec.connected.lib.remote_services.charging_timers.model.ChargingTimerSchedule;

import java.util.Calendar;

/**
 * View model for the charging timers screen. State is exposed as Observables plus a few
 * synchronous getters, and user actions come in through the void methods.
 */
public interface ChargingTimersViewModel extends Initializable
{

    Observable<ChargingTimerCommand> commands();

    Observable<ChargingTimerScreen> screens();

    Observable<ChargingTimerSchedule> timer1Updates();

    Observable<ChargingTimerSchedule> timer2Updates();

    Observable<ChargingTimerSchedule> timer3Updates();

    Observable<Boolean> preconditioningUpdates();

    Observable<ChargingMode> chargingModeUpdates();

    Observable<Boolean> sendEnabledUpdates();

    /**
     * Holds at most one pending toggle, pairing the timer that changed with its new checked state.
     * It is empty when nothing is pending.
     */
    com.jakewharton.rxrelay2.PublishRelay<Pair<TimerType, Boolean>> observeTimerToggles();

    Calendar cheapWindowStart();

    Calendar cheapWindowEnd();

    boolean isPreconditioningEnabled();

    boolean isCheapWindowSupported();

    Observable<Calendar> cheapWindowStartUpdates();

    Observable<Calendar> cheapWindowEndUpdates();

    Observable<Unit> closeEvents();

    void start();

    void setPreconditioningEnabled(boolean enabled);

    void updateTimer(TimerType timerType, ChargingTimerSchedule timer);

    void selectChargingMode(ChargingMode chargingMode);

    void stop();

    void sendTimers();

    void refresh();

    enum TimerType
    {
        TIMER1,
        TIMER2,
        TIMER3,
        CHEAP_CHARGING_WINDOW_START,
        CHEAP_CHARGING_WINDOW_END;

        /**
         * Maps 0 to 4 onto the constants in declaration order, so the mapping matches ordinal().
         * Any other value, negative included, returns null rather than throwing, so callers must
         * check for null.
         */
        public static TimerType fromInt(int value) {
            switch (value){
                case 0: return TimerType.TIMER1;
                case 1: return TimerType.TIMER2;
                case 2: return TimerType.TIMER3;
                case 3: return TimerType.CHEAP_CHARGING_WINDOW_START;
                case 4: return TimerType.CHEAP_CHARGING_WINDOW_END;
                default: return null;
            }
        }
    }
}
