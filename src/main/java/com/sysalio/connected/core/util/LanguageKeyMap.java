/*
 * Maps ApplicationManagerMapKey title keys to language codes and looks keys up again by code. The
 * forward direction is a plain map read. The reverse direction scans every entry, since no inverse
 * map is kept. The generic TITLE key and TITLE_EN_UK share "en-UK", so that code has two possible
 * keys.
 */
package com.sysalio.connected.core.util;

import com.sysalio.connected.internal.am.ApplicationManagerMapKey;

import java.util.HashMap;
import java.util.Map;

public class LanguageKeyMap {

    /**
     * Double-brace initialisation fills an anonymous HashMap subclass once, at class load. The map
     * stays public and mutable.
     */
    public static final Map<Integer, String> sLangMapping = new HashMap<Integer, String>() {{
        put(ApplicationManagerMapKey.TITLE, "en-UK");

        put(ApplicationManagerMapKey.TITLE_DE, "de");
        put(ApplicationManagerMapKey.TITLE_EN_UK, "en-UK");
        put(ApplicationManagerMapKey.TITLE_EN_US, "en-US");
        put(ApplicationManagerMapKey.TITLE_ES_ES, "es-ES");
        put(ApplicationManagerMapKey.TITLE_IT, "it");
        put(ApplicationManagerMapKey.TITLE_FR_FR, "fr-FR");
        put(ApplicationManagerMapKey.TITLE_NL_BE, "nl-BE");
        put(ApplicationManagerMapKey.TITLE_NL_NL, "nl-NL");

        put(ApplicationManagerMapKey.TITLE_AR, "ar");

        put(ApplicationManagerMapKey.TITLE_ZH_TW, "zh-TW");
        put(ApplicationManagerMapKey.TITLE_ZH_CN, "zh-CN");
        put(ApplicationManagerMapKey.TITLE_KO, "ko");
        put(ApplicationManagerMapKey.TITLE_JA, "ja");
        put(ApplicationManagerMapKey.TITLE_PT, "pt");

        put(ApplicationManagerMapKey.TITLE_FR_CA, "fr-CA");
        put(ApplicationManagerMapKey.TITLE_ES_US, "es-US");
        put(ApplicationManagerMapKey.TITLE_RU, "ru");
        put(ApplicationManagerMapKey.TITLE_PL, "pl");

        put(ApplicationManagerMapKey.TITLE_EL, "el");
        put(ApplicationManagerMapKey.TITLE_TR, "tr");
        put(ApplicationManagerMapKey.TITLE_HU, "hu");
        put(ApplicationManagerMapKey.TITLE_RO, "ro");
        put(ApplicationManagerMapKey.TITLE_SV, "sv");
    }};

    /**
     * Returns the first key whose code equals languageCode exactly (case-sensitive), or null when
     * none matches. A null languageCode throws NullPointerException. For "en-UK" the result is
     * TITLE (1) or TITLE_EN_UK (102), whichever HashMap iteration reaches first.
     */
    public static Integer getKeyByValue(String languageCode) {
        for (Map.Entry<Integer, String> entry : sLangMapping.entrySet()) {
            if (languageCode.equals(entry.getValue())) {
                return entry.getKey();
            }
        }
        return null;
    }
}
