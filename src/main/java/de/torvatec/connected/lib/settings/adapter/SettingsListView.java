/*
 * Contract for anything that can receive a new list of settings entries.
 */
package de.torvatec.connected.lib.settings.adapter;

import java.util.List;

import de.torvatec.connected.lib.settings.model.SettingType;

public interface SettingsListView {

    void setItems(List<? extends SettingType> items);
}
