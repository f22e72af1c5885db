/*
 * Kotlin function reference of arity zero bound to a DebugInfoViewModel: invoking it calls
 * confirmPermissionReset on the bound view model and returns Unit.
 */
package de.torvatec.connected.lib.bender.views;

import de.torvatec.connected.lib.bender.debug.DebugInfoViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

final class PermissionResetConfirmationFunction extends FunctionReference implements Function0 {
    @Override
    public Object invoke() {
        this.confirmPermissionReset();
        return Unit.INSTANCE;
    }

    public final void confirmPermissionReset() {
        ((DebugInfoViewModel) this.receiver).confirmPermissionReset();
    }

    PermissionResetConfirmationFunction(DebugInfoViewModel viewModel) {
        // Arity 0 with the view model as bound receiver, which confirmPermissionReset reads back
        // as receiver.
        super(0, viewModel);
    }

    /**
     * Name, owner and signature are the metadata that Kotlin reflection and function reference
     * equality use.
     */
    @Override
    public final String getName() {
        return "permissionResetConfirmationDialogConfirmClicked";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(DebugInfoViewModel.class);
    }

    @Override
    public final String getSignature() {
        return "permissionResetConfirmationDialogConfirmClicked()V";
    }
}
