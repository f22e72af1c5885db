/*
 * Turns a subclass-supplied stream of proactive car detail responses into view states for the
 * details panel. observeDetails subscribes to responses(), sends error responses through
 * mapErrorResponse and all others through mapResponse, and always emits Loading first; a stream
 * failure or an empty stream both end in Hidden. mapResponse accepts only simple activity
 * responses that carry both a title and a description, and formats their creation time through the
 * injected DateTimeFormatter using one shared UTC SimpleDateFormat. Subclasses may override either
 * mapping and reuse allNonEmpty for their own checks.
 */
package de.torvatec.connected.lib.activity_screen.details.presenter;

import android.annotation.SuppressLint;

import de.torvatec.connected.lib.activity_screen.views.details.model.DetailViewState;
import de.torvatec.connected.lib.apis.proactivecar.model.ProactiveCarDetails;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.common.extensions.StringUtils;
import de.torvatec.connected.lib.settings.datetime.DateTimeFormatter;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implementation of {@link ActivityDetailsProvider} which delegates to a sub-class
 */
public abstract class BaseActivityDetailsPresenter implements ActivityDetailsProvider {

    private final DateTimeFormatter dateFormatter;

    @SuppressLint("SimpleDateFormat")
    private final SimpleDateFormat utcFormat;

    private final Logger logger = LoggerFactory.getLogger("app");

    public BaseActivityDetailsPresenter(DateTimeFormatter dateFormatter) {
        this.dateFormatter = dateFormatter;
        // The pattern has no offset field, so the zone is fixed to UTC instead of being tied to
        // the device's zone.
        utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    /**
     * Returns the stream which emits the {@link ProactiveCarDetails} responses
     */
    protected abstract Observable<? extends ProactiveCarDetails> responses();

    @Override
    public Observable<DetailViewState> observeDetails() {

        // Trace: responses() emitting one simple response with a title and description gives
        // Loading then DetailedInfo, while completing with no items gives Loading then Hidden from
        // defaultIfEmpty.
        final Observable<DetailViewState> detailsRequest = responses()
                .map(response -> {
                    // Error responses arrive as ordinary items, not stream errors, so they are
                    // logged by title and turned into a BackendError state rather than Hidden.
                    if (response instanceof ProactiveCarDetails.ErrorDetailsResponse){
                        logger.error(((ProactiveCarDetails.ErrorDetailsResponse) response).getTitle());
                        return mapErrorResponse((ProactiveCarDetails.ErrorDetailsResponse) response);
                    }
                    return mapResponse(response);
                })
                .onErrorReturn(error -> {
                    logger.error(error.getLocalizedMessage());
                    return DetailViewState.Hidden.INSTANCE;
                })
                .defaultIfEmpty(DetailViewState.Hidden.INSTANCE)
                .startWith(DetailViewState.Loading.INSTANCE);

        // Threading is applied once to the whole chain by RxUtilsKt.applySchedulers.
        return RxUtilsKt.applySchedulers(detailsRequest);
    }

    protected DetailViewState.BackendError mapErrorResponse(final ProactiveCarDetails.ErrorDetailsResponse errorResponse) {
        return new DetailViewState.BackendError(errorResponse.getCode(), errorResponse.getTitle(), errorResponse.getMessage());
    }

    protected DetailViewState mapResponse(final ProactiveCarDetails response) {
        if (response instanceof ProactiveCarDetails.SimpleActivityDetailsResponse) {
            final ProactiveCarDetails.SimpleActivityDetailsResponse simpleActivityDetailsResponse =
                    (ProactiveCarDetails.SimpleActivityDetailsResponse) response;

            // Only title and description are required; detailsTitle, icon and createdOn pass
            // through unchecked, so a missing one still yields DetailedInfo.
            if (allNonEmpty(simpleActivityDetailsResponse.getTitle(), simpleActivityDetailsResponse.getDescription())) {
                return new DetailViewState.DetailedInfo(
                        simpleActivityDetailsResponse.getTitle(),
                        formatDate(simpleActivityDetailsResponse.getCreatedOn()),
                        simpleActivityDetailsResponse.getDetailsTitle(),
                        simpleActivityDetailsResponse.getDescription(),
                        simpleActivityDetailsResponse.getIcon());
            } else {
                return DetailViewState.Hidden.INSTANCE;
            }
        } else {
            // Any response type other than SimpleActivityDetailsResponse is hidden, so subclasses
            // that expect other types must override mapResponse.
            return DetailViewState.Hidden.INSTANCE;
        }
    }

    /**
     * Returns true when called with no arguments, and stops at the first string
     * StringUtils.isNotEmpty rejects; for example allNonEmpty("a", "", "b") returns false without
     * checking "b".
     */
    protected final boolean allNonEmpty(String... stringsToCheck) {
        boolean allNonEmpty = true;
        for (String chars : stringsToCheck) {
            if(!StringUtils.isNotEmpty(chars)){
                allNonEmpty = false;
                break;
            }
        }

        return allNonEmpty;
    }

    private String formatDate(String dateToParse) {
        return dateFormatter.formatParsedDate(dateToParse, utcFormat);
    }
}
