/*
 * Stand-in for the SIMalliance Open Mobile API library (org.simalliance.openmobileapi, not served
 * on Maven Central): only the members the device agent calls, handed on to the platform's
 * android.se.omapi service that the library became.
 */
package org.simalliance.openmobileapi;

import android.content.Context;

public class SEService {

    public interface CallBack {
        void serviceConnected(SEService service);
    }

    final android.se.omapi.SEService service;

    public SEService(Context context, CallBack callBack) {
        SEService[] self = {this};
        service = new android.se.omapi.SEService(context, Runnable::run, () -> callBack.serviceConnected(self[0]));
    }

    public boolean isConnected() {
        return service.isConnected();
    }

    public Reader[] getReaders() {
        android.se.omapi.Reader[] readers = service.getReaders();
        Reader[] result = new Reader[readers.length];
        for (int i = 0; i < readers.length; i++) {
            result[i] = new Reader(readers[i]);
        }
        return result;
    }

    public void shutdown() {
        service.shutdown();
    }
}
