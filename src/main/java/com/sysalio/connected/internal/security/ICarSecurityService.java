package com.sysalio.connected.internal.security;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Car Security Service Interface for SAS.
 * This service allows the handling of all SAS relevant communication from the client.
 */
public interface ICarSecurityService extends IInterface {
    /**
     * Create a security context for future usage.
     *
     * @param appPackage
     *            the package name of the calling application
     * @param appName
     *            the certificate name to use
     * @return
     *        a handle for future operations in this context
     * @throws RemoteException
     */
    long createSecurityContext(String appPackage, String appName)
            throws RemoteException;

    /**
     * Get the certificates for the passed handle.
     *
     * @param handle
     *             the handle to use
     * @return
     *        a byte array representing the certificate informations
     * @throws RemoteException
     */
    byte[] getCertificates(long handle) throws RemoteException;

    /**
     * Sign the challenge for the passed handle.
     *
     * @param handle
     *             the handle to use
     * @param challenge
     *             the challenge to sign
     * @return
     *        a byte array representing the signature
     * @throws RemoteException
     */
    byte[] signChallenge(long handle, byte[] challenge)
            throws RemoteException;

    /**
     * Destroy the security context associated with the passed handle.
     *
     * @param handle
     *             the handle to destroy
     * @throws RemoteException
     */
    void destroySecurityContext(long handle) throws RemoteException;

    /**
     * Binder stub of {@link ICarSecurityService}.
     */
    public static abstract class Stub extends Binder implements ICarSecurityService {
        /** Descriptor. */
        private static final String DESCRIPTOR =
                "com.sysalio.connected.internal.security.ICarSecurityService";

        /** Transaction. */
        static final int TRANSACTION_createSecurityContext = 1;
        /** Transaction. */
        static final int TRANSACTION_destroySecurityContext = 2;
        /** Transaction. */
        static final int TRANSACTION_getCertificates = 3;
        /** Transaction. */
        static final int TRANSACTION_signChallenge = 4;

