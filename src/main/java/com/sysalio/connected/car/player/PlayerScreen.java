package com.sysalio.connected.car.player;

import com.sysalio.connected.car.Screen;
import com.sysalio.connected.car.player.widget.Progress;
import com.sysalio.connected.car.widget.IconLabel;
import com.sysalio.connected.car.widget.Label;
import com.sysalio.connected.car.widget.RawImage;
import com.sysalio.connected.car.widget.ToolbarButton;

/**
 * Represents a player screen.
 */
public interface PlayerScreen extends Screen {

    /**
     * Gets the toolbar button for the respective index.
     *
     * @param id The ID of the component.
     * @return The toolbar button.
     */
    ToolbarButton getToolbarButton(int id);

    /**
     * Gets the album button.
     *
     * @return The album button.
     */
    Album getAlbum();

    /**
     * Gets the artist button.
     *
     * @return The artist button.
     */
    Artist getArtist();

    /**
     * Gets the cover graphic.
     *
     * @return The cover graphic.
     */
    RawImage getCover();

    /**
     * Gets the cover sub title label.
     *
     * @return The cover sub title label.
     */
    Label getCoverSubTitleLabel();

    /**
     * Gets the progress.
     *
     * @return The progress.
     */
    Progress getProgress();

    /**
     * Gets the left progress label.
     *
     * @return The left progress label.
     */
    Label getProgressLabelLeft();

    /**
     * Gets the right progress label.
     *
     * @return The right progress label.
     */
    Label getProgressLabelRight();

    /**
     * Gets the title.
     *
     * @return The title.
     */
    Title getTitle();

    /**
     * Gets the provider logo.
     *
     * @return The provider logo.
     */
    RawImage getProviderLogo();

    /**
     * Represents the {@link Artist} class.
     */
    public interface Artist extends IconLabel {
    }

    /**
     * Represents the {@link Album} class.
     */
    public interface Album extends IconLabel {
    }

    /**
     * Represents the {@link Title} class.
     */
    public interface Title extends IconLabel {
    }
}
