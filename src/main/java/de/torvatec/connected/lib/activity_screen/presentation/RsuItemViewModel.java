/*
 * Backs a remote software update card on the activity screen, built from a single request metadata
 * object. The constructor reads display values from the metadata with non-null fallbacks, builds a
 * stream of labels from the vehicle list, and wraps three publish relays into the streams and
 * completable that subscribers use. onCardClicked logs an analytics event and then emits on either
 * the release notes relay or the campaign details relay; refresh logs another event and emits on
 * the delete relay, which deleteCompletable turns into a cancel request for this card's id.
 * Because publish relays do not replay, clicks and deletions are only seen by subscribers that are
 * already attached.
 */
package de.torvatec.connected.lib.activity_screen.presentation;

import de.torvatec.connected.lib.analytics.Analytics;
import de.torvatec.connected.lib.analytics.common.AnalyticsEvent;
import de.torvatec.connected.lib.analytics.common.ParamKey;
import de.torvatec.connected.lib.common.util.Pair;
import de.torvatec.connected.lib.remote_software_update.model.RsuRequestMetadata;
import de.torvatec.connected.lib.remote_software_update.model.RsuStatus;
import de.torvatec.connected.lib.remote_software_update.model.UpdateResult;
import de.torvatec.connected.lib.remote_software_update.services.RsuRequestRepository;
import de.torvatec.connected.lib.vehicle.info.Vehicle;
import de.torvatec.connected.lib.vehicle.repository.VehicleRepository;

