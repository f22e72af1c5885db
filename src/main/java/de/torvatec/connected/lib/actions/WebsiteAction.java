/*
 * Groups website and share-style actions under a base class with a private constructor: six
 * stateless singletons and one URL-carrying case with value equality. Because only nested classes
 * can extend it, receivers can treat these seven types as the full set.
 */
package de.torvatec.connected.lib.actions;

import kotlin.jvm.internal.Intrinsics;

public abstract class WebsiteAction {

    private WebsiteAction() {
    }

    public static final class ProfileAction extends WebsiteAction {
        /**
         * One instance per type; equality is identity, as for the other five singletons.
         */
        public static final ProfileAction INSTANCE = new ProfileAction();

        private ProfileAction() {
        }
    }

    public static final class LocationAction extends WebsiteAction {
        public static final LocationAction INSTANCE = new LocationAction();

        private LocationAction() {
        }
    }

    public static final class NotificationAction extends WebsiteAction {
        public static final NotificationAction INSTANCE = new NotificationAction();

        private NotificationAction() {
        }
    }

    public static final class ShareAction extends WebsiteAction {
        public static final ShareAction INSTANCE = new ShareAction();

        private ShareAction() {
        }
    }

    public static final class ReviewAction extends WebsiteAction {
        public static final ReviewAction INSTANCE = new ReviewAction();

        private ReviewAction() {
        }
    }

    public static final class CallAction extends WebsiteAction {
        public static final CallAction INSTANCE = new CallAction();

        private CallAction() {
        }
    }

    public static final class ConnectedDriveWebsite extends WebsiteAction {
        /**
         * Unchecked and possibly null; equals and hashCode both treat null consistently, with hash
         * 0.
         */
        private final String url;

        public ConnectedDriveWebsite(String url) {
            this.url = url;
        }

        public final String getUrl() {
            return url;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other)
                return true;
            else if (!(other instanceof ConnectedDriveWebsite))
                return false;
            // The cast comes after the instanceof check, and the null-tolerant comparison makes
            // two null URLs equal.
            return Intrinsics.areEqual((Object) this.url, (Object) ((ConnectedDriveWebsite) other).url);
        }

        @Override
        public int hashCode() {
            final String url2 = this.url;
            return url2 != null ? url2.hashCode() : 0;
        }

        @Override
        public String toString() {
            // Prints the raw URL string, so the whole URL, query included, appears wherever this
            // is logged.
            return "ConnectedDriveWebsite(url=" + url + ")";
        }

    }

}
