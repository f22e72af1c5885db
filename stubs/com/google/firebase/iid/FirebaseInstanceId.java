// Stand-in for Firebase Cloud Messaging (com.google.firebase): the push service of Google's servers
// and the device's Play services, which are not here. Its calls fail as they do on a device without
// them (SERVICE_NOT_AVAILABLE); a message the app is handed goes to its FirebaseMessagingService.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;

/** The installation's push identity, which the push servers hand out (never, here). */
public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public Task<InstanceIdResult> getInstanceId() {
        TaskCompletionSource<InstanceIdResult> source = new TaskCompletionSource<>();
        source.setException(new IOException("SERVICE_NOT_AVAILABLE"));
        return source.getTask();
    }

    /** The token, null while the servers have given none. */
    public String getToken() {
        return null;
    }
}
