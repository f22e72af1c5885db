/*
 * Lazy initializer that turns the repository's request list into an Observable for combineLatest.
 */
package de.torvatec.connected.lib.activity_screen.activity_item;

import de.torvatec.connected.lib.remote_software_update.model.RsuRequestMetadata;
import de.torvatec.connected.lib.remote_software_update.services.RsuRequestRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Observable;

import java.util.List;

final class RsuRequestMetadataSupplier extends Lambda implements Function0
{
	final RsuRequestRepository repository;

	@Override
	public Object invoke()
	{
		return this.getRsuRequestMetadataList();
	}

	public final Observable<List<RsuRequestMetadata>> getRsuRequestMetadataList()
	{
		// If this stream completes after emitting, combineLatest keeps reusing its last list. If
		// it completes without emitting, the combined stream completes with no items.
		return this.repository.getRequests().toObservable();
	}

	RsuRequestMetadataSupplier(RsuRequestRepository repository)
	{
		super(0);
		this.repository = repository;
	}
}
