/*
 * Turns an action URL into the arguments for a proactive detail screen: the URL path chooses which
 * argument type is built, and the query parameters fill its fields. Nothing is parsed until
 * getArguments is first called; the result is then cached in a Kotlin Lazy and returned on every
 * later call. Each builder reads its keys with MapsKt.getValue, which throws
 * NoSuchElementException for an absent key, and turns that exception into EmptyArguments.
 */
package de.torvatec.connected.lib.activity_screen.presentation.details;

import de.torvatec.connected.lib.activity_screen.proactive.arguments.ProactiveArguments;
import de.torvatec.connected.lib.activity_screen.proactive.arguments.ProactiveArguments.AchievementDetailsArguments;
import de.torvatec.connected.lib.activity_screen.proactive.arguments.ProactiveArguments.EmptyArguments;
import de.torvatec.connected.lib.activity_screen.proactive.arguments.ProactiveArguments.IpaOnboardingArguments;
import de.torvatec.connected.lib.activity_screen.proactive.arguments.ProactiveArguments.ProactiveCarStatusDetailsArguments;
import de.torvatec.connected.lib.activity_screen.proactive.arguments.ProactiveArguments.TheftProtectionDetailsArguments;
import de.torvatec.connected.lib.activity_screen.proactive.arguments.ProactiveArguments.WeatherGuardDetailsArguments;
import de.torvatec.connected.lib.common.util.UrlParser;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import java.util.Map;
import java.util.NoSuchElementException;

public final class ActionUrlParser implements ArgumentsProvider {

    private final UrlParser uriParserUtils;
    private final String actionUrl;
    public final static Companion COMPANION = new Companion();

    public ActionUrlParser(final UrlParser uriParserUtils, final String actionUrl) {
        this.uriParserUtils = uriParserUtils;
        this.actionUrl = actionUrl;
        this.arguments = LazyKt.lazy(new Function0<ProactiveArguments>() {
            @Override
            public ProactiveArguments invoke() {
                return parseArguments();
            }
        });
    }


    /**
     * {@inheritDoc}
     */
    @Override
    public ProactiveArguments getArguments() {
        // Every call returns the same cached object.
        return (ProactiveArguments ) this.arguments.getValue();
    }


    private final Lazy arguments;

    // Picks the arguments type by the path; missing parameters or unknown paths give empty arguments.
    private ProactiveArguments parseArguments() {
      // The raw URL is split and each value is decoded once by the parser, so encoded separators
      // inside values stay part of the value.
      String path = uriParserUtils.getPath(actionUrl);
      Map<String, String> queryParameters = uriParserUtils.parseQueryParameters(actionUrl, true);
      // Keywords are tried in this order and the first match wins, so a path containing both
      // "alarm" and "proactive" goes to parseAlarm. The first three checks are case-sensitive and
      // the last two ignore case: "/IpaOnboard" reaches parseOnboard, while "/Proactive" matches
      // none of them and yields EmptyArguments.
      return StringsKt.contains((CharSequence)path, (CharSequence) "alarm", false)?
          parseAlarm(queryParameters):
          StringsKt.contains((CharSequence)path, (CharSequence) "proactive", false)?
          parseProactive(queryParameters):
          StringsKt.contains((CharSequence)path, (CharSequence) "ipaweatherguard", false)?
          parseWeatherGuard(queryParameters):
          StringsKt.contains((CharSequence)path, (CharSequence) "ipaonboard", true)?
          parseOnboard(queryParameters):
          StringsKt.contains((CharSequence)path, (CharSequence) "statisticalfacts", true)?
          parseStatistics(queryParameters) : EmptyArguments.INSTANCE;

    }

    private final ProactiveArguments parseAlarm(Map<String, String> params) {
        try {
            // All five keys are required; if any one is absent, the whole result is EmptyArguments
            // rather than a partly filled object.
            return new TheftProtectionDetailsArguments(MapsKt.getValue(params,
                "vin"), MapsKt.getValue(params, "brand"), MapsKt.getValue(params, "model"),
                MapsKt.getValue(params, "warningdate"), MapsKt.getValue(params, "alarmreason"));
        } catch (NoSuchElementException ex) {
            return EmptyArguments.INSTANCE;
        }
    }

    private final ProactiveArguments parseProactive(Map<String, String> params) {
        try {
            // Same five-key shape as the alarm case, with status in place of alarmreason.
            return new ProactiveCarStatusDetailsArguments(MapsKt.getValue(params,
                "vin"), MapsKt.getValue(params, "brand"), MapsKt.getValue(params, "model"),
                MapsKt.getValue(params, "warningdate"), MapsKt.getValue(params, "status"));
        } catch (NoSuchElementException ex) {
            return EmptyArguments.INSTANCE;
        }
    }

    private final ProactiveArguments parseWeatherGuard(Map<String, String> params) {
        try {
            // Needs both wwid and event.
            return new WeatherGuardDetailsArguments(MapsKt.getValue(params, "wwid"),
                MapsKt.getValue(params, "event"));
        } catch (NoSuchElementException ex) {
            return EmptyArguments.INSTANCE;
        }
    }

    private final ProactiveArguments parseOnboard(Map<String, String> params) {
        try {
            String brand = null;
            // carbrand wins over brand when both are present; brand is read only when carbrand is
            // absent. For ?carbrand=A&brand=B&eventtype=E the brand is A, and for
            // ?brand=B&eventtype=E it is B. Without eventtype the result is EmptyArguments.
            if (params.containsKey("carbrand")) {
                brand = MapsKt.getValue(params, "carbrand");
            }
            else {
                brand =  MapsKt.getValue(params, "brand");
            }

            return new IpaOnboardingArguments(brand, MapsKt.getValue(params, "eventtype"));
        } catch (NoSuchElementException ex) {
            return EmptyArguments.INSTANCE;
        }
    }

    private final ProactiveArguments parseStatistics(Map<String, String> params) {
        try {
            // Needs brand and achievementid; unlike the onboarding case, carbrand is not accepted
            // here.
            return new AchievementDetailsArguments(MapsKt.getValue(params, "brand"),
                MapsKt.getValue(params, "achievementid"));
        } catch (NoSuchElementException ex) {
            return EmptyArguments.INSTANCE;
        }
    }


    /**
     * Has no members and only a private constructor, so COMPANION is its only instance.
     */
    public static final class Companion {

        private Companion() {
        }
    }
}
