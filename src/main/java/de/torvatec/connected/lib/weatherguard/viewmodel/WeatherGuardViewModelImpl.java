/*
 * Supplies the weather guard details screen with its state. The constructor asks the data source
 * once for the details of the event's wwid and event and keeps the resulting Observable. The base
 * presenter reads it through responses() and turns each emitted response into a view state via
 * mapResponse. A weather guard response becomes WeatherGuardDetailedInfo or Hidden, and any other
 * response type is left to the base class mapping.
 */
package de.torvatec.connected.lib.weatherguard.viewmodel;

import de.torvatec.connected.lib.activity_screen.details.presenter.BaseActivityDetailsPresenter;
import de.torvatec.connected.lib.activity_screen.proactive.ProactiveCarSource;
import de.torvatec.connected.lib.activity_screen.proactive.arguments.ProactiveArguments.WeatherGuardDetailsArguments;
import de.torvatec.connected.lib.activity_screen.proactive.arguments.ServiceRequestData.WeatherGuardRequestData;
import de.torvatec.connected.lib.activity_screen.views.details.model.DetailViewState;
import de.torvatec.connected.lib.activity_screen.views.details.model.DetailViewState.Hidden;
import de.torvatec.connected.lib.activity_screen.views.details.model.DetailViewState.WeatherGuardDetailedInfo;
import de.torvatec.connected.lib.apis.proactivecar.model.ProactiveCarDetails;
import de.torvatec.connected.lib.apis.proactivecar.model.ProactiveCarDetails.WeatherGuardDetailsResponse;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;

import io.reactivex.Observable;

public final class WeatherGuardViewModelImpl extends BaseActivityDetailsPresenter implements WeatherGuardViewModel {

    private final Observable<? extends ProactiveCarDetails> responseObservable;

    public WeatherGuardViewModelImpl(final WeatherGuardDetailsArguments arguments,
                                     final ProactiveCarSource dataService,
                                     final DateTimeFormatter dateFormatter) {
        super(dateFormatter);
        // The request is built once, here in the constructor, so every call to responses() hands
        // out this same observable; whether subscribing again repeats the load depends on how
        // loadWeatherGuardDetails builds it.
        responseObservable = dataService.loadWeatherGuardDetails(
                new WeatherGuardRequestData(arguments.getWwid(), arguments.getEvent()));
    }

    @Override
    protected Observable<? extends ProactiveCarDetails> responses() {
        return responseObservable;
    }

    @Override
    protected DetailViewState mapResponse(ProactiveCarDetails response) {
        DetailViewState result;
        if (response instanceof WeatherGuardDetailsResponse) {
            final WeatherGuardDetailsResponse info = (WeatherGuardDetailsResponse) response;
            // The detailed state is built only when allNonEmpty accepts title, description and
            // icon; otherwise the result is Hidden, which the fragment's onDetailsStateChanged
            // sends to showError.
            if (allNonEmpty(info.getTitle(), info.getDescription(), info.getIcon())) {
                // Constructor arguments are positional, so the compiler accepts a reordering
                // wherever the types agree, and text would then show in the wrong view.
                result = new WeatherGuardDetailedInfo(info.getTitle(), info.getDialogHeader(), info.getIcon(), info.getDetailsTitle(),
                        info.getDescription(), info.getOfficialReportTitle(), info.getOfficialReport(), info.getCreatedOn(),
                        info.getRecommendationTitle(), info.getRecommendation());
            } else {
                result = Hidden.INSTANCE;
            }
        } else {
            // Any response that is not a weather guard response goes through the base presenter's
            // mapping.
            result = super.mapResponse(response);
        }
        return result;
    }
}
