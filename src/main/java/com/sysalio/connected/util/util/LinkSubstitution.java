/*
 * Replaces web, FTP and bare-domain links in text with localized placeholder strings fetched for
 * the current locale. Each placeholder is looked up on first use and cached once found. While the
 * lookup returns null, it is retried on each call and the text is returned unchanged.
 */
package com.sysalio.connected.util.util;

import com.sysalio.connected.CarApplication;
import com.sysalio.connected.internal.ui.resource.UIDescription;
import com.sysalio.connected.internal.util.Logger;
import com.sysalio.connected.util.DynTexts;
import com.sysalio.connected.util.localization.LocalizationManager;

public class LinkSubstitution {

    private static final Logger sLogger = Logger.getLogger("connected.library.util");
    private final CarApplication mCarApplication;

    private String mHttpSubstitution;
    private String mFtpSubstitution;
    private String mOtherSubstitution;

    public LinkSubstitution(CarApplication carApplication) {
        mCarApplication = carApplication;
    }

    /**
     * HTTP and FTP links are replaced first, so the generic domain pattern cannot match the host
     * part of a full URL and leave the scheme behind.
     */
    public String substituteAllLinks(String text) {
        return substituteOtherLinks(substituteFtpLinks(substituteHttpLinks(text)));
    }

    public String substituteHttpLinks(String text) {
        if (mHttpSubstitution == null) {
            mHttpSubstitution = getSubstitutionText(UIDescription.tts.string.TXT_RHMI_SUBSTITUTION_LINK_HTTP);
        }

        if (mHttpSubstitution != null) {
            sLogger.d("Replacing HTTP Link with %s: ", mHttpSubstitution);
            String adaptedtext = text.replaceAll(
                    "((?:http|https)(?::\\/{2}[\\w]+)(?:[\\/|\\.]?)(?:[^\\s\"]*))",
                    mHttpSubstitution);
            sLogger.d("Replaced text: %s", adaptedtext);
            return adaptedtext;
        }

        return text;
    }

    public String substituteFtpLinks(String text) {
        if (mFtpSubstitution == null) {
            mFtpSubstitution = getSubstitutionText(UIDescription.tts.string.TXT_RHMI_SUBSTITUTION_LINK_FTP);
        }

        return mFtpSubstitution != null ? text.replaceAll(
                "((?:ftp|ftps)(?::\\/{2}[\\w]+)(?:[\\/|\\.]?)(?:[^\\s\"]*))", mFtpSubstitution)
                : text;
    }

    public String substituteOtherLinks(String text) {
        if (mOtherSubstitution == null) {
            mOtherSubstitution = getSubstitutionText(UIDescription.tts.string.TXT_RHMI_SUBSTITUTION_LINK_OTHER);
        }

        // Matches lowercase tokens of the form name.word plus any trailing non-space characters,
        // such as "example.com/path".
        return mOtherSubstitution != null ? text.replaceAll(
                "((?:[a-z][a-z\\.\\d\\-]+)\\.(?:[a-z][a-z\\-]+)(?:[\\/|\\.]?)(?:[^\\s\"]*))",
                mOtherSubstitution) : text;
    }

    private String getSubstitutionText(int textId) {
        String localizedText = DynTexts.getLocalizedText(textId, LocalizationManager
                .getLocaleString(mCarApplication.getAndroidContext()));

        if (localizedText != null) {
            sLogger.d("Localized text found: %s", localizedText);
        } else {
            sLogger.d("No substitution text found for textId = %d ", textId);
        }

        return localizedText;
    }
}
