// Stand-in for Firebase Cloud Messaging (com.google.firebase): the push service of Google's servers
// and the device's Play services, which are not here. Its calls fail as they do on a device without
// them (SERVICE_NOT_AVAILABLE); a message the app is handed goes to its FirebaseMessagingService.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;

/** Topic subscriptions, kept by the push servers (not reached here: the tasks fail). */
public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        // Needs no initialized FirebaseApp here, while the real getInstance throws
        // IllegalStateException without one.
        return INSTANCE;
    }

    public Task<Void> subscribeToTopic(String topic) {
        return unavailable();
    }

    public Task<Void> unsubscribeFromTopic(String topic) {
        return unavailable();
    }

    private static Task<Void> unavailable() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setException(new IOException("SERVICE_NOT_AVAILABLE"));
        return source.getTask();
    }
}
