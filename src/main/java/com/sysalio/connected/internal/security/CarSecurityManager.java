/*
 * Binds to a separate Android security service and uses it for a challenge-response login against
 * the SAS adapter. The constructor binds and then blocks on mIsConnectedSync until
 * onServiceConnected stores the binder proxy and sets mIsConnected, or until the timeout runs out.
 * login then creates a security context on the service and reads its certificates. It gets a
 * challenge for them from the adapter, has the service sign it, and hands the signature to the
 * adapter. destroy unbinds and stops the service, but only if the bind call reported success.
 */
package com.sysalio.connected.internal.security;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.sysalio.connected.CarContext;
import com.sysalio.connected.Connected;
import com.sysalio.connected.internal.remoting.ConnectionException;
import com.sysalio.connected.internal.remoting.PermissionDeniedException;
import com.sysalio.connected.internal.remoting.SasAdapter;
import com.sysalio.connected.internal.util.Logger;

/**
 * This class contains the client side of the SecurityService.
 *
 */
public class CarSecurityManager {
    /** Log tag. */
    private static final Logger sLogger = Logger.getLogger("connected.library.sas");

    /**
     * Milliseconds passed to Object.wait, so the constructor waits at most 10 seconds for the
     * connection callback.
     */
    private static final long SECURITY_SERVICE_CONNECT_TIMEOUT = 10000L;

    private final CarContext mCarContext;
    private final SasAdapter mSasAdapter;

    /**
     * Monitor shared by the constructor's wait and onServiceConnected's notifyAll; mIsConnected is
     * set to true only while holding it.
     */
    private final Object mIsConnectedSync = new Object();
    private boolean mIsConnected = false;

    // target CarSecurityService connect
    private ICarSecurityService mICarSecurityService;
    /**
     * Android calls these callbacks on its own schedule, so the fields they write are read later
     * by the constructor and login.
     */
    private final ServiceConnection mICarSecurityServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // With the proxy cleared, login fails with "not connected" until the service connects
            // again.
            mICarSecurityService = null;
            mIsConnected = false;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mICarSecurityService = ICarSecurityService.Stub.asInterface(service);

