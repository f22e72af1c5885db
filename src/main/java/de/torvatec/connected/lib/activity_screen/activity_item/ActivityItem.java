/*
 * Abstract base for activity list entries. Subclasses construct it only through the marker
 * constructor, passing null. The nested factory wraps trips, update request metadata and card
 * template contents, one wrapper per call.
 */
package de.torvatec.connected.lib.activity_screen.activity_item;

import de.torvatec.connected.lib.content.CardTemplateContent;
import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.remote_software_update.model.RsuRequestMetadata;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ActivityItem
{
	private ActivityItem()
	{
	}

	/**
	 * The marker argument is ignored.
	 */
	public ActivityItem(DefaultConstructorMarker marker)
	{
		this();
	}

	public static final class ActivityItemFactory
	{
		public final TripWrapper wrapTrip(Trip trip)
		{
			return new TripWrapper(trip);
		}

		public final RemoteSoftwareUpgradeWrapper wrapRsuRequestMetadata(RsuRequestMetadata rsuRequestMetadata)
		{
			return new RemoteSoftwareUpgradeWrapper(rsuRequestMetadata);
		}

		public final CardTemplateContentWrapper wrapCardTemplateContent(CardTemplateContent cardTemplateContent)
		{
			return new CardTemplateContentWrapper(cardTemplateContent);
		}
	}
}
