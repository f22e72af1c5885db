/*
 * Supplies a certificate and its fixed name to callers of the CertificateSource interface. The
 * certificate bytes come from one file in the app's Android assets. The file is read on the first
 * getCertificate2 call, through a Kotlin lazy delegate, and the bytes are cached after that. A
 * read failure reaches the caller unchanged, even though the method declares no exception.
 */
package de.torvatec.connected.lib.mgu.certificate;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.InputStream;
import java.io.OutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class AssetCertificateProvider implements CertificateSource {

 static final KProperty[] propertyDelegates;

 private final Logger logger;
 private final Context context;
 private final String assetDirectory;
 private final String certificateFileName;
 private final String certificateName;
 /**
  * Set up in the constructor but not run there, so building this object does no asset input or
  * output. The first getCertificate2 call runs loadAclCertificate, and later calls get the same
  * array object back.
  */
 private final Lazy certificateLazy;

 public AssetCertificateProvider(Context context) {
     Intrinsics.checkParameterIsNotNull(context, "context");
     
     this.context = context;
     logger = LoggerFactory.getLogger("mgu");
     assetDirectory = "mgu";
     certificateFileName = "A4ACA_MGU_CONNECTION_KIT_00.00.17.p7b";
     certificateName = "a4a_app_MGU_CONNECTION_KIT_00.00.17";
     certificateLazy = LazyKt.lazy((Function0)(new Function0() {
        public byte[] invoke() {
           return AssetCertificateProvider.this.loadAclCertificate();
        }
     }));
  }

  @Override
  public String getCertificateName() {
	  return certificateName;
  }

  @Override
  public byte[] getCertificate2() {
	  Lazy lazy = certificateLazy;
	  KProperty property = propertyDelegates[0];
	  // A failed load is not cached by a Kotlin lazy delegate, so a call after an exception tries
	  // to read the asset again.
	  return (byte[])lazy.getValue();
  }

  private byte[] loadAclCertificate() {
	  try {
		  logger.debug("Loading client acl certificate from assets/" + assetDirectory + "/" + certificateFileName);
		  ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		  // The path is relative to the assets root: the directory name, a slash, then the file
		  // name. A missing file makes open throw an IOException.
		  InputStream inputStream = context.getAssets().open(assetDirectory + "/" + certificateFileName);
		  Closeable closeable = (Closeable)inputStream;
		  Throwable failure = (Throwable)null;

		  try {
			  // 8192 is the default buffer size of copyTo.
			  ByteStreamsKt.copyTo((InputStream)closeable, (OutputStream)outputStream, 8192);
		  } catch (Throwable error) {
			  failure = error;
			  throw error;
		  } finally {
			  // Closes the stream on both success and failure. The copy error is passed in so that
			  // an error on close is attached to it and does not replace it.
			  CloseableKt.closeFinally(closeable, failure);
		  }

		  byte[] certificate = outputStream.toByteArray();
		  Intrinsics.checkExpressionValueIsNotNull(certificate, "outputStream.toByteArray()");
		  return certificate;
	  } catch (Throwable thrown) {
		  // Any Throwable, including a checked IOException, goes to the caller of getCertificate2
		  // as it is, not wrapped.
		  throw rethrow(thrown);
	  }
  }

  // Rethrows checked exceptions without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
	  throw (T)thrown;
  }

  static {

     KProperty[] properties = new KProperty[]{(KProperty)Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(AssetCertificateProvider.class), "certificate", "getCertificate()[B"))};
     propertyDelegates = properties;
  }
}
