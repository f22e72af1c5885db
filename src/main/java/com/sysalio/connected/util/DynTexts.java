/*
 * Builds, once at class load, a read-only table of display texts per message id and locale tag,
 * and answers lookups against it. The static block fills one locale map per id, wraps each as
 * unmodifiable, then files them in an outer unmodifiable map keyed by the id's decimal string.
 * getLocalizedText turns the int id into that same string key before reading the inner map, and
 * returns null when either the id or the locale tag is absent.
 */
package com.sysalio.connected.util;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 
 * This class is for internal usage only. 
 */
public class DynTexts {

    /**
     * Each field holds the texts for the id in its name, keyed by locale tag.
     */
    private static final Map<String, String> mapForId_59012;
    private static final Map<String, String> mapForId_59013;
    private static final Map<String, String> mapForId_59014;
    /**
     * Outer index, keyed by the message id written as a decimal string, such as "59012".
     */
    private static final Map<String, Map<String, String>> maps;
    static {
        Map<String, String> tmpMap;
        tmpMap = new HashMap<String, String>();
        tmpMap.put("de", "HTTP-Link");
        tmpMap.put("en-US", "HTTP link");
        tmpMap.put("ru", "HTTP-\u0441\u0441\u044b\u043b\u043a\u0430");
        tmpMap.put("sv", "HTTP-länk");
        tmpMap.put("ko", "HTTP 링크");
        tmpMap.put("pt", "Link HTTP");
        tmpMap.put("zh-TW", "HTTP-連結");
        tmpMap.put("el", "Σύνδεσμος HTTP");
        tmpMap.put("es-ES", "Enlace HTTP");
        tmpMap.put("it", "Link HTTP");
        tmpMap.put("hu", "HTTP-Link");
        tmpMap.put("zh-CN", "HTTP链接");
        tmpMap.put("cs", "HTTP odkaz");
        tmpMap.put("ar", "رابط HTTP");
        tmpMap.put("nl-NL", "HTTP-link");
        tmpMap.put("ja", "HTTPリンク");
        tmpMap.put("sk", "HTTP odkaz");
        tmpMap.put("sl", "Hiperpovezava HTTP");
        tmpMap.put("en-UK", "HTTP link");
        tmpMap.put("fr-FR", "Lien HTTP");
        tmpMap.put("pl", "Łącze HTTP");
        tmpMap.put("tr", "HTTP bağlantısı");
        mapForId_59012 = Collections.unmodifiableMap(tmpMap);
        // A fresh HashMap is needed here because Collections.unmodifiableMap only wraps the map it
        // is given, so further puts into the previous instance would change the texts already
        // stored for the previous id.
        tmpMap = new HashMap<String, String>();
        tmpMap.put("de", "FTP-Link");
        tmpMap.put("en-US", "FTP link");
        tmpMap.put("ru", "FTP-\u0441\u0441\u044b\u043b\u043a\u0430");
        tmpMap.put("sv", "FTP-länk");
        tmpMap.put("ko", "FTP 링크");
        tmpMap.put("pt", "Link FTP");
        tmpMap.put("zh-TW", "FTP-連結");
        tmpMap.put("el", "Σύνδεσμος FTP");
        tmpMap.put("es-ES", "Enlace FTP");
        tmpMap.put("it", "Link FTP");
        tmpMap.put("hu", "FTP-Link");
        tmpMap.put("zh-CN", "FTP链接");
        tmpMap.put("cs", "FTP odkaz");
        tmpMap.put("ar", "رابط FTP");
        tmpMap.put("nl-NL", "FTP-link");
        tmpMap.put("ja", "FTPリンク");
        tmpMap.put("sk", "FTP odkaz");
        tmpMap.put("sl", "Hiperpovezava FTP");
        tmpMap.put("en-UK", "FTP link");
        tmpMap.put("fr-FR", "Lien FTP");
        tmpMap.put("pl", "Łącze FTP");
        tmpMap.put("tr", "FTP bağlantısı");
        mapForId_59013 = Collections.unmodifiableMap(tmpMap);
        tmpMap = new HashMap<String, String>();
        tmpMap.put("de", "Link");
        tmpMap.put("en-US", "Link");
        tmpMap.put("ru", "Ссылка");
        tmpMap.put("sv", "Länk");
        tmpMap.put("ko", "링크");
        tmpMap.put("pt", "Link");
        tmpMap.put("zh-TW", "連結");
        tmpMap.put("el", "Σύνδεσμος");
        tmpMap.put("es-ES", "Enlace");
        tmpMap.put("it", "Link");
        tmpMap.put("hu", "Link");
        tmpMap.put("zh-CN", "链接");
        tmpMap.put("cs", "Odkaz");
        tmpMap.put("ar", "رابط");
        tmpMap.put("nl-NL", "Link");
        tmpMap.put("ja", "リンク");
        tmpMap.put("sk", "Odkaz");
        tmpMap.put("sl", "Hiperpovezava");
        tmpMap.put("en-UK", "Link");
        tmpMap.put("fr-FR", "Lien");
        tmpMap.put("pl", "Łącze");
        tmpMap.put("tr", "Bağlantı");
        mapForId_59014 = Collections.unmodifiableMap(tmpMap);
        // Each inner map is stored under the decimal form of its id, which is the form
        // getLocalizedText builds from its int argument.
        Map<String, Map<String, String>> fMap = new HashMap<String, Map<String, String>>();
        fMap.put("59012", mapForId_59012);
        fMap.put("59013", mapForId_59013);
        fMap.put("59014", mapForId_59014);
        maps = Collections.unmodifiableMap(fMap);
    }
    
    /**
        * This class is for internal usage only. 
        */
    public static final String getLocalizedText(int msgId, String locale) {
        // String.valueOf(59013) gives "59013", which finds the FTP texts; any id other than the
        // three filed above gives null here.
        Map<String, String> localesMap = maps.get(String.valueOf(msgId));
        // Locale tags must match exactly with no fallback: (59014, "fr-FR") returns "Lien", while
        // (59014, "fr") or (59014, "en") returns null.
        return ((localesMap != null) && (localesMap.size() > 0)) ? localesMap.get(locale) : null;
    }
}
