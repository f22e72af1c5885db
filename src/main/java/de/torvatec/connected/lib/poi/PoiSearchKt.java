/*
 * Turns a search presenter's state stream into POI view states and map actions, and builds the
 * detail list for a selected POI. createPoiStateStream can push an initial query on subscribe,
 * then switches each search state to Loading, Error or buildSearchResults. When an item is
 * selected, buildSearchResults re-emits SearchResults whenever commute data for that POI arrives.
 * observeMapEvents folds successful result states into CdsDataHubHolder pairs to decide whether to
 * center on a result, show all results or fall back to the device position. buildDetailItems wires
 * the list items' callbacks to a PoiStore and to Analytics.
 */
package de.torvatec.connected.lib.poi;

import com.velmeto.api.maps.model.LatLng;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.analytics.common.ParamKey;
import de.torvatec.connected.lib.commute.CommuteData;
import de.torvatec.connected.lib.commute.CommuteDataSource;
import de.torvatec.connected.lib.commute.format.CommuteFormatterContract;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.common.extensions.VehicleValidityKt;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.listitem.ListItem;
import de.torvatec.connected.lib.listitem.TravelInfo;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class PoiSearchKt {
   /**
    * A logger named "app"; observeMapEvents writes its debug traces through getLogger().
    */
   private static final Logger LOG = LoggerFactory.getLogger("app");

   public static final Logger getLogger() {
      return LOG;
   }

   /**
    * Called by the favorite toggle built in buildDetailItems; it only forwards to the private
    * sendFavoriteAnalytic.
    */
   public static final void trackFavoriteChanged(Analytics analytics, Place poi, boolean checked) {
      sendFavoriteAnalytic(analytics, poi, checked);
   }

   // Falls back to a selector that stars nothing when bit 8 of the mask is set.
   public static Observable createPoiStateStream$default(BaseSearchPresenter searchInteractor, CommuteDataSource commuteDataService, Function0 initialQueryProvider, Function2 starredItemsSelector, Function1 detailItemsCreator, int mask, Object marker) {
      // Only starredItemsSelector can be defaulted here; the other mask bits and marker are
      // ignored, and the caller's selector is kept when the 8 flag is clear.
      if((mask & 8) != 0) {
         starredItemsSelector = (Function2)NoStarredSelector.INSTANCE;
      }

      return createPoiStateStream(searchInteractor, commuteDataService, initialQueryProvider, starredItemsSelector, detailItemsCreator);
   }

   public static final <P extends Place, M, Q> Observable<PoiState> createPoiStateStream(final BaseSearchPresenter<P, M, Q> searchInteractor, final CommuteDataSource commuteDataService, final Function0<? extends Q> initialQueryProvider, final Function2<? super PoiSearchResultItem<P>, ? super M, Boolean> starredItemsSelector, final Function1<? super SelectedPoiInfo<P, M>, ? extends List<? extends ListItem>> detailItemsCreator) {
      // The provider is asked again on every subscription, and a non-null query is pushed to the
      // presenter before any state reaches the subscriber. A null query leaves the presenter's
      // current query as it is.
      Observable stateStream = searchInteractor.getState().doOnSubscribe((Consumer)(new Consumer() {
         public final void onSubscribe(Disposable it) {
            Q initialQuery = initialQueryProvider.invoke();
            if(initialQuery != null) {
               searchInteractor.updateQuery(initialQuery);
            }

         }

         @Override
         public void accept(Object value) {
            this.onSubscribe((Disposable)value);
         }
      })).switchMap((Function)(new Function() {
         // Called through switchMap, so the inner stream for the previous state is disposed when a
         // newer search state arrives. This stops commute updates for an old selection.
         public final Observable mapState(PoiSearchState searchState) {
            Observable result;
            // Loading is checked first, so a ResultAvailable that is still loading shows as
            // Loading.
            if(searchState.isLoadingInProgress()) {
               result = Observable.just(PoiState.Loading.INSTANCE);
            } else if(searchState instanceof PoiSearchState.ResultAvailable) {
               result = buildSearchResults((PoiSearchState.ResultAvailable)searchState, commuteDataService, detailItemsCreator, starredItemsSelector);
            } else if(searchState instanceof PoiSearchState.NoResult && ((PoiSearchState.NoResult)searchState).getError() != null) {
               result = Observable.just(PoiState.Error.INSTANCE);
            } else {
               // Any other state, including a NoResult without an error, emits nothing and
               // completes, so subscribers keep their previous PoiState.
               result = Observable.empty();
            }

            return result;
         }

         @Override
         public Object apply(Object value) {
            return this.mapState((PoiSearchState)value);
         }
      }));
      return stateStream;
   }

   /**
    * Emits a single SearchResults when nothing is selected. Otherwise it emits a stream of
    * SearchResults that is rebuilt with each commute update.
    */
   public static final <P extends Place, M, Q> Observable<PoiState> buildSearchResults(final PoiSearchState.ResultAvailable<P, M, Q> searchState, CommuteDataSource commuteDataService, final Function1<? super SelectedPoiInfo<P, M>, ? extends List<? extends ListItem>> detailItemsCreator, final Function2<? super PoiSearchResultItem<P>, ? super M, Boolean> starredItemsSelector) {
      String selectedItemId = searchState.getSelectedItemId();
      PoiSearchResultItem selectedItem;
      // A selected id that is missing from itemsById leaves selectedItem null, which is handled
      // exactly like no selection.
      if(selectedItemId != null) {
         selectedItem = (PoiSearchResultItem)searchState.getItemsById().get(selectedItemId);
      } else {
         selectedItem = null;
      }

      Iterable allItems = (Iterable)searchState.getItemsById().values();
      Collection starredItems = (Collection)(new ArrayList());
      Iterator allIterator = allItems.iterator();

      while(allIterator.hasNext()) {
         Object element = allIterator.next();
         PoiSearchResultItem item = (PoiSearchResultItem)element;
         // The selector sees each item together with the state's metadata; only items for which it
         // returns true count as starred.
         if(((Boolean)((Function2)starredItemsSelector).invoke(item, searchState.getMetaData())).booleanValue()) {
            starredItems.add(element);
         }
      }

      Iterable starredIterable = (Iterable)((List)starredItems);
      // The list is only presized here; duplicate ids collapse when toSet runs below.
      Collection starredIds = (Collection)(new ArrayList<>(CollectionsKt.collectionSizeOrDefault(starredIterable, 10)));
      Iterator starredIterator = starredIterable.iterator();

      while(starredIterator.hasNext()) {
         PoiSearchResultItem item = (PoiSearchResultItem)starredIterator.next();
         starredIds.add(item.getPoi().getId());
      }

      final Set starredItemIdSet = CollectionsKt.toSet((Iterable)((List)starredIds));
      Observable result;
      if(selectedItem == null) {
         result = Observable.just(new PoiState.SearchResults(searchState.getItemsById(), (PoiSelection)null, starredItemIdSet));
      } else {
         final PoiSearchResultItem selected = selectedItem;
         // startWith(EMPTY) supplies an immediate value. If the service emits within the debounce
         // window, only the real data reaches the detail builder; otherwise details render first
         // with EMPTY and refresh later.
         result = commuteDataService.observeCommuteDataForPoi(selectedItem.getPoi()).startWith(CommuteData.EMPTY).debounce((Function)CommuteDebounce.INSTANCE).map((Function)(new Function() {
            public final PoiState.SearchResults toSearchResults(CommuteData commuteData) {
               // detailItemsCreator runs again for each commute value and rebuilds the whole
               // detail list, while itemsById and the starred set stay fixed for this search
               // state.
               return new PoiState.SearchResults(searchState.getItemsById(), new PoiSelection(selected.getPoi().getId(), (List)((Function1)detailItemsCreator).invoke(new SelectedPoiInfo(selected.getPoi(), selected.isFavoriteDestination(), commuteData, searchState.getMetaData()))), starredItemIdSet);
            }

            @Override
            public Object apply(Object value) {
               return this.toSearchResults((CommuteData)value);
            }
         }));
      }

      return result;
   }

   /**
    * Builds items in a fixed order: station header, travel info, start trip, plan trip, then an
    * optional phone button. The callbacks capture the poi and the given PoiStore and Analytics.
    */
   public static final List<ListItem> buildDetailItems(Place poi, boolean isFavoriteDestination, boolean isPreferredDealer, CommuteData commuteData, CommuteFormatterContract commuteDataPresentationHelper, VehicleRepository vehicleListService, final PoiStore interactor, final Analytics analyticsSender) {
      final Place placeCoordinates = poi;
      // The preferred-partner flag can be true only for a ChargingStation; every other place
      // passes false.
      ListItem stationHeader = (ListItem)(new ListItem.StationHeader(poi.getName(), poi.getAddress(), isFavoriteDestination, poi instanceof ChargingStation && ((ChargingStation)poi).isPreferredPartner(), (Function1)(new Function1() {
         @Override
         public Object invoke(Object checked) {
            this.onFavoriteCheckedChange(((Boolean)checked).booleanValue());
            return Unit.INSTANCE;
         }

         public final void onFavoriteCheckedChange(boolean checked) {
            // Toggling the star calls requestNavigation with the new checked value first, then
            // sends the analytics event.
            interactor.requestNavigation(placeCoordinates, checked);
            PoiSearchKt.trackFavoriteChanged(analyticsSender, placeCoordinates, checked);
         }
      })));
      final Place placeId = poi;
      // Distance and time use the formatter's defaults for every argument after commuteData, per
      // the Kotlin $default masks 2 and 6; TravelInfo's last argument is null.
      ListItem travelInfoHeader = (ListItem)(new ListItem.TravelInfoHeader(new TravelInfo(CommuteFormatterContract.CommuteFormatterDefaults.getFormattedDrivingDistance$default(commuteDataPresentationHelper, commuteData, null, 2, (Object)null), CommuteFormatterContract.CommuteFormatterDefaults.getFormattedDrivingTime$default(commuteDataPresentationHelper, commuteData, false, null, 6, (Object)null), commuteDataPresentationHelper.getTrafficLevelColor(commuteData), null), isPreferredDealer));
      // The start-trip flag comes from isNotA4aOnly on the repository's active vehicle, read once
      // while the list is built.
      ListItem startTripButton = (ListItem)(new ListItem.StartTripButton(poi.getId(), VehicleValidityKt.isNotA4aOnly(vehicleListService.getActiveVehicle()), (Function0)(new Function0() {
         @Override
         public Object invoke() {
            this.onClick();
            return Unit.INSTANCE;
         }

         public final void onClick() {
            interactor.requestDirections(placeId);
         }
      })));
      ListItem planTripButton = (ListItem)(new ListItem.PlanTripButton(poi.getId(), (Function0)(new Function0() {
         @Override
         public Object invoke() {
            this.onClick();
            return Unit.INSTANCE;
         }

         public final void onClick() {
            interactor.scheduleArrival(placeId);
         }
      })));
      // The phone number is read once and captured by the click handler; the handler is created
      // even when no button will use it.
      final String formattedPhoneNumber = poi.getFormattedPhoneNumber();
      Function0 onPhoneCallClick = (Function0)(new Function0() {
         @Override
         public Object invoke() {
            this.onClick();
            return Unit.INSTANCE;
         }

         public final void onClick() {
            interactor.dialPhoneNumber(formattedPhoneNumber);
         }
      });
      ListItem phoneCallButton;
      // With no formatted phone number the button is null and listOfNotNull drops it, leaving four
      // items instead of five.
      if(formattedPhoneNumber != null) {
         phoneCallButton = (ListItem)(new ListItem.PhoneCallButton(formattedPhoneNumber, onPhoneCallClick));
      } else {
         phoneCallButton = null;
      }

      return CollectionsKt.listOfNotNull(new ListItem[]{stationHeader, travelInfoHeader, startTripButton, planTripButton, phoneCallButton});
   }

   /**
    * Only settled, error-free ResultAvailable states pass SearchStatePredicate. scan keeps the
    * last such state next to the action it produced, so each new state is compared with its
    * predecessor.
    */
   public static final <P extends Place, M, Q> Observable<? extends PoiAction.MapAction> observeMapEvents(BaseSearchPresenter<P, M, Q> searchInteractor, final LatLng deviceCoordinates) {
      // The seed holds DefaultNoResults at the device position when that position is known,
      // otherwise no action. scan emits the seed first, so subscribers get that action before any
      // search result.
      Observable mapActions = searchInteractor.getState().filter((Predicate)SearchStatePredicate.INSTANCE).scan(deviceCoordinates != null?new CdsDataHubHolder((PoiAction.MapAction)(new PoiAction.MapAction.DefaultNoResults(deviceCoordinates)), (PoiSearchState.ResultAvailable)null):new CdsDataHubHolder((PoiAction.MapAction)null, (PoiSearchState.ResultAvailable)null), (BiFunction)(new BiFunction() {
         public final CdsDataHubHolder reduce(CdsDataHubHolder prev, PoiSearchState input) {
            // This cast relies on the filter having admitted only ResultAvailable states.
            PoiSearchState.ResultAvailable result = (PoiSearchState.ResultAvailable)input;
            String selectedItemId = result.getSelectedItemId();
            PoiSearchResultItem selectedItem;
            Place selectedPoi;
            LatLng selectedCoordinates;
            // Coordinates stay null when no id is selected, when the id is not in itemsById, or
            // when the item's poi is null.
            if(selectedItemId != null && (selectedItem = (PoiSearchResultItem)result.getItemsById().get(selectedItemId)) != null && (selectedPoi = selectedItem.getPoi()) != null) {
               selectedCoordinates = selectedPoi.getCoordinates();
            } else {
               selectedCoordinates = null;
            }

            Date date = result.getRequest().getTimestamp();
            PoiSearchState.ResultAvailable previousState = prev.getSearchState();
            PoiSearchRequest previousRequest;
            Date previousDate;
            if(previousState != null && (previousRequest = previousState.getRequest()) != null) {
               previousDate = previousRequest.getTimestamp();
            } else {
               previousDate = null;
            }

            // Requests are told apart by timestamp. The first state after the seed has no previous
            // state, so it counts as new unless its own timestamp is also null.
            boolean isNewRequest = !Intrinsics.areEqual(date, previousDate);
            String currentSelectedId = result.getSelectedItemId();
            PoiSearchState.ResultAvailable previousForSelection = prev.getSearchState();
            boolean selectionChanged = !Intrinsics.areEqual((Object)currentSelectedId, previousForSelection != null?(Object)previousForSelection.getSelectedItemId():(Object)null);
            PoiSearchKt.getLogger().debug("User performed new request: " + isNewRequest);
            PoiSearchState.ResultAvailable previousForLog = prev.getSearchState();
            PoiSearchKt.getLogger().debug("Selected coordinates: " + selectedCoordinates + ", selected item: " + result.getSelectedItemId() + ", previous selected item: " + (previousForLog != null?previousForLog.getSelectedItemId():null));
            CdsDataHubHolder mapAction;
            // Priority order: a changed selection with known coordinates centers on it; otherwise
            // a new request shows all results or falls back to the device position; otherwise a
            // known selection is recentered. Example: after a search, tapping result B keeps the
            // timestamp but changes the id from A to B, which gives CenterAround(B).
            if(selectionChanged && selectedCoordinates != null) {
               mapAction = new CdsDataHubHolder((PoiAction.MapAction)(new PoiAction.MapAction.CenterAround(selectedCoordinates)), result);
            } else if(isNewRequest && !result.getItemsById().isEmpty()) {
               Iterable items = (Iterable)result.getItemsById().values();
               Collection coordinates = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10)));
               Iterator itemIterator = items.iterator();

               while(itemIterator.hasNext()) {
                  PoiSearchResultItem item = (PoiSearchResultItem)itemIterator.next();
                  coordinates.add(item.getPoi().getCoordinates());
               }

               List coordinateList = (List)coordinates;
               mapAction = new CdsDataHubHolder((PoiAction.MapAction)(new PoiAction.MapAction.ShowAll(coordinateList)), result);
            } else if(isNewRequest && result.getItemsById().isEmpty()) {
               // Without a device position, an empty new result yields a null action, which
               // mapNotNull later drops.
               if(deviceCoordinates != null) {
                  mapAction = new CdsDataHubHolder((PoiAction.MapAction)(new PoiAction.MapAction.DefaultNoResults(deviceCoordinates)), result);
               } else {
                  mapAction = new CdsDataHubHolder((PoiAction.MapAction)null, result);
               }
            } else if(selectedCoordinates != null) {
               mapAction = new CdsDataHubHolder((PoiAction.MapAction)(new PoiAction.MapAction.CenterAround(selectedCoordinates)), result);
            } else {
               // Every branch stores the current result, so the next comparison uses it even when
               // no action is emitted.
               mapAction = new CdsDataHubHolder((PoiAction.MapAction)null, result);
            }

            return mapAction;
         }

         @Override
         public Object apply(Object previous, Object current) {
            return this.reduce((CdsDataHubHolder)previous, (PoiSearchState)current);
         }
      }));
      // Drops holders whose action is null, so only real map actions are emitted.
      return RxUtilsKt.mapNotNull(mapActions, (Function1)SelectedPoiMapper.INSTANCE);
   }

   public static final void sendPoiSelectedAnalytic(Analytics analytics, PoiType poiType) {
      // The enum constant's name is sent as the POI category value.
      analytics.track(AnalyticsEvent.POI_SEARCH_RESULT_OPENED, new Pair<ParamKey, String>(ParamKey.POI_CATEGORY, poiType.name()));
   }

   private static final void sendFavoriteAnalytic(Analytics analytics, Place poi, boolean checked) {
      // The event follows the new checked value. Its parameters are the runtime class's simple
      // name and the place id.
      analytics.track(checked?AnalyticsEvent.DESTINATION_FAVORITED:AnalyticsEvent.DESTINATION_UNFAVORITED, (List) CollectionsKt.listOf(new Pair[]{new Pair(ParamKey.LOCATION_TYPE, poi.getClass().getSimpleName()), new Pair(ParamKey.LOCATION_ID, poi.getId())}));
   }
}
