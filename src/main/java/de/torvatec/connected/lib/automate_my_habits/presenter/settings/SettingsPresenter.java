/*
 * Base for the per-feature settings presenters. Subclasses supply display resources, availability
 * and how to parse and save their part of the settings, while this class keeps the latest parsed
 * SettingsData in a BehaviorRelay. observeSettings drives it: an idle repository state starts a
 * refresh, a loaded state is parsed by the subclass and pushed into the relay, and the relay is
 * what subscribers see. The read-only getters read the relay's current value and fall back to
 * defaults before anything has loaded.
 */
package de.torvatec.connected.lib.automate_my_habits.presenter.settings;

import com.jakewharton.rxrelay2.BehaviorRelay;

import de.torvatec.connected.lib.apis.settings.model.Settings2;
import de.torvatec.connected.lib.automate_my_habits.impl.AutomationRepository;
import de.torvatec.connected.lib.automate_my_habits.model.SeatTriggers;
import de.torvatec.connected.lib.automate_my_habits.model.SettingsData;
import de.torvatec.connected.lib.automate_my_habits.model.SettingsState;
import de.torvatec.connected.lib.automate_my_habits.presenter.AmhLevel;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class SettingsPresenter {
    private final AutomationRepository settingsRepository;
    private final Logger logger;

    /**
     * Holds only the most recent non-null parse result. It starts empty, so getValue returns null
     * until the first loaded state.
     */
    private final BehaviorRelay<SettingsData> settingsDataRelay;

    public final AmhLevel getState() {
        SettingsData data = this.settingsDataRelay.getValue();
        AmhLevel state;
        if (data != null) {
            // A level value that fromValue cannot map also falls back to UNKNOWN, so getState
            // never returns null.
            AmhLevel level = AmhLevel.Companion.fromValue(data.getLevel());
            state = level != null ? level : AmhLevel.UNKNOWN;
        } else {
            state = AmhLevel.UNKNOWN;
        }

        return state;
    }

    public final double getTemperature() {
        SettingsData data = this.settingsDataRelay.getValue();
        // Falls back to 0.0 before anything has loaded.
        return data != null ? data.getTemperature() : 0.0D;
    }

    public final boolean isEnabled() {
        SettingsData data = this.settingsDataRelay.getValue();
        return data != null && data.isActive();
    }

    public final Boolean getCachedEnabled() {
        SettingsData data = this.settingsDataRelay.getValue();
        // Returns the intelligentActive flag, not isActive; it is null both before loading and
        // when the data has no intelligent block.
        return (data != null ? data.getIntelligentActive() : null);
    }

    public abstract int getTitleResId();

    public abstract int getDescriptionResId();

    public abstract int getSaveDialogTitleResId();

    public abstract int getIconResId();

    public abstract int getLevelsResId();

    public abstract int getIntelligentTitleResId();

    public abstract int getIntelligentDescriptionResId();

    public abstract boolean isAvailable();

    public abstract boolean isIntelligentEnabled();

    public abstract SeatTriggers getDefaultSettings();

    public abstract SettingsData parseSettings(Settings2 settings);

    public abstract Completable saveSettings(SettingsData settingsData);

    public final Observable<SettingsData> observeSettings() {
        // switchMap drops the subscription to the relay for the previous state and subscribes
        // again on each new state; because a BehaviorRelay replays its current value to new
        // subscribers, every state change, idle and error included, re-emits the latest data once
        // some has loaded.
        Observable observable = this.settingsRepository.observeState().switchMap((Function) (new Function() {
            @Override
            public Object apply(Object state) {
                return this.handleState((SettingsState) state);
            }

            public final BehaviorRelay handleState(SettingsState it) {
                Intrinsics.checkParameterIsNotNull(it, "it");
                if (it instanceof SettingsState.IdleState) {
                    // Idle asks the repository to refresh; nothing new is pushed into the relay
                    // here.
                    SettingsPresenter.this.settingsRepository.refresh();
                } else if (it instanceof SettingsState.ErrorState) {
                    SettingsPresenter.this.logger.warn("Error happens while fetching settings, Should not be here because entry point will not be visible");
                } else if (it instanceof SettingsState.LoadedState) {
                    // parseSettings may return null when the settings have no matching block, and
                    // only a non-null result is passed to the relay.
                    SettingsData parsed = SettingsPresenter.this.parseSettings(((SettingsState.LoadedState) it).getSettings());
                    if (parsed != null) {
                        SettingsPresenter.this.settingsDataRelay.accept(parsed);
                    }
                }

                // Every branch returns the same relay, so subscribers always stay on the one
                // shared cache whatever the state.
                return SettingsPresenter.this.settingsDataRelay;
            }
        }));
        Intrinsics.checkExpressionValueIsNotNull(observable, "settingsRepository.setti…ttingsDataRelay\n        }");
        return observable;
    }

    public SettingsPresenter(AutomationRepository settingsRepository) {
        Intrinsics.checkParameterIsNotNull(settingsRepository, "settingsRepository");
        this.settingsRepository = settingsRepository;
        this.logger = LoggerFactory.getLogger("console");
        BehaviorRelay<SettingsData> relay = BehaviorRelay.create();
        Intrinsics.checkExpressionValueIsNotNull(relay, "BehaviorRelay.create()");
        this.settingsDataRelay = relay;
    }
}
