/*
 * Default cancel action for ConfirmationDialog: invoking it does nothing and returns Unit, so the
 * cancel button works before any action is set.
 */
package de.torvatec.connected.lib.common.widgets;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class NoOpCancelAction extends Lambda implements Function0 {
   public static final NoOpCancelAction INSTANCE = new NoOpCancelAction();

   @Override
   public Object invoke() {
      this.noOp();
      return Unit.INSTANCE;
   }

   public final void noOp() {
   }

   NoOpCancelAction() {
      super(0);
   }
}
