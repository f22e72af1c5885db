/*
 * Declares what the charging-timer screen's presenter offers its view. It provides RxJava streams
 * for the three timer schedules, the selected charging mode, the preconditioning flag, the switch
 * state, the start and end times and errors, plus plain getters that return current values at
 * once. The view drives it through onResume, onPause, onDestroy and refresh, and through commands
 * that change a timer, the charging mode or the enabled state. TimerType names the five editable
 * time slots and turns a plain index into one of them.
 */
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

public interface ChargingTimersViewModel extends Initializable
{

    Observable<ChargingTimerCommand> observeTimerStart();

    Observable<ChargingTimerScreen> observeTimerEnd();

    Observable<ChargingTimerSchedule> observeTimer1();

    Observable<ChargingTimerSchedule> observeTimer2();

    Observable<ChargingTimerSchedule> observeTimer3();

    Observable<Boolean> observePreconditioning();

    Observable<ChargingMode> observeSelectedTimer();

    Observable<Boolean> observeSwitchState();

    /**
     * This returns a PublishRelay rather than an Observable, so a caller can both push toggle
     * pairs with accept and subscribe to them. A relay never emits completion or error.
     */
    com.jakewharton.rxrelay2.PublishRelay<Pair<TimerType, Boolean>> observeTimerToggles();

    /**
     * The getters give the current value synchronously, while the matching observe methods give
     * the same values as streams.
     */
    Calendar getStartTime();

    Calendar getEndTime();

    boolean isPreconditioningEnabled();

    boolean isCheapWindowEnabled();

    Observable<Calendar> observeStartTime();

    Observable<Calendar> observeEndTime();

    Observable<Unit> observeErrors();

    void onResume();

    void setTimerEnabled(boolean enabled);

    void updateTimer(TimerType timerType, ChargingTimerSchedule timer);

    void onChargingModeSelected(ChargingMode chargingMode);

    void onPause();

    void onDestroy();

    void refresh();

    enum TimerType
    {
        TIMER1,
        TIMER2,
        TIMER3,
        CHEAP_CHARGING_WINDOW_START,
        CHEAP_CHARGING_WINDOW_END;

        /**
         * Indices follow declaration order, so fromInt(3) gives CHEAP_CHARGING_WINDOW_START, the
         * same as values()[3]. Any value outside 0 to 4, such as 5 or -1, returns null instead of
         * throwing, so callers must check the result.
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
