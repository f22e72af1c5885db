/*
 * Parses the action URL given at construction into PreconditioningArguments when init() runs, and
 * reports the outcome through a publish relay. It emits SHOW_DETAILS when all nine parameters are
 * present and the creation date parses, and FINISH otherwise. The parsed arguments stay readable
 * through getArguments() until deinit() sets them back to null. A PublishRelay does not replay, so
 * the decision emitted during init() reaches only subscribers already attached to getNextIntent();
 * callers must subscribe before calling init().
 */
package de.torvatec.connected.lib.preconditioning.presentation;

import de.torvatec.connected.lib.actions.DetailsAction;
import de.torvatec.connected.lib.common.util.UrlParser;
import de.torvatec.connected.lib.preconditioning.model.PreconditioningArguments;

import com.jakewharton.rxrelay2.PublishRelay;

import kotlin.collections.MapsKt;

import io.reactivex.Observable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class ActionUrlPresenterImpl implements ActionUrlPresenter {
    private final UrlParser uriParserUtils;

    private final String actionUrl;

    /**
     * Null before init(), after deinit(), and whenever parsing failed.
     */
    private PreconditioningArguments arguments;

    private PublishRelay<DetailsAction> nextIntentRelay = PublishRelay.create();

    /**
     * The Z is quoted, so it is matched as a literal character and not read as a zone; the parser
     * is set to UTC separately.
     */
    private final String dateFormatPattern = "yyyy-MM-dd'T'HH:mm:ss'Z'";

    private final Logger logger = LoggerFactory.getLogger("app");

    public ActionUrlPresenterImpl(UrlParser uriParserUtils, String actionUrl) {
        this.uriParserUtils = uriParserUtils;
        this.actionUrl = actionUrl;
    }

    @Override
    public PreconditioningArguments getArguments() {
        return arguments;
    }

    @Override
    public void init() {
        processActionUrl();
    }

    @Override
    public void deinit() {
        arguments = null;
    }

    @Override
    public Observable<DetailsAction> getNextIntent() {
        return nextIntentRelay;
    }

    private final void processActionUrl() {
        // Each init() parses again and replaces any earlier result.
        arguments = parseActionUrl(actionUrl);
        if (arguments != null) {
            nextIntentRelay.accept(DetailsAction.SHOW_DETAILS);
        } else {
            nextIntentRelay.accept(DetailsAction.FINISH);
        }

    }

    /**
     * Only a missing key or a malformed date is turned into null; any other exception propagates
     * out of init().
     */
    private final PreconditioningArguments parseActionUrl(String url) {

        PreconditioningArguments result;
        try {
            // Parameters are split on the raw URL and the sanitizer decodes each value once, so
            // encoded separators inside values stay part of the value.
            Map parameters = this.uriParserUtils.parseSanitizedParameters(url);
            // A fresh formatter per call keeps SimpleDateFormat's mutable parse state local to
            // this call.
            SimpleDateFormat dateFormat = new SimpleDateFormat(dateFormatPattern);
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            // MapsKt.getValue throws NoSuchElementException for an absent key, so every one of the
            // nine keys is required. remoteEngineStart becomes true only for the text "true" in
            // any letter case, and any other text gives false. dateFormat.parse throws
            // ParseException unless the start of the string matches the pattern.
            result = new PreconditioningArguments(
                    (String) MapsKt.getValue(parameters, "mode"), (String) MapsKt.getValue(parameters, "notificationId"),
                    (String) MapsKt.getValue(parameters, "vin"), (String) MapsKt.getValue(parameters, "tripId"),
                    (String) MapsKt.getValue(parameters, "tripName"), (String) MapsKt.getValue(parameters, "brand"),
                    (String) MapsKt.getValue(parameters, "model"), Boolean.parseBoolean((String) MapsKt.getValue(parameters, "remoteEngineStart")),
                    dateFormat.parse((String) MapsKt.getValue(parameters, "creationDate"))
            );
        } catch (NoSuchElementException e) {
            logger.error("Action url is not correct");
            result = null;
        } catch (ParseException e) {
            logger.error("Format of date parameter in action url is not correct");
            result = null;
        }

        return result;
    }
}
