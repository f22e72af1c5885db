package de.torvatec.connected.lib.common.widgets;

import e.g.a.a_2;
import e.g.b.k;
import e.w;

/**
 * Does nothing and returns w.a; used as the initial confirm action of every dialog.
 */
final class NoOpConfirmAction extends k implements a_2 {
   public static final NoOpConfirmAction INSTANCE = new NoOpConfirmAction();

   @Override
   public Object invoke() {
      this.noOp();
      return w.a;
   }

   public final void noOp() {
   }

   NoOpConfirmAction() {
      super(0);
   }
}
