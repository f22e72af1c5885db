/*
 * Defines the common base for items on the activity screen, plus a factory that turns domain
 * inputs into those items. Every item has a title, an id that falls back to the title, and a
 * refresh hook. ViewModelFactory holds the shared services once. It picks the concrete item class
 * from the kind of input (a section, a card template, a trip or software update request metadata)
 * and passes each item only the services that class takes.
 */
package de.torvatec.connected.lib.activity_screen.presentation;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.commute.CommuteDataSource;
import de.torvatec.connected.lib.commute.format.CommuteFormatterContract;
import de.torvatec.connected.lib.content.CardTemplateContent;
import de.torvatec.connected.lib.content.CardTemplateRepository;
import de.torvatec.connected.lib.content.RichTemplateContent;
import de.torvatec.connected.lib.content.SimpleTemplateContent;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import de.torvatec.connected.lib.journey_management.model.Trip;
import de.torvatec.connected.lib.remote_software_update.model.RsuRequestMetadata;
import de.torvatec.connected.lib.remote_software_update.services.RsuRequestRepository;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;
import de.torvatec.connected.lib.vehicle.status2.VehicleStatusService;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Subclasses supply the title and the refresh behaviour. Because getId builds on getTitle, an item
 * whose title changes also gets a new id unless it overrides getId.
 */
public abstract class ActivityScreenModel {

    protected ActivityScreenModel() {
    }

