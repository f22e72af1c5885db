/*
 * Turns a deep link URL into a stream of driving summary details for the screen. At construction,
 * the URL's query parameters are parsed for drivingSummaryId. When that succeeds, the id is passed
 * to DrivingSummaryService, and each response is converted by toSummary into
 * DrivingSummaryDetailsData with help from RideHistoryMapper. When the id cannot be read, the
 * stream is empty, so subscribers see completion with no items. The stream is built once, and
 * getSummary hands out that same instance.
 */
package de.torvatec.connected.lib.ridehistory.presenter;

import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.common.util.UrlParser;
import de.torvatec.connected.lib.ridehistory.model.DrivingSummaryActionResponse;
import de.torvatec.connected.lib.ridehistory.model.DrivingSummaryDetailsData;
import de.torvatec.connected.lib.ridehistory.model.DrivingSummaryDetailsResponse;
import de.torvatec.connected.lib.ridehistory.model.DrivingSummaryElement;
import de.torvatec.connected.lib.ridehistory.model.RideHistoryMapper;
import de.torvatec.connected.lib.ridehistory.remote.DrivingSummaryService;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class for handling deep link actions and providing the driving summary details data.
 *
 * @param [uriParserUtils] uses to parse uri/deeplink parameters
 * @param [url] deep link action url that carries the driving summary id
 */
public final class DeepLinkActionHandler implements DeepLinkActionSource {
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    private final UrlParser uriParserUtils;
    private final DrivingSummaryService drivingSummaryService;
    private final RideHistoryMapper responseToDataAdapter;
    private final String url;
    private final Logger logger;
    /**
     * Null when the URL lacks the parameter or parsing failed with a ParseException. It decides
     * whether any request is built at all.
     */
    private final String drivingSummaryId;
    private final Observable<DrivingSummaryDetailsData> summaryStream;

    public Observable<DrivingSummaryDetailsData> getSummary() {
        return this.summaryStream;
    }

    /**
     * Builds the screen data from one response. The element list holds at most one entry, the
     * total distance element, and stays empty when the mapper returns null for it. The destination
     * title and URL both come from the destinations action, and both are null when that action is
     * absent.
     */
    private final DrivingSummaryDetailsData toSummary(DrivingSummaryDetailsResponse response) {
        List summaryElements = (List)(new ArrayList());
        DrivingSummaryElement.TotalDistanceElement totalDistanceElement = this.responseToDataAdapter.toTotalDistanceElement(response.getTotalDistance());
        if (totalDistanceElement != null) {
           summaryElements.add(totalDistanceElement);
        }

        DrivingSummaryActionResponse destinationHeaderAction = response.getDestinationsAction();
        String destinationHeaderTitle = destinationHeaderAction != null ? destinationHeaderAction.getTitle() : null;
        DrivingSummaryActionResponse destinationsAction = response.getDestinationsAction();
        String destinationHeaderUrl = destinationsAction != null ? destinationsAction.getUrl() : null;
        DrivingSummaryDetailsData it = new DrivingSummaryDetailsData(
                response.getPageTitle(),
                response.getDisclaimer(), destinationHeaderTitle,
                destinationHeaderUrl, summaryElements);
        return it;
    }

    /**
     * Reads drivingSummaryId from the URL's query map. A missing key makes MapsKt.getValue throw
     * NoSuchElementException, and a ParseException from the parser is caught as well. Both cases
     * are logged and give null. Any other exception propagates out of the constructor.
     */
    private final String extractDrivingSummaryId() {
        try {
            UrlParser parser = this.uriParserUtils;
            // The raw URL is split and the parser decodes each value once.
            Map queryParameters = parser.parseQueryParameters(this.url, false);
            return (String) MapsKt.getValue(queryParameters, "drivingSummaryId");
        } catch (NoSuchElementException e) {
            this.logger.error("Action url is not correct for " + this.url);
            return null;
        } catch (Exception e) {
            // The parser does not declare its ParseException, so it is told apart here; anything else passes on unchanged
            if (!(e instanceof ParseException)) {
                // Rethrows the original exception untouched rather than wrapping it, so callers
                // see its real type.
                throw rethrow(e);
            }
            this.logger.error("Format of date parameter in action url is not correct for " + this.url);
            return null;
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public DeepLinkActionHandler(UrlParser uriParserUtils, DrivingSummaryService drivingSummaryService,
    RideHistoryMapper responseToDataAdapter, String url) {
        Intrinsics.checkParameterIsNotNull(uriParserUtils, "uriParserUtils");
        Intrinsics.checkParameterIsNotNull(drivingSummaryService, "drivingSummaryService");
        Intrinsics.checkParameterIsNotNull(responseToDataAdapter, "responseToDataAdapter");
        Intrinsics.checkParameterIsNotNull(url, "url");
        this.uriParserUtils = uriParserUtils;
        this.drivingSummaryService = drivingSummaryService;
        this.responseToDataAdapter = responseToDataAdapter;
        this.url = url;
        this.logger = LoggerFactory.getLogger("app");
        // Must come after the url and logger assignments, because extraction reads the URL and may
        // log through the logger.
        this.drivingSummaryId = this.extractDrivingSummaryId();
        // No request is made when the id is null. The replacement empty Observable completes at
        // once.
        Observable stream = this.drivingSummaryId != null ? RxUtilsKt.observeOnMain(this.drivingSummaryService
                .getDrivingSummary(this.drivingSummaryId).map(this::toSummary).toObservable()) : null;
        if (stream == null) {

              stream = (Observable) Observable.empty();

        }

        this.summaryStream = (Observable)stream;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
