/*
 * Fallback cancel action that create$default supplies when its mask marks cancel as omitted; a
 * shared instance whose invoke does nothing.
 */
package de.torvatec.connected.lib.common.widgets;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

final class NoOpDefaultAction extends Lambda implements Function0 {
   public static final NoOpDefaultAction INSTANCE = new NoOpDefaultAction();

   @Override
   public Object invoke() {
      this.noOp();
      return Unit.INSTANCE;
   }

   public final void noOp() {
   }

   NoOpDefaultAction() {
      super(0);
   }
}
