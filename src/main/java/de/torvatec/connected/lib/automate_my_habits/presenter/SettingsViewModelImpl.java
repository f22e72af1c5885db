/*
 * Drives the AMH settings screen. It keeps the user's draft in BehaviorRelays and compares that
 * draft with the SettingsPresenter's current values to decide whether saving is enabled. It turns
 * user actions into SettingsIntent commands and analytics events. observeSettingsChanges loads the
 * saved values into every relay, and it has to emit first, because hasUnsavedChanges and the save
 * path read those relays. A save starts by putting an AmhScreen origin into saveSettingsRelay.
 * That happens directly, or after the disclaimer through pendingOrigin and resumePendingSave.
 * getSaveResult must have a subscriber at that moment, or the origin is dropped.
 */
package de.torvatec.connected.lib.automate_my_habits.presenter;

import android.content.res.Resources;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.analytics.common.ParamKey;
import de.torvatec.connected.lib.automate_my_habits.model.AmhScreen;
import de.torvatec.connected.lib.automate_my_habits.model.SettingsData;
import de.torvatec.connected.lib.automate_my_habits.presenter.settings.SettingsPresenter;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.common.preferences.PreferenceStore;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.settings.temperature.TemperatureFormatter;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class SettingsViewModelImpl implements SettingsViewModel
{

    private final Logger logger;
    /**
     * Origin of a save that is waiting for the disclaimer; null when nothing is waiting.
     * handleSaveTrigger sets it and resumePendingSave uses it up.
     */
    private AmhScreen pendingOrigin;

    /**
     * A PublishRelay keeps no value, so an intent sent while nothing subscribes to getNextIntent
     * is lost.
     */
    private final PublishRelay<SettingsIntent> nextIntentRelay;
    /**
     * The BehaviorRelays start empty and replay their latest value to new subscribers.
     * resetToSavedSettings fills most of them. Level and intelligent state are filled only when
     * the presenter reports those sections, and enableEditTemperature is filled only through the
     * settingsActive chain.
     */
    private final BehaviorRelay<Boolean> enableSaveRelay;
    private final BehaviorRelay<Boolean> showLevelRelay;
    private final BehaviorRelay<Boolean> settingsActiveRelay;
    private final BehaviorRelay<Double> selectedTemperatureRelay;
    private final BehaviorRelay<AmhLevel> selectedLevelRelay;
    /**
     * Carries the screen a save was started from. Each origin becomes one presenter save, but only
     * while saveResultObservable is subscribed.
     */
    private final PublishRelay<AmhScreen> saveSettingsRelay;
    private final BehaviorRelay<Boolean> enableLevelRelay;
    private final BehaviorRelay<Boolean> showIntelligentSettingsRelay;
    private final BehaviorRelay<Boolean> intelligentSettingsActiveRelay;
    private final BehaviorRelay<Boolean> enableEditTemperatureRelay;

    private final String title;
    private final String description;
    private final String alertDialogTitle;
    private final int iconRes;

    /**
     * Views exposed to the screen. Only settingsActiveObservable and
     * formattedTemperatureObservable add behaviour on top of their relay.
     */
    private final Observable<Double> selectedTemperatureObservable;
    private final Observable<Boolean> enableSaveObservable;
    private final Observable<Boolean> showLevelObservable;
    private final Observable<Boolean> settingsActiveObservable;
    private final Observable<String> formattedTemperatureObservable;
    private final Observable<AmhLevel> selectedLevelObservable;
    private final Observable<Unit> saveResultObservable;
    private final Observable<Boolean> enableLevelObservable;
    private final Observable<Boolean> showIntelligentSettingsObservable;
    private final Observable<Boolean> intelligentSettingsActiveObservable;
    private final Observable<Boolean> enableEditTemperatureObservable;

    /**
     * Supplies resource ids, saved values, analytics events and the save call. hasUnsavedChanges
     * reads its getters fresh on every call.
     */
    private final SettingsPresenter settingsAdapter;

    private final Resources resources;

    private final TemperatureFormatter temperatureConverter;

    private final Analytics analyticsSender;

    /**
     * Read only for the disclaimer flag, which SharedPreferencesDisclaimerStore writes under the
     * same key.
     */
    private final PreferenceStore sharedPreferencesWrapper;

    /**
     * Rejects null collaborators, creates empty relays, resolves the fixed texts and wires the
     * derived streams. No settings values are loaded here; observeSettingsChanges does that.
     */
    public SettingsViewModelImpl(SettingsPresenter settingsAdapter,
            Resources resources,
            TemperatureFormatter temperatureConverter,
            Analytics analyticsSender,
            PreferenceStore sharedPreferencesWrapper)
    {
        Intrinsics.checkParameterIsNotNull(settingsAdapter, "settingsAdapter");
        Intrinsics.checkParameterIsNotNull(resources, "resources");
        Intrinsics.checkParameterIsNotNull(temperatureConverter, "temperatureConverter");
        Intrinsics.checkParameterIsNotNull(analyticsSender, "analyticsSender");
        Intrinsics.checkParameterIsNotNull(sharedPreferencesWrapper, "sharedPreferencesWrapper");

        this.settingsAdapter = settingsAdapter;
        this.resources = resources;
        this.temperatureConverter = temperatureConverter;
        this.analyticsSender = analyticsSender;
        this.sharedPreferencesWrapper = sharedPreferencesWrapper;

        this.logger = LoggerFactory.getLogger("app");

        this.nextIntentRelay = PublishRelay.create();
        this.enableSaveRelay = BehaviorRelay.create();
        this.showLevelRelay = BehaviorRelay.create();
        this.settingsActiveRelay = BehaviorRelay.create();
        this.selectedTemperatureRelay = BehaviorRelay.create();
        this.selectedLevelRelay = BehaviorRelay.create();
        this.saveSettingsRelay = PublishRelay.create();
        this.enableLevelRelay = BehaviorRelay.create();
        this.showIntelligentSettingsRelay = BehaviorRelay.create();
        this.intelligentSettingsActiveRelay = BehaviorRelay.create();
        this.enableEditTemperatureRelay = BehaviorRelay.create();

        // Title, description and dialog title are resolved once here. The level and intelligent
        // texts are resolved again on each getter call.
        String titleText = resources.getString(settingsAdapter.getTitleResId());
        Intrinsics.checkExpressionValueIsNotNull(titleText, "resources.getString(settingsAdapter.titleRes)");
        this.title = titleText;
        String descriptionText = resources.getString(settingsAdapter.getDescriptionResId());
        Intrinsics.checkExpressionValueIsNotNull(descriptionText, "resources.getString(sett\u2026gsAdapter.descriptionRes)");
        this.description = descriptionText;
        String alertDialogTitleText = resources.getString(settingsAdapter.getSaveDialogTitleResId());
        Intrinsics.checkExpressionValueIsNotNull(alertDialogTitleText, "resources.getString(sett\u2026pter.alertDialogTitleRes)");
        this.alertDialogTitle = alertDialogTitleText;
        this.iconRes = settingsAdapter.getIconResId();

        Intrinsics.checkExpressionValueIsNotNull(this.selectedTemperatureRelay, "selectedTemperatureRelay");
        this.selectedTemperatureObservable = (Observable) this.selectedTemperatureRelay;

        Intrinsics.checkExpressionValueIsNotNull(this.enableSaveRelay, "enableSaveRelay");
        this.enableSaveObservable = (Observable<Boolean>) this.enableSaveRelay;

        Intrinsics.checkExpressionValueIsNotNull(this.showLevelRelay, "showLevelRelay");
        this.showLevelObservable = (Observable<Boolean>) this.showLevelRelay;

        // These side effects run only while settingsActiveObservable is subscribed, and they run
        // once per subscriber for each value. Putting a value into settingsActiveRelay alone
        // leaves the enable flags and the save flag untouched.
        Observable<Boolean> settingsActive = this.settingsActiveRelay.doOnNext(
                (Consumer<Boolean>) new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean p1) {
                        applySettingsActive(p1.booleanValue());
                    }

                    // Example: with levels available and intelligent mode enabled, activating sets
                    // enableLevel and enableEditTemperature to true, recomputes the save flag and
                    // switches intelligent off. Deactivating only disables, and it leaves
                    // intelligent alone.
                    public final void applySettingsActive(boolean active) {
                        // The level picker is toggled only when levels are available, which
                        // matches resetToSavedSettings, the only other place that sets it.
                        if (settingsAdapter.isAvailable()) {
                            enableLevelRelay.accept(active);
                        }
                        enableEditTemperatureRelay.accept(active);
                        enableSaveRelay.accept(hasUnsavedChanges());
                        // Activating the settings switches the intelligent settings off
                        if (settingsAdapter.isIntelligentEnabled() && active) {
                            intelligentSettingsActiveRelay.accept(false);
                        }
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull(settingsActive, "settingsActiveRelay.doOn\u2026pt(false)\n        }\n    }");
        this.settingsActiveObservable = settingsActive;
        // Each draft temperature is passed through the TemperatureFormatter for display; the raw
        // Double stays in the relay.
        Observable<String> formatted = this.selectedTemperatureRelay.map(
                (Function<Double, String>) new Function<Double, String>() {
                    @Override
                    public final String apply(Double it) {
                        Intrinsics.checkParameterIsNotNull(it, "it");
                        return formatTemperature(it.doubleValue());
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull(formatted, "selectedTemperatureRelay\u2026{ formatTemperature(it) }");

        this.formattedTemperatureObservable = formatted;
        Intrinsics.checkExpressionValueIsNotNull(this.selectedLevelRelay, "selectedLevelRelay");
        this.selectedLevelObservable = (Observable) this.selectedLevelRelay;
        // Must come after saveSettingsRelay is created, since the stream is built on it at this
        // point.
        this.saveResultObservable = createSaveResultObservable();

        Intrinsics.checkExpressionValueIsNotNull(this.enableLevelRelay, "enableLevelRelay");
        this.enableLevelObservable = (Observable<Boolean>) this.enableLevelRelay;

        Intrinsics.checkExpressionValueIsNotNull(this.showIntelligentSettingsRelay, "showIntelligentSettingsRelay");
        this.showIntelligentSettingsObservable = (Observable) this.showIntelligentSettingsRelay;

        Intrinsics.checkExpressionValueIsNotNull(this.intelligentSettingsActiveRelay, "intelligentSettingsActiveRelay");
        this.intelligentSettingsActiveObservable = (Observable) this.intelligentSettingsActiveRelay;

        Intrinsics.checkExpressionValueIsNotNull(this.enableEditTemperatureRelay, "enableEditTemperatureRelay");
        this.enableEditTemperatureObservable = (Observable) this.enableEditTemperatureRelay;
    }

    @Override
    public String getTitle()
    {
        return this.title;
    }

    @Override
    public String getDescription()
    {
        return this.description;
    }

    @Override
    public String getAlertDialogTitle()
    {
        return this.alertDialogTitle;
    }

    @Override
    public int getIconRes()
    {
        return this.iconRes;
    }

    @Override
    public String getLevelsTitle()
    {
        String levelsTitle = resources.getString(settingsAdapter.getLevelsResId());
        Intrinsics.checkExpressionValueIsNotNull(levelsTitle, "resources.getString(sett\u2026gsAdapter.levelsTitleRes)");
        return levelsTitle;
    }

    @Override
    public String getIntelligentSettingsTitle()
    {
        String intelligentTitle = resources.getString(settingsAdapter.getIntelligentTitleResId());
        Intrinsics.checkExpressionValueIsNotNull(intelligentTitle,
                "resources.getString(sett\u2026elligentSettingsTitleRes)");
        return intelligentTitle;
    }

    @Override
    public String getIntelligentSettingsDescription()
    {
        String intelligentDescription = resources.getString(settingsAdapter.getIntelligentDescriptionResId());
        Intrinsics.checkExpressionValueIsNotNull(intelligentDescription,
                "resources.getString(sett\u2026ntSettingsDescriptionRes)");
        return intelligentDescription;
    }

    @Override
    public Observable<Double> getSelectedTemperature()
    {
        return this.selectedTemperatureObservable;
    }

    @Override
    public Observable<Boolean> getEnableSave()
    {
        return this.enableSaveObservable;
    }

    @Override
    public Observable<Boolean> getShowLevel()
    {
        return this.showLevelObservable;
    }

    @Override
    public Observable<Boolean> getSettingsActive()
    {
        return this.settingsActiveObservable;
    }

    @Override
    public Observable<String> getFormattedTemperature()
    {
        return this.formattedTemperatureObservable;
    }

    @Override
    public Observable<AmhLevel> getSelectedLevel()
    {
        return this.selectedLevelObservable;
    }

    @Override
    public Observable<Unit> getSaveResult()
    {
        return this.saveResultObservable;
    }

    @Override
    public Observable<Boolean> getEnableLevel()
    {
        return this.enableLevelObservable;
    }

    @Override
    public Observable<Boolean> getShowIntelligentSettings()
    {
        return this.showIntelligentSettingsObservable;
    }

    @Override
    public Observable<Boolean> getIntelligentSettingsActive()
    {
        return this.intelligentSettingsActiveObservable;
    }

    @Override
    public Observable<Boolean> getEnableEditTemperature()
    {
        return this.enableEditTemperatureObservable;
    }

    @Override
    public void openAmhSettings()
    {
        this.nextIntentRelay.accept(SettingsIntent.SHOW_AMH_SETTINGS);
    }

    @Override
    public Observable<SettingsIntent> getNextIntent()
    {
        PublishRelay<SettingsIntent> nextIntent = this.nextIntentRelay;
        Intrinsics.checkExpressionValueIsNotNull(nextIntent, "nextIntentRelay");
        return (Observable) nextIntent;
    }

    /**
     * Each time the presenter emits, the draft is thrown away and all relays are reloaded from the
     * presenter's getters. The emitted SettingsData is passed on but not read. The presenter call
     * runs on IO and the reset on the main thread. Each subscription calls observeSettings again.
     */
    @Override
    public Observable<SettingsData> observeSettingsChanges()
    {
        Observable settingsChanges = RxUtilsKt.observeOnMain(
                RxUtilsKt.subscribeOnIO(this.settingsAdapter.observeSettings())).doOnNext(
                (Consumer<SettingsData>) new Consumer<SettingsData>() {
                    @Override
                    public void accept(SettingsData p1) {
                        onSettingsChanged(p1);
                    }

                    public final void onSettingsChanged(SettingsData settingsData) {
                        resetToSavedSettings();
                    }
                });
        Intrinsics.checkExpressionValueIsNotNull(settingsChanges, "settingsAdapter.fetchSet\u2026notifySettingsChanges() }");
        return settingsChanges;
    }

    @Override
    public void setSettingsActive(boolean enabled)
    {
        this.settingsActiveRelay.accept(enabled);
        Unit unit = Unit.INSTANCE;

        // The toggle-on event is tracked on enable and the toggle-off event on disable; the relay is updated first.
        AnalyticsEvent event = (enabled) ? this.settingsAdapter.getDefaultSettings().getToggleOnEvent() : this.settingsAdapter.getDefaultSettings().getToggleOffEvent();
        this.analyticsSender.track(event);
    }

    /**
     * hasUnsavedChanges compares the stored value with the presenter's temperature by exact boxed
     * equality. Example: 21.0 against a saved 21.0 is unchanged, but 21.05 against 21.0 enables
     * saving.
     */
    @Override
    public void setSelectedTemperature(double temp)
    {
        this.selectedTemperatureRelay.accept(Double.valueOf(temp));
        this.enableSaveRelay.accept(hasUnsavedChanges());
    }

    /**
     * Only the three level item view ids map to levels. Any other id logs an error and keeps the
     * old selection, and the save flag is still recomputed.
     */
    @Override
    public void setSelectedLevel(int levelResId)
    {
        if (levelResId == ResourceIds.IdResources.settings_level_item_1) {
            this.selectedLevelRelay.accept(AmhLevel.LEVEL_ONE);
        }
        else if (levelResId == ResourceIds.IdResources.settings_level_item_2) {
            this.selectedLevelRelay.accept(AmhLevel.LEVEL_TWO);
        }
        else if (levelResId == ResourceIds.IdResources.settings_level_item_3) {
            this.selectedLevelRelay.accept(AmhLevel.LEVEL_THREE);
        }
        else {
            this.logger.error("levelId not exist");
        }

        this.enableSaveRelay.accept(hasUnsavedChanges());
    }

    /**
     * Starts a save from the main screen, which selects the send-tapped event, whether or not
     * anything changed. It still goes through the disclaimer check.
     */
    @Override
    public void onBackPressed()
    {
        handleSaveTrigger(AmhScreen.MAIN_SCREEN);
    }

    @Override
    public boolean onSaveClicked()
    {
        // With nothing changed, no dialog is shown and only the back-tapped event is sent.
        boolean requestSave = hasUnsavedChanges();
        if (requestSave) {
            this.nextIntentRelay.accept(SettingsIntent.SHOW_SAVE_DIALOG);
        }
        else {
            this.analyticsSender.track(this.settingsAdapter.getDefaultSettings().getBackTappedEvent());
        }
        return requestSave;
    }

    @Override
    public void onEditTemperatureClicked()
    {
        this.nextIntentRelay.accept(SettingsIntent.SHOW_EDIT_TEMPERATURE_DIALOG);
    }

    /**
     * Turning intelligent on forces the main switch off and returns without recomputing the save
     * flag itself. If settingsActiveObservable is subscribed, its chain does that with active
     * false, so intelligent is not touched again.
     */
    @Override
    public void setIntelligentSettingsActive(boolean active)
    {
        if (active) {
            this.intelligentSettingsActiveRelay.accept(true);
            this.settingsActiveRelay.accept(false);

            AnalyticsEvent event = this.settingsAdapter.getDefaultSettings().getIntelligentToggleOnEvent();
            if (event != null) {
                this.analyticsSender.track(event);
            }
            return;
        }

        // Turning intelligent off leaves the main switch as it is.
        this.intelligentSettingsActiveRelay.accept(false);
        this.enableSaveRelay.accept(hasUnsavedChanges());

        // The intelligent toggle events may be null, and then nothing is tracked.
        AnalyticsEvent event = this.settingsAdapter.getDefaultSettings().getIntelligentToggleOffEvent();
        if (event != null) {
            this.analyticsSender.track(event);
        }
    }

    /**
     * Same flow as onBackPressed, but the save is credited to the confirmation dialog, which
     * selects the popup-send-tapped event.
     */
    @Override
    public void onConfirmationRequested()
    {
        handleSaveTrigger(AmhScreen.CONFIRMATION_DIALOG);
    }

    /**
     * Tracks the popup cancel and asks the screen to finish without saving.
     */
    @Override
    public void onFinish()
    {
        this.analyticsSender.track(this.settingsAdapter.getDefaultSettings().getPopupCancelTappedEvent());
        Unit unit = Unit.INSTANCE;

        this.nextIntentRelay.accept(SettingsIntent.FINISH);
    }

    /**
     * Replays the held origin into the save stream once and clears it, so a second call does
     * nothing. It does not check the disclaimer flag again.
     */
    @Override
    public void resumePendingSave()
    {
        if (this.pendingOrigin != null) {
            this.saveSettingsRelay.accept(this.pendingOrigin);
            this.pendingOrigin = (AmhScreen) null;
        }
    }

    /**
     * The result feeds formattedTemperatureObservable.
     */
    private String formatTemperature(double temperature)
    {
        String formatTemperature = this.temperatureConverter.formatTemperature(temperature);
        Intrinsics.checkExpressionValueIsNotNull(formatTemperature, "temperatureConverter.get\u2026dTemperature(temperature)");
        return formatTemperature;
    }

    // Compares the current selection with the settings last loaded from the adapter
    private boolean hasUnsavedChanges()
    {
        boolean anyChange;
        boolean temperatureChanged;
        boolean levelChanged;
        boolean settingsActiveChanged;
        boolean intelligentChanged;

        Intrinsics.checkExpressionValueIsNotNull(this.selectedTemperatureRelay, "selectedTemperatureRelay");
        // Before any reset the relay is empty, and null never equals the presenter's temperature,
        // so this counts as a change.
        temperatureChanged = !Intrinsics.areEqual(this.selectedTemperatureRelay.getValue(), this.settingsAdapter.getTemperature());
        Intrinsics.checkExpressionValueIsNotNull(this.showLevelRelay, "showLevelRelay");
        Object value = this.showLevelRelay.getValue();
        Intrinsics.checkExpressionValueIsNotNull(value, "showLevelRelay.value");
        // A level difference counts only while the level section is shown. showLevelRelay must
        // already hold a value, or the null check above throws.
        if (((Boolean) value).booleanValue()) {
            Intrinsics.checkExpressionValueIsNotNull(this.selectedLevelRelay, "selectedLevelRelay");
            // Compares enum identity with the presenter's current level.
            if (this.selectedLevelRelay.getValue() != this.settingsAdapter.getState()) {
                levelChanged = true;
            }
            else {
                levelChanged = false;
            }
        }
        else {
            levelChanged = false;
        }
        Intrinsics.checkExpressionValueIsNotNull(this.settingsActiveRelay, "settingsActiveRelay");
        settingsActiveChanged = !Intrinsics.areEqual(this.settingsActiveRelay.getValue(), Boolean.valueOf(this.settingsAdapter.isEnabled()));
        Intrinsics.checkExpressionValueIsNotNull(this.showIntelligentSettingsRelay, "showIntelligentSettingsRelay");
        value = this.showIntelligentSettingsRelay.getValue();
        Intrinsics.checkExpressionValueIsNotNull(value, "showIntelligentSettingsRelay.value");
        // Intelligent state counts only if its section is shown and the presenter has a cached
        // value. A null cached value is never reported as a change.
        if (((Boolean) value).booleanValue() && this.settingsAdapter.getCachedEnabled() != null) {
            Intrinsics.checkExpressionValueIsNotNull(this.intelligentSettingsActiveRelay, "intelligentSettingsActiveRelay");
            if (!Intrinsics.areEqual(this.intelligentSettingsActiveRelay.getValue(), this.settingsAdapter.getCachedEnabled())) {
                intelligentChanged = true;
            }
            else {
                intelligentChanged = false;
            }
        }
        else {
            intelligentChanged = false;
        }
        // Example: temperature equal, level shown, draft LEVEL_TWO against saved LEVEL_ONE.
        // levelChanged is true, so the result is true and saving is enabled.
        if (temperatureChanged || levelChanged || settingsActiveChanged || intelligentChanged) {
            anyChange = true;
        }
        else {
            anyChange = false;
        }
        return anyChange;
    }

    /**
     * Show flags and values are loaded before the save flag is recomputed at the end, because
     * hasUnsavedChanges reads them. Relays for sections the presenter doesn't report keep their
     * previous value.
     */
    private void resetToSavedSettings()
    {
        this.showIntelligentSettingsRelay.accept(Boolean.valueOf(this.settingsAdapter.isIntelligentEnabled()));
        this.showLevelRelay.accept(Boolean.valueOf(this.settingsAdapter.isAvailable()));
        this.selectedTemperatureRelay.accept(Double.valueOf(this.settingsAdapter.getTemperature()));
        this.settingsActiveRelay.accept(Boolean.valueOf(this.settingsAdapter.isEnabled()));

        if (this.settingsAdapter.isIntelligentEnabled()) {
            this.intelligentSettingsActiveRelay.accept(this.settingsAdapter.getCachedEnabled());
        }

        if (this.settingsAdapter.isAvailable()) {
            this.selectedLevelRelay.accept(this.settingsAdapter.getState());
            // The level picker's enabled state follows the saved on/off switch, not the draft.
            this.enableLevelRelay.accept(Boolean.valueOf(this.settingsAdapter.isEnabled()));
        }
        this.enableSaveRelay.accept(hasUnsavedChanges());
    }

    /**
     * flatMap runs saves at the same time if a new origin arrives while one is in flight. An
     * exception thrown while handling an origin ends the stream with an error.
     */
    private Observable<Unit> createSaveResultObservable()
    {
        Observable<Unit> saveResult = this.saveSettingsRelay.flatMap(
                (Function) new Function<AmhScreen, ObservableSource<Unit>>()
                {
                    @Override
                    public ObservableSource<Unit> apply(AmhScreen sendTriggerOrigin)
                    {
                        return onSaveTriggered(sendTriggerOrigin);
                    }

                    public final Observable<Unit> onSaveTriggered(AmhScreen sendTriggerOrigin)
                    {
                        AnalyticsEvent event;

                        Intrinsics.checkParameterIsNotNull(sendTriggerOrigin, "sendTriggerOrigin");
                        // The progress command and the disabled save button go out before the
                        // draft is read and the save starts.
                        nextIntentRelay.accept(SettingsIntent.SHOW_SAVE_PROGRESS);

                        enableSaveRelay.accept(false);
                        Intrinsics.checkExpressionValueIsNotNull(selectedLevelRelay, "selectedLevelRelay");
                        AmhLevel alel = (AmhLevel) selectedLevelRelay.getValue();
                        // A level that was never set is sent as UNKNOWN's value 0, which
                        // buildAnalyticsParams then leaves out.
                        int levelValue = (alel == null ? AmhLevel.UNKNOWN : alel).getValue();
                        Intrinsics.checkExpressionValueIsNotNull(settingsActiveRelay, "settingsActiveRelay");
                        // The switch and temperature relays must hold values here, or unboxing
                        // null throws. The intelligent value is passed boxed and may be null.
                        boolean settingsActive = ((Boolean) settingsActiveRelay.getValue()).booleanValue();
                        Intrinsics.checkExpressionValueIsNotNull(selectedTemperatureRelay, "selectedTemperatureRelay");
                        double temperature = ((Number) selectedTemperatureRelay.getValue()).doubleValue();
                        Intrinsics.checkExpressionValueIsNotNull(intelligentSettingsActiveRelay, "intelligentSettingsActiveRelay");
                        SettingsData settings = new SettingsData(levelValue, settingsActive, temperature, (Boolean) intelligentSettingsActiveRelay.getValue());

                        // Any AmhScreen value other than these two throws
                        // NoWhenBranchMatchedException.
                        switch (sendTriggerOrigin) {
                            case MAIN_SCREEN:
                                event = settingsAdapter.getDefaultSettings().getSendTappedEvent();
                                break;
                            case CONFIRMATION_DIALOG:
                                event = settingsAdapter.getDefaultSettings().getPopupSendTappedEvent();
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }

                        // The send event is tracked before the save runs, so it is recorded even
                        // if the save fails.
                        List<Pair<ParamKey, String>> params = buildAnalyticsParams(settings);
                        analyticsSender.track(event, params);

                        return saveSettings(settings);
                    }
                });

        Intrinsics.checkExpressionValueIsNotNull(saveResult, "saveSettingsRelay.flatMa\u2026vable(settingsData)\n    }");
        return saveResult;
    }

    private Observable<Unit> saveSettings(SettingsData settings)
    {
        // On completion this shows success, recomputes the save flag and tracks the send-success event. On error it
        // shows failure and tracks the send-error event with the message. The error then becomes an empty result,
        // so saveResult does not terminate.
        Observable<Unit> saveResult = RxUtilsKt.observeOnMain(RxUtilsKt.subscribeOnIO(settingsAdapter.saveSettings(settings))).doOnComplete((Action) new Action() {
            @Override
            public final void run() {
                nextIntentRelay.accept(SettingsIntent.SHOW_SAVE_SUCCESS);
                enableSaveRelay.accept(hasUnsavedChanges());
                analyticsSender.track(settingsAdapter.getDefaultSettings().getSendSuccessEvent());
            }
        }).doOnError((Consumer) new Consumer<Throwable>() {
            @Override
            public void accept(Throwable p1) {
                onSaveFailed(p1);
            }

            public final void onSaveFailed(Throwable it) {
                nextIntentRelay.accept(SettingsIntent.SHOW_SAVE_FAILURE);

                analyticsSender.track(settingsAdapter.getDefaultSettings().getSendErrorEvent(), new Pair<>(ParamKey.ERROR, it.getLocalizedMessage()));
            }
        }).<Unit>toObservable().onErrorResumeNext((ObservableSource) Observable.empty());

        Intrinsics.checkExpressionValueIsNotNull(saveResult, "settingsAdapter.saveSett\u2026Observable.empty<Unit>())");
        return saveResult;
    }

    /**
     * Enabled flag and temperature are always included. Level is added only when it isn't 0, and
     * the intelligent flag only when non-null. Example: level 2, active true, 21.5, intelligent
     * null gives enabled "true", temperature "21.5" and level "2".
     */
    private List<Pair<ParamKey, String>> buildAnalyticsParams(SettingsData settings)
    {
        List<Pair<ParamKey, String>> params = CollectionsKt.mutableListOf(
                new Pair<>(ParamKey.AMH_SETTING_ENABLED, String.valueOf(settings.isActive())),
                new Pair<>(ParamKey.AMH_SETTING_TEMP_TRIGGER, String.valueOf(settings.getTemperature())));

        Integer valueInteger = (settings.getLevel() != AmhLevel.UNKNOWN.getValue()) ? settings.getLevel() : null;
        if (valueInteger != null) {
            int integer = valueInteger;
            params.add(new Pair<>(ParamKey.AMH_SETTING_LEVEL,
                    String.valueOf(integer)));
        }

        Boolean intelligentEnabled = settings.getIntelligentActive();
        if (intelligentEnabled != null) {
            boolean bl = intelligentEnabled;
            params.add(new Pair<>(ParamKey.AMH_SETTING_INTELLIGENT_ENABLED, String.valueOf(bl)));
        }

        return params;
    }

    // Saves right away once the disclaimer was dismissed; otherwise shows the disclaimer
    // first and keeps the origin for resumePendingSave()
    private void handleSaveTrigger(AmhScreen sendTriggerOrigin)
    {
        // The origin is kept only while the disclaimer is shown, so resumePendingSave does not
        // repeat a save that already ran.
        this.pendingOrigin = null;

        // The key is the one SharedPreferencesDisclaimerStore writes. A key that was never written
        // reads as false, so the disclaimer is shown.
        if (this.sharedPreferencesWrapper.getBoolean("DONT_SHOW_AMH_DISCLAIMER_KEY", false)) {
            this.saveSettingsRelay.accept(sendTriggerOrigin);
        }
        else {
            this.pendingOrigin = sendTriggerOrigin;
            this.nextIntentRelay.accept(SettingsIntent.SHOW_AMH_DISCLAIMER);
        }
    }
}
