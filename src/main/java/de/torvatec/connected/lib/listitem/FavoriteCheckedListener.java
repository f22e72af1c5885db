package de.torvatec.connected.lib.listitem;

import android.widget.CompoundButton;

import de.torvatec.connected.lib.common.widgets.favorites.FavoriteStarView;

/**
 * Implementation of {@link CompoundButton.OnCheckedChangeListener} so that the {@link ListItem}'s
 * onClick event can be triggered (only if starView was not clicked by us programmatically and clicked by the user).
 */
final class FavoriteCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Holds the star view so the listener can tell user presses from programmatic changes.
     */
    final FavoriteStarView starView;
    final ListItem.StationHeader item;

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // setChecked during bind does not press the view, so only a user tap reaches the favorite
        // change callback with the new checked value.
        if (starView.isPressed()) {
            item.getOnFavoriteCheckedChange().invoke(isChecked);
        }
    }

    FavoriteCheckedListener(FavoriteStarView starView, ListItem.StationHeader item) {
        this.starView = starView;
        this.item = item;
    }
}
