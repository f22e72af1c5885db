/*
 * Activity item holding one update request metadata. Its equality, hash and string form depend
 * only on that metadata, so it never equals a wrapper of another class.
 */
package de.torvatec.connected.lib.activity_screen.activity_item;

import de.torvatec.connected.lib.remote_software_update.model.RsuRequestMetadata;

import kotlin.jvm.internal.Intrinsics;

public final class RemoteSoftwareUpgradeWrapper extends ActivityItem
{
	private final RsuRequestMetadata rsuRequestMetadata;

	public final RsuRequestMetadata getRsuRequestMetadata()
	{
		return this.rsuRequestMetadata;
	}

	public RemoteSoftwareUpgradeWrapper(RsuRequestMetadata rsuRequestMetadata)
	{
		super(null);
		this.rsuRequestMetadata = rsuRequestMetadata;
	}

	@Override
	public String toString()
	{
		return "RemoteSoftwareUpgradeWrapper(rsuRequestMetadata=" + this.rsuRequestMetadata + ")";
	}

	@Override
	public int hashCode()
	{
		RsuRequestMetadata metadata = this.rsuRequestMetadata;
		// Null metadata hashes to 0, consistent with equals, where two null metadata compare
		// equal.
		return metadata != null ? metadata.hashCode() : 0;
	}

	@Override
	public boolean equals(Object other)
	{
		// Returns true for the same instance, or for another wrapper of this class whose metadata
		// matches under Intrinsics.areEqual.
		if (this != other)
		{
			if (other instanceof RemoteSoftwareUpgradeWrapper)
			{
				RemoteSoftwareUpgradeWrapper wrapper = (RemoteSoftwareUpgradeWrapper) other;
				if (Intrinsics.areEqual(this.rsuRequestMetadata, wrapper.rsuRequestMetadata))
				{
					return true;
				}
			}

			return false;
		}
		else
		{
			return true;
		}
	}
}
