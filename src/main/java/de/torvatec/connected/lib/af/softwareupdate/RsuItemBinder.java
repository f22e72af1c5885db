/*
 * Binds a remote software update alert into a list row with a headline, a subtitle and a
 * view-details button. bind looks at the item's update state: download information takes the
 * downloading path, an OTA upgrade is routed by its status, and anything else shows the no-upgrade
 * text. Each path fills the headline, then sets the subtitle's text and visibility and the
 * button's visibility and listener, because a row can be rebound from a different state. For
 * download information, getStateTextResId picks the subtitle by ranking upload, preparation and
 * download states.
 */
package de.torvatec.connected.lib.af.softwareupdate;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.xwray.groupie.kotlinandroidextensions.Item;
import com.xwray.groupie.kotlinandroidextensions.ViewHolder;
import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.alerts.items.AlertItem;
import de.torvatec.connected.lib.mgu.state.ConnectionState2;
import de.torvatec.connected.lib.remote_software_update.model.RsuDownloadState;
import de.torvatec.connected.lib.remote_software_update.model.RsuStatus;
import de.torvatec.connected.lib.remote_software_update.model.RsuUpdateState;
import de.torvatec.connected.lib.remote_software_update.model.TransferState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RsuItemBinder extends Item {
	
    private final AlertItem.RsuInfoUpdate item;
	
	public RsuItemBinder(AlertItem.RsuInfoUpdate item) {
		super();
        this.item = item;
	}

	@Override
	public int getLayout() {
		return ResourceIds.layout.item_info_rsu;
	}

	/**
	 * Reads the content and the callback from the item once per bind; only the paths that show the
	 * details button receive the callback.
	 */
	@Override
	public void bind(ViewHolder viewHolder, int position) {
        RsuUpdateState updateState = item.getContent();
        Function0<Unit> onViewDetailsClick = item.getOnViewDetailsClick();
		// Download information is tested first; a null state fails both instanceof tests and falls
		// to the no-upgrade branch.
		if (updateState instanceof RsuUpdateState.RsuUpdateInformation) {
			bindDownloadingState((RsuUpdateState.RsuUpdateInformation) updateState, viewHolder, onViewDetailsClick);
		}
		else if (updateState instanceof RsuUpdateState.RsuOtaUpgrade) {
            RsuUpdateState.RsuOtaUpgrade otaUpgrade = (RsuUpdateState.RsuOtaUpgrade) updateState;
			// Only the four statuses listed are handled; any other value leaves the row's views as
			// an earlier bind set them.
			switch (otaUpgrade.getRsuStatus()) {
				case UPDATE_AVAILABLE:
                    bindUpdateAvailable(otaUpgrade, viewHolder);
					break;
				case PREPARATION_COMPLETED:
                    bindPreparationCompleted(otaUpgrade, viewHolder, onViewDetailsClick);
					break;
				// A finished installation and an unknown status both show the no-upgrade text,
				// with the subtitle and button hidden.
				case INSTALLATION_FINISHED:
				case UNKNOWN:
                    bindNoUpgrade(viewHolder);
					break;
			}
		}
		else {
            bindNoUpgrade(viewHolder);
		}
	}

	/**
	 * Puts the new version in the headline, makes the details button clickable and fills the
	 * subtitle from the download state; a null argument leaves the views untouched.
	 */
	private void bindDownloadingState(RsuUpdateState.RsuUpdateInformation updateInformation, ViewHolder viewHolder, Function0<Unit> onViewDetailsClick) {
		if (updateInformation != null) {
			TextView headline = (TextView) viewHolder.getContainerView().findViewById(ResourceIds.IdResources.rsu_headline);
			headline.setText(headline.getContext().getString(ResourceIds.StringResources.rsu_title_new_version,
                    updateInformation.getNewSoftwareVersion()));
            bindDetailsButton(viewHolder, onViewDetailsClick);
            bindSubtitle(viewHolder, updateInformation);
		}
	}

	/**
	 * Like the downloading path but with a fixed preparation-completed subtitle; bindDetailsButton
	 * has already made the subtitle visible before its text is set.
	 */
	private void bindPreparationCompleted(RsuUpdateState.RsuOtaUpgrade otaUpgrade, ViewHolder viewHolder, Function0<Unit> onViewDetailsClick) {
		if (otaUpgrade != null) {
			TextView headline = (TextView) viewHolder.getContainerView().findViewById(ResourceIds.IdResources.rsu_headline);
			headline.setText(headline.getContext().getString(ResourceIds.StringResources.rsu_title_new_version,
                    otaUpgrade.getNewSoftwareVersion()));
            bindDetailsButton(viewHolder, onViewDetailsClick);
			TextView subtitle = (TextView) viewHolder.getContainerView().findViewById(ResourceIds.IdResources.rsu_subtitle);
            subtitle.setText(subtitle.getContext().getString(ResourceIds.StringResources.rsu_state_preparation_completed));
		}
    }

	private void bindUpdateAvailable(RsuUpdateState.RsuOtaUpgrade otaUpgrade, ViewHolder viewHolder) {
		TextView headline = (TextView) viewHolder.getContainerView().findViewById(ResourceIds.IdResources.rsu_headline);
        headline.setText(headline.getContext().getString(ResourceIds.StringResources.rsu_title_new_version,
                otaUpgrade.getNewSoftwareVersion()));
        TextView subtitle = (TextView) viewHolder.getContainerView().findViewById(ResourceIds.IdResources.rsu_subtitle);
        subtitle.setText(subtitle.getContext().getString(ResourceIds.StringResources.rsu_ota_info_tab_subtitle));
        // Visibility is set here because the no-upgrade path may have hidden the subtitle on an
        // earlier bind of this view.
        subtitle.setVisibility(View.VISIBLE);
        Button viewDetailsButton = (Button) viewHolder.getContainerView().findViewById(ResourceIds.IdResources.view_details_button);
        // The button is hidden and its listener cleared so a reused row cannot fire a details
        // callback while in this state.
        viewDetailsButton.setVisibility(View.GONE);
        viewDetailsButton.setOnClickListener(null);
	}

	/**
	 * Resets the row to its empty look: a fixed headline, a hidden subtitle and a hidden button
	 * with no listener.
	 */
	private void bindNoUpgrade(ViewHolder viewHolder) {
        TextView headline = (TextView) viewHolder.getContainerView().findViewById(ResourceIds.IdResources.rsu_headline);
        headline.setText(headline.getContext().getString(ResourceIds.StringResources.rsu_no_upgrade_available));
        TextView subtitle = (TextView) viewHolder.getContainerView().findViewById(ResourceIds.IdResources.rsu_subtitle);
        subtitle.setVisibility(View.GONE);
        Button viewDetailsButton = (Button) viewHolder.getContainerView().findViewById(ResourceIds.IdResources.view_details_button);
        viewDetailsButton.setVisibility(View.GONE);
        viewDetailsButton.setOnClickListener(null);
    }

    private void bindSubtitle(ViewHolder viewHolder, RsuUpdateState.RsuUpdateInformation updateInformation) {
		// While downloading, the subtitle shows the progress; in every other download state it
		// shows a status text.
		if (updateInformation.getDownloadState() == RsuDownloadState.DOWNLOADING) {
			bindDownloadProgress(viewHolder, updateInformation);
		}
		else {
			TextView subtitle = (TextView) viewHolder.getContainerView().findViewById(ResourceIds.IdResources.rsu_subtitle);
			subtitle.setText(subtitle.getContext().getString(getStateTextResId(updateInformation)));
		}
	}

	private void bindDownloadProgress(ViewHolder viewHolder, RsuUpdateState.RsuUpdateInformation updateInformation) {
		TextView subtitle = (TextView) viewHolder.getContainerView().findViewById(ResourceIds.IdResources.rsu_subtitle);
		String format = subtitle.getContext().getString(ResourceIds.StringResources.rsu_subtitle_downloading);
		// The percentage fills the placeholder in the downloading format, so a progress of 42
		// yields that string with 42 put in; String.format uses the default locale.
		subtitle.setText(String.format(format, updateInformation.getDownloadProgress().getProgressInPercentage()));
	}

	/**
	 * Makes the subtitle and button visible and installs a new listener on each bind, so the
	 * button always calls the callback of the item currently bound; a null callback makes clicks
	 * no-ops.
	 */
	private void bindDetailsButton(ViewHolder viewHolder, Function0<Unit> onViewDetailsClick) {
		TextView subtitle = (TextView) viewHolder.getContainerView().findViewById(ResourceIds.IdResources.rsu_subtitle);
		subtitle.setVisibility(View.VISIBLE);
		Button viewDetailsButton = (Button) viewHolder.getContainerView().findViewById(ResourceIds.IdResources.view_details_button);
		viewDetailsButton.setVisibility(View.VISIBLE);
		((Button) viewHolder.getContainerView().findViewById(ResourceIds.IdResources.view_details_button))
				.setOnClickListener(new RsuDetailsClickListener(onViewDetailsClick));
	}

	// An ongoing upload, or a finished download while connected, is shown as uploading.
	private int getStateTextResId(RsuUpdateState.RsuUpdateInformation updateInformation) {
		// Checks run in priority order. Example: upload not UPLOADING, connection CONNECTED and
		// download FINISHED returns the uploading text, so the finished text below shows only when
		// not connected.
		if (TransferState.UPLOADING == (updateInformation != null ? updateInformation.getUploadState() : null) || 
				(ConnectionState2.CONNECTED == (updateInformation != null ? updateInformation.getMguConnectionState() : null) 
						&& RsuDownloadState.FINISHED == updateInformation.getDownloadState())) {
			return ResourceIds.StringResources.rsu_state_uploading;
		}
		else if (RsuStatus.PREPARATION_COMPLETED == (updateInformation != null ? updateInformation.getStatus() : null)) {
			return ResourceIds.StringResources.rsu_state_preparation_completed;
		}
		else {
			RsuDownloadState downloadState = updateInformation != null ? updateInformation.getDownloadState() : null;
			// A null download state, or a null argument, falls through to the error text.
			if (downloadState != null) {
				switch (downloadState) {
					case IDLE:
						return ResourceIds.StringResources.rsu_new_upgrade_available;
					case FINISHED:
						return ResourceIds.StringResources.rsu_state_finished;
					case PAUSED:
						return ResourceIds.StringResources.rsu_state_paused;
					case ERROR:
					// ERROR and any other unlisted download state map to the error text;
					// DOWNLOADING does not come through bindSubtitle, which handles it first.
					default:
						return ResourceIds.StringResources.rsu_state_error;
				}
			}
			return ResourceIds.StringResources.rsu_state_error;
		}
	}
}