import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RsuItemViewModel extends ActivityScreenModel {
   /**
    * Supplies both the vehicle list stream used for vinStream and the active vehicle checked in
    * onCardClicked.
    */
   private final VehicleRepository vehicleListService;
   private final RsuRequestRepository rsuRequestMetadataRepository;
   private final RsuRequestMetadata rsuRequestMetadata;
   private final Analytics analyticsSender;
   private final String id;
   /**
    * Each relay only reaches current subscribers; a value accepted while nobody is subscribed is
    * dropped.
    */
   private final PublishRelay<String> releaseNotesRelay;
   private final PublishRelay<Unit> campaignDetailsRelay;
   private final PublishRelay<Unit> deleteRelay;
   /**
    * This field and the three after it are filled once in the constructor and are never null.
    */
   private final String displayName;
   private final String softwareVersion;
   private final RsuStatus installationState;
   private final UpdateResult updateType;
   private final Observable<String> vinStream;
   private final Observable<String> releaseNotesStream;
   private final Observable<Unit> campaignDetailsStream;
   /**
    * Built from deleteRelay, so nothing is cancelled unless this completable is subscribed when
    * refresh runs.
    */
   private final Completable deleteCompletable;

   // Bit 0x10 of the mask means the id was left out and is taken from the request metadata
   public RsuItemViewModel(VehicleRepository vehicleListService, RsuRequestRepository rsuRequestMetadataRepository, RsuRequestMetadata rsuRequestMetadata, Analytics analyticsSender, String id, int defaultsMask, DefaultConstructorMarker marker) {
      this(vehicleListService, rsuRequestMetadataRepository, rsuRequestMetadata, analyticsSender, (defaultsMask & 0x10) != 0 ? rsuRequestMetadata.getRequestId() : id);
   }

   /**
    * All five arguments are checked for null before anything is stored; the relays must be created
    * before the streams below are derived from them.
    */
   public RsuItemViewModel(VehicleRepository vehicleListService, RsuRequestRepository rsuRequestMetadataRepository, RsuRequestMetadata rsuRequestMetadata, Analytics analyticsSender, String id) {
      super((DefaultConstructorMarker)null);
      Intrinsics.checkParameterIsNotNull(vehicleListService, "vehicleListService");
      Intrinsics.checkParameterIsNotNull(rsuRequestMetadataRepository, "rsuRequestMetadataRepository");
      Intrinsics.checkParameterIsNotNull(rsuRequestMetadata, "rsuRequestMetadata");
      Intrinsics.checkParameterIsNotNull(analyticsSender, "analyticsSender");
      Intrinsics.checkParameterIsNotNull(id, "id");
      this.vehicleListService = vehicleListService;
      this.rsuRequestMetadataRepository = rsuRequestMetadataRepository;
      this.rsuRequestMetadata = rsuRequestMetadata;
      this.analyticsSender = analyticsSender;
      this.id = id;
      this.releaseNotesRelay = PublishRelay.create();
      this.campaignDetailsRelay = PublishRelay.create();
      this.deleteRelay = PublishRelay.create();
      // Each display value gets a fallback when the metadata returns null: an empty string for the
      // two texts, and UNKNOWN for the status and the update result.
      String releaseNotesWebAppUrl = this.rsuRequestMetadata.getReleaseNotesWebAppUrl();
      String displayNameValue;
      if(releaseNotesWebAppUrl == null) {
         displayNameValue = "";
      } else {
         displayNameValue = releaseNotesWebAppUrl;
      }

      this.displayName = displayNameValue;
      String downloadVersion = this.rsuRequestMetadata.getVersionNew();
      String softwareVersionValue;
      if(downloadVersion == null) {
         softwareVersionValue = "";
      } else {
         softwareVersionValue = downloadVersion;
      }

      this.softwareVersion = softwareVersionValue;
      RsuStatus status = this.rsuRequestMetadata.getRsuStatus();
      RsuStatus installationStateValue;
      if(status == null) {
         installationStateValue = RsuStatus.UNKNOWN;
      } else {
         installationStateValue = status;
      }

      this.installationState = installationStateValue;
      UpdateResult result = this.rsuRequestMetadata.getUpdateResult();
      UpdateResult updateTypeValue;
      if(result == null) {
         updateTypeValue = UpdateResult.UNKNOWN;
      } else {
         updateTypeValue = result;
      }

      this.updateType = updateTypeValue;
      // the stream cannot start with null, so a missing VIN starts it with an empty string
      String initialVin = this.rsuRequestMetadata.getVin();
      // For each vehicle list emission, the list is flattened into single vehicles, only vehicles
      // whose VIN equals the request VIN are kept, and each is mapped to a label; the request VIN
      // is emitted first.
      Observable vins = this.vehicleListService.getVehicles().flatMapIterable((Function)VehicleListIdentityFunction.instance).filter((Predicate)(new Predicate() {
         @Override
         public boolean test(Object item) {
            return this.isCurrentVehicle((Vehicle)item);
         }

         public final boolean isCurrentVehicle(Vehicle vehicle) {
            Intrinsics.checkParameterIsNotNull(vehicle, "vehicle");
            String vehicleVin = vehicle.getVin();
            // The request VIN is read again for every vehicle, with null turned into an empty
            // string; a vehicle whose own VIN is null then never matches, because null does not
            // equal an empty string.
            String requestVin = RsuItemViewModel.this.rsuRequestMetadata.getVin();
            String expectedVin;
            if(requestVin == null) {
               expectedVin = "";
            } else {
               expectedVin = requestVin;
            }

            return Intrinsics.areEqual(vehicleVin, expectedVin);
         }
      })).map((Function)(new Function() {
         @Override
         public Object apply(Object item) {
            return this.vinOf((Vehicle)item);
         }

         public final String vinOf(Vehicle vehicle) {
            Intrinsics.checkParameterIsNotNull(vehicle, "vehicle");
            // Fallback chain: the vehicle's model if set, else the request VIN, else an empty
            // string. Example: a vehicle with no model and a request VIN of "V1" yields "V1".
            String name = vehicle.getModel();
            if(name == null) {
               name = RsuItemViewModel.this.rsuRequestMetadata.getVin();
            }

            String label;
            if(name == null) {
               label = "";
            } else {
               label = name;
            }

            return label;
         }
      })).startWith(initialVin == null ? "" : initialVin);
      Intrinsics.checkExpressionValueIsNotNull(vins, "vehicleListService.vehic\u2026h(rsuRequestMetadata.vin)");
      this.vinStream = vins;
      // hide() hands out a plain Observable, so subscribers cannot cast it back to the relay and
      // emit into it themselves.
      Observable<String> releaseNotes = this.releaseNotesRelay.hide();
      Intrinsics.checkExpressionValueIsNotNull(releaseNotes, "releaseNotesRequestedRelay.hide()");
      this.releaseNotesStream = releaseNotes;
      Observable<Unit> campaignDetails = this.campaignDetailsRelay.hide();
      Intrinsics.checkExpressionValueIsNotNull(campaignDetails, "campaignDetailsRequestedRelay.hide()");
      this.campaignDetailsStream = campaignDetails;
      // Every delete emission starts a cancel request for this card's id, and the merged cancel
      // requests run together; since a PublishRelay never completes, this completable does not
      // complete by itself and ends only if a cancel request fails.
      Completable deletion = this.deleteRelay.flatMapCompletable((Function)(new Function() {
         @Override
         public Object apply(Object item) {
            return this.onDeleteRequested((Unit)item);
         }

         public final Completable onDeleteRequested(Unit it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            // getId() is either the id that was passed in or, when the defaults mask has bit 0x10
            // set, the request id from the metadata.
            return RsuItemViewModel.this.rsuRequestMetadataRepository.cancelRequestById(RsuItemViewModel.this.getId());
         }
      }));
      Intrinsics.checkExpressionValueIsNotNull(deletion, "deleteRequestedRelay\n   \u2026rkAsDeleted(id)\n        }");
      this.deleteCompletable = deletion;
   }

   /**
    * Cards are told apart by their id.
    */
   @Override
   public String getTitle() {
      return getId();
   }

   @Override
   public String getId() {
      return this.id;
   }

   public final String getDisplayName() {
      return this.displayName;
   }

   public final String getSoftwareVersion() {
      return this.softwareVersion;
   }

   public final RsuStatus getInstallationState() {
      return this.installationState;
   }

   public final UpdateResult getUpdateType() {
      return this.updateType;
   }

   public final Observable<String> getVinStream() {
      return this.vinStream;
   }

   public final Observable<String> getReleaseNotesStream() {
      return this.releaseNotesStream;
   }

   public final Observable<Unit> getCampaignDetailsStream() {
      return this.campaignDetailsStream;
   }

   public final Completable getDeleteCompletable() {
      return this.deleteCompletable;
   }

   @Override
   public void refresh() {
      String newVersion = this.rsuRequestMetadata.getVersionNew();
      String versionValue;
      if(newVersion == null) {
         // Analytics always gets a version value, and this fixed text stands in when the metadata
         // has none; onCardClicked uses the same fallback.
         versionValue = "noVersionInActivityCardAvailable";
      } else {
         versionValue = newVersion;
      }

      this.analyticsSender.track(AnalyticsEvent.RSU_ACTIVITY_CARD_DELETED, new Pair<ParamKey, String>(ParamKey.NEW_SOFTWARE_VERSION, versionValue));
      // The analytics event is sent first, so it is recorded even when no one is subscribed to
      // deleteCompletable and the delete emission is dropped.
      this.deleteRelay.accept(Unit.INSTANCE);
   }

   public final void onCardClicked() {
      String newVersion = this.rsuRequestMetadata.getVersionNew();
      String versionValue;
      if(newVersion == null) {
         versionValue = "noVersionInActivityCardAvailable";
      } else {
         versionValue = newVersion;
      }

      this.analyticsSender.track(AnalyticsEvent.RSU_ACTIVITY_CARD_CLICKED, new Pair<ParamKey, String>(ParamKey.NEW_SOFTWARE_VERSION, versionValue));
      // There may be no active vehicle; activeVin then stays null and only matches a request whose
      // VIN is also null.
      Vehicle activeVehicle = this.vehicleListService.getActiveVehicle();
      String activeVin = null;
      if(activeVehicle != null) {
         activeVin = activeVehicle.getVin();
      }

      boolean showReleaseNotes;
      // Campaign details are chosen only when all three conditions hold: the active VIN equals the
      // request VIN, the expiry value is anything other than Boolean false (null included), and
      // the status is not INSTALLATION_FINISHED. Example: matching VINs, a null expiry value and
      // status UNKNOWN lead to campaign details; if any one of these fails, the release notes
      // branch is taken instead.
      if(Intrinsics.areEqual(activeVin, this.rsuRequestMetadata.getVin()) && !Intrinsics.areEqual(this.rsuRequestMetadata.getExpiryDate(), Boolean.valueOf(false)) && this.rsuRequestMetadata.getRsuStatus() != RsuStatus.INSTALLATION_FINISHED) {
         showReleaseNotes = false;
      } else {
         showReleaseNotes = true;
      }

      if(showReleaseNotes) {
         // The release notes URL can be null here; PublishRelay.accept rejects null, so nothing is emitted then.
         String releaseNotesUrl = this.rsuRequestMetadata.getReleaseNotesWebAppUrl();
         if(releaseNotesUrl != null) {
            this.releaseNotesRelay.accept(releaseNotesUrl);
         }
      } else {
         // Unit only signals the click; subscribers to getCampaignDetailsStream get no other data.
         this.campaignDetailsRelay.accept(Unit.INSTANCE);
      }
   }

   @Override
   public boolean equals(Object other) {
      boolean result;
      if(this != other) {
         same: {
            if(other instanceof RsuItemViewModel) {
               RsuItemViewModel model = (RsuItemViewModel)other;
               // Only the five constructor inputs are compared; the derived fields, relays and
               // streams are left out, since the relays and streams are new objects in each
               // instance.
               if(Intrinsics.areEqual(this.vehicleListService, model.vehicleListService) && Intrinsics.areEqual(this.rsuRequestMetadataRepository, model.rsuRequestMetadataRepository) && Intrinsics.areEqual(this.rsuRequestMetadata, model.rsuRequestMetadata) && Intrinsics.areEqual(this.analyticsSender, model.analyticsSender) && Intrinsics.areEqual(this.getId(), model.getId())) {
                  break same;
               }
            }

            result = false;
            return result;
         }
      }

      result = true;
      return result;
   }

   @Override
   public int hashCode() {
      // Starts at zero and is only replaced when the id is non-null, which the constructor already
      // makes sure of.
      int idHash = 0;
      int serviceHash;
      if(this.vehicleListService != null) {
         serviceHash = this.vehicleListService.hashCode();
      } else {
         serviceHash = 0;
      }

      int repositoryHash;
      hashRepository: {
         RsuRequestRepository repository = this.rsuRequestMetadataRepository;
         if(repository != null) {
            repositoryHash = repository.hashCode();
            break hashRepository;
         }

         repositoryHash = 0;
      }

      RsuRequestMetadata metadata = this.rsuRequestMetadata;
      int metadataHash;
      if(metadata != null) {
         metadataHash = metadata.hashCode();
      } else {
         metadataHash = 0;
      }

      Analytics analytics = this.analyticsSender;
      int analyticsHash;
      if(analytics != null) {
         analyticsHash = analytics.hashCode();
      } else {
         analyticsHash = 0;
      }

      String currentId = this.getId();
      if(currentId != null) {
         idHash = currentId.hashCode();
      }

      // Five hashes are folded as result * 31 + next. Example: serviceHash = 1 with every other
      // hash 0 gives 31^4 = 923521.
      return (((serviceHash * 31 + repositoryHash) * 31 + metadataHash) * 31 + analyticsHash) * 31 + idHash;
   }

   @Override
   public String toString() {
      // Derived values and streams are not printed; only the five constructor inputs are.
      return "RsuItemViewModel(vehicleListService=" + this.vehicleListService + ", rsuRequestMetadataRepository=" + this.rsuRequestMetadataRepository + ", rsuRequestMetadata=" + this.rsuRequestMetadata + ", analyticsSender=" + this.analyticsSender + ", id=" + this.getId() + ")";
   }
}
