package com.sysalio.connected.core.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps numeric language ids to language tags; ids 101 to 123 match the TITLE_ constants in
 * ApplicationManagerMapKey.
 */
public class LanguageKeyMap {

    public static final Map<Integer, String> sLangMapping = new HashMap<Integer, String>() {{
        // Id 1 and id 102 share "en-UK", so a reverse lookup of "en-UK" may return either.
        put(1, "en-UK");

        put(101, "de");
        put(102, "en-UK");
        put(103, "en-US");
        put(104, "es-ES");
        put(105, "it");
        put(106, "fr-FR");
        put(107, "nl-BE");
        put(108, "nl-NL");

        put(109, "ar");

        put(110, "zh-TW");
        put(111, "zh-CN");
        put(112, "ko");
        put(113, "ja");
        put(114, "pt");

        put(115, "fr-CA");
        put(116, "es-US");
        put(117, "ru");
        put(118, "pl");

        put(119, "el");
        put(120, "tr");
        put(121, "hu");
        put(122, "ro");
        put(123, "sv");
    }};

    /**
     * Linear scan; returns null when no tag matches, and a null languageCode throws
     * NullPointerException.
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
