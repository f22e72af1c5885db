/*
 * Supplies the X.509 certificates stored as files in the app's "certificates" asset folder,
 * parsing them once on first request and handing out the same list afterwards.
 */
package de.torvatec.connected.lib.certificates

import android.content.Context
import org.slf4j.Logger
import org.slf4j.LoggerFactory
import java.io.IOException
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

class AssetCertificateProvider(private val context: Context) : CertificateProvider {

    private val log: Logger = LoggerFactory.getLogger("console")

    /**
     * lazy runs loadCertificates only once, so later calls never reread the assets.
     */
    private val loadedCertificates: List<X509Certificate> by lazy { loadCertificates() }

    override fun getCertificates(): List<X509Certificate> = loadedCertificates

    private fun loadCertificates(): MutableList<X509Certificate> {
        val x509Certificates = mutableListOf<X509Certificate>()
        try {
            val certificateFactory = CertificateFactory.getInstance("X.509")
            val certificates = context.assets?.list("certificates") ?: emptyArray<String>()
            for (certificate in certificates) {
                context.assets?.open("certificates/$certificate")?.use {
                    x509Certificates.add(certificateFactory.generateCertificate(it) as X509Certificate)
                }
            }
        } catch (e: CertificateException) {
            log.error("Unable to load SSL certificates", e)
        } catch (e: IOException) {
            log.error("Unable to load SSL certificates", e)
        }

        return x509Certificates
    }
}
