/*
 * Builds the delete-confirmation dialog for one destination from Android string resources and
 * passes a confirmed delete on to the JourneyManager. Title, message and the combined
 * DialogContent are each held in a Kotlin Lazy. The first getDialogContent call therefore computes
 * the title and message once, and later calls return the cached objects. Whether the destination
 * has favorite info decides which title and warning text are shown.
 */
package de.torvatec.connected.lib.destinations.delete;

import android.content.res.Resources;

import de.torvatec.connected.lib.ResourceIds;
import de.torvatec.connected.lib.journey_management.api.JourneyManager;
import de.torvatec.connected.lib.journey_management.model.Destination;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

/**
 *  Implementation of {@link DeleteDestinationViewModel}
 */

public final class DeleteDestinationViewModelImpl implements DeleteDestinationViewModel {

    /**
     * The three property references are indexed 0 for dialogContent, 1 for dialogMessage and 2 for
     * dialogTitle, which is the order in which the getters below read them.
     */
    static final KProperty[] delegatedProperties = {
            Reflection.property1(new PropertyReference1Impl(
                    Reflection.getOrCreateKotlinClass(DeleteDestinationViewModelImpl.class), "dialogContent",
                    "getDialogContent()Lde/torvatec/connected/lib/destinations/view_models/delete/IDeleteDestinationViewModel$DialogContent;")),
            Reflection.property1(new PropertyReference1Impl(
                    Reflection.getOrCreateKotlinClass(DeleteDestinationViewModelImpl.class), "dialogMessage",
                    "getDialogMessage()Ljava/lang/String;")),
            Reflection.property1(new PropertyReference1Impl(
                    Reflection.getOrCreateKotlinClass(DeleteDestinationViewModelImpl.class), "dialogTitle",
                    "getDialogTitle()Ljava/lang/String;"))
    };

    private final Destination destination;
    private final Resources resources;
    /**
     * Receives the removal request in onDeleteConfirmed.
     */
    private final JourneyManager journeyUpdateCoordinator;
    private final Lazy dialogContent;
    private final Lazy dialogMessage;
    private final Lazy dialogTitle;

    public DeleteDestinationViewModelImpl(
            Destination destination,
            Resources resources,
            JourneyManager journeyUpdateCoordinator) {
        this.destination = destination;
        this.resources = resources;
        this.journeyUpdateCoordinator = journeyUpdateCoordinator;
        // The providers can be created before dialogTitle and dialogMessage are assigned because
        // none of them runs inside the constructor. Each is invoked only through a getter, after
        // construction has finished.
        Function0<DialogContent> dialogContentProvider = new Function0<DialogContent>() {
            @Override
            public DialogContent invoke() {
                return new DialogContent(getDialogTitle(), getDialogMessage());
            }
        };
        // LazyKt.lazy without a mode uses synchronized initialization, so each provider still runs
        // only once when first reads happen concurrently.
        this.dialogContent = LazyKt.lazy(dialogContentProvider);
        // Favorites and destinations with activities get different warnings
        Function0<String> dialogMessageProvider = new Function0<String>() {
            @Override
            public String invoke() {
                // Favorite destinations get a fixed warning string. Every other destination gets
                // the activity warning, formatted with the destination's name as its argument.
                return DeleteDestinationViewModelImpl.this.destination.hasFavoriteInfo()
                        ? DeleteDestinationViewModelImpl.this.resources.getString(
                                ResourceIds.string.location_details_warn_existing_favorite_on_location_delete)
                        : DeleteDestinationViewModelImpl.this.resources.getString(
                                ResourceIds.string.location_details_warn_existing_activity_on_location_delete,
                                DeleteDestinationViewModelImpl.this.destination.getName());
            }
        };
        this.dialogMessage = LazyKt.lazy(dialogMessageProvider);
        Function0<String> dialogTitleProvider = new Function0<String>() {
            @Override
            public String invoke() {
                // Uses the same branch as the message, choosing the favorite-specific title or the
                // generic delete-location title.
                return DeleteDestinationViewModelImpl.this.destination.hasFavoriteInfo()
                        ? DeleteDestinationViewModelImpl.this.resources.getString(
                                ResourceIds.string.location_details_delete_location_favorite_title)
                        : DeleteDestinationViewModelImpl.this.resources.getString(
                                ResourceIds.string.location_details_delete_location);
            }
        };
        this.dialogTitle = LazyKt.lazy(dialogTitleProvider);
    }

    @Override
    public void onDeleteConfirmed() {
        // Hands the destination given at construction to removeJourney; the cached dialog values
        // stay unchanged after the call.
        journeyUpdateCoordinator.removeJourney(this.destination);
    }

    @Override
    public DialogContent getDialogContent() {
        Lazy contentLazy = this.dialogContent;
        KProperty property = delegatedProperties[0];
        // The first call runs dialogContentProvider, which resolves the title and message lazies
        // in turn. The cast is needed because the Lazy field is untyped.
        return (DialogContent) contentLazy.getValue();
    }

    private final String getDialogMessage() {
        Lazy messageLazy = this.dialogMessage;
        KProperty property = delegatedProperties[1];
        return (String) messageLazy.getValue();
    }

    private final String getDialogTitle() {
        Lazy titleLazy = this.dialogTitle;
        KProperty property = delegatedProperties[2];
        return (String) titleLazy.getValue();
    }

}
