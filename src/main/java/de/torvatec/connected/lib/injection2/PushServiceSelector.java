/*
 * Chooses the TokenSource implementation from a boolean resource flag.
 */
package de.torvatec.connected.lib.injection2;

import android.content.res.Resources;
import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.notifications.push.internal.token.EmptyTokenSource;
import de.torvatec.connected.lib.notifications.push.internal.token.FirebaseTokenSource;
import de.torvatec.connected.lib.notifications.push.internal.token.TokenSource;

public class PushServiceSelector {

    /**
     * A true flag yields a new FirebaseTokenSource and false a new EmptyTokenSource, so each call
     * builds a new instance; a missing resource id throws Resources.NotFoundException.
     */
    public static TokenSource selectPushService(Resources resources) {
        if (resources.getBoolean(ResourceIds.BenderMenuConstants.SHOULD_USE_GOOGLE_CLOUD_MESSAGING_SERVICE)) {
            return new FirebaseTokenSource();
        } else {
            return new EmptyTokenSource();
        }
    }
}
