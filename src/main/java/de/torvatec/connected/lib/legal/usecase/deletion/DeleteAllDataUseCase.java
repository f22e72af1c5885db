/*
 * Deletes everything stored for the logged-in user through the gateway, also asking for account
 * removal, and subscribes on the IO scheduler.
 */
package de.torvatec.connected.lib.legal.usecase.deletion;

import de.torvatec.connected.lib.account.state.LoginState;
import de.torvatec.connected.lib.apis.gateway.IGatewayApi;
import de.torvatec.connected.lib.common.extensions.RxUtilsKt;

import io.reactivex.Completable;

import org.jetbrains.annotations.NotNull;

public final class DeleteAllDataUseCase implements DeleteAllDataAction {

    @NotNull
    private final IGatewayApi gatewayApi;
    @NotNull
    private final LoginState userProfile;
    /**
     * Always true, so every call to execute also requests account deletion.
     */
    private final boolean shouldDeleteAccount = true;

    public DeleteAllDataUseCase(@NotNull IGatewayApi gatewayApi, @NotNull LoginState userProfile) {
        this.gatewayApi = gatewayApi;
        this.userProfile = userProfile;
    }

    @Override
    public Completable execute(){
        // The user id is read when execute is called, not at construction.
        Completable deleteAllData = gatewayApi.deleteAllDataForUser(userProfile.getUserId(), shouldDeleteAccount);
        return RxUtilsKt.subscribeOnIO(deleteAllData);
    }
}
