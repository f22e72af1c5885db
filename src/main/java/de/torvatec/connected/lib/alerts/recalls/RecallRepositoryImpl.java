package de.torvatec.connected.lib.alerts.recalls;

import de.torvatec.connected.lib.apis.recalls.IRecallsApi;
import de.torvatec.connected.lib.apis.recalls.RecallCampaignResponse;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.common.extensions.StringUtils;
import de.torvatec.connected.lib.vehicle_alerts.persistence.Recall;

import kotlin.collections.CollectionsKt;

import io.reactivex.functions.Function;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * The {@code RecallRepositoryImpl} is the implementation of the {@link RecallRepository} holding
 * a reference to {@link IRecallsApi}, giving access to its api endpoints.
 */
public final class RecallRepositoryImpl implements RecallRepository {
    private final IRecallsApi recallsApi;

    public RecallRepositoryImpl(@NotNull IRecallsApi recallsApi) {
        this.recallsApi = recallsApi;
    }

    /**
     * Returns a list of {@link Recall}s based on their vin and transforms them into a
     * {@link List<Recall>}.
     */
    @Override
    public Single<List<Recall>> getRecalls(@NotNull final String vin) {
        // The API call is moved to the IO scheduler before mapping, so the conversion to Recall
        // also runs off the caller's thread.
        Single<List<Recall>> recalls = RxUtilsKt.subscribeOnIO(recallsApi.getRecallCampaignsForVin(vin))
                .map(new Function<List<RecallCampaignResponse>, List<Recall>>() {

                    @Override
                    public List<Recall> apply(List<RecallCampaignResponse> recallCampaigns) {
                        return toRecalls(recallCampaigns, vin);
                    }
                });
        return recalls;
    }

    @Override
    public Single<Recall> getRecall(@NotNull final String vin, @NotNull String campaignRefId) {
        // Only the campaign id is sent to the API. The VIN is never checked against the response
        // and is just copied into the resulting Recall.
        Single<Recall> recall = RxUtilsKt.subscribeOnIO(recallsApi.getRecallCampaign(campaignRefId))
                .map(new Function<RecallCampaignResponse, Recall>() {

                    @Override
                    public Recall apply(RecallCampaignResponse recallCampaign) {
                        return toRecall(recallCampaign, vin);
                    }
                });

        return recall;
    }

    /**
     * Returns a list of {@link Recall}s.
     *
     * @param vin the {@link String} it is mapped to
     */
    private List<Recall> toRecalls(@NotNull List<RecallCampaignResponse> recallCampaigns,
                                   @NotNull final String vin) {

        // Presizes the list to the input size, or 10 when the size is unknown. An empty input
        // gives an empty list.
        ArrayList<Recall> recalls = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(recallCampaigns, 10));
        for (RecallCampaignResponse recallCampaign : recallCampaigns) {
            recalls.add(toRecall(recallCampaign, vin));
        }
        return recalls;
    }


    /**
     * Returns the {@link Recall} of the {@link RecallCampaignResponse}. A blank thank-you
     * message is mapped to {@code null}.
     *
     * @param vin the {@link String} it is mapped to
     */
    private Recall toRecall(@NotNull RecallCampaignResponse recallCampaign,
                            @NotNull final String vin) {
        // A blank or null thank-you message becomes null, so later code only has to check for null
        // rather than for blank text.
        return new Recall(recallCampaign.getId(),
                recallCampaign.getCampaignId(),
                recallCampaign.getVersion(),
                recallCampaign.getTitle(),
                recallCampaign.getDescription(),
                recallCampaign.getHotlineNumber(),
                StringUtils.isNotBlank(recallCampaign.getThankYouMessage()) ?
                        recallCampaign.getThankYouMessage() : null,
                vin);
    }
}