    /**
     * The marker argument is ignored. This constructor only delegates to the protected no-argument
     * one, so both build the same object.
     */
    public ActivityScreenModel(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Each subclass decides what refreshing reloads; the base class keeps no state of its own to
     * refresh.
     */
    public abstract void refresh();

    public abstract String getTitle();

    /**
     * The item's identity; the title unless an item keeps a separate id.
     */
    public String getId() {
        return getTitle();
    }






    /**
     * The nine services are set once in the constructor and never replaced, so every model this
     * factory creates shares the same instances.
     */
    public static final class ViewModelFactory {
        private final JourneyManager journeyUpdateCoordinator;
        private final CardTemplateRepository cardTemplatesContentRepository;
        private final CommuteDataSource commuteDataService;
        private final CommuteFormatterContract commuteDataPresentationHelper;
        private final DateTimeFormatter dateFormatter;
        private final VehicleRepository vehicleListService;
        private final VehicleStatusService vehicleStatusService;
        private final RsuRequestRepository rsuRequestMetadataRepository;
        private final Analytics analyticsSender;

        public ViewModelFactory(JourneyManager journeyUpdateCoordinator, CardTemplateRepository cardTemplatesContentRepository, CommuteDataSource commuteDataService, CommuteFormatterContract commuteDataPresentationHelper, DateTimeFormatter dateFormatter, VehicleRepository vehicleListService, VehicleStatusService vehicleStatusService, RsuRequestRepository rsuRequestMetadataRepository, Analytics analyticsSender) {
            super();
            // Each check throws at once if its argument is null and names that parameter. The
            // checks run in parameter order, so the first null argument is the one reported, and
            // no field is assigned until all checks pass.
            Intrinsics.checkParameterIsNotNull(journeyUpdateCoordinator, "journeyUpdateCoordinator");
            Intrinsics.checkParameterIsNotNull(cardTemplatesContentRepository, "cardTemplatesContentRepository");
            Intrinsics.checkParameterIsNotNull(commuteDataService, "commuteDataService");
            Intrinsics.checkParameterIsNotNull(commuteDataPresentationHelper, "commuteDataPresentationHelper");
            Intrinsics.checkParameterIsNotNull(dateFormatter, "dateFormatter");
            Intrinsics.checkParameterIsNotNull(vehicleListService, "vehicleListService");
            Intrinsics.checkParameterIsNotNull(vehicleStatusService, "vehicleStatusService");
            Intrinsics.checkParameterIsNotNull(rsuRequestMetadataRepository, "rsuRequestMetadataRepository");
            Intrinsics.checkParameterIsNotNull(analyticsSender, "analyticsSender");
            this.journeyUpdateCoordinator = journeyUpdateCoordinator;
            this.cardTemplatesContentRepository = cardTemplatesContentRepository;
            this.commuteDataService = commuteDataService;
            this.commuteDataPresentationHelper = commuteDataPresentationHelper;
            this.dateFormatter = dateFormatter;
            this.vehicleListService = vehicleListService;
            this.vehicleStatusService = vehicleStatusService;
            this.rsuRequestMetadataRepository = rsuRequestMetadataRepository;
            this.analyticsSender = analyticsSender;
        }
        
        
        /**
         * A section header needs none of the factory's services; the section is handed on as
         * given.
         */
        public final ActivityScreenModel createSectionModel(ActivitySection section) {
            Intrinsics.checkParameterIsNotNull(section, "section");
            return new ActivitySectionHeader(section);
        }

        /**
         * The model class is chosen from the runtime type of the content. Simple cards get the
         * template repository and the analytics sender. Rich cards get the repository and the date
         * formatter but no analytics sender. Id, creation date, action name and action URL come
         * from the base type; every other value comes from the cast subtype.
         */
        public final ActivityScreenModel createCardTemplateModel(CardTemplateContent cardTemplateContent) {
            Intrinsics.checkParameterIsNotNull(cardTemplateContent, "cardTemplateContent");
            if (cardTemplateContent instanceof SimpleTemplateContent) {
                return new SimpleTemplateViewModel(cardTemplatesContentRepository, cardTemplateContent.getId(), cardTemplateContent.getCreationDate(), cardTemplateContent.getActionName(),
                        cardTemplateContent.getActionUrl(), ((SimpleTemplateContent) cardTemplateContent).getTitle(), ((SimpleTemplateContent) cardTemplateContent).getSubtitle(),
                        ((SimpleTemplateContent) cardTemplateContent).getImageUrl(), analyticsSender);
            } else if (cardTemplateContent instanceof RichTemplateContent) {
                return new RichTemplateViewModel(cardTemplatesContentRepository, dateFormatter, cardTemplateContent.getId(), cardTemplateContent.getCreationDate(),
                        cardTemplateContent.getActionName(), cardTemplateContent.getActionUrl(), ((RichTemplateContent) cardTemplateContent).getTitle1(),
                        ((RichTemplateContent) cardTemplateContent).getTitle2(), ((RichTemplateContent) cardTemplateContent).getSubtitle(), ((RichTemplateContent) cardTemplateContent).getDateTime(),
                        ((RichTemplateContent) cardTemplateContent).getData1(), ((RichTemplateContent) cardTemplateContent).getData2(),
                        ((RichTemplateContent) cardTemplateContent).getDataLabel1(), ((RichTemplateContent) cardTemplateContent).getDataLabel2());
            } else {
                // Any CardTemplateContent that is neither simple nor rich ends here with an
                // unchecked exception, so a new template type needs its own branch above.
                throw new NoWhenBranchMatchedException();
            }
        }

        public final ActivityScreenModel createTripModel(Trip trip) {
            Intrinsics.checkParameterIsNotNull(trip, "trip");
            // observeCommuteDataForTrip is called on each createTripModel call, so every trip
            // model gets the data source's result for its own trip rather than a shared one.
            return new TripViewModel(trip, dateFormatter, journeyUpdateCoordinator, commuteDataPresentationHelper, commuteDataService.observeCommuteDataForTrip(trip), vehicleListService, vehicleStatusService);
        }

        /**
         * Builds a software update item from the given metadata, the vehicle list service, the
         * request repository and the analytics sender; the date formatter and journey services are
         * not passed in.
         */
        public final ActivityScreenModel createRsuModel(RsuRequestMetadata rsuRequestMetadata) {
            Intrinsics.checkParameterIsNotNull(rsuRequestMetadata, "rsuRequestMetadata");
            return new RsuItemViewModel(vehicleListService, rsuRequestMetadataRepository, rsuRequestMetadata, analyticsSender, null, 16, null);
        }

    }

}
