/*
 * Merges trips, card template contents and update request metadata into one stream of activity
 * items. Each source and the merged stream are built on first access through Kotlin lazy values.
 * The merged stream uses combineLatest, so it emits nothing until all three sources have emitted.
 * After that it emits a full rebuilt list whenever any source emits. Each list holds trip wrappers
 * first, then card wrappers, then update wrappers. Static accessors let the inner supplier reach
 * the private getters and the factory.
 */
package de.torvatec.connected.lib.activity_screen.activity_item;

import de.torvatec.connected.lib.content.CardTemplateContent;
import de.torvatec.connected.lib.content.CardTemplateRepository;
import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.journey_management.repository2.JourneyRepository;
import de.torvatec.connected.lib.remote_software_update.model.RsuRequestMetadata;
import de.torvatec.connected.lib.remote_software_update.services.RsuRequestRepository;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function3;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class ActivityItemsRepository implements ActivityItemsSource
{
	private final ActivityItem.ActivityItemFactory activityItemFactory;
	/**
	 * Holds the trip stream from TripsSupplier, which carries only inactive trips.
	 */
	private final Lazy tripsSource;
	private final Lazy cardTemplatesContentSource;
	private final Lazy rsuRequestMetadataSource;
	/**
	 * Forcing this value forces the three source values, because its supplier reads them.
	 */
	private final Lazy allItems;
	// Descriptors of the lazily initialised sources, in field order
	static final KProperty[] properties = {(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ActivityItemsRepository.class), "tripsSource", "getTripsSource()Lio/reactivex/Observable;")),
			(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ActivityItemsRepository.class), "cardTemplatesContentSource",
					"getCardTemplatesContentSource()Lio/reactivex/Observable;")),
			(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ActivityItemsRepository.class), "rsuRequestMetadataSource",
					"getRsuRequestMetadataSource()Lio/reactivex/Observable;")),
			(KProperty) Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(ActivityItemsRepository.class), "allItems", "getAllItems()Lio/reactivex/Observable;"))};

	public ActivityItemsRepository(JourneyRepository journeyRepository, CardTemplateRepository cardTemplatesContentRepository,
								   RsuRequestRepository rsuRequestMetadataRepository, ActivityItem.ActivityItemFactory activityItemFactory)
	{
		super();
		this.activityItemFactory = activityItemFactory;
		// LazyKt.lazy defaults to synchronized initialisation, so concurrent first access builds
		// each observable only once.
		this.tripsSource = LazyKt.lazy((Function0) new TripsSupplier(journeyRepository));
		this.cardTemplatesContentSource = LazyKt.lazy((Function0) new CardTemplatesSupplier(cardTemplatesContentRepository));
		this.rsuRequestMetadataSource = LazyKt.lazy((Function0) new RsuRequestMetadataSupplier(rsuRequestMetadataRepository));
		// AllItemsSupplier is an inner class and captures this repository to read the other
		// sources.
		this.allItems = LazyKt.lazy((Function0) new AllItemsSupplier());
	}

	private final Observable<? extends Collection<RsuRequestMetadata>> getRsuRequestMetadataSource()
	{
		Lazy source = this.rsuRequestMetadataSource;
		KProperty property = properties[2];
		// After the first call, each call returns the same cached observable instance.
		return (Observable) source.getValue();
	}

	private final Observable<Collection<CardTemplateContent>> getCardTemplatesContentSource()
	{
		Lazy cardTemplatesLazy = this.cardTemplatesContentSource;
		KProperty property = properties[1];
		return (Observable) cardTemplatesLazy.getValue();
	}

	private final Observable<? extends Collection<Trip>> getTripsSource()
	{
		Lazy tripsLazy = this.tripsSource;
		KProperty property = properties[0];
		return (Observable) tripsLazy.getValue();
	}

	/**
	 * Each subscriber to the returned observable subscribes to all three sources through
	 * combineLatest.
	 */
	@Override
	public Observable<Collection<ActivityItem>> getItems()
	{
		Lazy allItemsLazy = this.allItems;
		KProperty property = properties[3];
		return (Observable) allItemsLazy.getValue();
	}

	/**
	 * AllItemsSupplier calls these four accessors to reach the private getters and the factory
	 * field.
	 */
	public static final Observable getTripsSourceOf(ActivityItemsRepository repository)
	{
		return repository.getTripsSource();
	}

	public static final Observable getCardTemplatesSourceOf(ActivityItemsRepository repository)
	{
		return repository.getCardTemplatesContentSource();
	}

	public static final Observable getRsuSourceOf(ActivityItemsRepository repository)
	{
		return repository.getRsuRequestMetadataSource();
	}

	public static final ActivityItem.ActivityItemFactory getFactoryOf(ActivityItemsRepository repository)
	{
		return repository.activityItemFactory;
	}

	final class AllItemsSupplier extends Lambda implements Function0
	{
		@Override
		public Object invoke()
		{
			return this.getAllItems();
		}

		public final Observable<Collection<ActivityItem>> getAllItems()
		{
			// combineLatest stores the latest value from each source. An empty collection counts
			// as an emission and contributes no items.
			return Observable.combineLatest((ObservableSource) ActivityItemsRepository.getTripsSourceOf(ActivityItemsRepository.this),
					(ObservableSource) ActivityItemsRepository.getCardTemplatesSourceOf(ActivityItemsRepository.this),
					(ObservableSource) ActivityItemsRepository.getRsuSourceOf(ActivityItemsRepository.this), (Function3) (new Function3()
					{
						@Override
						public Object apply(Object trips, Object contents, Object rsuRequestMetadatas)
						{
							return this.combineItems((Collection) trips, (Collection) contents, (Collection) rsuRequestMetadatas);
						}

						// Example: 2 trips, 1 card content and 0 requests give [TripWrapper,
						// TripWrapper, CardTemplateContentWrapper]. Order within each group
						// follows the source collection's iteration order.
						public final List<ActivityItem> combineItems(Collection<Trip> trips, Collection<? extends CardTemplateContent> contents, Collection<RsuRequestMetadata> rsuRequestMetadatas)
						{
							Iterable source = (Iterable) trips;
							// collectionSizeOrDefault presizes to the collection's size, or to 10
							// when the iterable is not a Collection.
							Collection destination = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10)));
							Iterator iterator = source.iterator();

							while (iterator.hasNext())
							{
								Object item = iterator.next();
								Trip trip = (Trip) item;
								destination.add(ActivityItemsRepository.getFactoryOf(ActivityItemsRepository.this).wrapTrip(trip));
							}

							List tripItems = (List) destination;
							source = (Iterable) contents;
							destination = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10)));
							iterator = source.iterator();

							while (iterator.hasNext())
							{
								Object item = iterator.next();
								CardTemplateContent content = (CardTemplateContent) item;
								destination.add(ActivityItemsRepository.getFactoryOf(ActivityItemsRepository.this).wrapCardTemplateContent(content));
							}

							List cardTemplateItems = (List) destination;
							// plus returns a new list and leaves both inputs unchanged.
							List tripAndCardTemplateItems = (List) CollectionsKt.plus((Collection) tripItems, (Iterable) cardTemplateItems);
							source = (Iterable) rsuRequestMetadatas;
							destination = (Collection) (new ArrayList(CollectionsKt.collectionSizeOrDefault(source, 10)));
							iterator = source.iterator();

							while (iterator.hasNext())
							{
								Object item = iterator.next();
								RsuRequestMetadata metadata = (RsuRequestMetadata) item;
								destination.add(ActivityItemsRepository.getFactoryOf(ActivityItemsRepository.this).wrapRsuRequestMetadata(metadata));
							}

							List rsuItems = (List) destination;
							// The result is declared as a List, while the stream type exposes it
							// only as a Collection.
							return CollectionsKt.plus((Collection) tripAndCardTemplateItems, (Iterable) rsuItems);
						}
					}));
		}

		/**
		 * Arity 0 matches the Function0 contract.
		 */
		AllItemsSupplier()
		{
			super(0);
		}
	}
}
