/*
 * Chooses which GDPR page to show from one boolean argument. newInstance stores the flag in the
 * arguments Bundle, and getWebApp reads it back to pick the ConnectionEvent.
 */
package de.torvatec.connected.lib.legal.views;

import android.os.Bundle;

import de.prinolix.bmw.humorbot50.ConnectionEvent;
import de.prinolix.bmw.humorbot50.user_interface.base.Humorbot50Fragment;

/**
 * Shows the GDPR web app: either the consent page, which reports the accepted conditions to the
 * host, or only the legal documents.
 */
public final class GdprWebFragment extends Humorbot50Fragment {

    private static final String ARG_LEGAL_DOCUMENTS_ONLY = "argLegalDocumentsOnly";

    public static GdprWebFragment newInstance(boolean legalDocumentsOnly) {
        GdprWebFragment fragment = new GdprWebFragment();
        Bundle arguments = new Bundle();
        // Kept in the arguments so the choice survives when the system recreates the fragment.
        arguments.putBoolean(ARG_LEGAL_DOCUMENTS_ONLY, legalDocumentsOnly);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * The web URL builder serves the consent page for Loading and the legal documents page for
     * Success.
     */
    @Override
    public ConnectionEvent getWebApp() {
        Bundle arguments = getArguments();
        // Missing arguments count as false, so the consent page is the default.
        boolean legalDocumentsOnly = arguments != null && arguments.getBoolean(ARG_LEGAL_DOCUMENTS_ONLY);
        return legalDocumentsOnly ? ConnectionEvent.Success.instance : ConnectionEvent.Loading.instance;
    }
}
