/*
 * Default confirm action for ConfirmationDialog, held in its confirmAction field until create
 * replaces it; invoking it does nothing and returns Unit.
 */
package de.torvatec.connected.lib.common.widgets;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class NoOpConfirmAction extends Lambda implements Function0 {
   public static final NoOpConfirmAction INSTANCE = new NoOpConfirmAction();

   @Override
   public Object invoke() {
      this.noOp();
      return Unit.INSTANCE;
   }

   public final void noOp() {
   }

   NoOpConfirmAction() {
      super(0);
   }
}
