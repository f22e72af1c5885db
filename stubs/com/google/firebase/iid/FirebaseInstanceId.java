// Stand-in for Firebase Cloud Messaging (com.google.firebase): the push service of Google's servers
// and the device's Play services, which are not here. The installation gets its push identity from
// the stand-in; topic calls fail as without Play services (SERVICE_NOT_AVAILABLE); a message the app
// is handed goes to its FirebaseMessagingService.
package com.google.firebase.iid;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.UUID;

/** The installation's push identity: an id and a token, made on first ask and kept. */
public class FirebaseInstanceId {
    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    /**
     * A new id is made in every process here; Firebase keeps the id in storage across launches.
     */
    private final String id = UUID.randomUUID().toString().replace("-", "").substring(0, 22);
    private final String token = id + ":APA91b" + UUID.randomUUID().toString().replace("-", "");

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public Task<InstanceIdResult> getInstanceId() {
        TaskCompletionSource<InstanceIdResult> source = new TaskCompletionSource<>();
        source.setResult(new InstanceIdResult() {
            @Override
            public String getId() {
                return id;
            }

            @Override
            public String getToken() {
                return token;
            }
        });
        return source.getTask();
    }

    /** The installation's token. */
    public String getToken() {
        return token;
    }
}
