/*
 * Holds an Android package Signature and hands it back either as the Signature object or as its
 * encoded bytes.
 */
package com.sysalio.connected.core.services.security;

import android.content.pm.Signature;

import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

public class Certificate {

    /**
     * Final, set once in the constructor.
     */
    private final Signature androidSignature;

    public Certificate(Signature signature) {
      this.androidSignature = signature;
    }

    public Signature getAndroidRepresentation() {
        return androidSignature;
    }

    public byte[] toByteArray() {
        return androidSignature.toByteArray();
    }

    public X509Certificate toX509Certificate() throws CertificateException {
        return null;
    }

}