        /**
         * Creates an instance and attaches the interface to the binder. This
         * setups all necessary stuff between client and server to make the
         * communication for this interface available. See
         * {@link android.os.Binder}.
         */
        public Stub() {
            // Registers this object under DESCRIPTOR so that queryLocalInterface in the same
            // process returns it directly.
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * Returns an instance of the interface implementation. The given binder
         * might be a local one (see {@link Stub}) or a remote one in the other
         * process. In this case, the returned instance is a proxy to be able to
         * communicate with the other binder.
         *
         * @param obj
         *            the binder to wrap.
         * @return the implementation of the interface.
         */
        public static ICarSecurityService asInterface(IBinder obj) {
            if (obj == null) {
                // A null binder gives a null interface, not a proxy.
                return null;
            }
            // local or remote binder implementation
            IInterface local = obj.queryLocalInterface(DESCRIPTOR);
            // A same-process binder returns the object itself, so calls skip parcel marshalling;
            // only a remote binder gets wrapped in a Proxy.
            if ((local != null) && (local instanceof ICarSecurityService)) {
                // local implementation
                return (ICarSecurityService) local;
            }
            // create proxy because of remote binder implementation
            return new Proxy(obj);
        }

        /**
         * {@inheritDoc}
         */
        // CHECKSTYLE:OFF
        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            // CHECKSTYLE:ON
            switch (code) {
                // This answers the framework's descriptor query without checking an interface
                // token.
                case INTERFACE_TRANSACTION: {
                    // Transaction used for introspection. Just send back info
                    // about this interface.
                    reply.writeString(DESCRIPTOR);
                    return true;
                }

                // Each case reads the arguments in exactly the order the Proxy writes them; the
                // transaction codes and the field order must match on both sides.
                case TRANSACTION_createSecurityContext: {
                    // Calling this method locally.
                    data.enforceInterface(DESCRIPTOR);

                    // Read method arguments from parcel.
                    String appPackage = data.readString();
                    // The second string is the certificate name, which the Proxy sends as appName.
                    String name = data.readString();

                    // Call method on local object.
                    long handle = createSecurityContext(appPackage, name);

                    // Write result back to the parcel so that it can be sent to the client.
                    reply.writeNoException();
                    // writeNoException must come before the result, because the Proxy calls
                    // readException first and only then reads the value.
                    reply.writeLong(handle);

                    return true;
                }

                case TRANSACTION_getCertificates: {
                    // Calling this method locally.
                    data.enforceInterface(DESCRIPTOR);

                    // Read method arguments from parcel.
                    long handle = data.readLong();

                    // Call method on local object.
                    byte[] result = getCertificates(handle);

                    // Write result back to the parcel.
                    reply.writeNoException();
                    reply.writeByteArray(result);

                    return true;
                }

                case TRANSACTION_signChallenge: {
                    // Calling this method locally.
                    data.enforceInterface(DESCRIPTOR);

                    // Read method arguments from parcel.
                    long handle = data.readLong();
                    // createByteArray mirrors writeByteArray, so a null array sent by the client
                    // arrives here as null.
                    byte[] challenge = data.createByteArray();

                    // Call method on local object.
                    byte[] result = signChallenge(handle, challenge);

                    // Write result back to the parcel.
                    reply.writeNoException();
                    reply.writeByteArray(result);

                    return true;
                }

                case TRANSACTION_destroySecurityContext: {
                    // Calling this method locally.
                    data.enforceInterface(DESCRIPTOR);

                    // Read method arguments from parcel.
                    long handle = data.readLong();

                    // Call method on local object.
                    destroySecurityContext(handle);

                    // Write result back to the parcel.
                    reply.writeNoException();

                    // A void method writes only the no-exception header, which the Proxy still
                    // checks.
                    return true;
                }
            }

            // Codes that are not handled above fall through to the Binder default.
            return super.onTransact(code, data, reply, flags);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Proxy implementation of {@link ICarSecurityService}.
         *
         * Creates a proxy through wrapping given remote binder implementation.
         * This is used by {@link #asInterface(IBinder)} internally.
         */
        private static class Proxy implements ICarSecurityService {
            /**
             * Holds remote binder implementation.
             */
            private IBinder mRemote;

            /**
             * Constructor.
             * Creates proxy for given remote binder.
             *
             * @param remote
             *            the remote binder to wrap.
             */
            Proxy(IBinder remote) {
                mRemote = remote;
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public IBinder asBinder() {
                // The proxy returns the remote binder, not itself, so the stub and proxy each
                // expose the binder that actually carries the calls.
                return mRemote;
            }

            /**
             * @return the interface descriptor.
             */
            public String getInterfaceDescriptor() {
                return DESCRIPTOR;
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public long createSecurityContext(String appPackage, String appName)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                // Both parcels come from a pool and are recycled in finally even when transact or
                // readException throws.
                Parcel reply = Parcel.obtain();
                long handle;

                try {
                    // Write the interface token of this interface to identify the interface
                    // at the receiving side.
                    data.writeInterfaceToken(DESCRIPTOR);

                    // Write the arguments of the method.
                    data.writeString(appPackage);
                    data.writeString(appName);

                    // Transact the message.
                    mRemote.transact(TRANSACTION_createSecurityContext, data, reply, 0);

                    // This rethrows an exception written by the remote side before any result is
                    // read.
                    reply.readException();
                    handle = reply.readLong();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return handle;
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public byte[] getCertificates(long handle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                byte[] result;

                try {
                    // Write the interface token of this interface to identify the interface
                    // at the receiving side.
                    data.writeInterfaceToken(DESCRIPTOR);

                    // Write the arguments of the method.
                    data.writeLong(handle);

                    // Transact the message.
                    mRemote.transact(TRANSACTION_getCertificates, data, reply, 0);

                    reply.readException();
                    // The result may be null if the service returned a null array.
                    result = reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public byte[] signChallenge(long handle, byte[] challenge)
                    throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                byte[] result;

                try {
                    // Write the interface token of this interface to identify the interface
                    // at the receiving side.
                    data.writeInterfaceToken(DESCRIPTOR);

                    // Write the arguments of the method.
                    data.writeLong(handle);
                    data.writeByteArray(challenge);

                    // Transact the message.
                    mRemote.transact(TRANSACTION_signChallenge, data, reply, 0);

                    reply.readException();
                    result = reply.createByteArray();
                } finally {
                    reply.recycle();
                    data.recycle();
                }

                return result;
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public void destroySecurityContext(long handle) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    // Write the interface token of this interface to identify the interface
                    // at the receiving side.
                    data.writeInterfaceToken(DESCRIPTOR);

                    // Write the arguments of the method.
                    data.writeLong(handle);

                    // Transact the message.
                    mRemote.transact(TRANSACTION_destroySecurityContext, data, reply, 0);

                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