            sLogger.d("onServiceConnected() "
                    + "attempting to gain mutex mIsConnectedSync");
            synchronized (mIsConnectedSync) {
                sLogger.d("onServiceConnected() "
                        + "going to mIsConnectedSync.notifyAll()");
                // Set under the lock before notifying, so the constructor's check after waking
                // sees true.
                mIsConnected = true;
                mIsConnectedSync.notifyAll();
            }
        }

    };
    /**
     * Result of bindService; unbindAndStopCarSecurityService does nothing unless this is true.
     */
    private final Boolean mICarSecurityServiceBind;

    /**
     * Create a new instance and bind to the target CarSecurityService.
     * 
     * @param carContext
     *            the car context.
     * @throws RemoteSecurityException
     *             if binding failed.
     */
    public CarSecurityManager(CarContext carContext) throws RemoteSecurityException {
        mCarContext = carContext;
        mSasAdapter = (SasAdapter) mCarContext.getCarConnection().getService(
                "SAS_ADAPTER");

        // Binding while holding the monitor means onServiceConnected cannot notify until wait
        // releases it, so a fast connection is not missed.
        synchronized (mIsConnectedSync) {
            mICarSecurityServiceBind = bindCarSecurityService(carContext.getSecurityServiceAction(),
                    carContext.getSecurityServicePkgName());

            // give the mICarSecurityService some time to bind
            try {
                sLogger.d("going to mIsConnectedSync.wait(%d)",
                        SECURITY_SERVICE_CONNECT_TIMEOUT);
                // Returns on notify, timeout or spurious wakeup; the mIsConnected check in finally
                // decides the outcome, not how wait returned.
                mIsConnectedSync.wait(SECURITY_SERVICE_CONNECT_TIMEOUT);
                sLogger.d("returned from mIsConnectedSync.wait(%d)",
                        SECURITY_SERVICE_CONNECT_TIMEOUT);
            } catch (InterruptedException e) {
                if (!mIsConnected) {
                    throw new RemoteSecurityException("Cannot connect to security service. "
                            + "Is Connected App for " + Connected.sBrand + " installed?");
                }

            } finally {
                // Runs after both a normal return and an interrupt; an interrupt that arrives
                // after the connection is made is swallowed.
                if (!mIsConnected) {
                    throw new RemoteSecurityException("Cannot connect to security service. "
                            + "Is Connected App for " + Connected.sBrand + " installed?");
                }
            }
        }

    }

    /**
     * Destroy the instance and unbind from the targeted CarSecurityService.
     */
    public void destroy() {
        unbindAndStopCarSecurityService(mCarContext.getSecurityServiceAction(),
                mCarContext.getSecurityServicePkgName());
    }

    /**
     * Perform a login asking for a challenge.
     *
     * @throws RemoteSecurityException
     *             if the login failed.
     * @throws ConnectionException
     *             if the connection fails.
     * @throws PermissionDeniedException
     *             if SAS denied the application.
     */
    public synchronized void login() throws RemoteSecurityException, ConnectionException,
            PermissionDeniedException {
        // The static lock serializes logins across all instances; the method's own synchronized
        // covers only this instance.
        synchronized (Connected.sSecurityLock) {

            String appname = null;
            long handle = -1;
            // A local copy keeps one proxy for the whole sequence, even if a disconnect clears the
            // field meanwhile.
            ICarSecurityService service = mICarSecurityService;
            if (service == null) {
                throw new RemoteSecurityException("Security service is not connected.");
            }
            try {
                appname = mCarContext.getApplicationName();
                sLogger.d("login(): attempt for application " + appname);
                sLogger.v("creating security context");
                // Dots in the application name become underscores, so "a.b.c" is sent as "a_b_c".
                handle = service.createSecurityContext(mCarContext
                        .getAndroidContext().getPackageName(), appname.replaceAll("\\.", "_"));
                sLogger.v("got handle %d for application "
                        + appname.replaceAll("\\.", "_"), handle);
                sLogger.v("get certificates for handle " + handle);
                // Order matters: the certificates give the adapter's challenge, the signed
                // challenge is the adapter's login input, and all service calls use the same
                // handle.
                byte[] certificates = service.getCertificates(handle);
                sLogger.v("get challenge for handle " + handle);
                byte[] challenge = mSasAdapter.getChallenge(certificates);
                sLogger.v("sign challenge for handle " + handle);
                byte[] signature = service.signChallenge(handle, challenge);
                sLogger.v("login for handle " + handle);
                mSasAdapter.login(signature);
                sLogger.d("login(): succeeded for handle " + handle);
            } catch (SecurityException ex) {
                throw new RemoteSecurityException(ex.getMessage(), ex);
            } catch (RemoteException ex) {
                throw new RemoteSecurityException(ex.getMessage(), ex);
            } finally {
                // Runs on success and failure alike; if createSecurityContext itself threw, handle
                // is still -1 and that is what gets passed.
                try {
                    service.destroySecurityContext(handle);
                } catch (RemoteException rex) {
                    sLogger.e("Unable to clean up security context.");
                }
            }
        }
    }

    /**
     * Invalidate the current token to forbid communication of the application.
     */
    public void logout() {
        // Goes only through the adapter; the service binding stays in place until destroy.
        mSasAdapter.logout();
    }

    /**
     * Bind to the car security service.
     *
     * @param action
     *            the Action String.
     * @param pkg
     *            the package name.
     * @return <code>true</code> if the service is being started or is already
     *         running, otherwise <code>false</code>.
     */
    private boolean bindCarSecurityService(String action, String pkg) {
        sLogger.d("bindCarSecurityService %s %s", action, pkg);
        Context context = mCarContext.getAndroidContext().getApplicationContext();
        Intent carSecurityServiceIntent = new Intent();
        // A null package falls back to the calling app's own package.
        if (pkg == null) {
            pkg = context.getPackageName();
        }

        carSecurityServiceIntent.setPackage(pkg);
        // The intent is made explicit with a fixed component class; the action parameter is only
        // logged here.
        ComponentName componentName = new ComponentName(pkg,
                "com.sysalio.connected.core.services.security.CarSecurityService");
        carSecurityServiceIntent.setComponent(componentName);
        return context.bindService(carSecurityServiceIntent, mICarSecurityServiceConnection,
                Context.BIND_AUTO_CREATE);
    }

    /**
     * Unbind and stop the car security service.
     *
     * @param action
     *            the Action String.
     * @param pkg
     *            the package name.
     */
    private void unbindAndStopCarSecurityService(String action, String pkg) {
        // Skips everything when binding failed, so unbindService is never called for a connection
        // that was never bound.
        if (mICarSecurityServiceBind.equals(true)) {
            sLogger.d("unbindAndStopCarSecurityService %s %s", action, pkg);
            Context context = mCarContext.getAndroidContext().getApplicationContext();
            // The binding is released before the service is stopped with an explicit intent naming
            // the same component.
            context.unbindService(mICarSecurityServiceConnection);
            Intent carSecurityServiceIntent = new Intent(action);
            if (pkg == null) {
                pkg = context.getPackageName();
            }
            ComponentName componentName = new ComponentName(pkg,
                    "com.sysalio.connected.core.services.security.CarSecurityService");
            carSecurityServiceIntent.setComponent(componentName);
            carSecurityServiceIntent.setPackage(pkg);
            context.stopService(carSecurityServiceIntent);
        }
    }
}
