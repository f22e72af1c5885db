package de.torvatec.connected.lib.settings.view_models;

import de.torvatec.connected.lib.actions.FinancialAction;
import de.torvatec.connected.lib.settings.model.SettingType;

import io.reactivex.Observable;

import java.util.List;

/**
 * ViewModel feeding the settings list.
 */
public interface SettingsViewModel {

    /**
     * Emits the routing events.
     *
     * @return Observable with the next route.
     */
    Observable<FinancialAction> getRoutes();

    /**
     * Returns a stream of settings types which should be shown to the user.
     *
     * @return the observable of settings to show.
     */
    Observable<List<SettingType>> getSettings();

    /**
     * Called when the user taps a setting; each handled type records its analytics event, if it
     * has one, and then pushes one route onto the stream from getRoutes.
     */
    void onSettingClicked(SettingType key);

    /**
     * Resets the permissions state.
     */
    void refreshPermissions();
}
