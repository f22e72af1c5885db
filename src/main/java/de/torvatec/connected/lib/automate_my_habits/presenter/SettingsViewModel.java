/*
 * Connects the AMH settings screen to its view model. The screen reads the fixed texts and icon,
 * subscribes to the Observable state streams and to getNextIntent for dialog and navigation
 * commands, and passes user input through the set and on methods. In SettingsViewModelImpl,
 * observeSettingsChanges must emit before any setter or save runs, because that is how the state
 * first gets loaded. resumePendingSave continues a save that was held back while the disclaimer
 * was shown.
 */
package de.torvatec.connected.lib.automate_my_habits.presenter;

import de.torvatec.connected.lib.automate_my_habits.model.SettingsData;

import kotlin.Unit;

import io.reactivex.Observable;

public interface SettingsViewModel {

    String getTitle();

    void setSettingsActive(boolean enabled);

    String getDescription();

    void setIntelligentSettingsActive(boolean enabled);

    String getAlertDialogTitle();

    int getIconRes();

    void setSelectedTemperature(double temp);

    void setSelectedLevel(int levelId);

    String getLevelsTitle();

    String getIntelligentSettingsTitle();

    String getIntelligentSettingsDescription();

    void onBackPressed();

    boolean onSaveClicked();

    void onEditTemperatureClicked();

    void onConfirmationRequested();

    void onFinish();

    void openAmhSettings();

    Observable<SettingsIntent> getNextIntent();

    void resumePendingSave();

    Observable<Double> getSelectedTemperature();

    Observable<Boolean> getEnableSave();

    Observable<Boolean> getShowLevel();

    Observable<Boolean> getSettingsActive();

    Observable<String> getFormattedTemperature();

    Observable<AmhLevel> getSelectedLevel();

    Observable<Unit> getSaveResult();

    Observable<Boolean> getEnableLevel();

    Observable<Boolean> getShowIntelligentSettings();

    Observable<Boolean> getIntelligentSettingsActive();

    Observable<Boolean> getEnableEditTemperature();

    Observable<de.torvatec.connected.lib.automate_my_habits.model.SettingsData> observeSettingsChanges();
}
