/*
 * Persists remote software update request metadata in a DBFlow table and exposes it through
 * RxJava. getRequests reads the rows not flagged as deleted and maps each to RsuRequestMetadata.
 * saveRequestMetadata inserts or updates a row keyed by request id. cancelRequestById only sets
 * the isDeleted flag, which hides the row from getRequests. The returned Single and Completables
 * are lazy, so nothing touches the database until they are subscribed, and every subscription
 * repeats the work.
 */
package de.torvatec.connected.lib.remote_software_update.services;

import de.torvatec.connected.lib.common.extensions.RxUtilsKt;
import de.torvatec.connected.lib.database.tables.RsuRequestMetadataTable;
import de.torvatec.connected.lib.database.tables.RsuRequestMetadataTable_Table;
import de.torvatec.connected.lib.remote_software_update.model.RsuRequest;
import de.torvatec.connected.lib.remote_software_update.model.RsuRequestMetadata;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RsuRequestRepository2 implements RsuRequestRepository {

    @Override
    public Single<List<RsuRequestMetadata>> getRequests() {
        // fromCallable defers the query until subscription, so each subscriber reads the table
        // afresh; the scheduler comes from RxUtilsKt.subscribeOnIO.
        return RxUtilsKt.subscribeOnIO(Single
            .fromCallable(new Callable<List<RsuRequestMetadata>>() {
                @Override
                public final List<RsuRequestMetadata> call() {
                    // The empty property array selects all columns; the isDeleted filter drops the
                    // requests cancelled through cancelRequestById.
                    List<RsuRequestMetadataTable> tables = com.raizlabs.android.dbflow.sql.language.SQLite.select(new com.raizlabs.android.dbflow.sql.language.property.IProperty[0])
                        .from(RsuRequestMetadataTable.class)
                        .where(new com.raizlabs.android.dbflow.sql.language.SQLOperator[]{(com.raizlabs.android.dbflow.sql.language.SQLOperator) RsuRequestMetadataTable_Table.isDeleted.eq(Boolean.valueOf(false))})
                        .queryList();
                    // collectionSizeOrDefault presizes the list to the number of rows, because the
                    // query result is a Collection.
                    List<RsuRequestMetadata> requests = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tables, 10));
                    for (RsuRequestMetadataTable table : tables) {
                        requests.add(toModel(table));
                    }
                    return requests;
                }
            }));
    }

    @Override
    public  Completable saveRequestMetadata(final RsuRequest rsuRequest) {
        // No scheduler is set here, so the action runs on whichever thread subscribes.
        Completable completable = Completable.fromAction(new Action() {
            @Override
            public final void run() {
                // The lookup ignores isDeleted, so a cancelled request that is saved again is
                // updated in place, not duplicated, and it stays hidden because no setter below
                // clears its flag.
                RsuRequestMetadataTable request = findByRequestId(rsuRequest.getRequestId());
                if (request == null) {
                    request = new RsuRequestMetadataTable(null, null, null, null, null, null, null, null, null, false,
                            1023, null);
                }
                // Every field except the request id and isDeleted is overwritten from rsuRequest,
                // including nulls.
                request.setExpiryDate(rsuRequest.getExpiryDate());
                request.setReleaseNotesUrl(rsuRequest.getReleaseNotesUrl());
                request.setReleaseNotesWebAppUrl(rsuRequest.getReleaseNotesWebAppUrl());
                request.setUpdateResult(rsuRequest.getUpdateResult());
                request.setStatus(rsuRequest.getStatus());
                request.setVersionNew(rsuRequest.getVersionNew());
                request.setVin(rsuRequest.getVin());
                request.setDownloadA4A(rsuRequest.isDownloadA4A());
                // A new row has no request id yet and is inserted; a stored one is updated.
                if (request.getRequestId().length() == 0) {
                    request.setRequestId(rsuRequest.getRequestId());
                    request.save();
                } else {
                    request.update();
                }
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.fromAction {\u2026.update()\n        }\n    }");
        return completable;
    }

    @Override
    public  Completable cancelRequestById(String requestId) {
        Intrinsics.checkParameterIsNotNull(requestId, "requestId");
        // The deletion runs only when the Completable is subscribed.
        Completable completable = Completable.fromAction((Action)(new RsuRequestRepository2.RequestDeleteAction(requestId)));
        Intrinsics.checkExpressionValueIsNotNull(completable, "Completable.fromAction {\u2026eUpdateDelete()\n        }");
        return completable;
    }

    /**
     * querySingle returns the first row with this id, or null when none matches; deleted rows are
     * included.
     */
    private RsuRequestMetadataTable findByRequestId(String requestId) {
        return (RsuRequestMetadataTable) new com.raizlabs.android.dbflow.sql.language.Select().from(RsuRequestMetadataTable.class)
                .where(new com.raizlabs.android.dbflow.sql.language.SQLOperator[]{(com.raizlabs.android.dbflow.sql.language.SQLOperator) ((com.raizlabs.android.dbflow.sql.language.property.Property) RsuRequestMetadataTable_Table.requestId)
                .eq((Object) requestId)}).querySingle();
    }

    /**
     * isDeleted is not carried into the model; getRequests only passes rows where it is false.
     */
    private RsuRequestMetadata toModel(RsuRequestMetadataTable table) {
        return new RsuRequestMetadata(table.getRequestId(), table.getStatus(), table.getUpdateResult(),
                table.getReleaseNotesUrl(), table.getReleaseNotesWebAppUrl(), table.getExpiryDate(),
                table.isDownloadA4A(), table.getVersionNew(), table.getVin());
    }

    // Marks the stored request as deleted instead of removing the row.
    private static final class RequestDeleteAction implements Action {
        private final String requestId;

        @Override
        public final void run() {
            // Sets the flag on every row with this id; when no row matches, zero rows change and
            // the action completes without error. The affected-row count that executeUpdateDelete
            // returns is ignored.
            com.raizlabs.android.dbflow.sql.language.SQLite.update(RsuRequestMetadataTable.class)
                    .set((com.raizlabs.android.dbflow.sql.language.SQLOperator) RsuRequestMetadataTable_Table.isDeleted.eq(Boolean.valueOf(true)))
                    .where(new com.raizlabs.android.dbflow.sql.language.SQLOperator[]{(com.raizlabs.android.dbflow.sql.language.SQLOperator) ((com.raizlabs.android.dbflow.sql.language.property.Property) RsuRequestMetadataTable_Table.requestId)
                    .eq((Object) this.requestId)}).executeUpdateDelete();
        }

        RequestDeleteAction(String requestId) {
            this.requestId = requestId;
        }
    }
}
