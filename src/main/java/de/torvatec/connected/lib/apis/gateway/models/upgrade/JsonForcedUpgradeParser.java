/*
 * Parses a forced-upgrade JSON string with Gson and returns the result only when
 * StringUtils.isBlank finds its upgrade URL non-blank. Otherwise it returns null, including when
 * Gson yields null for null or empty input, when the JSON is malformed, or when the parameters
 * object is missing.
 */
package de.torvatec.connected.lib.apis.gateway.models.upgrade;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import de.torvatec.connected.lib.common.extensions.StringUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JsonForcedUpgradeParser implements ForcedUpgradeParser {

    private static final Logger logger = LoggerFactory.getLogger("console");

    @Override
    public ForcedUpgrade parse(String fUpgradeString) {
        // This stays null, so both catch branches fall through to return null.
        ForcedUpgrade forcedUpgrade = null;

        try {
            ForcedUpgrade parsed = new Gson().fromJson(fUpgradeString, ForcedUpgrade.class);

            // return nothing on empty upgrade url
            boolean hasUpgradeUrl = parsed != null
                    && !StringUtils.isBlank(parsed.getUpgradeUrl());
            if (!hasUpgradeUrl) {
                return null;
            }
            return parsed;
        } catch (JsonSyntaxException jsonException) {
            logger.warn("Failed to create forced upgrade from json string", jsonException);
        } catch (NullPointerException nullException) {
            logger.warn(
                    "Failed to create forced upgrade from json string: null string", nullException);
        }

        return forcedUpgrade;
    }
}
