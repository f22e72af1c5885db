package de.torvatec.connected.lib.legal.views

import android.app.Activity
import android.content.Context
import android.content.Intent

/** Extra of [gdprOnlyLegalDocumentsIntent]: show only the legal documents, ask for no consent. */
const val EXTRA_LEGAL_DOCUMENTS_ONLY = "extraGdprLegalDocumentsOnly"

/** Result extra of [GdprWebActivity]: the accepted conditions. */
const val EXTRA_CONDITIONS_ACCEPTED = "extraGdprConditionsAccepted"

/**
 * The consent page of [GdprWebActivity]; start it for a result to receive the accepted conditions.
 */
fun gdprIntent(context: Context): Intent = Intent(context, GdprWebActivity::class.java)

/**
 * Only the legal documents, without asking for consent.
 */
fun gdprOnlyLegalDocumentsIntent(context: Context): Intent =
        gdprIntent(context).putExtra(EXTRA_LEGAL_DOCUMENTS_ONLY, true)

/**
 * The conditions accepted on the consent page; empty when the result carries none.
 */
fun getGdprConditionsAccepted(activity: Activity, data: Intent?): Array<String> =
        data?.getStringArrayExtra(EXTRA_CONDITIONS_ACCEPTED) ?: emptyArray()
