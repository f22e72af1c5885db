/*
 * Binder interface whose one call sends a registration payload to a remote service and returns its
 * string reply. asInterface uses a same-process implementation when queryLocalInterface finds one
 * and otherwise wraps the binder in a proxy that marshals the call through parcels.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface SkmsAgent extends IInterface {

    String sendRequest(RegistrationPayload payload) throws RemoteException;

    static abstract class SkmsAgentStub extends Binder implements SkmsAgent {

        public static SkmsAgent asInterface(IBinder remote) {
            if (remote == null) {
                return null;
            }
            IInterface iInterface = remote.queryLocalInterface("com.skms.android.agent.SKMSAgent");
            if (iInterface != null && iInterface instanceof SkmsAgent) {
                return (SkmsAgent) iInterface;
            } else {
                return new SkmsAgentProxy(remote);
            }
        }

        public static class SkmsAgentProxy implements SkmsAgent {

            public SkmsAgentProxy(IBinder remote) {
                this.remote = remote;
            }

            public IBinder remote;

            @Override
            public String sendRequest(RegistrationPayload request) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.skms.android.agent.SKMSAgent");
                    // A leading 1 or 0 tells the receiver whether payload fields follow, so a null
                    // request survives marshalling.
                    if (request != null) {
                        data.writeInt(1);
                        request.writeToParcel(data,0);
                    } else {
                        data.writeInt(0);
                    }
                    // Flags 0 make a blocking call; readException rethrows any exception the
                    // service wrote before the reply string is read.
                    remote.transact(1, data, reply, 0);
                    reply.readException();
                    return reply.readString();
                } finally {
                    // Both parcels go back to the pool even when transact or reading throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }
        }
    }
}
