/*
 * Loads one achievement's details and maps the result into a DetailViewState for the base
 * presenter. The constructor asks the service once for an observable keyed by brand and
 * achievement id, and responses() returns that same observable every time. mapResponse handles
 * achievement responses itself and passes every other response type to the base mapping.
 */
package de.torvatec.connected.lib.achievements.viewmodel;

import de.torvatec.connected.lib.activity_screen.proactive.arguments.ProactiveArguments;
import de.torvatec.connected.lib.activity_screen.proactive.arguments.ServiceRequestData;
import de.torvatec.connected.lib.activity_screen.details.presenter.BaseActivityDetailsPresenter;
import de.torvatec.connected.lib.activity_screen.views.details.model.DetailViewState;
import de.torvatec.connected.lib.apis.proactivecar.model.ProactiveCarDetails;
import de.torvatec.connected.lib.ridehistory.remote.RideHistoryService;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;

import io.reactivex.Observable;

import kotlin.jvm.internal.Intrinsics;

public final class AchievementDetailsViewModel extends BaseActivityDetailsPresenter {


  /**
   * Fixed at construction, so a different request needs a new view model.
   */
  private final Observable<? extends ProactiveCarDetails> responses;

  public AchievementDetailsViewModel(ProactiveArguments.AchievementDetailsArguments arguments,
                                     DateTimeFormatter dateFormatter,
                                     RideHistoryService service) {

    // The base constructor receives dateFormatter before the null checks below can run, because
    // Java requires the super call first.
    super(dateFormatter);

    Intrinsics.checkParameterIsNotNull(arguments, "arguments");
    Intrinsics.checkParameterIsNotNull(dateFormatter, "dateFormatter");
    Intrinsics.checkParameterIsNotNull(service, "service");
    this.responses = service.getAchievementDetails(
            new ServiceRequestData.AchievementDetailsRequestData(arguments.getBrand(), arguments.getAchievementId())
    );
  }

  @Override
  protected Observable<? extends ProactiveCarDetails> responses() {
    return responses;
  }

  @Override
  protected DetailViewState mapResponse(ProactiveCarDetails response) {
    DetailViewState detailsState;
    Intrinsics.checkParameterIsNotNull(response, "response");
    if (response instanceof ProactiveCarDetails.AchievementDetailsResponse) {
      ProactiveCarDetails.AchievementDetailsResponse response2 = (ProactiveCarDetails.AchievementDetailsResponse) response;
      // All four fields must pass allNonEmpty. If any one fails, for example a response with a
      // description but no icon, the state is Hidden rather than a partly filled screen.
      if (allNonEmpty(response2.getPageTitle(),
              response2.getFeatureTitle(),
              response2.getIcon(),
              response2.getDescription())) {
        detailsState = new DetailViewState.UserAchievementDetailedInfo(response2.getPageTitle(),
                response2.getFeatureTitle(),
                response2.getIcon(),
                response2.getDescription());
      } else {
        detailsState = DetailViewState.Hidden.INSTANCE;
      }
    } else {
      // Responses of other types fall back to the base presenter's own mapping.
      detailsState = super.mapResponse(response);
    }
    return detailsState;
  }
}
