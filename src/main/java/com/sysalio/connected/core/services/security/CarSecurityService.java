/*
 * Bound Android service that hands out an ICarSecurityService binder for creating, using and
 * destroying per-package security contexts backed by the native SecurityModule. onCreate
 * initialises the module and the context map before any binder call can arrive, and onDestroy
 * tears the module down. Each context is kept in a synchronized map under a long key returned to
 * the client. Every later call looks that key up, then uses verifyCaller to check that the binder
 * caller's UID owns the package recorded in the context. All native calls are serialised on
 * Connected.sSecurityLock, and native or package-lookup failures reach the client as
 * SecurityException.
 */
package com.sysalio.connected.core.services.security;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.RemoteException;

import com.sysalio.connected.CarBrand;
import com.sysalio.connected.Connected;
import com.sysalio.connected.core.security.NativeRuntimeException;
import com.sysalio.connected.core.security.SecurityModule;
import com.sysalio.connected.core.util.CryptoUtil;
import com.sysalio.connected.internal.security.ICarSecurityService;
import com.sysalio.connected.internal.ui.resource.CarAssetManagerAndroid;
import com.sysalio.connected.internal.util.Logger;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class CarSecurityService extends Service {

    protected static final String TAG = "CarSecurityService";

    private static final Logger sLogger = Logger.getLogger(TAG);

    /**
     * Maps the key handed to clients to its context; onCreate creates it as a synchronized map
     * because binder methods run on binder threads.
     */
    private Map<Long, SecurityContext> mSecurityContextMap;

    /**
     * Set in onCreate and used only by verifyCaller to resolve the caller's UID to package names.
     */
    private PackageManager mPacketManager;

    /**
     * Each method runs on a binder thread, so getCallingUid reports the remote client's UID.
     */
    private final ICarSecurityService.Stub mBinder = new ICarSecurityService.Stub() {

        @Override
        public long createSecurityContext(String packageName, String applicationName)
                throws RemoteException {

            // Rejects the call before anything is stored if the calling UID does not own
            // packageName.
            verifyCaller(packageName, getCallingUid());

            SecurityContext sc = new SecurityContext(packageName);
            // The key is the context object's hashCode widened to long; the client must present it
            // in every later call.
            long key = sc.hashCode();
            // Stored before native creation, so until setmNativeHandle runs the context still
            // carries the -1 handle set by its constructor.
            mSecurityContextMap.put(key, sc);

            try {
                int handle;
                synchronized (Connected.sSecurityLock) {
                    // Creation and every other SecurityModule call share one global lock, so at
                    // most one native call runs at a time across all threads.
                    handle = SecurityModule.createSecurityContext(packageName, applicationName);
                }

                sc.setmNativeHandle(handle);

                // validate retrieved certificates

                try {
                    // Throws IOException when the app has no p7b container; that case is caught
                    // below and only logged, so the context stays usable without package
                    // certificates.
                    byte[] p7bContent = getCertificateContainerFromPackage(applicationName);

                    synchronized (Connected.sSecurityLock) {
                        // A NativeRuntimeException from this verification is not caught by the
                        // inner catch; the outer catch turns it into a SecurityException.
                        SecurityModule.addAndVerifyCertificateFromPackage(handle, p7bContent);
                    }
                } catch (IOException e) {
                    // This is only a warning. We can handle the case that no certificates are
                    // installed
                    sLogger.w("No Certificates found for applicationName %s , package %s",
                            new Object[] { applicationName, packageName });
                }


            } catch (PackageManager.NameNotFoundException e) {
                // getCertificateContainerFromPackage declares NameNotFoundException; the client
                // receives it as a SecurityException naming the package.
                throw new SecurityException(MessageFormat.format(
                        "Package {0} is not registred in PacketManager.", packageName));
            } catch (NativeRuntimeException e) {
                throw new SecurityException(e.getMessage());
            }

            // Returned even when no certificates were found, because that case only logs a
            // warning.
            return key;
        }

        @Override
        public void destroySecurityContext(long key) throws RemoteException {

            // Unknown or already destroyed keys fail here, before any UID check.
            SecurityContext securityContext = mSecurityContextMap.get(key);
            if (securityContext == null) {
                throw new SecurityException("Security Context has not been established.");
            }

            // Only a caller owning the package that created the context may destroy it.
            verifyCaller(securityContext.getPackageName(), getCallingUid());

            try {
                synchronized (Connected.sSecurityLock) {
                    SecurityModule.destroySecurityContext(securityContext.getmNativeHandle());
                }
            } catch (Exception e) {
                sLogger.e(e, "error while destroying the security context");
                throw new SecurityException("Error while destroying native security context");
            }
            // Reached only after native destruction succeeds; if it fails, the exception above
            // leaves the entry in the map.
            mSecurityContextMap.remove(key);
        }

        @Override
        public byte[] getCertificates(long key) throws RemoteException {

            SecurityContext securityContext = mSecurityContextMap.get(key);
            if (securityContext == null) {
                throw new SecurityException("Security Context has not been established.");
            }

            verifyCaller(securityContext.getPackageName(), getCallingUid());

            try {
                synchronized (Connected.sSecurityLock) {
                    // Returns from inside the lock with the bytes the native module produces for
                    // this context's handle.
                    return SecurityModule.getCertificates(securityContext.getmNativeHandle());
                }
            } catch (NativeRuntimeException e) {
                throw new SecurityException(e.getMessage());
            }

        }

        @Override
        public byte[] signChallenge(long key, byte[] challenge) throws RemoteException {

            SecurityContext securityContext = mSecurityContextMap.get(key);
            if (securityContext == null) {
                throw new SecurityException("Security Context has not been established.");
            }

            verifyCaller(securityContext.getPackageName(), getCallingUid());

            try {
                synchronized (Connected.sSecurityLock) {
                    // Signs with the native handle bound to this context; the challenge is passed
                    // to the module as given.
                    return SecurityModule.signChallenge(
                            securityContext.getmNativeHandle(), challenge);
                }
            } catch (NativeRuntimeException e) {
                throw new SecurityException(e.getMessage());
            }
        }

    };

    @Override
    public void onCreate() {
        super.onCreate();
        // Both fields must be set here, before onBind hands out the binder, since every binder
        // method depends on them.
        mPacketManager = getPackageManager();
        mSecurityContextMap = Collections.synchronizedMap(new HashMap<Long, SecurityContext>());
        sLogger.v("initializing security module");
        synchronized (Connected.sSecurityLock) {
            // The module identifier passed to init is chosen from Connected.sBrand; every brand
            // other than the one tested falls to the second value.
            SecurityModule.init(Connected.sBrand == CarBrand.BMW ? "bmw" : "mini");
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        sLogger.v("deinitializing security module");
        synchronized (Connected.sSecurityLock) {
            // Runs under the same lock as the binder methods, so it cannot overlap a native call
            // in progress.
            SecurityModule.deInit();
        }
        super.onDestroy();
    }

    /**
     * Succeeds when any package sharing the caller's UID equals packageName. Otherwise it throws,
     * listing the caller's packages joined without separators. Example: a UID owning com.a and
     * com.b, with packageName com.b, returns on the second iteration.
     */
    private void verifyCaller(String packageName, int uid) throws SecurityException {

        String callingPkgs[] = mPacketManager.getPackagesForUid(uid);
        String otherPkgs = "";

        for (String callingPkg : callingPkgs) {
            otherPkgs += callingPkg;
            if (callingPkg.equals(packageName)) {
                return;
            }
        }

        throw new SecurityException(MessageFormat.format(
                "Calling package name {0} does not correspond with given package name {1}",
                otherPkgs, packageName));
    }

    /**
     * Reads the app's whole p7b container into memory. Containers of legacy third-party apps are
     * AES-decoded through CryptoUtil before being returned; all others are returned as read. A
     * missing file is signalled with IOException.
     */
    private byte[] getCertificateContainerFromPackage(String applicationName)
            throws PackageManager.NameNotFoundException, IOException {

        sLogger.d(" Applicationname = %s", applicationName);

        // replaceAll takes a regex, and the replacement \\. escapes the dot, so every underscore
        // becomes a literal period; foo_bar becomes foo.bar.
        String filePath = applicationName.replaceAll("_", "\\.");
        CarAssetManagerAndroid carAsset = new CarAssetManagerAndroid(getApplicationContext(),
                filePath);
        InputStream is;
        is = carAsset.openP7BFile();
        byte[] p7b = null;

        if (is != null) {
            sLogger.d("App %s p7b found", applicationName);

            // read file from input stream to byte array
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int n;

            // Copies in 1024-byte chunks until read returns -1 at end of stream.
            while ((n = is.read(buf, 0, buf.length)) != -1) {
                baos.write(buf, 0, n);
            }
            baos.flush();
            is.close();

            if (carAsset.isLegacyThirdPartyApp()) {
                p7b = CryptoUtil.decodeWithAes(baos.toByteArray());
            } else {
                p7b = baos.toByteArray();
            }
        } else {
            // no p7b certificate available
            throw new IOException();
        }

        return p7b;
    }

}
