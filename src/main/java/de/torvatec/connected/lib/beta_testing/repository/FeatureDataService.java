/*
 * Provides feature data as an Observable backed by fixed mock content. getFeatureData builds one
 * FeatureData from the MockFeatureDataProvider held in Companion. It wraps that value in a
 * single-item Observable that emits after a ten-second delay, then applies the project's
 * subscribeOnIO helper before returning it.
 */
package de.torvatec.connected.lib.beta_testing.repository;

import de.torvatec.connected.lib.beta_testing.model.FeatureData;
import de.torvatec.connected.lib.beta_testing.model.FeatureDescription;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

public final class FeatureDataService implements FeatureDataSource {
    public static final FeatureDataService.MockFeatureDataProvider Companion = new FeatureDataService.MockFeatureDataProvider((DefaultConstructorMarker)null);

    /**
     * Emits the mock feature data after a fixed delay.
     */
    @Override
    public Observable<FeatureData> getFeatureData(String featureId) {
        // featureId must be non-null but does not influence the result; every id yields the same
        // content.
        Intrinsics.checkParameterIsNotNull(featureId, "featureId");
        // Observable.just takes a value that is already built, so the mock data is created at call
        // time, not at subscription. delay shifts both the single emission and the completion by
        // ten seconds.
        Observable observable = Observable.just(Companion.createMockFeatureData()).delay(10L, TimeUnit.SECONDS);
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable\n        // To\u2026lay(10, TimeUnit.SECONDS)");
        observable = RxUtilsKt.subscribeOnIO(observable);
        return observable;
    }

    public static final class MockFeatureDataProvider {
        /**
         * Builds a new FeatureData with three description items on each call, so repeated calls
         * give distinct but equal objects.
         */
        public final FeatureData createMockFeatureData() {
            String header = "Become a Beta Tester";
            String overview = "You have been selected to test the new Intelligent LaVoKo feature. Precondition your car automatically for all your future trips.";
            String termsUrl = "https://content.example/api/gateway/contentserver/staticcontent/angular/gdpr/v2?target=android-app";
            String imageUrl = "http://lorempixel.com/800/450/business/";
            FeatureDescription[] descriptions = new FeatureDescription[]{new FeatureDescription("Test this Beta Feature", "Test the new automatic precondition. This feature will be available to you to test for a period of time.", "http://lorempixel.com/80/80/business/1/"), new FeatureDescription("Manage Car Precondition", "Manage Automatic Precondition here: Vehicle > Prepare Vehicle > Auto Start Preconditioning", "http://lorempixel.com/80/80/business/2/"), new FeatureDescription("Provide Feedback", "Provide feedback and report bugs to help us improve to build better products for you.", "http://lorempixel.com/80/80/business/3/")};
            return new FeatureData(header, overview, termsUrl, imageUrl, CollectionsKt.listOf(descriptions));
        }

        private MockFeatureDataProvider() {
        }

        public MockFeatureDataProvider(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
